/*
 * Adapts an IProgressListener binder interface to ProgressListener. onChanged forwards delta and
 * progress unchanged, and a RemoteException is printed and dropped, so a lost listener never
 * interrupts the caller.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.IProgressListener;
import app.download.core.engine.base.depend.ProgressListener;

public final class RemoteProgressListener implements ProgressListener
{
    public final IProgressListener remote;

    public RemoteProgressListener(IProgressListener remote)
    {
        this.remote = remote;
    }

    @Override
    public void onChanged(int delta, int progress)
    {
        try
        {
            remote.onChanged(delta, progress);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
}
