/*
 * Runs a phone-number login screen that switches between a password form and an SMS code form,
 * keeping the typed mobile, code, password, policy flag and chosen mode in LoginViewModel rather
 * than in the views. Text and checkbox listeners write each change to the view model and re-check
 * the login button, while clicks start a login or a code request whose results return through the
 * LiveData observers set up in initListener. A successful login saves the user to UserSession and
 * moves on either to profile completion or to settings, while deleted or disabled accounts only
 * get a toast. EventBus events from other screens can switch this screen to code login or close
 * it, and both the toolbar back button and the back key open NMainActivity before closing.
 */
package com.misaren.weather.ui.login.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import app.media.UserSession
import app.media.springTranslateX
import app.result.Resource
import app.util.ToastUtil
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.afterTextChanged
import com.misaren.base.extension.hide
import com.misaren.base.extension.isNotNullOrEmpty
import com.misaren.base.extension.setDrawableRes
import com.misaren.base.extension.show
import com.misaren.base.extension.showToast
import com.misaren.weather.R
import com.misaren.weather.data.bean.LOGIN_STATUS_DELETED
import com.misaren.weather.data.bean.LOGIN_STATUS_DISABLE
import com.misaren.weather.databinding.FragmentLoginBinding
import com.misaren.weather.ui.login.register.RegisterActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import com.misaren.weather.ui.setting.SettingActivity
import com.misaren.weather.ui.user.PersonalUserInfoActivity
import form.checkMobile
import form.togglePasswordVisibility
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.misaren.weather.data.event.EventSetPwdSuccess
import com.misaren.weather.data.event.EventToCodeLogin

