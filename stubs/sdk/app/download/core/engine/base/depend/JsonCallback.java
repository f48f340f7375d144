// Stand-in for the ad SDK's download engine (local callback): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import org.json.JSONObject;

public abstract class JsonCallback
{
    public abstract void onJson(JSONObject info);

    public abstract int[] getCodes();

    public abstract String getName();
}
