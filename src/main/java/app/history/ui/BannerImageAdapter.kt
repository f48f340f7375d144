/*
 * Supplies a banner with one full-size, center-cropped ImageView per page and loads each page's
 * string into it through loadImage. The holder wraps the view directly, so binding casts itemView
 * back to ImageView.
 */
package app.history.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: List<String>) : BannerAdapter<String, BannerImageAdapter.ImageHolder>(data) {
    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        val imageView = holder?.itemView as ImageView
        // A null entry is passed on as an empty string rather than skipped.
        imageView.loadImage(data ?: "")
    }
}
