/*
 * Base for data-binding fragments. onCreateView inflates the layout into binding, and
 * onViewCreated runs the setup hooks in a fixed order. onResume triggers lazyLoad once per view
 * while the fragment is visible, and the fragment leaves EventBus on detach.
 */
package com.misaren.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<DB : ViewDataBinding>(val layoutId: Int) : Fragment(layoutId) {
    /**
     * True once lazyLoad has run for the current view; reset in onDestroyView so a recreated view
     * loads again.
     */
    private var loaded = false
    protected lateinit var binding: DB

    protected open fun beforeInflate() {

    }

    open fun initView(view: View) {

    }

    open fun initArguments() {

    }

    open fun initAdapter() {

    }

    abstract fun initData()

    open fun initListener() {

    }

    open fun initToolbar() {

    }

    open fun lazyLoad() {

    }

    open fun onViewReady() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before binding exists, so overrides must not touch binding.
        beforeInflate()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            // A fragment resumed while hidden skips loading and waits for a later resume when
            // visible. Showing it alone does not trigger lazyLoad, since onHiddenChanged is not
            // overridden.
            if (!isHidden) {
                lazyLoad()
                loaded = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView receives the view before initArguments runs; data and listeners are set up only
        // after initAdapter.
        initView(view)
        initArguments()
        initAdapter()
        initData()
        initListener()
        initToolbar()
        onViewReady()
    }
}
