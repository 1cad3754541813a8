/*
 * Binds the detail toolbar layout R.layout.tb_peotry_detail to an image view and a text view.
 * inflate creates the tree and calls bind, which finds ivCollect first and tvBack second, then
 * builds the binding through the private constructor. The fields are final and set once, so each
 * binding stays tied to the root it was built from.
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

import com.misaren.weather.R;

/**
 * View binding for the poem detail toolbar content: back and the collect toggle.
 */
@SuppressWarnings("unused")
public final class TbPeotryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCollect;

    @NonNull
    public final AppCompatTextView tvBack;

    private TbPeotryDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCollect, @NonNull AppCompatTextView tvBack) {
        this.rootView = rootView;
        this.ivCollect = ivCollect;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TbPeotryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TbPeotryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tb_peotry_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TbPeotryDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and the first one that fails ends the block. If both views are
        // absent, id is still R.id.iv_collect when the block exits, so only that name appears in
        // the exception.
        missingId:
        {
            id = R.id.iv_collect;
            AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.tv_back;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            // Reaching this line means both lookups succeeded, since the constructor needs every
            // view non-null. The root must be a LinearLayout or the cast throws.
            return new TbPeotryDetailBinding((LinearLayout) rootView, ivCollect, tvBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
