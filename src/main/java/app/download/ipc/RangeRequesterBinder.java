/*
 * Lets another process ask a local range requester for the bytes from start to end and be told
 * when that is done. The remote done callback is wrapped in a local DoneCallback that relays
 * notifyDone back over binder.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.DoneCallback;
import app.download.core.engine.base.depend.IDoneCallback;
import app.download.core.engine.base.depend.IRangeRequester;
import app.download.core.engine.base.depend.RangeRequester;

/**
 * Serves a local RangeRequester through the IRangeRequester binder interface.
 */
public final class RangeRequesterBinder extends IRangeRequester.Stub
{
    public final RangeRequester local;

    public RangeRequesterBinder(RangeRequester local)
    {
        this.local = local;
    }

    @Override
    public boolean request(long start, long end, final IDoneCallback remote)
    {
        // A null remote callback stays null, so the local requester receives no callback instead
        // of a wrapper around null.
        return local.request(start, end, remote == null ? null : new DoneCallback()
        {
            @Override
            public void notifyDone()
            {
                // If the other process has gone away, the RemoteException is logged and the done
                // signal is lost, without failing the local requester.
                try
                {
                    remote.notifyDone();
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
