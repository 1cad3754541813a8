/*
 * Concrete binding for the forecast row. The constructor asks ViewDataBinding.mapBindings to walk
 * the inflated tree and fill a five-slot array from the id-to-slot table, then passes the four
 * text view slots to the base class. The layout declares no variables, so the only state is a
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Every access to the flag is synchronized on
 * the binding.
 */
package com.misaren.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misaren.weather.R;

/**
 * Layout has no variables, so binding only clears the dirty flag.
 */
@SuppressWarnings("unused")
public class ItemForecastBindingImpl extends ItemForecastBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_week, 1);
        sViewsWithIds.put(R.id.tv_weather_info, 2);
        sViewsWithIds.put(R.id.tv_temp, 3);
        sViewsWithIds.put(R.id.tv_wind, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, all bits set, so the binding counts as dirty before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: slot 0 for the root plus the four ids registered in the static
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private ItemForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by number, not by position. tv_week is in slot 1 and tv_temp in slot 3,
        // so tvTemp gets bindings[3] and tvWeek gets bindings[1], in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never calls
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
