/*
 * A one-argument Kotlin function bound to an AccompanyFragment. It adds the fragment's currently
 * selected jigsaw item to a routing Postcard as the object extra "jigsaw", and returns the
 * Postcard from withObject.
 */
package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.page.main.AccompanyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class WithJigsawDataAction extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final AccompanyFragment owner;

    public WithJigsawDataAction(AccompanyFragment accompanyOwner) {
        super(1);
        this.owner = accompanyOwner;
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        Intrinsics.checkNotNullParameter(postcard, "it");
        AccompanyFragment accompanyFragment = this.owner;
        // The item is looked up at call time using the adapter's selectedPosition, so whatever is
        // selected when the route is built is what gets sent.
        Postcard withData = postcard.withObject("jigsaw", accompanyFragment.getJigsawAdapter().getItem(this.owner.getJigsawAdapter().selectedPosition));
        Intrinsics.checkNotNullExpressionValue(withData, "it.withData(\"jigsaw\", mJ\u2026sawAdapter.mSelectIndex))");
        return withData;
    }
}
