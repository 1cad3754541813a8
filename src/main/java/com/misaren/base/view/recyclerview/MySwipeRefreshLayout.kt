/*
 * A SmartRefreshLayout that decides, for each gesture, whether its parent may intercept touches.
 * It claims the gesture on down and hands it back to the parent on mostly horizontal moves. Once
 * any move is mostly vertical it keeps the gesture, and that vertical flag lasts until up or
 * cancel.
 */
package com.misaren.base.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MySwipeRefreshLayout : SmartRefreshLayout {
    private var downX = 0
    private var downY = 0
    private var isVerticalDrag = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Distances are measured from the down point, not from the previous move, and ties
                // count as vertical. After a vertical move, later horizontal moves leave the
                // parent blocked.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    if (!isVerticalDrag) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    isVerticalDrag = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isVerticalDrag = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
