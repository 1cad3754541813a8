/*
 * Abstract data-binding base for the forecast row layout. It holds the four text views and sends
 * every bind and inflate overload to ViewDataBinding's shared machinery, which builds the concrete
 * binding for R.layout.item_forecast. The overloads that are not deprecated only fill in
 * DataBindingUtil's default component and delegate to the deprecated ones that take a component. A
 * subclass such as ItemForecastBindingImpl supplies the views to the constructor, which keeps them
 * in final fields.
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

import com.misaren.weather.R;

/**
 * Data-binding base for R.layout.item_forecast, one day of the 7-day list.
 */
@SuppressWarnings("unused")
public abstract class ItemForecastBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvTemp;

    @NonNull
    public final AppCompatTextView tvWeatherInfo;

    @NonNull
    public final AppCompatTextView tvWeek;

    @NonNull
    public final AppCompatTextView tvWind;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the impl passes 0.
     * The text views arrive in parameter order, not layout order, so a subclass must map its slots
     * to the right parameters.
     */
    public ItemForecastBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvTemp, AppCompatTextView tvWeatherInfo, AppCompatTextView tvWeek, AppCompatTextView tvWind) {
        super(bindingComponent, root, localFieldCount);
        this.tvTemp = tvTemp;
        this.tvWeatherInfo = tvWeatherInfo;
        this.tvWeek = tvWeek;
        this.tvWind = tvWind;
    }

    public static ItemForecastBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding the library creates for this layout id is an
     * ItemForecastBinding; otherwise it throws ClassCastException.
     */
    @Deprecated
    public static ItemForecastBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (ItemForecastBinding)bind(component, view, R.layout.item_forecast);
    }

    @Deprecated
    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (ItemForecastBinding)inflateInternal(inflater, R.layout.item_forecast, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (ItemForecastBinding)inflateInternal(inflater, R.layout.item_forecast, null, false, component);
    }
}
