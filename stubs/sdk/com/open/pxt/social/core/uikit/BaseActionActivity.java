// Stand-in for the social SDK's action page (a platform's callback activity): hands a platform
// response to the waiting callback and finishes.
package com.open.pxt.social.core.uikit;

import android.app.Activity;

import com.open.pxt.social.core.SocialSdk;
import com.open.pxt.social.core.callback.ResponseCallback;

public class BaseActionActivity extends Activity
{
    /** Set by whoever waits for the platform's response. */
    public static ResponseCallback responseCallback;

    public ResponseCallback getResponseCallback()
    {
        return responseCallback;
    }

    public void finishAction()
    {
        SocialSdk.instance.stopService(this);
    }
}
