/*
 * Holds the toolbar's five text views and a ViewStubProxy around its stub, all set once by the
 * constructor. inflate inflates item_toolbar through ViewDataBinding.inflateInternal with the
 * default component. The concrete binding it returns is the one the data-binding mapper builds for
 * that layout.
 */
package com.misaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.misaren.base.R;

/**
 * Data binding base for item_toolbar: back, title, menu and two right texts, and the view stub a
 * screen fills with its own toolbar content.
 */
public abstract class ItemToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvMenu;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A proxy rather than the stub itself: the proxy stays usable after the stub has replaced itself
   * with the layout it inflates.
   */
  @NonNull
  public final ViewStubProxy vs;

  /**
   * Views come in the order back, menu, text1, text2, title, stub, and a subclass must pass them
   * in that order.
   */
  protected ItemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBack, AppCompatTextView tvMenu, AppCompatTextView tvText1,
      AppCompatTextView tvText2, AppCompatTextView tvTitle, ViewStubProxy vs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvMenu = tvMenu;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.vs = vs;
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed to item_toolbar. parent and attachToParent decide where the root is
    // placed, as in LayoutInflater.
    return ViewDataBinding.<ItemToolbarBinding>inflateInternal(inflater, R.layout.item_toolbar,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
