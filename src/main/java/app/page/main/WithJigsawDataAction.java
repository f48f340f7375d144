package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.page.main.AccompanyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.common.ext.kit.AppExtKt;

/**
 * Adds the jigsaw item currently selected in the adapter to the route under the key "jigsaw".
 */
public final class WithJigsawDataAction extends Lambda implements Function1<Postcard, Postcard> {
    public final AccompanyOwner owner;

    public WithJigsawDataAction(AccompanyOwner accompanyOwner) {
        super(1);
        this.owner = accompanyOwner;
    }

    @Override
    public Object invoke(Object obj) {
        Postcard postcard = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard, "it");
        AccompanyFragment accompanyFragment = this.owner.host;
        int defaultFlag = AccompanyFragment.DEFAULT_FLAG;
        // mSelectIndex must point to a valid adapter item when this runs, since it is read at
        // navigation time rather than captured earlier.
        Postcard withData = AppExtKt.withData(postcard, "jigsaw", accompanyFragment.getMJigsawAdapter().getItem(this.owner.host.getMJigsawAdapter().mSelectIndex));
        Intrinsics.checkNotNullExpressionValue(withData, "it.withData(\"jigsaw\", mJ\u2026sawAdapter.mSelectIndex))");
        return withData;
    }
}
