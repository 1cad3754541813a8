/*
 * Final registration step: mobile and smsCode come in through the launch bundle, the password is
 * tracked as it is typed, and the submit button posts all three to the register path. On success
 * the returned user gets its id from _key, is saved through UserManager and announced with a
 * LoginSuccessEvent; on failure a toast is shown. The screen finishes in both cases.
 */
package com.misaren.weather.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.utils.ApiPath;
import com.misaren.weather.utils.HttpRequest;
import com.misaren.weather.utils.JsonObjectCallback;
import com.misaren.weather.utils.RequestFactory;
import com.misaren.weather.utils.ToastUtils;
import com.misaren.weather.utils.UserManager;
import com.misaren.weather.databinding.ActivitySetPasswordBinding;
import com.misaren.weather.event.LoginSuccessEvent;
import com.misaren.weather.request.RequestOwner;
import com.misaren.weather.model.LoginUserInfoModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {

    /**
     * Keeps password in step with the field after each edit, trimmed of surrounding whitespace; an
     * input of "  abc1 " becomes "abc1".
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            password = binding.passwordEdit.getText().toString().trim();
        }
    };
    private String mobile;
    private String smsCode;
    /**
     * Null until the first edit, so submitting an untouched field is caught by the same isEmpty
     * check as an all-space entry.
     */
    private String password;

    @Override
    public void parseIntent(Bundle bundle) {
        mobile = bundle.getString("mobile");
        smsCode = bundle.getString("smsCode");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.passwordEdit.addTextChangedListener(passwordWatcher);
        binding.submitButton.setOnClickListener(view -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        submitRegister();
    }

    private void submitRegister() {
        // TextUtils.isEmpty treats both null and "" as empty, so a blank entry shows a hint toast
        // and sends nothing.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, R.string.hint_phone_psw_empty);
            return;
        }

        // Besides the user's values, the body carries fixed mobileArea, ip and app entries.
        Map<String, Object> data = new HashMap<>();
        data.put("mobileArea", "+86");
        data.put("mobile", mobile);
        data.put("code", smsCode);
        data.put("password", password);
        data.put("ip", "1");
        data.put("app", "10");

        HttpRequest.HttpRequestBuilder builder = RequestFactory.create();
        builder.bindLifecycle((LifecycleOwner) this);
        builder.bindOwner((RequestOwner) this);
        builder.init();
        builder.setPath(ApiPath.REGISTER);
        builder.setPostParams(data);
        // Both callbacks switch to the UI thread with runOnUiThread before showing toasts or
        // finishing.
        builder.post(this, new JsonObjectCallback<LoginUserInfoModel>(this, LoginUserInfoModel.class) {
            @Override
            public void onFailure(int code, String msg) {
                SetPasswordActivity.this.runOnUiThread(() -> {
                    ToastUtils.show(SetPasswordActivity.this, SetPasswordActivity.this.getString(R.string.register_fail));
                    SetPasswordActivity.this.finish();
                });
            }

            @Override
            public void onSuccess(LoginUserInfoModel model) {
                SetPasswordActivity.this.runOnUiThread(() -> {
                            // Copies _key into the user id first, so the saved user and the event
                            // payload both carry the id.
                            model.toUserModel();
                            UserManager.getInstance().saveUser(SetPasswordActivity.this, model, UserManager.DEFAULT_MODE);
                            EventBus.getDefault().post(new LoginSuccessEvent(model));
                            SetPasswordActivity.this.finish();
                        }
                );
            }
        });
    }

}
