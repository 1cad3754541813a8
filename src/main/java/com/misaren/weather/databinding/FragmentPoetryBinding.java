/*
 * Abstract data-binding base for fragment_poetry. It exposes two linear layouts, an image view and
 * three text views as public final fields, and offers bind and inflate entry points for
 * R.layout.fragment_poetry. The non-deprecated forms fetch DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads pass the layout id to ViewDataBinding.bind or
 * inflateInternal. The library builds the concrete binding, which is then cast to this type. The
 * constructor only forwards the component, root and field count and stores the views it is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.weather.R;

/**
 * Data-binding base for R.layout.fragment_poetry, the poem card; container takes one column
 * per line.
 */
@SuppressWarnings("unused")
public abstract class FragmentPoetryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView ivCollect;

    @NonNull
    public final AppCompatTextView ivTitleMore;

    @NonNull
    public final LinearLayout llPoetry;

    @NonNull
    public final AppCompatTextView tvAuther;

    @NonNull
    public final AppCompatTextView tvPoetryTitle;

    /**
     * Parameters come in alphabetical field order, not layout order, so the subclass has to map
     * its slots onto them.
     */
    public FragmentPoetryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, AppCompatImageView ivCollect, AppCompatTextView ivTitleMore, LinearLayout llPoetry, AppCompatTextView tvAuther, AppCompatTextView tvPoetryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivCollect = ivCollect;
        this.ivTitleMore = ivTitleMore;
        this.llPoetry = llPoetry;
        this.tvAuther = tvAuther;
        this.tvPoetryTitle = tvPoetryTitle;
    }

    public static FragmentPoetryBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * parent, when given, supplies layout params, and attachToRoot decides whether the new root is
     * added to it.
     */
    @NonNull
    public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPoetryBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (FragmentPoetryBinding)bind(component, view, R.layout.fragment_poetry);
    }

    @Deprecated
    @NonNull
    public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (FragmentPoetryBinding)inflateInternal(inflater, R.layout.fragment_poetry, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the root of the inflated layout is left detached.
     */
    @NonNull
    public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (FragmentPoetryBinding)inflateInternal(inflater, R.layout.fragment_poetry, null, false, component);
    }
}
