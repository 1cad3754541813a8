/*
 * Registration screen that gathers a mobile number, an SMS code and policy consent, then hands off
 * to SetPwdActivity to set a password. Intent extras seed RegisterViewModel in onBeforeInit, and
 * onAfterInit registers with EventBus and copies every input change into the view model. Tapping
 * the SMS view asks the view model to send a code, and the Resource it publishes drives the
 * loading dialog, the countdown timer and toasts. The activity closes itself when
 * EventSetPwdSuccess arrives, or when the server reports the number as already registered, in
 * which case it first posts EventToCodeLogin.
 */
package com.misaren.weather.ui.login.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.isNotNullOrEmpty
import com.misaren.base.extension.afterTextChanged
import com.misaren.base.extension.showToast
import com.misaren.weather.R
import com.misaren.weather.data.event.EventSetPwdSuccess
import com.misaren.weather.data.event.EventToCodeLogin
import com.misaren.weather.databinding.FragmentRegisterBinding
import com.misaren.weather.ui.login.pwd.SetPwdActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import app.media.springTranslateX
import app.util.ToastUtil
import form.checkMobile
import app.result.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first read of binding inflates the layout and sets it as the content view, so whichever
     * lifecycle hook touches it first installs the layout.
     */
    private val binding: FragmentRegisterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentRegisterBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel: RegisterViewModel by viewModels()
    private var isLoginAuto = false


    override fun onBeforeInit() {
        // type is passed on to SetPwdActivity; source starts at 1 and becomes 2 once the SMS view
        // is tapped.
        viewModel.type = 1
        viewModel.source = 1
        // A missing extra becomes an empty string, which initView then puts into etPhoto.
        viewModel.mobile = intent.getStringExtra("mobile") ?: ""
        // When true, initView starts the SMS countdown straight away.
        isLoginAuto = intent.getBooleanExtra("isLoginAuto", false)
    }

    override fun initData() {

    }

    override fun onAfterInit() {
        super.onAfterInit()
        EventBus.getDefault().register(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.smsView.setOnClickListener(this)
        // Each tick from the SMS view is mirrored into smsMils, and the smsMils observer in
        // initListener cancels the timer once the value is 0.
        binding.smsView.listener = {
            viewModel.smsMils.value = it
        }
        binding.tvService.setOnClickListener(this)
        binding.tvPolicy.setOnClickListener(this)
        binding.etPhoto.afterTextChanged {
            viewModel.mobile = it
            updateLoginButton()
        }
        binding.etCode.afterTextChanged {
            viewModel.code = it
            updateLoginButton()
        }
        binding.acbPolicy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.policyCheck = isChecked
            updateLoginButton()
        }
    }

    private fun updateLoginButton() {
        // The selected state is cleared and then set only when mobile and code are both non-empty
        // and the checkbox is ticked, so an empty code keeps the button unselected.
        binding.tvLogin.isSelected = false
        if (viewModel.mobile.isNotNullOrEmpty() && binding.acbPolicy.isChecked && viewModel.code.isNotNullOrEmpty()) {
            binding.tvLogin.isSelected = true
        }
    }

    private fun checkPolicyAccepted(): Boolean {
        // When consent is missing, this shows a tip, shakes the policy row and blocks the action.
        if (!binding.acbPolicy.isChecked) {
            ToastUtil.show(message = getString(R.string.read_and_accept_tip))
            binding.llPolicy.springTranslateX()
            return false
        }
        return true
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.setTitleName(getString(R.string.register))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etPhoto.setText(viewModel.mobile)
        if (isLoginAuto) {
            binding.smsView.startTimer()
        }
    }

    override fun initListener() {
        viewModel.smsMils.observe(this) {
            if (it == 0) {
                binding.smsView.cancelTimer()
            }
        }
        viewModel.uiSendCode.observe(this) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    // A hasRegister of 1 sends the user back to code login with the same mobile.
                    // Any other value starts the countdown.
                    if (it.data.hasRegister == 1) {
                        getString(R.string.has_register).showToast()
                        EventBus.getDefault().post(EventToCodeLogin(viewModel.mobile!!))
                        closeActivity()
                    } else {
                        binding.smsView.startTimer()
                    }
                }

                is Resource.Error -> {
                    dismissLoading()
                    // On an error the countdown is stopped and the server message is toasted.
                    binding.smsView.cancelTimer()
                    it.message.showToast()
                }

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                // Because of the short-circuit, checkPara runs only after consent passes.
                // checkPara rejects an empty code before the non-null assertions below are
                // reached.
                if (checkPolicyAccepted() && viewModel.checkPara(this)) {
                    SetPwdActivity.start(
                        this,
                        viewModel.mobile!!,
                        viewModel.code!!,
                        viewModel.type
                    )
                }
            }

            R.id.sms_view -> {
                // Taps are ignored while currentSecond is 0.
                if (binding.smsView.currentSecond == 0) return
                // source is set before sending because sendCodeMap reads it when it builds the
                // request.
                viewModel.source = 2
                if (checkMobile(viewModel.mobile)) {
                    viewModel.sendVerifyCode()
                }
            }

            R.id.tv_service -> {
                WebAgreementActivity.launch(this, 1)
            }

            R.id.tv_policy -> {
                WebAgreementActivity.launch(this, 2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here, after super.onDestroy.
        binding.smsView.cancelTimer()
    }

    /**
     * Closes this screen on the main thread when a password-set success event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSetPwdSuccess) {
        closeActivity()
    }

    companion object {
        fun start(context: Context, mobile: String, isLoginAuto: Boolean) {
            // The extra keys must match the ones read in onBeforeInit.
            val starter = Intent(context, RegisterActivity::class.java)
            starter.putExtra("mobile", mobile)
            starter.putExtra("isLoginAuto", isLoginAuto)
            context.startActivity(starter)
        }
    }
}
