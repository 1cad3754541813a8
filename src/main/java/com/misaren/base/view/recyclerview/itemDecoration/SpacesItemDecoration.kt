/*
 * Grid offsets that split horizontal spacing by column and add bottom spacing by row, all worked
 * out from the adapter position. spanCount must be above zero.
 */
package com.misaren.base.view.recyclerview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    //间隙
    var spacing: Int = 0
    //表格列数
    var spanCount: Int = 0
    //是否包含四周边距
    var includeEdge: Boolean = false
    //是否倒排
    var isReverse: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val column = itemPosition % spanCount
        // Rows are counted from the adapter's items, rounded up. For example, 7 items at
        // spanCount 3 give 3 rows.
        val rows: Int =
            if (state.itemCount % spanCount == 0) state.itemCount / spanCount else state.itemCount / spanCount + 1
        // In reverse mode each cell totals spacing plus spacing/spanCount. With spacing 30 and 3
        // columns, left is 30, 20, 10 and right is 10, 20, 30.
        if (isReverse) {
            //左右间隙
            outRect.left = spacing - (column * spacing / spanCount)
            //当前列右侧的像素值
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            // With spacing 30 and spanCount 3, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
            // 10, 0. Inner gaps are then 30 and the outer edges 0.
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        //上下间隙
        if (includeEdge) {//是否有四周边距，有的话，第一行一上，最后一行一下
            if (itemPosition < spanCount) {
                //如果是第一行
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            if (itemPosition >= spanCount * (rows - 1)) {
                //如果是最后一行
                outRect.bottom = 0
            } else {
                outRect.bottom = spacing
            }
        }
    }
}
