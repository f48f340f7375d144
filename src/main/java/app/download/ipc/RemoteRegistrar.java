package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.IRegistrar;
import app.download.core.engine.base.depend.ListCallback;
import app.download.core.engine.base.depend.Registrar;

/**
 * Local Registrar backed by an IRegistrar binder.
 */
public final class RemoteRegistrar implements Registrar
{
    public final IRegistrar remote;

    public RemoteRegistrar(IRegistrar remote)
    {
        this.remote = remote;
    }

    @Override
    public boolean register(ListCallback listener)
    {
        try
        {
            // A null listener is passed on as null. Otherwise a new ListCallbackBinder binder is made
            // for each call.
            return remote.register(listener == null ? null : new ListCallbackBinder(listener));
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // A binder failure counts as a refused registration.
        return false;
    }
}
