// Stand-in for the ad SDK's download engine (binder interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.net.Uri;

/** Binder form; a Stub is the local object served over binder. */
public interface IUriResolver extends IInterface
{
    Uri resolveUri(String name, String path) throws RemoteException;

    abstract class Stub extends Binder implements IUriResolver
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
