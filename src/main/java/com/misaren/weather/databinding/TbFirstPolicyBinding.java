/*
 * Gives typed access to the single name text view in R.layout.tb_first_policy. A caller can
 * inflate the layout here, which feeds the new root into bind, or call bind on a root inflated
 * elsewhere. Both paths end in the same lookup by id and the same final fields. A root without
 * tv_name makes bind throw a NullPointerException that carries the resource name.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.weather.R;

/**
 * View binding for the first-run policy toolbar content, bound on the view the toolbar inflates.
 */
@SuppressWarnings("unused")
public final class TbFirstPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    private TbFirstPolicyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TbFirstPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent: the root is inflated detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TbFirstPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tb_first_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TbFirstPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and reaches the throw; id still holds
        // R.id.tv_name, so getResourceName can name it.
        missingId:
        {
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new TbFirstPolicyBinding((LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