class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first access to binding both inflates the layout and installs it as the content view, so
     * no separate setContentView call is needed.
     */
    private val binding by lazy { FragmentLoginBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: LoginViewModel by viewModels()

    override fun initToolbar() {
        super.initToolbar()
        // Clicks on this right-hand text go to onClick, where the registration branch is keyed on
        // R.id.tv_text1.
        binding.toolbar.setRight1Text(getString(R.string.register), onClickListener = this)
        binding.toolbar.setOnBackClickListener {
            startActivity(Intent(this, NMainActivity::class.java))
            closeActivity()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first form shown depends on the loginType the view model starts with.
        updateLoginTypeViews()
    }

    override fun initData() {}

    override fun initListener() {
        // smsMils is fed each countdown value by smsView.listener in onAfterInit, and a value of 0
        // stops the timer.
        viewModel.smsMils.observe(this) {
            if (it == 0) binding.smsView.cancelTimer()
        }
        viewModel.uiLogin.observe(this) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    val user = it.data
                    // The status checks come before saving, so a deleted or disabled user is not
                    // stored in UserSession and this screen stays open.
                    if (user.status == LOGIN_STATUS_DELETED) {
                        getString(R.string.account_deleted).showToast()
                        return@observe
                    } else if (user.status == LOGIN_STATUS_DISABLE) {
                        getString(R.string.account_disable).showToast()
                        return@observe
                    }

                    // Both branches save the session first, but only the settings path closes this
                    // screen, so leaving the profile screen returns here.
                    if (user.needCompleteProfile) {
                        UserSession.save(user)
                        PersonalUserInfoActivity.start(this)
                    } else {
                        UserSession.save(user)
                        SettingActivity.start(this)
                        closeActivity()
                    }
                }

                is Resource.Error -> {
                    dismissLoading()
                    it.message.showToast()
                }
            }
        }
        viewModel.uiSendCode.observe(this) {
            // The sms_view click sets source to 2 just before it requests a code, and this
            // observer ignores responses for any other source.
            if (viewModel.source == 2) {
                when (it) {
                    is Resource.Loading -> showLoading()
                    is Resource.Success -> {
                        dismissLoading()
                        // When hasRegister is 1 the countdown starts; any other value sends the
                        // user to RegisterActivity with the typed mobile, or an empty string if it
                        // is null.
                        if (it.data.hasRegister == 1) {
                            binding.smsView.startTimer()
                        } else {
                            getString(R.string.account_to_register).showToast()
                            RegisterActivity.start(this, viewModel.mobile ?: "", false)
                        }
                    }

                    is Resource.Error -> {
                        dismissLoading()
                        // Any running countdown is stopped when the request fails.
                        binding.smsView.cancelTimer()
                        it.message.showToast()
                    }
                }
            }
        }
    }

    override fun onAfterInit() {
        super.onAfterInit()
        // This registration is what lets the two @Subscribe onEvent handlers below receive events.
        EventBus.getDefault().register(this)
        binding.apply {
            tvLogin.setOnClickListener(this@LoginActivity)
            tvLoginType.setOnClickListener(this@LoginActivity)
            tvLogin.setOnClickListener(this@LoginActivity)
            smsView.setOnClickListener(this@LoginActivity)
            // Each countdown tick is pushed into smsMils, which the observer in initListener
            // checks for 0.
            smsView.listener = {
                viewModel.smsMils.value = it
            }
            tvHide.setOnClickListener(this@LoginActivity)
            tvService.setOnClickListener(this@LoginActivity)
            tvPolicy.setOnClickListener(this@LoginActivity)
            etPhoto.afterTextChanged {
                viewModel.mobile = it
                updateLoginButton()
            }
            // Typing a code sets loginType to 5 and typing a password sets it to 4, so the mode
            // follows whichever field was edited last. The visible form is not swapped here, and
            // clearing a field leaves loginType as it was.
            etCode.afterTextChanged {
                viewModel.code = it
                if (it.isNotEmpty()) {
                    viewModel.loginType = 5
                }
                updateLoginButton()
            }
            etPwd.afterTextChanged {
                viewModel.password = it
                if (it.isNotEmpty()) {
                    viewModel.loginType = 4
                }
                updateLoginButton()
            }
            acbPolicy.setOnCheckedChangeListener { _, isChecked ->
                viewModel.policyCheck = isChecked
                updateLoginButton()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.smsView.cancelTimer()
    }

    /**
     * The button is cleared first and then selected only if the mobile is non-empty, the policy
     * box is checked and the field for the current mode has text. For example, with loginType 4
     * and both mobile and code filled in, an empty password keeps the button unselected.
     */
    private fun updateLoginButton() {
        binding.tvLogin.isSelected = false
        if (viewModel.mobile.isNotNullOrEmpty() && binding.acbPolicy.isChecked) {
            if (viewModel.loginType == 5 && viewModel.code.isNotNullOrEmpty()) {
                binding.tvLogin.isSelected = true
            } else if (viewModel.loginType == 4 && viewModel.password.isNotNullOrEmpty()) {
                binding.tvLogin.isSelected = true
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_text1 -> {
                RegisterActivity.start(this, viewModel.mobile ?: "", false)
            }

            R.id.tv_login_type -> {
                // A loginType of 4 becomes 5, and any other value becomes 4.
                if (viewModel.loginType == 4) {
                    viewModel.loginType = 5
                } else {
                    viewModel.loginType = 4
                }
                updateLoginTypeViews()
            }

            R.id.tv_login -> {
                // Because of short-circuit evaluation, loginCheck and login do not run unless the
                // policy box is checked.
                if (checkPolicyAccepted() && viewModel.loginCheck(this))
                    viewModel.login()
            }

            R.id.sms_view -> {
                // The click is ignored while currentSecond is 0. Otherwise the mobile must pass
                // checkMobile before a code is requested.
                if (binding.smsView.currentSecond == 0) return
                viewModel.source = 2
                if (checkMobile(viewModel.mobile)) viewModel.sendVerifyCode()
            }

            R.id.tv_hide -> {
                binding.tvHide.togglePasswordVisibility(binding.etPwd)
            }

            R.id.tv_service -> {
                WebAgreementActivity.launch(this, 1)
            }

            R.id.tv_policy -> {
                WebAgreementActivity.launch(this, 2)
            }
        }
    }

    private fun updateLoginTypeViews() {
        // Mode 4 shows the password row and sets the toggle to the quick-login label and icon. Any
        // other value shows the code row and sets the toggle to the account-login label and icon.
        if (viewModel.loginType == 4) {
            binding.llPwd.show()
            binding.llCode.hide()
            binding.tvLoginType.setText(R.string.quick_login)
            binding.tvLoginType.setDrawableRes(R.mipmap.ic_quick_login, 1)
        } else {
            binding.llPwd.hide()
            binding.llCode.show()
            binding.tvLoginType.setText(R.string.account_login)
            binding.tvLoginType.setDrawableRes(R.mipmap.ic_account_login, 1)
        }
    }

    /**
     * If the box is unchecked, a toast is shown and the policy row plays a horizontal spring
     * animation to draw attention to it.
     */
    private fun checkPolicyAccepted(): Boolean {
        if (!binding.acbPolicy.isChecked) {
            ToastUtil.show(message = getString(R.string.read_and_accept_tip))
            binding.llPolicy.springTranslateX()
            return false
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventToCodeLogin) {
        viewModel.mobile = event.mobile
        binding.etPhoto.setText(viewModel.mobile!!)
        viewModel.loginType = 5
        updateLoginTypeViews()
        binding.smsView.startTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSetPwdSuccess) {
        // Closes this screen when another screen reports that the password has been set.
        closeActivity()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key behaves like the toolbar back button, and returning false reports the key
        // as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, NMainActivity::class.java))
            closeActivity()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts this screen with no extras, so everything it shows comes from user input or from
     * events.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
