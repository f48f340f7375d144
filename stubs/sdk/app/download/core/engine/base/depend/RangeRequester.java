// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

public interface RangeRequester
{
    boolean request(long start, long end, DoneCallback callback);
}
