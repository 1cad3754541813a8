/*
 * Item offsets for a LinearLayoutManager list that split spacing between neighbours and optionally
 * add the full spacing at both ends. Each inner gap is made of two halves, one from each item.
 * With isEdge set, the first and last items get the full amount on their outer side. Other layout
 * managers and a missing adapter leave the offsets unchanged.
 */
package com.misaren.base.view.recyclerview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx

class LinearSpaceItemDecoration(
    val spacing: Int = 8F.dpToPx(),
    val isEdge: Boolean = true,
    val hasHeader: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let {
            val totalCount = it.itemCount
            val itemPosition = parent.getChildAdapterPosition(view)
            (parent.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                if (layoutManager.orientation == RecyclerView.VERTICAL) {

                    //item之间的上下间隙
                    if (itemPosition == 0) {
                        // hasHeader only clears the top of item 0; its bottom still gets half the
                        // spacing.
                        if (hasHeader){
                            outRect.top = 0
                        }else{
                            outRect.top = if (isEdge) spacing else 0
                        }
                    } else {
                        outRect.top = spacing / 2
                    }
                    outRect.bottom = spacing / 2
                    // Applied after the half gap so it overrides it, and a single item gets both
                    // edge values. With spacing 16 and isEdge set, the last item's bottom is 16;
                    // without isEdge it is 0.
                    if (itemPosition == totalCount - 1) {
                        outRect.bottom = if (isEdge) spacing else 0
                    }

                } else {
                    //item之间的左右间隙
                    if (itemPosition == 0) {
                        outRect.left = if (isEdge) spacing else 0
                        outRect.right = spacing / 2
                    } else {
                        outRect.left = spacing / 2
                        outRect.right = spacing / 2
                    }
                    if (itemPosition == totalCount - 1) {
                        outRect.right = if (isEdge) spacing else 0
                    }

                }
            }
        }
    }
}
