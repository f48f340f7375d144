package app.download.ipc;

import app.download.core.engine.base.depend.IStatusChecker;
import app.download.core.engine.base.depend.StatusChecker;

/**
 * Holds an IStatusChecker; StatusCheckerBinder.check reads remote through a cast.
 */
public final class RemoteStatusChecker implements StatusChecker
{
    public final IStatusChecker remote;

    /**
     * remote is not null-checked, so StatusCheckerBinder.check on a null remote throws
     * NullPointerException.
     */
    public RemoteStatusChecker(IStatusChecker remote)
    {
        this.remote = remote;
    }
}
