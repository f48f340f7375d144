/*
 * A shared one-argument Kotlin function, holding no state, that tags a routing Postcard with the
 * string extra "type" equal to "video". It hands back the Postcard that withString returns.
 * Passing null fails Kotlin's parameter check.
 */
package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoTypeRouteParam extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public static final VideoTypeRouteParam INSTANCE = new VideoTypeRouteParam();

    public VideoTypeRouteParam() {
        super(1);
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        Intrinsics.checkNotNullParameter(postcard, "it");
        Postcard withString = postcard.withString("type", "video");
        Intrinsics.checkNotNullExpressionValue(withString, "it.withString(\"type\", AdConfig.AD_TYPE_VIDEO)");
        return withString;
    }
}
