/*
 * Draws a horizontal bar of dividerHeight under each visible child in a vertical list, inside the
 * space that getItemOffsets reserves below every item.
 */
package com.misaren.base.view.recyclerview.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration : RecyclerView.ItemDecoration() {
    /**起始坐标 */
    var marginStart: Int = 0

    /**结束坐标 */
    var marginEnd: Int = 0

    /**间隙大小 */
    var dividerHeight: Int = 0

    /**跳过首个分割线绘制 */
    var skipFirst : Boolean = false

    var paint: Paint = Paint()

    /**
     * 添加item底部的间隙
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, the last included, gets the bottom gap, and nothing is reserved above.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd

        // skipFirst skips child index 0 of the laid-out children, which is the top visible view
        // and not necessarily adapter item 0. The skipped bar therefore changes as the list
        // scrolls.
        for (i in (if (skipFirst) 1 else 0) until childCount) {
            val child = parent.getChildAt(i)
            // The bar fills exactly the reserved gap, inset by padding and margins.
            canvas.drawRect(
                left.toFloat(),
                child.bottom.toFloat(),
                right.toFloat(),
                (child.bottom + dividerHeight).toFloat(),
                paint
            )
        }
    }
}
