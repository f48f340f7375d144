/*
 * A one-argument Kotlin function bound to a HomeFragment that fills a routing Postcard before
 * navigation. It adds the fragment's target step as the long extra "maxStep" and returns the
 * Postcard that withLong gives back.
 */
package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.page.main.HomeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxStepRouteParam extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final HomeFragment fragment;

    public MaxStepRouteParam(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        // A null postcard fails at once with Kotlin's parameter check. The target step is read at
        // call time, not when this object is built.
        Intrinsics.checkNotNullParameter(postcard, "it");
        Postcard withLong = postcard.withLong("maxStep", this.fragment.getTargetStep());
        Intrinsics.checkNotNullExpressionValue(withLong, "it.withLong(\"maxStep\", mMaxExchangeStep)");
        return withLong;
    }
}
