// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

public interface DownloadListener
{
    void onPrepare(DownloadInfo info);
    void onStart(DownloadInfo info);
    void onProgress(DownloadInfo info);
    void onPause(DownloadInfo info);
    void onSuccess(DownloadInfo info);
    void onFailed(DownloadInfo info, BaseException e);
    void onCanceled(DownloadInfo info);
    void onFirstStart(DownloadInfo info);
    void onFirstSuccess(DownloadInfo info);
    void onRetry(DownloadInfo info, BaseException e);
    void onRetryDelay(DownloadInfo info, BaseException e);
}
