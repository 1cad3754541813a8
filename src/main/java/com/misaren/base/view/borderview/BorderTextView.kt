/*
 * An AppCompatTextView that takes a border style, colours, stroke width and insets from XML
 * attributes and paints a background and border through a BorderHelper after the text has drawn.
 * It handles attributes the same way as the linear layout, but it runs only two helper passes,
 * with no divider or foreground.
 */
package com.misaren.base.view.borderview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import border.BorderHelper
import res.StyleableRes

class BorderTextView : AppCompatTextView {
    private var borderHelper: BorderHelper? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        loadAttributes(attrs)
    }

    /**
     * Builds a new helper first so its stroke colour, fill colour and stroke width can act as
     * defaults for attributes the XML leaves out. Insets default to 0.
     */
    fun loadAttributes(attrs: AttributeSet?) {
        borderHelper = BorderHelper(this)
        val a = context.obtainStyledAttributes(attrs, StyleableRes.BorderTextView)
        val shapeType = a.getInt(StyleableRes.textBorderStyle, 0)
        val strokeColor = a.getColor(StyleableRes.textBorderColor, borderHelper!!.strokeColor())
        val fillColor = a.getColor(StyleableRes.textFillColor, borderHelper!!.fillColor())
        val strokeWidth = a.getDimension(StyleableRes.textBorderWidth, borderHelper!!.strokeWidth())
        val paddingLeft = a.getDimensionPixelSize(StyleableRes.textLeft, 0)
        val paddingTop = a.getDimensionPixelSize(StyleableRes.textTop, 0)
        val paddingRight = a.getDimensionPixelSize(StyleableRes.textRight, 0)
        val paddingBottom = a.getDimensionPixelSize(StyleableRes.textBottom, 0)
        a.recycle()
        borderHelper!!.setStyle(shapeType, strokeWidth, strokeColor, fillColor)
        borderHelper!!.setInsets(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Background and border are drawn after super.draw, so they cover the text wherever they
     * overlap.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        borderHelper?.drawBackground(canvas)
        borderHelper?.drawBorder(canvas)
    }

    fun getBorderHelper(): BorderHelper {
        return borderHelper!!
    }
}
