/*
 * Holds the registration layout's views: the phone and code inputs, the SMS view, the policy
 * checkbox and row, the toolbar and three text views. Both inflate forms read
 * R.layout.fragment_register and pass the root to bind. bind looks up ten ids in turn and builds
 * the instance only when all are found. The ids match those of the same-named fields in the login
 * binding. There is no password input, password row, tv_hide or tv_login_type, so code shared by
 * both screens can rely only on the common fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;
import com.misaren.weather.view.SmsCodeTextView;

/**
 * View binding for fragment_register, shared by registration and the change-password check.
 */
@SuppressWarnings("unused")
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view to place on screen. It is typed LinearLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields are set once and are never null once bind has returned.
     */
    @NonNull
    public final AppCompatCheckBox acbPolicy;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPhoto;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llPolicy;

    @NonNull
    public final SmsCodeTextView smsView;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvPolicy;

    @NonNull
    public final AppCompatTextView tvService;

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox acbPolicy, @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhoto, @NonNull LinearLayout llCode, @NonNull LinearLayout llPolicy, @NonNull SmsCodeTextView smsView, @NonNull CustomToolbar toolbar, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvService) {
        this.rootView = rootView;
        this.acbPolicy = acbPolicy;
        this.etCode = etCode;
        this.etPhoto = etPhoto;
        this.llCode = llCode;
        this.llPolicy = llPolicy;
        this.smsView = smsView;
        this.toolbar = toolbar;
        this.tvLogin = tvLogin;
        this.tvPolicy = tvPolicy;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, if any, only sets
        // layout params here.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Holds the id being tried so the failure path can name it.
        int id;
        missingId:
        {
            // Ids are checked in alphabetical order and the first miss wins. If both sms_view and
            // toolbar are absent, the message names sms_view.
            id = R.id.acb_policy;
            // The search covers only rootView's descendants. A root that is not a ViewGroup finds
            // nothing, so the error then names acb_policy.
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

            id = R.id.tv_login;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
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

            // The cast happens after all lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            return new FragmentRegisterBinding((LinearLayout) rootView, acbPolicy, etCode, etPhoto, llCode, llPolicy, smsView, toolbar, tvLogin, tvPolicy, tvService);
        }
        // The message is the fixed prefix followed by the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
