/*
 * Lifecycle observer that, on its owner's destroy event, calls ViewBindingHolder.attachBinding
 * with a null holder and a null binding.
 */
package com.misaren.base.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingLifecycleObserver(holder: ViewBindingHolder<ViewBinding>?) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        ViewBindingHolder.attachBinding(null, null)
    }
}
