/*
 * Receives the media picker's result list and hands the callback one real-path string per picked
 * item, keeping their order.
 */
package app.core.base.util;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaPathCallback implements OnResultCallbackListener<LocalMedia> {
    public final Function1<List<String>, Unit> callback;

    /** @param callback 媒体路径返回回调 */
    public MediaPathCallback(Function1<List<String>, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        Collection collection;
        if (list != null) {
            // Sized to the list's length, since exactly one path is added per entry.
            collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<LocalMedia> it = list.iterator();
            while (it.hasNext()) {
                LocalMedia next = it.next();
                String realPath = next == null ? null : next.getRealPath();
                // A null entry or a missing real path becomes an empty string. This keeps the path
                // list the same length as the input, so positions still match.
                if (realPath == null) {
                    realPath = "";
                }
                collection.add(realPath);
            }
        } else {
            // A null result list reaches the callback as null, not as an empty list.
            collection = null;
        }
        this.callback.invoke((List<String>) collection);
    }

    /**
     * Cancelling does nothing, so the callback is not invoked when the user backs out.
     */
    @Override
    public void onCancel() {
    }
}
