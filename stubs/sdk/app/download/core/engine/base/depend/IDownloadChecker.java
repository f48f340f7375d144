// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Binder form; a Stub is the local object served over binder. */
public interface IDownloadChecker extends IInterface
{
    boolean canStart(DownloadInfo info) throws RemoteException;
    boolean canResume(DownloadInfo info) throws RemoteException;
    boolean canRetry(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadChecker
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
