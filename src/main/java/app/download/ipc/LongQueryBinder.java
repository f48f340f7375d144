/*
 * Forwards the binder's queryLong(base, delta) call to the wrapped local query and returns its
 * result unchanged.
 */
package app.download.ipc;

import app.download.core.engine.base.depend.ILongQuery;
import app.download.core.engine.base.service.LongQuery;

/**
 * Serves a local LongQuery through the ILongQuery binder interface.
 */
public final class LongQueryBinder extends ILongQuery.Stub
{
    /**
     * Set once, and it is the target of every forwarded call.
     */
    public final LongQuery local;

    public LongQueryBinder(LongQuery local)
    {
        this.local = local;
    }

    @Override
    public long queryLong(int base, int delta)
    {
        return local.queryLong(base, delta);
    }
}
