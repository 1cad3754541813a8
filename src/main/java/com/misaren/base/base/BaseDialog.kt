/*
 * Base for data-binding dialogs. The constructor fixes the layout and a no-title style,
 * onCreateView inflates the binding, and onViewCreated calls the setup hooks in order. The dialog
 * leaves EventBus when its view is destroyed.
 */
package com.misaren.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.misaren.base.R
import org.greenrobot.eventbus.EventBus

abstract class BaseDialog<DB : ViewDataBinding>(layoutId: Int) : DialogFragment(layoutId) {
    private val layoutId: Int
    /**
     * Set in onCreateView, so it is usable only from onViewCreated onward, which includes every
     * init hook.
     */
    protected lateinit var binding: DB

    init {
        // setStyle must run before the dialog is created, so it is done at construction.
        this.setStyle(STYLE_NO_TITLE, R.style.baseDialogStyle)
        this.layoutId = layoutId
    }

    open fun initArguments(bundle: Bundle) {

    }

    abstract fun initView()

    open fun initEvents() {

    }

    abstract fun initData()

    open fun onFinishInit() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated through DataBindingUtil, so binding.root is exactly the view returned to the
        // framework.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Called only when arguments were set, so overrides always receive a non-null Bundle.
            initArguments(requireArguments())
        }
        initView()
        initEvents()
        initData()
        onFinishInit()
    }
}
