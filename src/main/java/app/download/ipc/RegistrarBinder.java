/*
 * Lets another process register a list callback with a local registrar. The remote callback is
 * wrapped in a local ListCallback whose onStrings and isReady each make a binder call to the other
 * process. The registrar's boolean answer goes back to the caller.
 */
package app.download.ipc;

import android.os.RemoteException;

import java.util.List;

import app.download.core.engine.base.depend.IListCallback;
import app.download.core.engine.base.depend.ListCallback;
import app.download.core.engine.base.depend.IRegistrar;
import app.download.core.engine.base.depend.Registrar;

/**
 * Serves a local Registrar through the IRegistrar binder interface.
 */
public final class RegistrarBinder extends IRegistrar.Stub
{
    /**
     * Set once, and register delegates to it.
     */
    public final Registrar local;

    public RegistrarBinder(Registrar local)
    {
        this.local = local;
    }

    /**
     * A null remote callback is passed on as null, so the registrar gets no wrapper at all.
     */
    @Override
    public boolean register(final IListCallback remote)
    {
        // A failed binder call drops the strings and answers not ready.
        return local.register(remote == null ? null : new ListCallback()
        {
            @Override
            public void onStrings(List<String> items)
            {
                try
                {
                    remote.onStrings(items);
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            // Readiness is asked across processes on each call, so the answer reflects the remote
            // side at that moment rather than a cached value.
            @Override
            public boolean isReady()
            {
                try
                {
                    return remote.isReady();
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }
}
