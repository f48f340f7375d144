/*
 * Adds the boolean extra fromTask=true to an ARouter Postcard and returns that postcard. It is a
 * single shared function object that is passed to navigation calls when a task opens its own jump
 * URL.
 */
package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FromTaskRouteAction extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public static final FromTaskRouteAction INSTANCE = new FromTaskRouteAction();

    public FromTaskRouteAction() {
        super(1);
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        Intrinsics.checkNotNullParameter(postcard, "it");
        Postcard withBoolean = postcard.withBoolean("fromTask", true);
        Intrinsics.checkNotNullExpressionValue(withBoolean, "it.withBoolean(\"fromTask\", true)");
        return withBoolean;
    }
}
