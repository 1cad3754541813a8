/*
 * Lets the user edit a nickname and avatar, then saves them through PersonalInfoViewModel.
 * Nickname edits go straight into viewModel.userInfo, and Save sends them with patchUserInfo once
 * the nickname is not blank. For the avatar, SelectAvatarDialog offers camera or gallery, each
 * behind a permission check, and PictureSelector returns the image. The view model then fetches an
 * upload token, and its arrival queues the upload on UploadQueue. A successful UploadBean posted
 * over EventBus sets the avatar URL and redraws it. A saved profile is written to UserSession, and
 * the screen then opens settings or notifies other screens before closing.
 */
package com.misaren.weather.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.hide
import com.misaren.base.extension.isValidUrl
import com.misaren.base.extension.loadImage
import com.misaren.base.extension.afterTextChanged
import com.misaren.base.extension.show
import com.misaren.base.extension.showToast
import com.misaren.base.view.CommonDialog
import com.misaren.weather.R
import com.misaren.weather.data.bean.State
import com.misaren.weather.data.bean.UploadBean
import com.misaren.weather.data.bean.UserInfoBean
import com.misaren.weather.data.event.RushUserFromLocal
import com.misaren.weather.databinding.ActivityPersonalInfoBinding
import com.misaren.weather.ui.setting.SettingActivity
import app.util.PermissionLists
import app.media.CropCompressHelper
import app.media.GlideImageEngine
import app.media.UploadQueue
import app.media.UserSession
import app.result.Resource
import form.stripSpaces
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import log.Logger

class PersonalUserInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first access inflates the layout and calls setContentView, so whichever lifecycle hook
     * touches binding first attaches the view.
     */
    private val binding: ActivityPersonalInfoBinding by lazy {
        ActivityPersonalInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel by viewModels<PersonalInfoViewModel>()
    /**
     * The gallery checks only the storage list, while the camera path checks the broader
     * allPermissions list.
     */
    private val galleryPermissions = PermissionLists.storagePermissions
    private val cameraPermissions = PermissionLists.allPermissions

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalUserInfoActivity::class.java))
        }
    }

    override fun initData() {

    }

    /**
     * 注册监听
     */
    override fun onAfterInit() {
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().apply {
            if (!isRegistered(this@PersonalUserInfoActivity)) register(this@PersonalUserInfoActivity)
        }
        // Each text change is written into userInfo at once, so Save needs no read from the field;
        // if userInfo is null the edit is dropped and the nickname check fails.
        binding.etNick.afterTextChanged {
            viewModel.userInfo?.nickName = it
        }
        binding.etNick.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.apply {
            // An incomplete profile gets a "jump" action that skips to settings, and its back
            // arrow stays hidden so the user must save or jump.
            if (!viewModel.isCompleted) {
                setRight1Text(getString(R.string.jump)) {
                    it.onJumpClicked()
                }
            }
            // The back view is hidden first and re-shown inside the branch, so only the completed
            // case ends with it visible.
            this@PersonalUserInfoActivity.binding.toolbar.getBackView().hide()
            setTitleName(getString(if (viewModel.isCompleted) {
                this@PersonalUserInfoActivity.binding.toolbar.getBackView().show()
                R.string.personal_info
            } else {
                R.string.fill_in_personal_information
            }))
        }
    }

    /**
     * Used as the toolbar's right-action callback; like a first-time save, it ends on
     * SettingActivity and closes this screen.
     */
    private fun View.onJumpClicked() {
        SettingActivity.start(this@PersonalUserInfoActivity)
        closeActivity()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The avatar comes from UserSession rather than viewModel.userInfo, with the default
        // mipmap used when it cannot load.
        binding.ivAvatar.loadImage(UserSession.avatarUrl(), R.mipmap.ic_default_avatar)
        binding.etNick.setText(viewModel.userInfo?.nickName ?: "")
    }

    /**
     * Only blank nicknames fail: for example "   " strips to "" and shows the toast, and a null
     * userInfo counts as empty too.
     */
    private fun checkNickNameValid(): Boolean {
        if ((viewModel.userInfo?.nickName ?: "").stripSpaces().isEmpty()) {
            getString(R.string.set_your_nickname).showToast(this)
            return false
        }
        return true
    }

    /**
     * Delivered on the main thread; any state other than State.Success is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: UploadBean) {
        if (data.state == State.Success) {
            viewModel.userInfo?.apply {
                this.avatar = data.netUrl
            }
            // If userInfo is null the assignment above is skipped, avatar reads as null, and the
            // image is left unchanged.
            if (viewModel.userInfo?.avatar?.isValidUrl() == true) {
                Logger.log(viewModel.userInfo?.avatar!!)
                binding.ivAvatar.loadImage(viewModel.userInfo?.avatar!!, R.mipmap.ic_default_avatar)
            }
        }
    }

    /**
     *  观察响应
     */
    override fun initListener() {
        // The token is stored on the view model before uploadAvatar builds the upload bean;
        // non-success results start no upload.
        viewModel.uiQiNiuToken.observe(this) {
            if (it is Resource.Success) {
                viewModel.qiniuToken = it.data
                uploadAvatar()
            }
        }
        // A first-time fill continues to SettingActivity, while an edit toasts and posts
        // RushUserFromLocal; both paths save to UserSession first and then close.
        viewModel.uiSave.observe(this) {
            if (it is Resource.Success) {
                viewModel.userInfo?.apply {
                    UserSession.saveUserInfo(this)
                }
                if (!viewModel.isCompleted) {
                    SettingActivity.start(this)
                } else {
                    getString(R.string.person_info_update_success).showToast()
                    EventBus.getDefault().post(RushUserFromLocal())
                }
                closeActivity()
            }
        }
    }

    /**
     * Enqueues the bean and then starts the worker; the outcome returns asynchronously through
     * onEvent as an UploadBean.
     */
    private fun uploadAvatar() {
        UploadQueue.instance.enqueue(viewModel.createUploadBean())
        UploadQueue.instance.startUploadThread()
    }

    override fun onClick(v: View) {
        when(v.id) {
            // Save sends the profile only after the nickname check passes.
            R.id.btn_save -> if (checkNickNameValid()) viewModel.patchUserInfo()
            R.id.iv_avatar -> showAvatarSelectDialog()
        }
    }

    /**
     * The dialog reports 1 for camera and 2 for gallery, and other values do nothing. When
     * permission is already held the picker opens directly; otherwise an explanation dialog comes
     * first.
     */
    private fun showAvatarSelectDialog() {
        SelectAvatarDialog().apply {
            setOnTypeSelectedListener {
                when(it) {
                    1 -> {
                        if (XXPermissions.isGranted(this@PersonalUserInfoActivity, cameraPermissions)) {
                            openCamera()
                        } else {
                            showCameraPermissionDialog()
                        }
                    }
                    2 -> {
                        if (XXPermissions.isGranted(this@PersonalUserInfoActivity, galleryPermissions)) {
                            openGallery()
                        } else {
                            showGalleryPermissionDialog()
                        }
                    }
                }
            }
        }.show(supportFragmentManager, "SelectAvatarDialog")
    }

    /**
     * 显示请求相机权限对话框
     */
    private fun showCameraPermissionDialog() {
        val content = getString(R.string.storage_camera_dialog_content)
        val title = getString(R.string.permission_description)

        // Only the positive button is wired here, and it triggers the real permission request.
        val dialog = CommonDialog.newInstance(title, content,
            negativeResId = R.string.give_up_use, positiveResId = R.string.turn_on)
        dialog.setOnPositiveListener {
            requestCameraPermission()
        }
        dialog.show(supportFragmentManager, "CommonDialog")
    }

    /**
     * 显示请求相册权限对话框
     */
    private fun showGalleryPermissionDialog() {
        val content = getString(R.string.storage_dialog_content)
        val title = getString(R.string.permission_description)

        val dialog = CommonDialog.newInstance(title, content,
            negativeResId = R.string.give_up_use, positiveResId = R.string.turn_on)
        dialog.setOnPositiveListener {
            requestGalleryPermission()
        }
        dialog.show(supportFragmentManager, "CommonDialog")
    }

    /**
     * onGranted opens the camera whatever allGranted says. A denial marked doNotAskAgain sends the
     * user to the system permission page for those permissions, and a plain denial does nothing.
     */
    private fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(cameraPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    openCamera()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(
                            this@PersonalUserInfoActivity,
                            permissions
                        )
                    }
                }
            })
    }

    /**
     * Same pattern as requestCameraPermission, with the storage permissions and the gallery.
     */
    private fun requestGalleryPermission() {
        XXPermissions.with(this)
            .permission(galleryPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    openGallery()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(
                            this@PersonalUserInfoActivity,
                            permissions
                        )
                    }
                }
            })
    }

    /**
     * Picks a single still image (no GIFs, no camera tile in the grid), with preview, crop and
     * compress engines applied before the result arrives.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setCropEngine(CropCompressHelper.CropEngine())
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .isPreviewZoomEffect(true)
            .setCameraImageFormat(".png")
            .setCompressEngine(CropCompressHelper.CompressEngine())
            .isGif(false)
            .isPreviewImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // An empty result changes nothing. Otherwise dealLocalMedia runs before
                // queryQiniuToken, whose response reaches uiQiNiuToken and starts the upload.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) {
                        return
                    }
                    viewModel.dealLocalMedia(result)
                    viewModel.queryQiniuToken()
                }

                // Cancelling leaves the current avatar and userInfo untouched.
                override fun onCancel() {

                }
            })
    }

    /**
     * Captures a photo and runs it through the same crop and compress engines as the gallery; the
     * result goes through the identical dealLocalMedia and token sequence.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(CropCompressHelper.CropEngine())
            .setCompressEngine(CropCompressHelper.CompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) {
                        return
                    }
                    viewModel.dealLocalMedia(result)
                    viewModel.queryQiniuToken()
                }

                override fun onCancel() {

                }
            })
    }

}
