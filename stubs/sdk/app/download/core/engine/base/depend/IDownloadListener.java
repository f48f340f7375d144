// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

/** Binder form; a Stub is the local object served over binder. */
public interface IDownloadListener extends IInterface
{
    void onPrepare(DownloadInfo info) throws RemoteException;
    void onStart(DownloadInfo info) throws RemoteException;
    void onProgress(DownloadInfo info) throws RemoteException;
    void onPause(DownloadInfo info) throws RemoteException;
    void onSuccess(DownloadInfo info) throws RemoteException;
    void onFailed(DownloadInfo info, BaseException e) throws RemoteException;
    void onCanceled(DownloadInfo info) throws RemoteException;
    void onFirstStart(DownloadInfo info) throws RemoteException;
    void onFirstSuccess(DownloadInfo info) throws RemoteException;
    void onRetry(DownloadInfo info, BaseException e) throws RemoteException;
    void onRetryDelay(DownloadInfo info, BaseException e) throws RemoteException;
    void onIntercept(DownloadInfo info) throws RemoteException;
    int getListenerHashCode() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadListener
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
