/*
 * Gives typed access to the toolbar and five text views of the activity_first_policy layout
 * through the ViewBinding interface, without data binding. Inflation and binding are split.
 * inflate builds the view tree and optionally adds it to a parent. bind locates each required
 * child by id and builds the holder only if all six are found. A missing view aborts binding with
 * an exception naming its resource, so a layout edit that drops or renames one of these ids fails
 * at bind time instead of leaving a null field.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

@SuppressWarnings("unused")
public final class ActivityFirstPolicyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind fills it by casting the passed view
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAgree;

    @NonNull
    public final AppCompatTextView tvDisagree;

    @NonNull
    public final AppCompatTextView tvTip1;

    @NonNull
    public final AppCompatTextView tvTip2;

    @NonNull
    public final AppCompatTextView tvTip3;

    private ActivityFirstPolicyBinding(@NonNull RelativeLayout rootView, @NonNull CustomToolbar toolbar, @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvDisagree, @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvTip3) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent still
        // supplies layout params, and then adds the root itself only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_first_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a break leaves this block id still
        // holds the view that was not found; for example a missing tv_tip2 leaves id equal to
        // R.id.tv_tip2, and the exception message names that resource.
        missingId:
        {
            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            AppCompatTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tip3;
            AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            return new ActivityFirstPolicyBinding((RelativeLayout) rootView, toolbar, tvAgree,
                    tvDisagree, tvTip1, tvTip2, tvTip3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
