/*
 * Holds typed references to three views of the activity_collection layout and offers static
 * factories for a binding of that layout. Each convenience overload fetches DataBindingUtil's
 * default component and forwards to a deprecated overload taking an explicit component. That
 * overload calls ViewDataBinding's bind or inflateInternal with R.layout.activity_collection and
 * casts the result. The constructor only stores the views it receives, so the subclass that maps
 * the inflated hierarchy decides which view lands in each field.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.view.CustomToolbar;
import com.misaren.base.view.recyclerview.pageview.PageView;
import com.misaren.weather.R;

@SuppressWarnings("unused")
public abstract class ActivityCollectionBinding extends ViewDataBinding {

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final LinearLayout layoutActivity;

    @NonNull
    public final PageView pageView;

    /**
     * Passes the component, root and observed-field count up to ViewDataBinding, then stores each
     * view; the fields are final, so they stay fixed for the binding's life.
     */
    public ActivityCollectionBinding(Object bindingComponent, View root, int localFieldCount, CustomToolbar customToolbar, LinearLayout layoutActivity, PageView pageView) {
        super(bindingComponent, root, localFieldCount);
        this.customToolbar = customToolbar;
        this.layoutActivity = layoutActivity;
        this.pageView = pageView;
    }

    public static ActivityCollectionBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for the activity_collection layout id and narrows it to this type.
     */
    @Deprecated
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
    }

    @Deprecated
    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityCollectionBinding)inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
     * layout params from a parent.
     */
    @Deprecated
    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityCollectionBinding)inflateInternal(inflater, R.layout.activity_collection, null, false, component);
    }
}
