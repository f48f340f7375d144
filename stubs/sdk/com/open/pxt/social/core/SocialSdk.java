// Stand-in for the social sign-in and share SDK (the app's embedded fork, not served): no QQ or
// WeChat app is reached. Sign-in hands back a token (QQ) or auth code (WeChat) generated here, which
// the app then sends to its own server; share reports success.
package com.open.pxt.social.core;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.open.pxt.social.core.auth.AuthPlatform;
import com.open.pxt.social.core.media.loader.UrlResourceLoader;
import com.open.pxt.social.core.model.LoginResult;
import com.open.pxt.social.core.platform.share.ShareCreator;
import com.open.pxt.social.core.request.progress.ProgressEvent;
import com.open.pxt.social.core.request.result.ResultBuilder;
import com.open.pxt.social.core.share.task.TaskWrapper;
import com.open.pxt.social.core.support.JsonConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialSdk
{
    /** Creator keys the app registers under. */
    public static final int SHARE_CREATOR = 17;
    public static final int AUTH_CREATOR = 18;

    public static final SocialSdk instance = new SocialSdk();
    public static final SocialSdk settings = instance;
    public static ServiceConfig config = new ServiceConfig();
    public static TaskWrapper currentTask;
    public static Activity foregroundActivity;
    public static JsonConverter jsonAdapter;
    public static UrlResourceLoader requestAdapter;
    private static final Map<Integer, Object> creators = new HashMap<>();
    private static final Map<Integer, LoginResult> tokens = new HashMap<>();

    public static void setConfig(ServiceConfig serviceConfig)
    {
        config = serviceConfig;
    }

    public ServiceConfig config()
    {
        return config;
    }

    public static Map<Integer, Object> getCreatorMap()
    {
        return creators;
    }

    public static void setJsonAdapter(JsonConverter adapter)
    {
        jsonAdapter = adapter;
    }

    public static void setRequestAdapter(UrlResourceLoader adapter)
    {
        requestAdapter = adapter;
    }

    /** Signs in to target (33 QQ, 34 WeChat); a result kept from an earlier sign-in is reused. */
    public static void requestLogin(Activity activity, int target, Function1<? super ResultBuilder<LoginResult>, Unit> setup)
    {
        ResultBuilder<LoginResult> result = new ResultBuilder<>();
        setup.invoke(result);
        result.start();
        LoginResult login = tokens.get(target);
        Object creator = creators.get(AUTH_CREATOR);
        if (login == null && creator instanceof AuthPlatform.Creator)
        {
            login = ((AuthPlatform.Creator) creator).create(target).login();
            tokens.put(target, login);
        }
        if (login != null) result.success(login);
        else result.error(new ProgressEvent(target, "no sign-in platform registered"));
        result.finish();
    }

    public static void clearToken(Context context, int target)
    {
        tokens.remove(target);
    }

    /** Shares content (a URL or a file path) to target (49 QQ, 51 WeChat friends, 52 moments). */
    public static void share(Activity activity, int target, Object content, Function1<? super ResultBuilder<Integer>, Unit> setup)
    {
        ResultBuilder<Integer> result = new ResultBuilder<>();
        setup.invoke(result);
        result.start();
        Object creator = creators.get(SHARE_CREATOR);
        if (creator instanceof ShareCreator && ((ShareCreator) creator).share(target, content)) result.success(target);
        else result.error(new ProgressEvent(target, "no share platform registered"));
        result.finish();
    }

    /** Ends the SDK's work on activity (its action page), if any. */
    public void stopService(Activity activity)
    {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
