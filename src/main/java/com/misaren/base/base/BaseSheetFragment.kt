/*
 * Base for bottom-sheet dialogs backed by data binding. The subclass sets layoutId, onCreateView
 * inflates it, and onViewCreated sizes and styles the sheet before calling initView and initData.
 * Height, peek height and window animation come from overridable properties, defaulting to 80% of
 * screen height and sheetAnimation.
 */
package com.misaren.base.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misaren.base.extension.screenHeight

open class BaseSheetFragment<DB : ViewDataBinding> : BottomSheetDialogFragment() {
    /**
     * Must be set to a real layout before onCreateView; the default 0 is not a layout resource, so
     * inflation fails.
     */
    var layoutId = 0
    protected lateinit var binding: DB
    protected open val animationStyle: Int
        get() = com.misaren.base.R.style.sheetAnimation

    protected open val dialogHeight: Int
        get() = (screenHeight() * 0.8).toInt()

    protected open val peekHeight: Int
        get() = (screenHeight() * 0.8).toInt()

    protected open fun initView() {

    }

    protected open fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(animationStyle)
        // The cast holds for the dialog BottomSheetDialogFragment creates by default; if
        // onCreateDialog is overridden to return another type, this throws.
        val dialog: BottomSheetDialog = getDialog() as BottomSheetDialog
        // R here is the Material library's, whose design_bottom_sheet id marks the sheet container
        // inside the dialog window.
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = dialogHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheet.setBackgroundResource(com.misaren.base.R.drawable.sheet_background)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Set after the height, so the collapsed state shows peekHeight of a sheet that is
        // dialogHeight tall.
        bottomSheetBehavior.peekHeight = peekHeight
        initView()
        initData()
    }
}
