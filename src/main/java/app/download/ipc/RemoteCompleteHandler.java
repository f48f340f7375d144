/*
 * Adapts an ICompleteHandler binder interface to the local CompleteHandler interface, the reverse
 * of CompleteHandlerBinder, so code written against CompleteHandler can call a handler behind the
 * binder.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.CompleteHandler;
import app.download.core.engine.base.depend.ICompleteHandler;

public final class RemoteCompleteHandler implements CompleteHandler
{
    public final ICompleteHandler remote;

    public RemoteCompleteHandler(ICompleteHandler remote)
    {
        this.remote = remote;
    }

    @Override
    public void handle(DownloadInfo info) throws BaseException
    {
        try
        {
            remote.handle(info);
        }
        catch (RemoteException e)
        {
            // A failed binder call becomes a BaseException with code 1008 and the RemoteException
            // as its cause, so callers see the failure through the handler's own exception type.
            throw new BaseException(1008, e);
        }
    }

    @Override
    public boolean canHandle(DownloadInfo info)
    {
        try
        {
            return remote.canHandle(info);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // Reports false when the call fails, so an unreachable handler counts as not applicable.
        return false;
    }
}
