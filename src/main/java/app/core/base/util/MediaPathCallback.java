package app.core.base.util;

import kotlin.jvm.functions.Function1;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaPathCallback implements d.l.a.a.p1.g<LocalMedia> {
    public final l callback;

    /** @param callback 媒体路径返回回调 */
    public MediaPathCallback(l callback) {
        this.callback = callback;
    }

    @Override
    public void a(List<LocalMedia> list) {
        Collection collection;
        // The output keeps the input size and order. A null entry or a null path becomes "", so
        // positions still line up.
        if (list != null) {
            collection = new ArrayList(d.r.a.v.a.q(list, 10));
            Iterator<LocalMedia> it = list.iterator();
            while (it.hasNext()) {
                LocalMedia next = it.next();
                String str = next == null ? null : next.c;
                if (str == null) {
                    str = "";
                }
                collection.add(str);
            }
        } else {
            // A null list is passed on as null, not as an empty list.
            collection = null;
        }
        this.callback.i(collection);
    }

    /**
     * Cancel does nothing, so the callback is never called in that case.
     */
    @Override
    public void onCancel() {
    }
}
