/*
 * Flips a password field between masked and plain text from its eye icon, reading state via
 * visibilityState() and saving the flipped value in the icon's tag.
 */
package form

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.misaren.base.extension.textString
import com.misaren.base.extension.visibilityState
import com.misaren.weather.R
import kotlin.math.abs

/**
 * State 1 means the text is shown, so this click masks it; abs(state - 1) maps 1 to 0 and 0 to 1.
 */
fun ImageView.togglePasswordVisibility(editText: AppCompatEditText) {
    // 获取当前状态
    val currentState = visibilityState()

    // 切换状态
    tag = abs(currentState - 1)

    // 根据状态设置图标和输入类型
    if (currentState == 1) {
        // 切换到隐藏密码
        setImageResource(R.mipmap.ic_hide)
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
    } else {
        // 切换到显示密码
        setImageResource(R.mipmap.ic_show)
        editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
    }

    // 将光标移动到文本末尾
    editText.setSelection(editText.textString().length)
}
