package com.misaren.base.extension

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Taps closer than half a second to the last one that was taken are dropped.
 */
fun View.setDebounceClick(block: (View) -> Unit) {
    // The time is kept per listener, so each view debounces on its own. 0 marks "no tap taken
    // yet". elapsedRealtime ignores wall-clock changes.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000, 1300 and 1600 ms: 1300 is dropped (300 < 500), and 1600 is taken (600
        // since the last taken tap).
        if (last == 0L || now - last >= 500) {
            last = now
            block(it)
        }
    }
}

/**
 * The view's tag as a 0/1 state; a view without one is in state 0.
 */
fun View.visibilityState(): Int = tag as? Int ?: 0

/**
 * The placeholder shows while the picture loads and stays when it can't be had.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    // Glide ties the load to this view's lifecycle and replaces any earlier load into the same
    // view.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * The block gets the whole text after each change.
 */
fun TextView.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the block as "".
            block(s?.toString() ?: "")
        }
    })
}

fun EditText.textString(): String = text?.toString() ?: ""

/**
 * Puts the drawable on one side of the text: 0 start, 1 top, 2 end, 3 bottom; the others are
 * cleared.
 */
fun TextView.setDrawableRes(@DrawableRes resId: Int, direction: Int = 0) {
    val drawables = arrayOfNulls<android.graphics.drawable.Drawable>(4)
    // A direction outside 0..3 throws ArrayIndexOutOfBoundsException. Start and end follow the
    // layout direction.
    drawables[direction] = ContextCompat.getDrawable(context, resId)
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun TextView.setDrawableTint(color: Int) {
    // The tint applies to all four compound drawables.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

fun TextView.setTextTint(color: Int) {
    setTextColor(color)
}
