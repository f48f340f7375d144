/*
 * Serves the picture library's ImageEngine by routing every image request to AppExtKt.loadImage
 * with the target ImageView and URL. Each entry point first requires a non-null context, url and
 * imageView, and the context takes no further part in loading. INSTANCE offers one shared loader,
 * which holds no state.
 */
package app.core.base.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;


import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.ext.AppExtKt;

/** 图片加载实现类 */
public final class GlideImageLoader implements ImageEngine {
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    public GlideImageLoader() {
    }

    /**
     * All five methods check the same three arguments and then make the same loadImage call,
     * so every entry point loads the image the same way.
     */
    @Override
    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        // The null checks come first, so a null argument throws before any loading starts.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        AppExtKt.loadImage(imageView, imageUrl);
    }

    @Override
    public void loadImage(Context context, String imageUrl, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        AppExtKt.loadImage(imageView, imageUrl);
    }

    @Override
    public void loadFolderImage(Context context, String imageUrl, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        AppExtKt.loadImage(imageView, imageUrl);
    }

    // Not part of the served ImageEngine; nothing calls it.
    public void loadAsGifImage(Context context, String imageUrl, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        AppExtKt.loadImage(imageView, imageUrl);
    }

    @Override
    public void loadGridImage(Context context, String imageUrl, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Grid thumbnails are loaded with the same call as full images, with no separate sizing.
        AppExtKt.loadImage(imageView, imageUrl);
    }
}
