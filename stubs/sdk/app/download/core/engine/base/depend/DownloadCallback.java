// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCallback
{
    void onEvent(int retryCount, DownloadInfo info, String failedResume, String filters);
    boolean isEnabled(boolean autoResume);
    String getName();
}
