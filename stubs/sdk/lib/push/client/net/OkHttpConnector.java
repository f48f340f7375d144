// Stand-in for the push client SDK's connector: the OkHttp client it would connect with.
package lib.push.client.net;

import okhttp3.OkHttpClient;

public final class OkHttpConnector
{
    public final OkHttpClient client;

    public OkHttpConnector(OkHttpClient client)
    {
        this.client = client;
    }
}
