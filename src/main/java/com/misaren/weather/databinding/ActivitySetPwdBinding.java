/*
 * Declares the set-password layout's binding, which exposes eleven typed views. They are the two
 * password fields with their containers, their visibility toggles and their tips, plus the
 * toolbar, a spacer and the confirm text. Each inflate overload supplies DataBindingUtil's default
 * component where none is given and ends in ViewDataBinding.inflateInternal for
 * R.layout.activity_set_pwd. Each bind overload ends in ViewDataBinding.bind for the same layout.
 * The concrete subclass fills the final fields once, in its constructor, and nothing here changes
 * them afterwards.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPwd1;

  @NonNull
  public final AppCompatEditText etPwd2;

  @NonNull
  public final ConstraintLayout layoutPwd1;

  @NonNull
  public final ConstraintLayout layoutPwd2;

  @NonNull
  public final Space space1;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AppCompatImageView tvHide1;

  @NonNull
  public final AppCompatImageView tvHide2;

  @NonNull
  public final AppCompatTextView tvPasswordConfirmTip;

  @NonNull
  public final AppCompatTextView tvPwTip;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Parameter order is the contract with the subclass: it must pass the views in exactly this
   * order, because several share a type. etPwd1 and etPwd2 are both AppCompatEditText, so swapping
   * them would still compile but would cross the wiring.
   */
  public ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPwd1, AppCompatEditText etPwd2, ConstraintLayout layoutPwd1,
      ConstraintLayout layoutPwd2, Space space1, CustomToolbar toolbar,
      AppCompatImageView tvHide1, AppCompatImageView tvHide2,
      AppCompatTextView tvPasswordConfirmTip, AppCompatTextView tvPwTip,
      AppCompatTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.layoutPwd1 = layoutPwd1;
    this.layoutPwd2 = layoutPwd2;
    this.space1 = space1;
    this.toolbar = toolbar;
    this.tvHide1 = tvHide1;
    this.tvHide2 = tvHide2;
    this.tvPasswordConfirmTip = tvPasswordConfirmTip;
    this.tvPwTip = tvPwTip;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot set to true only has an effect when root is non-null; with a null root the
    // caller must place the returned root view itself.
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, matching the single-argument inflate.
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, null, false, component);
  }

  public static ActivitySetPwdBinding bind(@NonNull View view) {
    // Binds an already inflated view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete class for this view. The result is cast
    // from the general ViewDataBinding type to this one.
    return (ActivitySetPwdBinding)bind(component, view, R.layout.activity_set_pwd);
  }
}
