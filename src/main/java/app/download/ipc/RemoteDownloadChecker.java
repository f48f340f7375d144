/*
 * Adapts an IDownloadChecker binder interface to DownloadChecker; each of the three checks is a
 * single binder call with the info passed unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.DownloadChecker;
import app.download.core.engine.base.depend.IDownloadChecker;

public final class RemoteDownloadChecker implements DownloadChecker
{
    public final IDownloadChecker remote;

    public RemoteDownloadChecker(IDownloadChecker remote)
    {
        this.remote = remote;
    }

    @Override
    public boolean canStart(DownloadInfo info)
    {
        try
        {
            return remote.canStart(info);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // On RemoteException the error is printed and the check answers false; canResume and
        // canRetry do the same, so a failed binder call blocks the action instead of allowing it.
        return false;
    }

    @Override
    public boolean canResume(DownloadInfo info)
    {
        try
        {
            return remote.canResume(info);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean canRetry(DownloadInfo info)
    {
        try
        {
            return remote.canRetry(info);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
