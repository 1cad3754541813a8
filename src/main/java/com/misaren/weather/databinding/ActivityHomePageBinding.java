/*
 * Abstract data-binding holder for the activity_home_page layout. It exposes the avatar image,
 * name text, toolbar and seven ItemSettingView rows as final fields. The plain bind and inflate
 * overloads fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads call ViewDataBinding's bind or inflateInternal with R.layout.activity_home_page
 * and cast the result to this type. The constructor only stores its arguments, so its caller
 * decides which view reaches which field.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;
import com.misaren.weather.view.ItemSettingView;

@SuppressWarnings("unused")
public abstract class ActivityHomePageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final ItemSettingView layoutChangeAccount;

    @NonNull
    public final ItemSettingView layoutCollection;

    @NonNull
    public final ItemSettingView layoutExit;

    @NonNull
    public final ItemSettingView layoutLogOff;

    @NonNull
    public final ItemSettingView layoutPolicy;

    @NonNull
    public final ItemSettingView layoutPwd;

    @NonNull
    public final ItemSettingView layoutService;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Stores the ten views in the order given; seven share the ItemSettingView type, so a caller
     * that swaps two of them still compiles and puts the wrong row in a field.
     */
    public ActivityHomePageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivAvatar, ItemSettingView layoutChangeAccount, ItemSettingView layoutCollection, ItemSettingView layoutExit, ItemSettingView layoutLogOff, ItemSettingView layoutPolicy, ItemSettingView layoutPwd, ItemSettingView layoutService, CustomToolbar toolbar, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutChangeAccount = layoutChangeAccount;
        this.layoutCollection = layoutCollection;
        this.layoutExit = layoutExit;
        this.layoutLogOff = layoutLogOff;
        this.layoutPolicy = layoutPolicy;
        this.layoutPwd = layoutPwd;
        this.layoutService = layoutService;
        this.toolbar = toolbar;
        this.tvName = tvName;
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ActivityHomePageBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged; with a null root and attachToRoot false the result
     * is a detached view.
     */
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
    }

    @Deprecated
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityHomePageBinding)inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, giving a root that is not attached anywhere.
     */
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityHomePageBinding)inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
    }
}
