/*
 * Adapts an IStatusCallback binder interface to StatusCallback, printing and swallowing any
 * RemoteException.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.IStatusCallback;
import app.download.core.engine.base.depend.StatusCallback;

public final class RemoteStatusCallback implements StatusCallback
{
    public final IStatusCallback remote;

    public RemoteStatusCallback(IStatusCallback remote)
    {
        this.remote = remote;
    }

    @Override
    public void onStatusChanged(DownloadInfo info, BaseException error, int delay)
    {
        // A null info returns at once, so no binder call is made and error and delay are dropped
        // with it.
        if (info == null) return;
        try
        {
            remote.onStatusChanged(info, error, delay);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
}
