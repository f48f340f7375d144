/*
 * Exposes a local download checker to other processes. Each binder call to canStart, canResume or
 * canRetry is forwarded unchanged to the wrapped object, and its answer is returned.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.IDownloadChecker;
import app.download.core.engine.base.depend.DownloadChecker;

/**
 * Serves a local DownloadChecker through the IDownloadChecker binder interface.
 */
public final class DownloadCheckerBinder extends IDownloadChecker.Stub
{
    /**
     * Set once in the constructor, and each of the three checks delegates to it.
     */
    public final DownloadChecker local;

    public DownloadCheckerBinder(DownloadChecker local)
    {
        this.local = local;
    }

    @Override
    public boolean canStart(DownloadInfo info)
    {
        // Calls from another process arrive on a binder thread, so the local checker runs off the
        // main thread.
        return local.canStart(info);
    }

    @Override
    public boolean canResume(DownloadInfo info)
    {
        return local.canResume(info);
    }

    @Override
    public boolean canRetry(DownloadInfo info)
    {
        return local.canRetry(info);
    }
}
