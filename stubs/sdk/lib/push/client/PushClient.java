// Stand-in for the push client SDK (lib.push.client, not served): keeps what the app sets up. No push
// server is known to the code, so it never connects.
package lib.push.client;

import android.content.Context;

import lib.push.client.net.OkHttpConnector;

public final class PushClient
{
    public static Context context;
    public static String defaultNotificationChannel;
    /** The HTTP client pushes would travel through. */
    public static OkHttpConnector connector;

    public static void init(Context context, String defaultNotificationChannel)
    {
        PushClient.context = context.getApplicationContext();
        PushClient.defaultNotificationChannel = defaultNotificationChannel;
    }
}
