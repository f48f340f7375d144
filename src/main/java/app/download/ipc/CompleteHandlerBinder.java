/*
 * Exposes a local CompleteHandler through the ICompleteHandler stub so callers holding the binder
 * interface can reach it; both methods forward straight to the wrapped handler.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.CompleteHandler;
import app.download.core.engine.base.depend.ICompleteHandler;

public final class CompleteHandlerBinder extends ICompleteHandler.Stub
{
    public final CompleteHandler handler;

    public CompleteHandlerBinder(CompleteHandler handler)
    {
        super();
        this.handler = handler;
    }

    @Override
    public void handle(DownloadInfo info) throws RemoteException
    {
        try
        {
            handler.handle(info);
        }
        catch (BaseException e)
        {
            // A BaseException from the handler is rethrown wrapped in IllegalArgumentException
            // rather than passed on as itself, since this method declares only RemoteException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean canHandle(DownloadInfo info) throws RemoteException {
        return handler.canHandle(info);
    }
}
