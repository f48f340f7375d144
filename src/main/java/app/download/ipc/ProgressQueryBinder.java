/*
 * Forwards the binder's getCount(bytes) call to the wrapped local progress query and returns the
 * count it gives.
 */
package app.download.ipc;

import app.download.core.engine.base.depend.IProgressQuery;
import app.download.core.engine.base.service.ProgressQuery;

/**
 * Serves a local ProgressQuery through the IProgressQuery binder interface.
 */
public final class ProgressQueryBinder extends IProgressQuery.Stub
{
    /**
     * Set once in the constructor, and every call goes to it.
     */
    public final ProgressQuery local;

    public ProgressQueryBinder(ProgressQuery local)
    {
        this.local = local;
    }

    @Override
    public int getCount(long bytes)
    {
        return local.getCount(bytes);
    }
}
