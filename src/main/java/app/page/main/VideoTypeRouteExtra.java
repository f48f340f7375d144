/*
 * A shared, stateless one-argument Kotlin function for filling a routing Postcard. It sets the
 * string extra "type" to "video" and returns the Postcard from withString. A null postcard fails
 * Kotlin's parameter check before anything is added.
 */
package app.page.main;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoTypeRouteExtra extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public static final VideoTypeRouteExtra INSTANCE = new VideoTypeRouteExtra();

    public VideoTypeRouteExtra() {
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
