/*
 * Passes each status change received over binder, made of the download info, an error and a delay,
 * straight to the wrapped local status callback.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.depend.IStatusCallback;
import app.download.core.engine.base.depend.StatusCallback;

/**
 * Serves a local StatusCallback through the IStatusCallback binder interface.
 */
public final class StatusCallbackBinder extends IStatusCallback.Stub
{
    /**
     * Fixed at construction, and every onStatusChanged call is delegated to it.
     */
    public final StatusCallback local;

    public StatusCallbackBinder(StatusCallback local)
    {
        this.local = local;
    }

    @Override
    public void onStatusChanged(DownloadInfo info, BaseException error, int delay)
    {
        local.onStatusChanged(info, error, delay);
    }
}
