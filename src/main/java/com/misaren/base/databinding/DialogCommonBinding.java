/*
 * Holds the common dialog's four text views (title, content, cancel and ok). The constructor sets
 * them once from views that a subclass has found, and passes the component and root on to
 * ViewDataBinding.
 */
package com.misaren.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for dialog_common; BaseDialog inflates it through DataBindingUtil.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the views in the order cancel, content, ok, title, and a subclass must pass them in that
   * order.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvContent, AppCompatTextView tvOk,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
