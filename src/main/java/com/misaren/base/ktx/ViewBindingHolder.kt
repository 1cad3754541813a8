package com.misaren.base.ktx

import androidx.viewbinding.ViewBinding

class ViewBindingHolder<T : ViewBinding> {

    companion object {
        // No binding can be attached here; every call fails
        @JvmStatic
        fun attachBinding(holder: ViewBindingHolder<*>?, binding: ViewBinding?) {
            // Both arguments are ignored.
            throw NullPointerException()
        }
    }
}
