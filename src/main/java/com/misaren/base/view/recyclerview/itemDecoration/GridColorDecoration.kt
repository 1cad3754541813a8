/*
 * A grid item decoration that reserves divider space around each cell and paints it with a
 * drawable, a paint, or both. getItemOffsets gives outer edges the full dividerSize and inner
 * edges half, so two neighbours together leave one full gap. onDraw then fills one strip under
 * each visible child and one to its right. spanCount must be set above zero before layout because
 * every position check divides by it.
 */
package com.misaren.base.view.recyclerview.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class GridColorDecoration : RecyclerView.ItemDecoration() {
    var dividerSize: Int = 0
    var spanCount: Int = 0
    var dividerPaint: Paint? = null
    var divider: Drawable? = null

    /**
     * Column and row tests use the adapter position. With spanCount 3, position 5 is in the last
     * column and positions 0 to 2 form the first row.
     */
    fun isLastColumn(pos: Int): Boolean {
        return pos % spanCount == spanCount - 1
    }

    fun isFirstRow(pos: Int): Boolean {
        return pos < spanCount
    }

    fun isFirstColumn(pos: Int): Boolean {
        return pos % spanCount == 0
    }

    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin
            val top = child.bottom + params.bottomMargin
            // The bottom strip extends dividerSize past the right margin so it also fills the
            // corner where it meets the vertical strip.
            val right = child.right + params.rightMargin + dividerSize
            val bottom = top + dividerSize
            divider?.let {
                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
            dividerPaint?.let {
                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    it
                )
            }
        }
    }

    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            val left = child.right + params.rightMargin
            val right = left + dividerSize
            divider?.let {
                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
            dividerPaint?.let {
                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    it
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, pos: Int,
        parent: RecyclerView
    ) {
        //矩形偏移
        if (isFirstColumn(pos)) {
            outRect.left = dividerSize
            outRect.right = dividerSize / 2
        } else if (isLastColumn(pos)) {
            outRect.left = dividerSize / 2
            outRect.right = dividerSize
        } else {
            outRect.left = dividerSize / 2
            outRect.right = dividerSize / 2
        }

        if (isFirstRow(pos)) {
            outRect.top = dividerSize
            outRect.bottom = dividerSize / 2
        } else if (pos / spanCount == (parent.adapter!!.itemCount - 1) / spanCount) {
            outRect.top = dividerSize / 2
            outRect.bottom = dividerSize
        } else {
            outRect.top = dividerSize / 2
            outRect.bottom = dividerSize / 2
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }

}
