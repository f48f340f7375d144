package app.ui.support

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Half of [spacingPx] around every cell, so neighbouring cells are [spacingPx] apart. */
class GridSpacingDecoration(val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving drops the odd pixel, so a spacing of 5 gives 2 per side and 4 px between
        // cells.
        val half = spacingPx / 2
        outRect.set(half, half, half, half)
    }
}
