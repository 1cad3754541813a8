/*
 * Binds the share-picture screen's views by id. bind looks up fifteen required child views under
 * the root one after another. It either returns a binding holding all of them or throws, naming
 * the first id it couldn't find. Both inflate methods inflate activity_share_pic and go through
 * bind, so every binding, however it is made, has all of its fields set.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

/**
 * View binding for activity_share_pic; layoutShare is the part captured as the shared picture.
 */
@SuppressWarnings("unused")
public final class ActivitySharePicBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view that bind receives, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView ivScanCode;

    @NonNull
    public final AppCompatTextView ivTitleMore;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAuther;

    @NonNull
    public final AppCompatTextView tvCity;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDescribe;

    @NonNull
    public final AppCompatTextView tvPoetryTitle;

    @NonNull
    public final AppCompatTextView tvSavePic;

    @NonNull
    public final AppCompatTextView tvShareCircle;

    @NonNull
    public final AppCompatTextView tvShareWx;

    @NonNull
    public final AppCompatTextView tvTemp;

    /**
     * Private, so that bind, after all its checks, is the only way to get an instance.
     */
    private ActivitySharePicBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull LinearLayout container, @NonNull AppCompatImageView ivScanCode, @NonNull AppCompatTextView ivTitleMore, @NonNull LinearLayout layoutShare, @NonNull CustomToolbar toolbar, @NonNull AppCompatTextView tvAuther, @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvPoetryTitle, @NonNull AppCompatTextView tvSavePic, @NonNull AppCompatTextView tvShareCircle, @NonNull AppCompatTextView tvShareWx, @NonNull AppCompatTextView tvTemp) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.container = container;
        this.ivScanCode = ivScanCode;
        this.ivTitleMore = ivTitleMore;
        this.layoutShare = layoutShare;
        this.toolbar = toolbar;
        this.tvAuther = tvAuther;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvDescribe = tvDescribe;
        this.tvPoetryTitle = tvPoetryTitle;
        this.tvSavePic = tvSavePic;
        this.tvShareCircle = tvShareCircle;
        this.tvShareWx = tvShareWx;
        this.tvTemp = tvTemp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySharePicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has nothing to resolve the root's layout_
        // attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySharePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root afterwards. With attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_share_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same checks apply to a root inflated here or one given to bind directly.
        return bind(root);
    }

    @NonNull
    public static ActivitySharePicBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Only a root
        // where every view was found reaches the return inside.
        missingId:
        {
            id = R.id.btn_cancel;
            // ViewBindings.findChildViewById searches below the root (not the root itself) and
            // gives null when no view has the id.
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Order only decides which id is reported: with both btn_cancel and container missing,
            // the message names btn_cancel.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_scan_code;
            AppCompatImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
            if (ivScanCode == null) {
                break missingId;
            }

            id = R.id.iv_title_more;
            AppCompatTextView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleMore == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_auther;
            AppCompatTextView tvAuther = ViewBindings.findChildViewById(rootView, id);
            if (tvAuther == null) {
                break missingId;
            }

            id = R.id.tv_city;
            AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_poetry_title;
            AppCompatTextView tvPoetryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPoetryTitle == null) {
                break missingId;
            }

            id = R.id.tv_save_pic;
            AppCompatTextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePic == null) {
                break missingId;
            }

            id = R.id.tv_share_circle;
            AppCompatTextView tvShareCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCircle == null) {
                break missingId;
            }

            id = R.id.tv_share_wx;
            AppCompatTextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWx == null) {
                break missingId;
            }

            // The last check; getting past it means all fifteen views were found.
            id = R.id.tv_temp;
            AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // here.
            return new ActivitySharePicBinding((LinearLayout) rootView, btnCancel, container, ivScanCode, ivTitleMore, layoutShare, toolbar, tvAuther, tvCity, tvDate, tvDescribe, tvPoetryTitle, tvSavePic, tvShareCircle, tvShareWx, tvTemp);
        }
        // Turns the numeric id into its resource name so the message is readable; a missing
        // btn_cancel is reported as a name ending in id/btn_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view ends here with a NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
