// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Binder form; a Stub is the local object served over binder. */
public interface ICompleteHandler extends IInterface
{
    void handle(DownloadInfo info) throws RemoteException;
    boolean canHandle(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements ICompleteHandler
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
