/*
 * Adapts an ILongQuery binder interface to LongQuery, forwarding base and delta unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.ILongQuery;
import app.download.core.engine.base.service.LongQuery;

public final class RemoteLongQuery implements LongQuery
{
    public final ILongQuery remote;

    public RemoteLongQuery(ILongQuery remote)
    {
        this.remote = remote;
    }

    @Override
    public long queryLong(int base, int delta)
    {
        try
        {
            return remote.queryLong(base, delta);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // A failed call is printed and answered with 0, which callers cannot tell apart from a
        // real result of 0.
        return 0;
    }
}
