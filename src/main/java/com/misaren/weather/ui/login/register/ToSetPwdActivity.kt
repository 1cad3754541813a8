/*
 * Screen where the user enters the signed-in account's mobile number and an SMS code, then moves
 * on to the password-setting screen with both. Text watchers copy each field into
 * RegisterViewModel and refresh the submit button. The SMS button asks the view model for a code,
 * and the uiSendCode observer drives the loading dialog and the countdown. The view model's source
 * value gates that observer: it is 3 from onBeforeInit and becomes 2 on an accepted SMS tap. An
 * EventSetPwdSuccess arriving on the event bus closes the screen.
 */
package com.misaren.weather.ui.login.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.media.UserSession
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.hide
import com.misaren.base.extension.isNotNullOrEmpty
import com.misaren.base.extension.afterTextChanged
import com.misaren.base.extension.showToast
import com.misaren.weather.R
import com.misaren.weather.data.event.EventSetPwdSuccess
import com.misaren.weather.databinding.FragmentRegisterBinding
import com.misaren.weather.ui.login.pwd.SetPwdActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import app.result.Resource
import form.checkMobile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

class ToSetPwdActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first access inflates the layout and also calls setContentView, so whichever method
     * touches binding first sets the screen's content.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentRegisterBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: RegisterViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ToSetPwdActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun onBeforeInit() {
        // This runs before init, so the uiSendCode observer ignores results until an SMS tap
        // switches source to 2.
        viewModel.source = 3
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sms_view -> {
                // When smsView reports currentSecond as 0, the tap is ignored and source stays
                // unchanged.
                if (binding.smsView.currentSecond == 0) return
                viewModel.source = 2
                if (checkMobile(viewModel.mobile)) {
                    viewModel.sendVerifyCode()
                }
            }

            R.id.tv_login -> {
                if (!viewModel.checkPara(this)) return
                val bean = UserSession.userInfo()
                // With no session user, bean?.mobile is null, so any non-null typed number is
                // rejected here.
                if (bean?.mobile != viewModel.mobile) {
                    getString(R.string.mobile_not_same).showToast()
                    return
                }
                // Mobile and code are unwrapped with !!, so both must be non-null once checkPara
                // has passed.
                SetPwdActivity.start(
                    this,
                    viewModel.mobile!!, viewModel.code!!, viewModel.type
                )
            }

            R.id.tv_policy -> {
                WebAgreementActivity.launch(
                    this,
                    2
                )
            }

            R.id.tv_service -> {
                WebAgreementActivity.launch(
                    this,
                    1
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown together with the screen.
        binding.smsView.cancelTimer()
    }

    override fun onAfterInit() {
        super.onAfterInit()
        EventBus.getDefault().register(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.smsView.setOnClickListener(this)
        // Each timer tick goes into smsMils, and the observer in initListener cancels the timer
        // when the value reaches 0.
        binding.smsView.listener = {
            viewModel.smsMils.value = it
        }
        binding.etPhoto.afterTextChanged {
            viewModel.mobile = it
            updateLoginState()
        }
        binding.etCode.afterTextChanged {
            viewModel.code = it
            updateLoginState()
        }
    }

    private fun updateLoginState() {
        // The button is reset first, so clearing either field unselects it; it is selected only
        // while both are non-empty.
        binding.tvLogin.isSelected = false
        if (viewModel.mobile.isNotNullOrEmpty() && viewModel.code.isNotNullOrEmpty()) {
            binding.tvLogin.isSelected = true
        }
    }

    /**
     * Delivered on the main thread so that closeActivity runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSetPwdSuccess) {
        closeActivity()
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.setTitleName(getString(R.string.set_password))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llPolicy.hide()
    }

    override fun initListener() {
        viewModel.smsMils.observe(this) {
            if (it != null && it == 0) {
                binding.smsView.cancelTimer()
            }
        }
        viewModel.uiSendCode.observe(this) {
            // Only react to code requests started from the SMS button
            if (viewModel.source != 2 || it == null) {
                return@observe
            }
            when (it) {
                is Resource.Loading -> showLoading()

                is Resource.Success -> {
                    dismissLoading()
                    // The countdown starts only after a successful send, not when the button is
                    // tapped.
                    binding.smsView.startTimer()
                }

                is Resource.Error -> {
                    dismissLoading()
                    // A failed send stops the countdown and shows the error message in a toast.
                    binding.smsView.cancelTimer()
                    it.message.showToast()
                }
            }
        }
    }
}
