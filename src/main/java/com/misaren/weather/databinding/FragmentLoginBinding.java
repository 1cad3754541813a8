/*
 * Holds the login screen's views so a fragment can read the phone, code and password inputs, the
 * policy checkbox and the text views without its own lookups. inflate reads
 * R.layout.fragment_login and hands the root to bind. bind looks up fourteen ids one by one and
 * builds the instance only after every lookup succeeds. The same bind can wrap a root that was
 * inflated elsewhere. Compared with the registration binding, it adds the password input, its row,
 * tv_hide and tv_login_type.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;
import com.misaren.weather.view.SmsCodeTextView;

/**
 * View binding for fragment_login: phone, code or password rows, login type toggle and policy row.
 */
@SuppressWarnings("unused")
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the view to place on screen.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, so none of them is null
     * after bind returns.
     */
    @NonNull
    public final AppCompatCheckBox acbPolicy;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPhoto;

    @NonNull
    public final AppCompatEditText etPwd;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llPolicy;

    @NonNull
    public final LinearLayout llPwd;

    @NonNull
    public final SmsCodeTextView smsView;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatImageView tvHide;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvLoginType;

    @NonNull
    public final AppCompatTextView tvPolicy;

    @NonNull
    public final AppCompatTextView tvService;

    /**
     * After the root, the parameter order matches the lookup order in bind, and every argument is
     * taken as non-null.
     */
    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox acbPolicy, @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhoto, @NonNull AppCompatEditText etPwd, @NonNull LinearLayout llCode, @NonNull LinearLayout llPolicy, @NonNull LinearLayout llPwd, @NonNull SmsCodeTextView smsView, @NonNull CustomToolbar toolbar, @NonNull AppCompatImageView tvHide, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLoginType, @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvService) {
        this.rootView = rootView;
        this.acbPolicy = acbPolicy;
        this.etCode = etCode;
        this.etPhoto = etPhoto;
        this.etPwd = etPwd;
        this.llCode = llCode;
        this.llPolicy = llPolicy;
        this.llPwd = llPwd;
        this.smsView = smsView;
        this.toolbar = toolbar;
        this.tvHide = tvHide;
        this.tvLogin = tvLogin;
        this.tvLoginType = tvLoginType;
        this.tvPolicy = tvPolicy;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the root has no parent layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; parent, if given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // attachToParent set to true with a null parent fails in addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            // Lookups follow alphabetical id order, so if et_pwd and tv_hide are both missing, the
            // error names et_pwd.
            id = R.id.acb_policy;
            // findChildViewById searches only beneath rootView, and a root that is not a ViewGroup
            // finds nothing, so the error then names acb_policy. A view with this id but another
            // type fails this assignment with ClassCastException instead of the missing-view
            // error.
            AppCompatCheckBox acbPolicy = ViewBindings.findChildViewById(rootView, id);
            if (acbPolicy == null) {
                break missingId;
            }

            id = R.id.et_code;
            AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_photo;
            AppCompatEditText etPhoto = ViewBindings.findChildViewById(rootView, id);
            if (etPhoto == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_policy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.ll_pwd;
            LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
            if (llPwd == null) {
                break missingId;
            }

            id = R.id.sms_view;
            SmsCodeTextView smsView = ViewBindings.findChildViewById(rootView, id);
            if (smsView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            AppCompatImageView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_login;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_type;
            AppCompatTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginType == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_service;
            AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // The cast runs only after every lookup passes; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentLoginBinding((LinearLayout) rootView, acbPolicy, etCode, etPhoto, etPwd, llCode, llPolicy, llPwd, smsView, toolbar, tvHide, tvLogin, tvLoginType, tvPolicy, tvService);
        }
        // Reached only through a break; the message ends with the full resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
