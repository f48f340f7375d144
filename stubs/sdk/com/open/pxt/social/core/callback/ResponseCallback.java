// Stand-in for the social SDK's platform-response callback.
package com.open.pxt.social.core.callback;

public interface ResponseCallback
{
    void onResponse(Object response);
}
