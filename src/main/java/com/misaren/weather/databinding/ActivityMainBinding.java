/*
 * Abstract data-binding holder for the activity_main layout. It exposes fifteen views as final
 * fields, from the toolbar and swipe-refresh layout to the forecast RecyclerView and share text
 * view. The bind and inflate overloads without a component argument obtain DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_main and cast the result. The constructor only assigns
 * its arguments, so the subclass building the binding decides which inflated view fills each
 * field.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

@SuppressWarnings("unused")
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnShare;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llDots;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final RecyclerView rcForecast;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout rlList;

    @NonNull
    public final LinearLayoutCompat rlTop;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCity;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDescribe;

    @NonNull
    public final AppCompatTextView tvTemp;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the fifteen views in alphabetical field order; several share a type (five
     * AppCompatTextView, three LinearLayout), so a misordered call still compiles and puts the
     * wrong view in a field.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView btnShare, View divider, LinearLayout llDots, LinearLayout llWeek, RecyclerView rcForecast, SwipeRefreshLayout refreshLayout, LinearLayout rlList, LinearLayoutCompat rlTop, NestedScrollView scrollView, CustomToolbar toolbar, AppCompatTextView tvCity, AppCompatTextView tvDate, AppCompatTextView tvDescribe, AppCompatTextView tvTemp, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.btnShare = btnShare;
        this.divider = divider;
        this.llDots = llDots;
        this.llWeek = llWeek;
        this.rcForecast = rcForecast;
        this.refreshLayout = refreshLayout;
        this.rlList = rlList;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvDescribe = tvDescribe;
        this.tvTemp = tvTemp;
        this.viewPager = viewPager;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged to inflateInternal along with the default
     * component.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
