// Stand-in for the push client SDK's logger setting.
package lib.push.client.log;

public final class PushLogger
{
    public enum Level { Off, Error, Info, Debug }

    public static Level level = Level.Error;
}
