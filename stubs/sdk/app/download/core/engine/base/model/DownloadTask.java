// Stand-in for the ad SDK's download engine (a download task's listeners and hooks): only what
// app/download/ipc calls.
package app.download.core.engine.base.model;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.download.core.engine.base.constants.ListenerType;
import app.download.core.engine.base.depend.CompleteHandler;
import app.download.core.engine.base.depend.DownloadCallback;
import app.download.core.engine.base.depend.DownloadChecker;
import app.download.core.engine.base.depend.DownloadListener;
import app.download.core.engine.base.depend.JsonCallback;
import app.download.core.engine.base.depend.RangeRequester;
import app.download.core.engine.base.depend.Registrar;
import app.download.core.engine.base.depend.StatusCallback;
import app.download.core.engine.base.depend.StatusChecker;
import app.download.core.engine.base.depend.UriResolver;
import app.download.core.engine.base.service.LongQuery;
import app.download.core.engine.base.service.ProgressQuery;

public class DownloadTask
{
    public DownloadInfo downloadInfo;
    /** Listeners keyed by their hash code, one array per type. */
    public final SparseArray<DownloadListener> mainListeners = new SparseArray<>();
    public final SparseArray<DownloadListener> subListeners = new SparseArray<>();
    public final SparseArray<DownloadListener> notificationListeners = new SparseArray<>();
    public final Map<ListenerType, DownloadListener> listenerByType = new EnumMap<>(ListenerType.class);
    public final List<CompleteHandler> completeHandlers = new ArrayList<>();
    public Registrar registrar;
    public LongQuery longQuery;
    public DownloadChecker downloadChecker;
    public StatusChecker statusChecker;
    public StatusCallback statusCallback;
    public UriResolver uriResolver;
    public ProgressQuery progressQuery;
    public JsonCallback jsonCallback;
    public RangeRequester rangeRequester;
    public DownloadCallback downloadCallback;

    public SparseArray<DownloadListener> getListeners(ListenerType type)
    {
        if (type == ListenerType.MAIN) return mainListeners;
        if (type == ListenerType.SUB) return subListeners;
        return type == ListenerType.NOTIFICATION ? notificationListeners : null;
    }

    public void addListeners(SparseArray<DownloadListener> into, SparseArray<DownloadListener> from)
    {
        for (int i = 0; i < from.size(); i++)
            into.put(from.keyAt(i), from.valueAt(i));
    }
}
