/*
 * Adjusts the activity's status bar through system UI visibility bits and window flags;
 * setImmersive sets colour and layout, then optionally calls setStatusBarDarkMode.
 */
package statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, asking for dark icons on a light bar; false clears
 * only that bit, keeping the other visibility flags.
 */
fun Activity.setStatusBarDarkMode(darkMode: Boolean) {
    val visibility = window.decorView.systemUiVisibility
    val flag = if (darkMode) {
        visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    window.decorView.systemUiVisibility = flag
}

/*
沉浸式状态栏的方法:
    color 是状态栏的颜色，为透明时布局延伸到状态栏下方
    darkMode 不为 null 时设置状态栏是否使用深色文字
 */
@SuppressLint("ObsoleteSdkInt")
fun Activity.setImmersive(
    @ColorInt color: Int = Color.TRANSPARENT,
    darkMode: Boolean? = null
) {
    if (color != Color.TRANSPARENT) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 解决状态栏无法改变的问题
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                and View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // 添加flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // 绘制系统栏背景
        window.statusBarColor = color
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 解决状态栏无法改变的问题
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) //统一布局

        // 添加flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // 绘制系统栏背景
        // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, so both
        // branches add it before setting the colour.
        window.statusBarColor = color
    }
    // Runs last so the visibility rewrites above cannot wipe the light-status-bar bit it sets.
    darkMode?.let { setStatusBarDarkMode(it) }
}
