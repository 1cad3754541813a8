/*
 * Concrete binding for activity_main that resolves the inflated tree into sixteen slots. Slot 0 is
 * the root LinearLayout and slots 1 to 15 are the ids registered in the static block. It then
 * hands the fifteen id views to the parent constructor. Its only state is a dirty flag: the
 * constructor's invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.misaren.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

@SuppressWarnings("unused")
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.ll_dots, 5);
        sViewsWithIds.put(R.id.tv_city, 6);
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.tv_temp, 8);
        sViewsWithIds.put(R.id.tv_describe, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.ll_week, 11);
        sViewsWithIds.put(R.id.rl_list, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.rc_forecast, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a pending rebind is reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order; for example
        // btnShare is slot 15, divider slot 13 and viewPager slot 4, so a new id needs both a slot
        // above and a matching cast in this call.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[15], (View) bindings[13], (LinearLayout) bindings[5], (LinearLayout) bindings[11], (RecyclerView) bindings[14], (SwipeRefreshLayout) bindings[2], (LinearLayout) bindings[12], (LinearLayoutCompat) bindings[7], (NestedScrollView) bindings[3], (CustomToolbar) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (ViewPager2) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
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
        // Reports every variable id as set and ignores its value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, and zero observed fields were registered, so no field
        // change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
