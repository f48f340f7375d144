/*
 * Exposes a local JSON callback across processes. onJson receives the JSON as a string, parses it
 * into a JSONObject and hands it to the wrapped callback, while getCodes and getName return the
 * local answers.
 */
package app.download.ipc;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.engine.base.depend.IJsonCallback;
import app.download.core.engine.base.depend.JsonCallback;

/**
 * Serves a local JsonCallback through the IJsonCallback binder interface; the JSON travels as text.
 */
public final class JsonCallbackBinder extends IJsonCallback.Stub
{
    public final JsonCallback local;

    public JsonCallbackBinder(JsonCallback local)
    {
        this.local = local;
    }

    @Override
    public void onJson(String json)
    {
        // Text that does not parse as a JSON object is logged and dropped, so the local callback
        // never sees it.
        try
        {
            local.onJson(new JSONObject(json));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getCodes()
    {
        return local.getCodes();
    }

    @Override
    public String getName()
    {
        return local.getName();
    }
}
