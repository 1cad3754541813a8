/*
 * Declares the poem-detail layout's binding: five typed view references plus static factories.
 * Each inflate overload fills in DataBindingUtil's default component where none is given and ends
 * in ViewDataBinding.inflateInternal. Each bind overload ends in ViewDataBinding.bind. Both are
 * keyed on R.layout.activity_poem_detail, which maps the layout to a concrete binding instance.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

public abstract class ActivityPoemDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAuther;

  @NonNull
  public final AppCompatTextView tvBrief;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPoetryTitle;

  /**
   * A subclass passes the views found in the layout, in this parameter order. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  public ActivityPoemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar toolbar, AppCompatTextView tvAuther, AppCompatTextView tvBrief,
      AppCompatTextView tvContent, AppCompatTextView tvPoetryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvAuther = tvAuther;
    this.tvBrief = tvBrief;
    this.tvContent = tvContent;
    this.tvPoetryTitle = tvPoetryTitle;
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was registered with DataBindingUtil as the default, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the inflate step, so passing a null
    // root with attachToRoot set to true leaves nothing to attach to.
    return ViewDataBinding.<ActivityPoemDetailBinding>inflateInternal(inflater, R.layout.activity_poem_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityPoemDetailBinding>inflateInternal(inflater, R.layout.activity_poem_detail, null, false, component);
  }

  public static ActivityPoemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which concrete class to create for this view. The
    // cast narrows the returned ViewDataBinding to this type.
    return (ActivityPoemDetailBinding)bind(component, view, R.layout.activity_poem_detail);
  }
}
