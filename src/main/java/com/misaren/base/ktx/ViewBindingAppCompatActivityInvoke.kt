/*
 * Each invoke inflates a new binding with the AppCompatActivity's LayoutInflater, shows its root
 * as the content view and returns the binding.
 */
package com.misaren.base.ktx

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingAppCompatActivityInvoke<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T,
    private val activity: AppCompatActivity
) : Function0<T> {

    override fun invoke(): T {
        val binding = bindingInflater.invoke(activity.layoutInflater)
        // Replaces any earlier content view with this root.
        activity.setContentView(binding.root)
        return binding
    }
}
