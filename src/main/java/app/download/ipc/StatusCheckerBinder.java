/*
 * Exposes a StatusChecker through the IStatusChecker stub by unwrapping it to the IStatusChecker
 * held inside a RemoteStatusChecker and forwarding check to that.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.IStatusChecker;
import app.download.core.engine.base.depend.StatusChecker;

public final class StatusCheckerBinder extends IStatusChecker.Stub
{
    public final StatusChecker delegate;

    public StatusCheckerBinder(StatusChecker delegate)
    {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean check() throws RemoteException
    {
        // delegate must be a RemoteStatusChecker; any other StatusChecker throws ClassCastException here.
        RemoteStatusChecker holder = (RemoteStatusChecker) delegate;
        try
        {
            // The call goes to the held binder interface, not to any method of delegate; a
            // RemoteException is printed and check reports false.
            return holder.remote.check();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
