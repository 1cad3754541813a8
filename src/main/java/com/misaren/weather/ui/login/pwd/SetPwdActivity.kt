/*
 * Finishes password setup after a phone check: the screen receives a mobile number, a code and a
 * type, collects two password entries into SetPwdViewModel, and on confirm either changes an
 * existing password or registers a new account. Each network step reports through a LiveData of
 * Resource observed in initListener, and each step's success starts the next one. Type 3 goes from
 * temp token to setPassword, reported by setPwdUi; other types go from register to
 * loginByPassword, reported by uiLogin. On final success it posts EventSetPwdSuccess and opens the
 * next screen.
 */
package com.misaren.weather.ui.login.pwd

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
import com.misaren.weather.databinding.ActivitySetPwdBinding
import com.misaren.weather.ui.setting.SettingActivity
import com.misaren.weather.ui.user.PersonalUserInfoActivity
import app.result.Resource
import app.media.UserSession
import form.checkMobile
import form.checkPhoneCode
import form.togglePasswordVisibility
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.ThreadMode

class SetPwdActivity : BaseActivity(), View.OnClickListener {

    /**
     * The layout becomes the content view the first time binding is read, not when the activity is
     * created.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySetPwdBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: SetPwdViewModel by viewModels()

    companion object {
        // The extra keys here must match the ones read in onBeforeInit, or the view model gets
        // null values.
        fun start(context: Context, mobile: String, code: String, type: Int) {
            val intent = Intent(context, SetPwdActivity::class.java)
                .apply {
                    putExtra("mobile", mobile)
                    putExtra("code", code)
                    putExtra("type", type)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Copies the extras into the view model before init; a missing type falls back to 3, which
     * selects the change-password path.
     */
    override fun onBeforeInit() {
        super.onBeforeInit()
        viewModel.run {
            code = intent.getStringExtra("code")
            mobile = intent.getStringExtra("mobile")
            type = intent.getIntExtra("type", 3)
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                // The checks run in order and stop at the first failure; the confirm tap is
                // handled whether or not the button is shown as selected.
                if (!checkMobile(viewModel.mobile, "+86")) return
                if (!viewModel.twicePasswordCheck(this)) return
                if (!checkPhoneCode(viewModel.code)) return
                viewModel.run {
                    // type 3 changes the password of an existing account, any other type registers a new one
                    if (type == 3) {
                        getTempToken()
                    } else {
                        register()
                    }
                }
            }
            R.id.tv_hide1 -> {
                binding.run {
                    tvHide1.togglePasswordVisibility(etPwd1)
                }
            }
            R.id.tv_hide2 -> {
                binding.run {
                    tvHide2.togglePasswordVisibility(etPwd2)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on the main thread and closes this screen for any EventSetPwdSuccess, including the
     * ones this activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSetPwdSuccess) {
        closeActivity()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onAfterInit() {
        super.onAfterInit()
        // The event bus registration happens here, so onEvent receives nothing before onAfterInit.
        EventBus.getDefault().register(this)
        binding.run {
            tvSure.setOnClickListener(this@SetPwdActivity)
            tvHide1.setOnClickListener(this@SetPwdActivity)
            tvHide2.setOnClickListener(this@SetPwdActivity)
            // Each text change stores the latest value in the view model and recomputes the button
            // state.
            etPwd1.afterTextChanged {
                viewModel.password = it
                refreshSureButton()
            }
            etPwd2.afterTextChanged {
                viewModel.passwordConfirm = it
                refreshSureButton()
            }
        }
    }

    /**
     * Selected only when all four values are non-empty; a missing "code" extra, for example, keeps
     * the button unselected whatever is typed.
     */
    private fun refreshSureButton() {
        viewModel.run {
            val selected = password.isNotNullOrEmpty()
                    && passwordConfirm.isNotNullOrEmpty()
                    && code.isNotNullOrEmpty()
                    && mobile.isNotNullOrEmpty()
            binding.tvSure.isSelected = selected
        }
    }

    override fun initListener() {
        super.initListener()
        // uiLogin reports the last step of the register path, which is started from the uiRegister
        // observer.
        viewModel.uiLogin
            .observe(this) {
                when (it) {
                    is Resource.Loading -> {
                        showLoading()
                    }
                    is Resource.Success -> {
                        dismissLoading()
                        // The event goes out before the session is saved and the next screen
                        // opens, so subscribers close first.
                        EventBus.getDefault().post(EventSetPwdSuccess())
                        UserSession.save(it.data)
                        // needCompleteProfile decides the next screen: PersonalUserInfoActivity if
                        // true, otherwise SettingActivity.
                        if (it.data.needCompleteProfile) {
                            PersonalUserInfoActivity.start(this)
                        } else {
                            SettingActivity.start(this)
                        }
                        closeActivity()
                    }
                    is Resource.Error -> {
                        dismissLoading()
                        it.message.showToast()
                    }
                    else -> {}
                }
            }
        viewModel.uiRegister
            .observe(this) {
                when (it) {
                    is Resource.Loading -> {
                        showLoading()
                    }
                    is Resource.Error -> {
                        dismissLoading()
                        it.message.showToast()
                    }
                    is Resource.Success -> {
                        dismissLoading()
                        // registerBean is stored before loginByPassword runs, so the login step
                        // can read it.
                        viewModel.registerBean = it.data
                        viewModel.loginByPassword()
                    }
                    else -> {}
                }
            }

        viewModel.tempToken
            .observe(this) {
                when (it) {
                    is Resource.Loading -> {
                        showLoading()
                    }
                    is Resource.Error -> {
                        dismissLoading()
                        it.message.showToast()
                    }
                    is Resource.Success -> {
                        // Loading is not dismissed here: the dialog stays up while setPassword
                        // runs, and setPwdUi dismisses it.
                        viewModel.tempTokenValue = it.data
                        viewModel.setPassword()
                    }
                    else -> {}
                }
            }
        viewModel.setPwdUi
            .observe(this) {
                // Loading is ignored because the dialog from the temp token step is still showing.
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Error -> {
                        dismissLoading()
                        it.message.showToast()
                    }
                    is Resource.Success -> {
                        dismissLoading()
                        // Unlike the register path, this path always opens SettingActivity and
                        // never the profile screen.
                        getString(R.string.password_modify_success).showToast()
                        EventBus.getDefault().post(EventSetPwdSuccess())
                        SettingActivity.start(this)
                        closeActivity()
                    }
                    else -> {}
                }
            }
    }
}
