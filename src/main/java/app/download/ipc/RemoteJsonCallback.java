/*
 * Adapts an IJsonCallback binder interface to the local JsonCallback type, printing and swallowing
 * each RemoteException.
 */
package app.download.ipc;

import android.os.RemoteException;

import org.json.JSONObject;

import app.download.core.engine.base.depend.IJsonCallback;
import app.download.core.engine.base.depend.JsonCallback;

public final class RemoteJsonCallback extends JsonCallback
{
    public final IJsonCallback remote;

    public RemoteJsonCallback(IJsonCallback remote)
    {
        this.remote = remote;
    }

    @Override
    public void onJson(JSONObject info)
    {
        try
        {
            // The JSONObject crosses the binder as its toString text.
            remote.onJson(info.toString());
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getCodes()
    {
        try
        {
            return remote.getCodes();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // A failure gives null codes here but an empty string from getName, so callers must handle
        // both forms.
        return null;
    }

    @Override
    public String getName()
    {
        try
        {
            return remote.getName();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
