// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

public interface CompleteHandler
{
    void handle(DownloadInfo info) throws BaseException;
    boolean canHandle(DownloadInfo info);
}
