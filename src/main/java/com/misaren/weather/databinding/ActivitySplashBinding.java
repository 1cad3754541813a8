/*
 * Gives callers the splash layout's root and its logo image view without their own lookups. Both
 * inflate overloads read R.layout.activity_splash and pass the new view to bind, which finds
 * iv_logo and only then calls the private constructor. bind also works on a view inflated
 * elsewhere. If the logo can't be found, bind throws a NullPointerException that names the id, so
 * any instance holds both views.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.weather.R;

/**
 * View binding for activity_splash: the logo that the splash fades in.
 */
@SuppressWarnings("unused")
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view; a non-null parent still
        // supplies the layout params for the new root.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // parent must be non-null when this flag is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a LinearLayout.
            return new ActivitySplashBinding((LinearLayout) rootView, ivLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
