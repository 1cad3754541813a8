/*
 * Shows the settings screen: the user's avatar and nickname, plus rows that open profile,
 * password, favourites and policy screens, or start account change, logout and account deletion.
 * Each row click goes through onClick, and each account action asks for confirmation in a
 * CommonDialog first. Deleting the account is handed to SettingViewModel, and its LiveData result
 * is observed in initListener. Logout and a successful deletion both end in performLogout. That
 * method uses the isFromMain flag to either post EventLogout or clear the session and go to login
 * itself. A RushUserFromLocal event redraws the profile header from UserSession.
 */
package com.misaren.weather.ui.setting

import app.media.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.loadImage
import com.misaren.base.extension.showToast
import com.misaren.base.view.CommonDialog
import com.misaren.weather.R
import com.misaren.weather.data.event.EventLogout
import com.misaren.weather.data.event.RushUserFromLocal
import com.misaren.weather.databinding.ActivityHomePageBinding
import com.misaren.weather.ui.collection.LikesActivity
import com.misaren.weather.ui.login.launcher.LoginActivity
import com.misaren.weather.ui.login.register.ToSetPwdActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import com.misaren.weather.ui.user.PersonalUserInfoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.result.Resource
import app.util.ActivityCollector

class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first access inflates the layout and also calls setContentView, so whichever lifecycle
     * hook touches binding first attaches the view.
     */
    private val binding: ActivityHomePageBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomePageBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Holding isFromMain here keeps the launch flag across configuration changes.
     */
    private val viewModel: SettingViewModel by viewModels()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_name, R.id.iv_avatar -> PersonalUserInfoActivity.start(this)
            R.id.layout_change_account -> showChangeAccountDialog()
            R.id.layout_exit -> showLogoutDialog()
            R.id.layout_policy -> WebAgreementActivity.launch(this, 2)
            R.id.layout_service -> WebAgreementActivity.launch(this, 1)
            R.id.layout_pwd -> ToSetPwdActivity.start(this)
            R.id.layout_collection -> {
                // A null or empty token counts as logged out, so favourites send the user to login
                // instead.
                if (UserSession.token().isNullOrEmpty()) {
                    LoginActivity.start(this)
                } else {
                    LikesActivity.start(this)
                }
            }

            R.id.layout_log_off -> showLogOffDialog()
        }
    }

    /**
     * Redraws the header from UserSession on the main thread. Unlike initView, it always uses the
     * hint colour and the raw nickname, even when the nickname is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: RushUserFromLocal) {
        binding.apply {
            ivAvatar.loadImage(
                UserSession.avatarUrl(),
                R.mipmap.ic_default_avatar
            )
            tvName.setTextColor(ContextCompat.getColor(this@SettingActivity, R.color.text_dark_hint_color))
            tvName.text = UserSession.nickName()
        }
    }

    override fun onBeforeInit() {
        super.onBeforeInit()
        // A missing extra defaults to false, which means logout is handled locally.
        viewModel.isFromMain = intent.getBooleanExtra(EXTRA_DATA, false)
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        // Loading shows the spinner; Success and Error both dismiss it. Only Success goes on to
        // log the user out, after a toast.
        viewModel.uiLogOff.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showLoading()
                }

                is Resource.Success -> {
                    dismissLoading()
                    getString(R.string.account_logoff).showToast()
                    performLogout()
                }

                is Resource.Error -> {
                    dismissLoading()
                    it.message.showToast()
                }
            }
        }
    }

    override fun onAfterInit() {
        // The check means repeated calls register this subscriber only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.apply {
            tvName.setOnClickListener(this@SettingActivity)
            ivAvatar.setOnClickListener(this@SettingActivity)
            layoutChangeAccount.setOnClickListener(this@SettingActivity)
            layoutCollection.setOnClickListener(this@SettingActivity)
            layoutExit.setOnClickListener(this@SettingActivity)
            layoutPolicy.setOnClickListener(this@SettingActivity)
            layoutService.setOnClickListener(this@SettingActivity)
            layoutPwd.setOnClickListener(this@SettingActivity)
            layoutLogOff.setOnClickListener(this@SettingActivity)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.apply {
            // Back does not simply pop this screen. It opens NMainActivity and then closes this
            // one.
            toolbar.setOnBackClickListener(::onBackClicked)
        }
    }

    /**
     * The view parameter is unused; it exists only so the function matches the toolbar's back
     * listener.
     */
    private fun onBackClicked(view: View) {
        startActivity(Intent(this@SettingActivity, NMainActivity::class.java))
        closeActivity()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If there is no stored user info, the header is left as the layout defines it.
        val bean = UserSession.userInfo()
        bean?.apply {
            binding.apply {
                ivAvatar.loadImage(avatar, R.mipmap.ic_default_avatar)
                // An empty or null nickname shows a prompt to set one, in the darker colour. A
                // real nickname uses the hint colour, matching onEvent.
                if (nickName.isNullOrEmpty()) {
                    tvName.setTextColor(ContextCompat.getColor(this@SettingActivity, R.color.text_dark_color))
                    tvName.text = getString(R.string.set_your_nickname)
                } else {
                    tvName.setTextColor(ContextCompat.getColor(this@SettingActivity, R.color.text_dark_hint_color))
                    tvName.text = nickName
                }
            }
        }


    }

    /**
     * 展示切换账号
     */
    private fun showChangeAccountDialog() {
        val commonDialog = CommonDialog.newInstance(
            getString(R.string.change_account),
            getString(R.string.account_change_tip), negativeResId = R.string.confirm, positiveResId = R.string.cancel
        )
        // The negative button, labelled confirm, is the confirm action in these dialogs; it runs
        // the logout.
        commonDialog.onNegativeListener = {
            performLogout()
        }
        commonDialog.show(this.supportFragmentManager, "CommonDialog")
    }

    /**
     * 展示退出提示弹窗
     */
    private fun showLogoutDialog() {
        val commonDialog = CommonDialog.newInstance(
            getString(R.string.logout),
            getString(R.string.logout_tip), negativeResId = R.string.confirm, positiveResId = R.string.cancel
        )
        // As in the change-account dialog, the confirm button is the negative one.
        commonDialog.onNegativeListener = {
            performLogout()
        }
        commonDialog.show(this.supportFragmentManager, "CommonDialog")
    }

    /**
     * 注销
     */
    private fun showLogOffDialog() {
        val commonDialog = CommonDialog.newInstance(
            getString(R.string.exercise_caution),
            getString(R.string.logout_dialog_tip), negativeResId = R.string.confirm, positiveResId = R.string.cancel
        )
        // Confirming only starts the request. The outcome arrives through the uiLogOff observer
        // set up in initListener.
        commonDialog.onNegativeListener = {
            viewModel.logOff()
        }
        commonDialog.show(this.supportFragmentManager, "CommonDialog")
    }

    /**
     * 登出操作
     */
    private fun performLogout() {
        // When opened from the main screen, this only posts EventLogout and clears nothing itself;
        // whoever receives the event must do the cleanup. Otherwise the session is cleared right
        // here.
        if (viewModel.isFromMain) {
            EventBus.getDefault().post(EventLogout())
        } else {
            navigateToLogin()
        }
    }

    /**
     * 跳转到登录界面并清除用户信息
     */
    private fun navigateToLogin() {
        // The session is cleared before anything is closed. LoginActivity is started after
        // finishAll, so it is not among the activities that call finishes.
        UserSession.clear()
        ActivityCollector.instance.finishAll()
        LoginActivity.start(this)
    }

    companion object {
        const val EXTRA_DATA = "isFromMain"

        /**
         * isFromMain defaults to false, so callers that omit it get the local logout path.
         */
        fun start(context: Context, isFromMain: Boolean = false) {
            val intent = Intent(context, SettingActivity::class.java).apply {
                putExtra(EXTRA_DATA, isFromMain)
            }
            context.startActivity(intent)
        }
    }
}
