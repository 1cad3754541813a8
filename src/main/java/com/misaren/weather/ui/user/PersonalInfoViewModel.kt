/*
 * Holds the state for a profile-editing screen: the cached user profile, a picked image's local
 * path and an upload token, sent through MainRepository. The three request methods each collect a
 * repository flow and push every emitted Resource into their own LiveData for the screen to
 * observe. A profile picture is uploaded in three steps: call dealLocalMedia to set fileUrl, call
 * queryQiniuToken and assign the result to qiniuToken, then call createUploadBean.
 */
package com.misaren.weather.ui.user

import app.media.UserSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.misaren.weather.data.bean.UploadBean
import com.misaren.weather.data.bean.UserInfoBean
import com.misaren.weather.data.repository.MainRepository
import network2.ui
import app.result.Resource
import app.util.DateUtil

/**
 * 类功能描述:个人信息viewModel
 */
class PersonalInfoViewModel : ViewModel() {
    private val repository = MainRepository()
    /**
     * createUploadBean reads this as it stands, so it must be assigned before that call or the
     * bean carries an empty token.
     */
    var qiniuToken = ""
    /**
     * Stays null until dealLocalMedia is given an image.
     */
    var fileUrl: String? = null
    private val uploadUid = "PersonalInfoViewModel_pic"
    /**
     * Read once when the view model is created, so a later change of the profile is not reflected
     * here; the profile is complete once it has a nickname (what the server asks to complete).
     */
    var isCompleted = UserSession.nickName().isNotEmpty()
    /**
     * Read once at creation; patchUserInfo sends this object, so edits must be made to it before
     * saving.
     */
    var userInfo = UserSession.userInfo()

    private fun personalUserInfoParams(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            put("profile", userInfo)
        }
    }

    /**
     * 七牛Token更新参数
     */
    private fun qiniuParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // The type value is fixed; only the session token varies between calls.
            put("type", "2")
            put("token", UserSession.token())
        }
    }

    private fun userInfoMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("token", UserSession.token())
        }
    }

    /**
     * Every bean shares the same uploadUid; only the file name, built from the current
     * milliseconds, differs between calls.
     */
    fun createUploadBean(): UploadBean {
        return UploadBean(uploadUid, "IMG-${
            DateUtil.currentTimeMillis()}.png", null, qiniuToken, fileUrl, true, true, null)
    }

    fun dealLocalMedia(result: ArrayList<LocalMedia>) {
        // Expects at least one item and uses only the first.
        val localMedia = result[0]
        // A non-image pick leaves fileUrl at its previous value.
        if (!PictureMimeType.isHasImage(localMedia.mimeType)) {
            return
        }
        // Compression takes priority over cropping, so a cropped and compressed image uses
        // compressPath.
        fileUrl = when {
            localMedia.isCut && !localMedia.isCompressed -> {
                // 裁剪过
                localMedia.cutPath
            }
            !localMedia.isCut && !localMedia.isCompressed -> {
                // 原图
                localMedia.realPath
            }
            else -> {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                localMedia.compressPath
            }
        }
    }


    //************************************LiveData************************************

    /**
     * 用户信息 UiState
     */
    private val _uiUserInfo = MutableLiveData<Resource<UserInfoBean>>()
    val uiUserInfo: LiveData<Resource<UserInfoBean>> = _uiUserInfo

    private val _uiQiNiuToken = MutableLiveData<Resource<String>>()
    val uiQiNiuToken: LiveData<Resource<String>> = _uiQiNiuToken

    /**
     * 保存用户信息 UiState
     */
    private val _uiSave = MutableLiveData<Resource<Boolean>>()
    val uiSave: LiveData<Resource<Boolean>> = _uiSave

    //************************************请求************************************

    /**
     * 保存用户信息
     */
    fun patchUserInfo() {
        ui {
            // Each emission replaces the previous state, so observers see every stage the
            // repository emits, not just the result.
            repository.patchUserInfo(personalUserInfoParams()).collect {
                _uiSave.value = it
            }
        }
    }

    /**
     * 获取七牛token
     */
    fun queryQiniuToken() {
        ui {
            repository.getQiNiuUpToken(qiniuParams()).collect {
                _uiQiNiuToken.value = it
            }
        }
    }

    /**
     * 获取用户信息 包含用户相关信息
     */
    fun loadUserInfo() {
        ui {
            repository.getUserInfo(userInfoMap()).collect {
                _uiUserInfo.value = it
            }
        }
    }
}
