/*
 * Adds a new FragmentViewBindingLifecycleObserver to each non-null owner passed to onChanged; a
 * null owner is ignored.
 */
package com.misaren.base.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class FragmentViewBindingObserver<T : LifecycleOwner?> : Observer<T> {

    override fun onChanged(fragment: T) {
        fragment?.lifecycle?.addObserver(FragmentViewBindingLifecycleObserver(null))
    }
}
