// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder form; a Stub is the local object served over binder. */
public interface IRangeRequester extends IInterface
{
    boolean request(long start, long end, IDoneCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IRangeRequester
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
