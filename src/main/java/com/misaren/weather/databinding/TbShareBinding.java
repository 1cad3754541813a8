/*
 * Holds the back text view of R.layout.tb_share together with the layout's LinearLayout root. Both
 * inflate overloads end in bind, which finds the view by id; the overload with no parent inflates
 * detached. When the view is missing, bind throws a NullPointerException with the resource name
 * instead of returning a binding with a null field.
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
 * View binding for the share toolbar content.
 */
@SuppressWarnings("unused")
public final class TbShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvBack;

    private TbShareBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBack) {
        this.rootView = rootView;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TbShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TbShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed here; addView below attaches the root only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.tb_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TbShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_back;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            return new TbShareBinding((LinearLayout) rootView, tvBack);
        }
        // Reached only through the break; id is R.id.tv_back, the one lookup this binding makes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
