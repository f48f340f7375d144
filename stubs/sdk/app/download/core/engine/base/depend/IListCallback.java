// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/** Binder form; a Stub is the local object served over binder. */
public interface IListCallback extends IInterface
{
    void onStrings(List<String> items) throws RemoteException;
    boolean isReady() throws RemoteException;

    abstract class Stub extends Binder implements IListCallback
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
