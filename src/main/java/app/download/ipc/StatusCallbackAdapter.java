package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.IStatusCallback;
import app.download.core.engine.base.depend.StatusCallback;

/**
 * Local StatusCallback backed by an IStatusCallback binder.
 */
public final class StatusCallbackAdapter implements StatusCallback
{
    public final IStatusCallback listener;

    public StatusCallbackAdapter(IStatusCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged(DownloadInfo info, BaseException error, int delay)
    {
        // A null info is dropped before any binder call.
        if (info == null) return;
        try
        {
            listener.onStatusChanged(info, error, delay);
        }
        catch (RemoteException e)
        {
            // A binder failure loses this status change.
            e.printStackTrace();
        }
    }
}
