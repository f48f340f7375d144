// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

/** Binder form; a Stub is the local object served over binder. */
public interface IStatusCallback extends IInterface
{
    void onStatusChanged(DownloadInfo info, BaseException error, int delay) throws RemoteException;

    abstract class Stub extends Binder implements IStatusCallback
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
