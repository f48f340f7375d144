/*
 * An Activity extension that opens the PictureSelector gallery for images only, in
 * single-selection mode, with Glide loading the pictures.
 */
package app.picker

import android.app.Activity
import app.core.base.util.GlideImageLoader
import app.core.base.util.MediaPathCallback
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/** Opens the gallery for one image; [onSelect] gets its path. */
fun Activity.selectMedia(onSelect: (String) -> Unit) {
    // If the result list is null or empty, onSelect is never called.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.INSTANCE)
        .selectionMode(PictureConfig.SINGLE)
        .forResult(MediaPathCallback { paths: List<String>? -> paths?.firstOrNull()?.let(onSelect) })
}
