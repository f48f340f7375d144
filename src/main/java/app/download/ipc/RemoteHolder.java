package app.download.ipc;

import app.download.core.engine.base.depend.IStatusChecker;
import app.download.core.engine.base.depend.StatusChecker;

/**
 * Holds an IStatusChecker; StatusAdapter.check reads remote through a cast.
 */
public final class RemoteHolder implements StatusChecker
{
    public final IStatusChecker remote;

    public RemoteHolder(IStatusChecker remote)
    {
        this.remote = remote;
    }
}
