/*
 * Item offsets for a grid whose first item and whose item at itemCount - 1 span the whole row,
 * with spacing between the cells in between. The column is read as position modulo spanCount,
 * shifted by one by the leading full-width item. itemCount must be set to the adapter's count for
 * the last item to be treated as full width.
 */
package com.misaren.base.view.recyclerview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridHeaderDecoration : RecyclerView.ItemDecoration() {
    var spanCount: Int = 0
    var spacing: Int = 0
    var itemCount: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (spanCount == 1) {
            outRect.left = 0
            outRect.top = 0
            outRect.right = 0
            outRect.bottom = 0
        } else {

            if (itemPosition == 0 || itemPosition == itemCount - 1) {//item占满一行
                outRect.left = 0
                outRect.right = 0
            } else {
                when {
                    // With spanCount 3, positions 1, 4 and 7 start a row and positions 3 and 6 end
                    // one, because the full-width item at 0 shifts every column by one.
                    itemPosition % spanCount == 1 -> {//占满第一列
                        outRect.left = spacing
                        outRect.right = spacing / 2
                    }
                    itemPosition % spanCount == 0 -> { //占满最后一列
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }
                    else -> {//左右都要有间隙
                        outRect.left = spacing / 2
                        outRect.right = spacing / 2
                    }
                }
            }

            //上下间隙
            if (itemPosition == 0) {//第一行上方没有间隙
                outRect.bottom = spacing / 2
                outRect.top = 0
            } else {
                outRect.top = spacing / 2
                outRect.bottom = spacing / 2
            }
        }
    }

}
