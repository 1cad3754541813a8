/*
 * Declares the binding type for R.layout.page_view, exposing its status view, RecyclerView and
 * refresh layout as final fields. Every inflate and bind overload funnels into ViewDataBinding's
 * static helpers with the page_view layout id, which produce the concrete PageViewBindingImpl. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.misaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.misaren.base.view.recyclerview.MySwipeRefreshLayout;

import com.misaren.base.R;

public abstract class PageViewBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * The three child views come from the subclass, already cast from its bindings array;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public PageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleStatusView multipleStatusView, RecyclerView recyclerView,
      MySwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates R.layout.page_view and builds the binding, so the layout id
    // must match the one that was registered.
    return ViewDataBinding.<PageViewBinding>inflateInternal(inflater, R.layout.page_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<PageViewBinding>inflateInternal(inflater, R.layout.page_view, null, false, component);
  }

  public static PageViewBinding bind(@NonNull View view) {
    // The view must already be the root inflated from page_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding class by layout id; the cast assumes that
    // class is a PageViewBinding.
    return (PageViewBinding)bind(component, view, R.layout.page_view);
  }
}
