/*
 * Validates phone login input and tidies typed text; each check shows a toast from a string
 * resource and returns false at the first failing rule, otherwise true.
 */
package form

import android.content.Context
import app.util.ToastUtil
import com.misaren.base.extension.isPhoneFormatValid
import com.misaren.weather.R

/**
 * Null and "" fail; any other code, even one made only of spaces, passes.
 */
fun Context.checkPhoneCode(code: String?): Boolean {
    if (code.isNullOrEmpty()) {
        ToastUtil.show(message = getString(R.string.hint_phone_code_empty))
        return false
    } else {
        return true
    }
}

/**
 * Removes every space and newline, so " 13 8\n" becomes "138".
 */
fun String.stripSpaces(): String {
    var newText = this
    if (this.contains(" ")) {
        newText = this.replace(" ", "")
    }
    if (this.contains("\n")) {
        newText = newText.replace("\n", "")
    }
    return newText
}

fun Context.checkMobile(mobile: String?, mobileArea: String? = "+86"): Boolean {
    // A null mobile yields null here, not true, and falls to the empty check; after that a leading
    // "1" and isPhoneFormatValid are required.
    if (mobile?.contains(" ") == true) {
        ToastUtil.show(message = getString(R.string.hint_space_mobile))
        return false
    } else if (mobile.isNullOrEmpty()) {
        ToastUtil.show(message = getString(R.string.enter_phone))
        return false
    } else {
        if (!mobile.startsWith("1")) {
            ToastUtil.show(message = getString(R.string.enter_phone))
            return false
        } else {
            if (!mobile.isPhoneFormatValid()) {
                ToastUtil.show(message = getString(R.string.phone_format_error))
                return false
            }
        }
    }

    if (mobileArea == "+86") {
        if (!mobile.isPhoneFormatValid()) {
            ToastUtil.show(message = getString(R.string.phone_format_error))
            return false
        }
    }

    return true
}
