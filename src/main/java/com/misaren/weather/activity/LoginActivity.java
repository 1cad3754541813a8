/*
 * Signs the user in either with phone and password or with phone and an SMS code, chosen by
 * isPasswordLogin. A TextWatcher copies the trimmed inputs into phone and into either password or
 * smsCode, and the login button checks those fields, requires stored agreement consent, then picks
 * a request. In code mode the model returned when a code is sent decides whether the user counts
 * as registered; if not, the phone and code go to SetPasswordActivity. A successful login saves
 * the user, posts LoginSuccessEvent and finishes; the activity also closes when it receives that
 * event.
 */
package com.misaren.weather.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.orhanobut.hawk.Hawk;

import com.misaren.weather.R;
import com.misaren.weather.base.ActivityJumper;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.common.RequestOwner;
import com.misaren.weather.databinding.ActivityLoginBinding;
import com.misaren.weather.event.LoginSuccessEvent;
import com.misaren.weather.model.CodeValidateModel;
import com.misaren.weather.model.LoginUserInfoModel;
import com.misaren.weather.util.ApiPath;
import com.misaren.weather.util.HttpRequest;
import com.misaren.weather.util.JsonObjectCallback;
import com.misaren.weather.util.RequestFactory;
import com.misaren.weather.util.ToastUtils;
import com.misaren.weather.util.UiUtils;
import com.misaren.weather.util.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Created in initData and cancelled in onDestroy; started only after a code is sent
     * successfully.
     */
    private CountDownTimer countDownTimer;

    /**
     * false means SMS-code mode, the starting state; toggleLoginType flips it, and the TextWatcher
     * uses it to decide which value the second field fills.
     */
    private boolean isPasswordLogin = false;

    /**
     * True from the first tick of the countdown until onFinish; it keeps the TextWatcher from
     * re-enabling the send button mid-countdown.
     */
    private boolean isCountingDown = false;

    /**
     * Restored from Hawk by loadLastLoginInfo and passed unchanged to UserManager.saveUser on
     * success.
     */
    private int loginType = UserManager.DEFAULT_LOGIN_TYPE;

    //账号， 密码
    private String phone, password;
    /**
     * Trimmed text of the second field while in code mode.
     */
    private String smsCode;
    //验证码
    private CodeValidateModel codeValidateModel;

    @Override
    public void initViewData(Bundle savedInstanceState) {
    }

    public void focusEditText(final EditText editText) {
        // handler comes from the base class, and if it is null no focus is requested; otherwise,
        // after UiUtils.FOCUS_DELAY, the field gets focus and the cursor goes after its last
        // character.
        if (handler != null) {
            handler.postDelayed(() -> {
                editText.findFocus();
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                editText.setSelection(editText.getText().length());
            }, UiUtils.FOCUS_DELAY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        loadLastLoginInfo();

        focusEmptyField();

        // The timer is created here, before any send-code response can call start on it or
        // onDestroy can cancel it.
        initCountDownTimer();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The title bar's right button closes the page; the back button is hidden in initView.
        bind.titleBar.setRightButton(getString(R.string.cancle), v -> closePage());
        bind.tvLoginType.setOnClickListener(this);
        bind.tvLogin.setOnClickListener(this);
        bind.tvSendCode.setOnClickListener(this);

        // Both fields share one watcher, so editing either field re-reads both values.
        bind.etPhone.addTextChangedListener(textWatcher);
        bind.etCodeOrPassword.addTextChangedListener(textWatcher);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        bind.titleBar.setBackVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when the login click opens WebAgreementActivity; its
        // boolean RESULT extra is stored as the agreement flag.
        if (101 == requestCode) {
            // A cancelled result or missing data leaves the stored flag unchanged, so the next
            // login click opens the agreement again.
            if (Activity.RESULT_OK == resultCode && data != null) {
                Hawk.put("isAgreeAgreeMent",
                        data.getBooleanExtra("RESULT", false));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch the views after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_type:
                toggleLoginType();
                break;

            case R.id.tv_login:
                // Validation reads the fields kept by the TextWatcher, not the views directly.
                if (!checkLoginInput()) return;
                //是否同意协议
                boolean isAgree = Hawk.get("isAgreeAgreeMent",
                        false);
                // Without stored consent the agreement screen opens instead and this login attempt
                // is dropped; the user must tap login again after returning.
                if (!isAgree) {
                    ActivityJumper.to(WebAgreementActivity.class).startForResult(this, 101);
                    return;
                }
                if (isPasswordLogin) {
                    loginByPassword();
                } else {
                    //先验证, 未注册
                    if (codeValidateModel == null || codeValidateModel.hasRegister != 1) {
                        final ActivityJumper jt = ActivityJumper.to(SetPasswordActivity.class);
                        jt.put("mobile", phone);
                        jt.put("smsCode", smsCode);
                        jt.start(this);
                    } else {
                        loginByCode();
                    }
                }
                break;

            case R.id.tv_send_code:
                requestSmsCode();
                break;
        }
    }

    /**
     * 密码登录/验证码登录 切换
     */
    private void toggleLoginType() {
        // Switching clears the second field, which fires the TextWatcher, so the new mode's value
        // becomes an empty string while the other mode's value keeps its old text.
        isPasswordLogin = !isPasswordLogin;
        if (isPasswordLogin) {
            bind.tvLoginType.setText(R.string.quick_login);
            UiUtils.setDrawable(this, bind.tvLoginType, R.drawable.ic_quick_login, UiUtils.DrawablePosition.Top);
            bind.ivInputIcon.setImageResource(R.drawable.ic_psw);
            bind.tvSendCode.setVisibility(View.GONE);
            bind.etCodeOrPassword.setText("");
            bind.etCodeOrPassword.setHint(R.string.hint_phone_psw_empty);
            // Password mode uses a masked text field; code mode switches back to numeric input.
            bind.etCodeOrPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            bind.tvLoginType.setText(R.string.account_login);
            UiUtils.setDrawable(this, bind.tvLoginType, R.drawable.ic_account_login, UiUtils.DrawablePosition.Top);
            bind.ivInputIcon.setImageResource(R.drawable.ic_code);
            bind.tvSendCode.setVisibility(View.VISIBLE);
            bind.etCodeOrPassword.setText("");
            bind.etCodeOrPassword.setHint(R.string.hint_phone_code);
            bind.etCodeOrPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void initCountDownTimer() {
        // 60,000 ms in all with a tick every 1,000 ms; each tick shows the whole seconds left, for
        // example 42,500 ms left shows 42.
        countDownTimer = new CountDownTimer(60000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, so the flag turns true with the first tick after start.
                isCountingDown = true;
                bind.tvSendCode.setEnabled(false);
                bind.tvSendCode.setText(getString(R.string.left_code_mils, millisUntilFinished / 1000));
                bind.tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_dark_hint_color));
            }

            @Override
            public void onFinish() {
                //倒计时结束之后把发送按钮设为有效状态
                isCountingDown = false;
                bind.tvSendCode.setEnabled(true);
                bind.tvSendCode.setText(getString(R.string.get_code));
                bind.tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
            }
        };
    }

    private void loadLastLoginInfo() {
        // Defaults apply when nothing was saved: the default login type and null phone and
        // password. These values fill the fields only, not the input views, and any edit replaces
        // them through the TextWatcher.
        loginType = Hawk.get("lastLoginType",
                UserManager.DEFAULT_LOGIN_TYPE);
        phone = Hawk.get("lastLoginAccount",
                null);
        password = Hawk.get("lastLoginPass",
                null);
    }

    private boolean checkLoginInput() {
        // phone can be null here when nothing was saved and nothing was typed; TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.hint_input_phone));
            return false;
        }
        if (isPasswordLogin) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show(this, getResources().getString(R.string.hint_phone_psw_empty));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show(this, getResources().getString(R.string.hint_phone_psw_empty));
                return false;
            }
        }
        return true;
    }

    private boolean checkPhoneInput() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, R.string.hint_input_phone);
            return false;
        }
        return true;
    }

    /**
     * 密码登录
     */
    private void loginByPassword() {
        Map<String, String> params = new HashMap<>();
        // Fixed values go with every password login; deviceModel joins the model name, SDK level
        // and release, for example "Android X1 33 13".
        params.put("service", "1");
        params.put("mobileArea", "+86");
        params.put("mobile", phone);
        params.put("password", password);
        params.put("app", "10");
        params.put("deviceType", "6");
        params.put("deviceModel", String.format("Android %s %s %s", Build.MODEL, Build.VERSION.SDK_INT, Build.VERSION.RELEASE));
        params.put("ip", "1");

        HttpRequest.Builder builder = RequestFactory.newBuilder();
        builder.lifecycle(this);
        builder.owner((RequestOwner) this);
        builder.reset();
        builder.url(ApiPath.loginByPassword);
        builder.stringParams(params);
        builder.enqueueObject(this, new JsonObjectCallback<LoginUserInfoModel>(this,
                        LoginUserInfoModel.class) {
                    @Override
                    public void onSuccess(LoginUserInfoModel model) {
                        //登录成功, 存本地
                        model.toUserModel();
                        // The user is saved before LoginSuccessEvent is posted and before the page
                        // finishes.
                        UserManager.getInstance().saveUser(LoginActivity.this, model, loginType);
                        runOnUiThread(() -> {
                            // This activity also subscribes to LoginSuccessEvent, so it receives
                            // its own event and calls closePage as well as finish.
                            EventBus.getDefault().post(new LoginSuccessEvent(model));
                            finish();
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        runOnUiThread(() -> {
                            // Failures only show the server message; the inputs stay for another
                            // try.
                            ToastUtils.show(getBaseContext(), msg);
                        });
                    }
                });
    }

    //验证码登录
    private void loginByCode() {
        Map<String, String> params = new HashMap<>();
        // Code login sends only the area, phone and code, without the device fields of the
        // password login.
        params.put("mobileArea", "+86");
        params.put("mobile", phone);
        params.put("code", smsCode);

        HttpRequest.Builder builder = RequestFactory.newBuilder();
        builder.lifecycle(this);
        builder.owner((RequestOwner) this);
        builder.reset();
        builder.url(ApiPath.loginByCode);
        builder.stringParams(params);
        builder.enqueueObject(this, new JsonObjectCallback<LoginUserInfoModel>(this, LoginUserInfoModel.class) {
                    @Override
                    public void onSuccess(LoginUserInfoModel model) {
                        //登录成功, 存本地
                        model.toUserModel();
                        UserManager.getInstance().saveUser(LoginActivity.this, model, loginType);
                        // The inner runOnUiThread is already on the main thread, so its block runs
                        // at once; the outcome matches the password path.
                        runOnUiThread(() -> runOnUiThread(() -> {
                            EventBus.getDefault().post(new LoginSuccessEvent(model));
                            finish();
                        }));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        runOnUiThread(() -> {
                            ToastUtils.show(getBaseContext(), msg);
                        });
                    }
                });
    }

    private void focusEmptyField() {
        // Focuses the phone field if it is empty, else the second field if that is empty; when
        // both have text nothing is focused.
        if (TextUtils.isEmpty(bind.etPhone.getText().toString())) {
            focusEditText(bind.etPhone);
        } else if (TextUtils.isEmpty(bind.etCodeOrPassword.getText().toString())) {
            focusEditText(bind.etCodeOrPassword);
        }
    }

    private void requestSmsCode() {
        // Stops with a toast when phone is empty; phone comes from the TextWatcher or from the
        // saved login.
        if (!checkPhoneInput()) return;

        Map<String, Object> params = new HashMap<>();
        params.put("mobileArea", "+86");
        params.put("mobile", phone);
        params.put("isMobileTerminal", 412383);

        HttpRequest.Builder builder = RequestFactory.newBuilder();
        builder.lifecycle(this);
        builder.owner((RequestOwner) this);
        builder.reset();
        builder.url(ApiPath.sendCode);
        builder.params(params);
        builder.enqueueCode(this, new JsonObjectCallback<CodeValidateModel>(this, CodeValidateModel.class) {
                    @Override
                    public void onSuccess(CodeValidateModel model) {
                        runOnUiThread(() -> {
                            // Kept so the login click can check hasRegister; the timer starts only
                            // on success, so a failed send leaves the button usable.
                            codeValidateModel = model;
                            countDownTimer.start();
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        runOnUiThread(() -> {
                            ToastUtils.show(getBaseContext(), msg);
                        });
                    }
                });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change in either field, re-reading the phone and the current mode's
            // second value.
            phone = bind.etPhone.getText().toString().trim();
            // The send-code button is enabled only while the trimmed phone is non-empty and no
            // resend countdown runs.
            bind.tvSendCode.setEnabled(phone.length() > 0 && !isCountingDown);

            // Only the current mode's value is updated: typing 1234 in code mode sets smsCode to
            // 1234 and leaves password as it was loaded.
            if (isPasswordLogin) {
                password = bind.etCodeOrPassword.getText().toString().trim();
            } else {
                smsCode = bind.etCodeOrPassword.getText().toString().trim();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(LoginSuccessEvent event) {
        // Any LoginSuccessEvent that carries a model closes this page, including one this activity
        // posted itself.
        if (event.getModel() != null) {
            closePage();
        }
    }
}
