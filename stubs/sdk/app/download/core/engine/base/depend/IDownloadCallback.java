// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Binder form; a Stub is the local object served over binder. */
public interface IDownloadCallback extends IInterface
{
    void onEvent(int retryCount, DownloadInfo info, String failedResume, String filters) throws RemoteException;
    boolean isEnabled(boolean autoResume) throws RemoteException;
    String getName() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadCallback
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
