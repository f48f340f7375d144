/*
 * Adapts an IRangeRequester binder interface to RangeRequester, passing start and end unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.DoneCallback;
import app.download.core.engine.base.depend.IRangeRequester;
import app.download.core.engine.base.depend.RangeRequester;

public final class RemoteRangeRequester implements RangeRequester
{
    public final IRangeRequester remote;

    public RemoteRangeRequester(IRangeRequester remote)
    {
        this.remote = remote;
    }

    @Override
    public boolean request(long start, long end, DoneCallback callback)
    {
        try
        {
            // The DoneCallback is wrapped in a new DoneCallbackBinder on each call so the other
            // side can call notifyDone back; null stays null.
            return remote.request(start, end, callback == null ? null : new DoneCallbackBinder(callback));
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // Returns false when the binder call fails.
        return false;
    }
}
