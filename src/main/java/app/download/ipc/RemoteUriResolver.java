/*
 * Adapts an IUriResolver binder interface to UriResolver, forwarding name and path unchanged.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.RemoteException;

import app.download.core.engine.base.depend.IUriResolver;
import app.download.core.engine.base.depend.UriResolver;

public final class RemoteUriResolver implements UriResolver
{
    public final IUriResolver remote;

    public RemoteUriResolver(IUriResolver remote)
    {
        this.remote = remote;
    }

    @Override
    public Uri resolveUri(String name, String path)
    {
        try
        {
            return remote.resolveUri(name, path);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // On failure the error is printed and null returned, so callers get null both for a failed
        // call and for a null answer.
        return null;
    }
}
