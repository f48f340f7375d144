/*
 * Adapts an IProgressQuery binder interface to ProgressQuery, passing bytes unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.IProgressQuery;
import app.download.core.engine.base.service.ProgressQuery;

public final class RemoteProgressQuery implements ProgressQuery
{
    public final IProgressQuery remote;

    public RemoteProgressQuery(IProgressQuery remote)
    {
        this.remote = remote;
    }

    @Override
    public int getCount(long bytes)
    {
        try
        {
            return remote.getCount(bytes);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // A failed call is printed and answers 0, the same as a genuine count of zero.
        return 0;
    }
}
