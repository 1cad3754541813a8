/*
 * Bottom-anchored dialog with take-photo, local-picture and cancel rows. It reports the choice as
 * an integer code to one listener and dismisses itself on any click.
 */
package com.misaren.weather.ui.user

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.misaren.base.base.BaseDialog
import com.misaren.weather.R
import com.misaren.weather.databinding.DialogTakePhotoBinding

class SelectAvatarDialog: BaseDialog<DialogTakePhotoBinding>(R.layout.dialog_take_photo),
    View.OnClickListener {

    companion object

    /**
     * Null until setOnTypeSelectedListener is called, so clicks then only dismiss the dialog.
     */
    private var callback: ((Int) -> Unit)? = null

    override fun initData() {

    }

    override fun initEvents() {
        binding.tvTakePhoto.setOnClickListener(this)
        binding.tvLocalPic.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun initView() {

    }

    fun setOnTypeSelectedListener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    override fun onClick(v: View) {
        // Codes are 2 for the gallery and 1 for the camera; cancel invokes nothing. Dismiss runs
        // after the callback for every row.
        when(v.id) {
            // 相册
            R.id.tv_local_pic -> callback?.invoke(2)
            // 相机
            R.id.tv_take_photo -> callback?.invoke(1)
        }
        this.dismiss()
    }

    /**
     * Styles the window as a full-width, content-height bottom sheet with a slide animation and a
     * transparent background; the null checks skip this when no dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val windowAttributes = window.attributes
                windowAttributes.gravity = Gravity.BOTTOM
                windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                windowAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = windowAttributes
                window.setWindowAnimations(R.style.BottomDialogAnimation)
                window.setBackgroundDrawableResource(R.drawable.transparent)
            }
        }
    }

}
