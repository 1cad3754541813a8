/*
 * Holds the item_web root frame, set once by the constructor. inflate builds the concrete binding
 * for item_web through ViewDataBinding.inflateInternal with the default component.
 */
package com.misaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.R;

/**
 * Data binding base for item_web: the root frame is the container the web view goes into.
 */
public abstract class ItemWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  protected ItemWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent decide where the root is placed, as in LayoutInflater. The
    // returned binding is the one the mapper gives for item_web.
    return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R.layout.item_web, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
