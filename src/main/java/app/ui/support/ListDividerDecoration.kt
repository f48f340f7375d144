/*
 * A RecyclerView decoration that reserves space px below each row and paints a filled rectangle
 * into that gap.
 */
package app.ui.support

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A line [space] px high in [color] under each row, inset by [paddingStart] and [paddingEnd] px. */
class ListDividerDecoration(val space: Int, color: Int, val paddingStart: Float, val paddingEnd: Float) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom offset is set, so the gap sits under each row and never above the first
        // one.
        outRect.set(0, 0, 0, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are drawn, which means the rows currently laid out.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // For example, with width 1080, no parent padding and paddingStart and paddingEnd of
            // 16, the line runs from x 16 to x 1064.
            c.drawRect(parent.paddingLeft + paddingStart, top, parent.width - parent.paddingRight - paddingEnd, top + space, paint)
        }
    }
}
