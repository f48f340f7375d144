package app.core.base.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;


import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** 图片加载实现类 */
public final class GlideImageLoader implements d.l.a.a.m1.a {
    /**
     * Shared instance; the class holds no state, so one object can serve every caller.
     */
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    public GlideImageLoader() {
    }

    /**
     * All five overrides check the same three arguments and then make the same call with 0, 0, 6,
     * so every entry point loads the image the same way.
     */
    @Override
    public void a(Context context, String str, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        d.l.a.a.u1.f.p0(imageView, str, 0, 0, 6);
    }

    /**
     * The scale view and the callback are accepted but not used; only the plain image view
     * receives the image.
     */
    @Override
    public void b(Context context, String str, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, d.l.a.a.p1.b callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        d.l.a.a.u1.f.p0(imageView, str, 0, 0, 6);
    }

    @Override
    public void c(Context context, String str, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        d.l.a.a.u1.f.p0(imageView, str, 0, 0, 6);
    }

    @Override
    public void d(Context context, String str, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        d.l.a.a.u1.f.p0(imageView, str, 0, 0, 6);
    }

    @Override
    public void e(Context context, String str, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        d.l.a.a.u1.f.p0(imageView, str, 0, 0, 6);
    }
}
