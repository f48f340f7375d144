/*
 * Resolves a name and path to a Uri for another process by asking the wrapped local resolver and
 * returning its Uri unchanged.
 */
package app.download.ipc;

import android.net.Uri;

import app.download.core.engine.base.depend.IUriResolver;
import app.download.core.engine.base.depend.UriResolver;

/**
 * Serves a local UriResolver through the IUriResolver binder interface.
 */
public final class UriResolverBinder extends IUriResolver.Stub
{
    /**
     * Set once, and resolveUri delegates to it.
     */
    public final UriResolver local;

    public UriResolverBinder(UriResolver local)
    {
        this.local = local;
    }

    @Override
    public Uri resolveUri(String name, String path)
    {
        return local.resolveUri(name, path);
    }
}
