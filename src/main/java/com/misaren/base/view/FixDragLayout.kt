/*
 * Tells its parent not to intercept touches once a drag along one configured axis is detected, so
 * a nested child can take that gesture. The axis comes from the direction attribute: 0 for
 * horizontal (the default) and 1 for vertical. Touch down records the start point, each move
 * re-checks it and sends the result to the parent, and up or cancel releases the parent.
 * Interception itself is left to FrameLayout.
 */
package com.misaren.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.misaren.base.R
import kotlin.math.abs

class FixDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val HORIZONTAL = 0
    val VERTICAL = 1

    /**
     * Any value other than HORIZONTAL or VERTICAL matches neither branch, so a drag is never
     * detected.
     */
    private var direction = HORIZONTAL

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f
    /**
     * Once set, this stays true until the next down, up or cancel, and later moves do not re-check
     * it.
     */
    private var isDragging = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FixDragLayout)
            direction = typedArray.getInt(R.styleable.FixDragLayout_direction, HORIZONTAL)
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: with a slop of 8, dx 12 and dy 5 count as a horizontal drag; dx 12 and
                // dy 15 do not, because vertical movement is larger.
                if (!isDragging) {
                    val deltaX = abs(event.x - downX)
                    val deltaY = abs(event.y - downY)
                    when (direction) {
                        HORIZONTAL ->
                            isDragging = deltaX > touchSlop && deltaX > deltaY

                        VERTICAL ->
                            isDragging = deltaY > touchSlop && deltaY > deltaX
                    }
                }
                // This runs on every move, so the parent keeps intercepting until the drag is
                // recognised.
                parent.requestDisallowInterceptTouchEvent(isDragging)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Resetting on gesture end keeps the parent blocked for one gesture only.
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
