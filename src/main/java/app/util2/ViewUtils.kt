/*
 * Converts dp to pixels and loads drawables, both through AppContext.context, so AppContext must
 * be initialized first.
 */
package app.util2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * With density 1.5, 1f gives 1.5, which rounds to 2 pixels.
 */
fun Float.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, AppContext.context.resources.displayMetrics
    ).roundToInt()
}

/**
 * 获取Drawable，若找不到资源不会崩溃
 */
fun @receiver:DrawableRes Int.getDrawableSafe(): Drawable? = try {
    ContextCompat.getDrawable(AppContext.context, this)
} catch (e: Resources.NotFoundException) {
    null
}
