/*
 * A LinearLayout that reads a border style, stroke and fill colours, stroke width and four insets
 * from XML attributes and hands them to a BorderHelper, which paints over the normal drawing.
 * Construction calls loadAttributes once. That call creates the helper first, and any attribute
 * missing from the XML falls back to the helper's own values. draw then runs the helper's passes
 * after the layout and its children have drawn.
 */
package com.misaren.base.view.borderview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import border.BorderHelper
import res.StyleableRes

class BorderLinearLayout : LinearLayout {

    private var borderHelper: BorderHelper? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }


    /**
     * Creates a fresh helper on every call, so calling it again discards anything set earlier
     * through getBorderHelper. The helper must exist before the attribute reads because its stroke
     * colour, fill colour and stroke width are the defaults.
     */
    fun loadAttributes(attrs: AttributeSet?) {
        borderHelper = BorderHelper(this)
        val a = context.obtainStyledAttributes(attrs, StyleableRes.BorderLinearLayout)
        val shapeType = a.getInt(StyleableRes.BorderLinearLayout_linearBorderStyle, 0)
        val strokeColor =
            a.getColor(StyleableRes.BorderLinearLayout_linearBorderColor, borderHelper!!.strokeColor())
        val fillColor = a.getColor(StyleableRes.BorderLinearLayout_linearFillColor, borderHelper!!.fillColor())
        val strokeWidth =
            a.getDimension(StyleableRes.BorderLinearLayout_linearBorderWidth, borderHelper!!.strokeWidth())

        val paddingLeft = a.getDimensionPixelSize(StyleableRes.BorderLinearLayout_linearLeft, 0)
        val paddingTop = a.getDimensionPixelSize(StyleableRes.BorderLinearLayout_linearTop, 0)
        val paddingRight = a.getDimensionPixelSize(StyleableRes.BorderLinearLayout_linearRight, 0)
        val paddingBottom =
            a.getDimensionPixelSize(StyleableRes.BorderLinearLayout_linearBottom, 0)
        a.recycle()
        borderHelper!!.setStyle(shapeType, strokeWidth, strokeColor, fillColor)
        borderHelper!!.setInsets(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * The helper passes run after super.draw, so they paint on top of the children, in the order
     * background, border, divider, foreground.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        borderHelper?.drawBackground(canvas)
        borderHelper?.drawBorder(canvas)
        borderHelper?.drawDivider(canvas)
        borderHelper?.drawForeground(canvas)
    }

    fun getBorderHelper(): BorderHelper {
        return borderHelper!!
    }
}
