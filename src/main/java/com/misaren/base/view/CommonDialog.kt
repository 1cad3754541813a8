/*
 * Shows a confirm or cancel dialog whose texts come from a Bundle. newInstance writes the title,
 * content, cancel flag and button string ids as arguments. initArguments reads them back into
 * fields, initView applies them to the views, and onStart fixes the window's size, position and
 * animation. Both buttons run their listener, if one is set, and then dismiss the dialog.
 */
package com.misaren.base.view

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.misaren.base.R
import com.misaren.base.base.BaseDialog
import com.misaren.base.databinding.DialogCommonBinding
import com.misaren.base.extension.hide
import com.misaren.base.extension.screenWidth
import com.misaren.base.extension.show

class CommonDialog: BaseDialog<DialogCommonBinding>(R.layout.dialog_common) {
    private var title: String =""
    private var content: String =""
    private var showCancel: Boolean = true
    private var onPositiveListener: ((viewId: Int) -> Unit)? = null
    var onNegativeListener: ((viewId: Int) -> Unit)? = null
    /**
     * -1 is only the starting value; initArguments replaces it with the bundle's id when that key
     * is present.
     */
    private var negativeResId: Int = -1
    private var positiveResId: Int = -1

    companion object {
        /**
         * The defaults give a dialog with no title or content, a visible cancel button and the
         * cancel and confirm strings on its buttons.
         */
        fun newInstance(
            title: String = "",
            content: String = "",
            showCancel: Boolean = true,
            negativeResId: Int = R.string.cancel,
            positiveResId: Int = R.string.confirm,
        ): CommonDialog {
            val dlg = CommonDialog()
            // The values are kept in the arguments bundle and not in fields, so initArguments can
            // rebuild the dialog's state from that bundle.
            dlg.arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putBoolean("show_cancel", showCancel)
                putInt("negative", negativeResId)
                putInt("positive", positiveResId)
            }
            return dlg
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // A missing key becomes "", which initView treats as "keep this view hidden".
        title = bundle.getString("title") ?: ""
        content = bundle.getString("content") ?: ""
        // The default true matches the field's own default, so a bundle without this key still
        // shows cancel.
        showCancel = bundle.getBoolean("show_cancel", true)
        negativeResId = bundle.getInt("negative", negativeResId)
        positiveResId = bundle.getInt("positive", positiveResId)
    }

    override fun initData() {
    }

    override fun initEvents() {
        // The listener gets the clicked view's id and runs before dismiss, so one callback can
        // tell the two buttons apart.
        binding.tvCancel.setOnClickListener { onNegativeListener?.invoke(it.id);dismiss() }
        binding.tvOk.setOnClickListener {  onPositiveListener?.invoke(it.id);dismiss() }
    }

    override fun initView() {
        // The view is hidden first and shown again only for non-empty text, so an empty title
        // takes up no space.
        binding.tvTitle.hide()
        if (title.isNotEmpty()) {
            binding.tvTitle.show()
            binding.tvTitle.text = title
        }
        binding.tvContent.hide()
        if (content.isNotEmpty()) {
            binding.tvContent.show()
            binding.tvContent.text = content
        }
        binding.tvCancel.isVisible = showCancel
        // Button texts are looked up from the resource ids, so these fields must hold valid string
        // ids.
        binding.tvCancel.text = getString(negativeResId)
        binding.tvOk.text = getString(positiveResId)
    }

    override fun onStart() {
        super.onStart()
        // When no dialog exists, run is skipped and the window setup does not happen.
        dialog?.run {
            setCancelable(false)//使得点击对话框外部不消失对话框
            setCanceledOnTouchOutside(false)//使得点击对话框外部不消失对话框
            window!!.let {
                it.setGravity(Gravity.CENTER)
                val params = it.attributes
                // The width is 80% of the screen: on a 1080-pixel-wide screen the dialog is 864
                // pixels wide, and its height follows the content.
                params.width = (screenWidth() * 0.8f).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.windowAnimations = R.style.dialog_anim
                it.attributes = params
            }
        }
    }

    /**
     * The positive listener is set here; onNegativeListener is assigned directly, and while it is
     * null cancel only dismisses.
     */
    fun setOnPositiveListener(listener: ((viewId: Int) -> Unit)?) {
        this.onPositiveListener = listener
    }
}
