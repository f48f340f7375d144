// Stand-in for the ad SDK's download engine (binder form of a task): only what app/download/ipc calls.
package app.download.core.engine.base.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.ICompleteHandler;
import app.download.core.engine.base.depend.IDownloadCallback;
import app.download.core.engine.base.depend.IDownloadChecker;
import app.download.core.engine.base.depend.IDownloadListener;
import app.download.core.engine.base.depend.IJsonCallback;
import app.download.core.engine.base.depend.ILongQuery;
import app.download.core.engine.base.depend.IProgressQuery;
import app.download.core.engine.base.depend.IRangeRequester;
import app.download.core.engine.base.depend.IRegistrar;
import app.download.core.engine.base.depend.IStatusCallback;
import app.download.core.engine.base.depend.IStatusChecker;
import app.download.core.engine.base.depend.IUriResolver;

/** Binder form of a DownloadTask; listener types travel as ListenerType ordinals. */
public interface IDownloadTask extends IInterface
{
    DownloadInfo getDownloadInfo() throws RemoteException;
    int getListenerCount(int type) throws RemoteException;
    IDownloadListener getListener(int type, int pos) throws RemoteException;
    IDownloadListener getSingleListener(int type) throws RemoteException;
    int getCompleteHandlerCount() throws RemoteException;
    ICompleteHandler getCompleteHandler(int pos) throws RemoteException;
    IRegistrar getRegistrar() throws RemoteException;
    ILongQuery getLongQuery() throws RemoteException;
    IDownloadChecker getDownloadChecker() throws RemoteException;
    IStatusChecker getStatusChecker() throws RemoteException;
    IStatusCallback getStatusCallback() throws RemoteException;
    IUriResolver getUriResolver() throws RemoteException;
    IProgressQuery getProgressQuery() throws RemoteException;
    IJsonCallback getJsonCallback() throws RemoteException;
    IRangeRequester getRangeRequester() throws RemoteException;
    IDownloadCallback getDownloadCallback() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadTask
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
