/*
 * On each invoke, inflates a new binding with the activity's LayoutInflater, installs its root as
 * the content view and returns the binding.
 */
package com.misaren.base.ktx

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class ViewBindingActivityInvoke<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T,
    private val activity: Activity
) : Function0<T> {

    override fun invoke(): T {
        val binding = bindingInflater.invoke(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
