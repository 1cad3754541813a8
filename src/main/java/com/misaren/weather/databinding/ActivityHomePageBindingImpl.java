/*
 * Concrete binding for activity_home_page that maps the inflated tree into eleven slots and passes
 * them to the parent constructor in its field order. The root LinearLayout sits in slot 0 and is
 * held privately in mboundView0, since the parent exposes no field for it. A single dirty flag
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.misaren.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;
import com.misaren.weather.view.ItemSettingView;

@SuppressWarnings("unused")
public class ActivityHomePageBindingImpl extends ActivityHomePageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots run 1 to 10 in the order listed here; with slot 0 for the root, mapBindings is
        // sized 11.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.layout_collection, 4);
        sViewsWithIds.put(R.id.layout_pwd, 5);
        sViewsWithIds.put(R.id.layout_service, 6);
        sViewsWithIds.put(R.id.layout_policy, 7);
        sViewsWithIds.put(R.id.layout_log_off, 8);
        sViewsWithIds.put(R.id.layout_change_account, 9);
        sViewsWithIds.put(R.id.layout_exit, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The initial -1 makes hasPendingBindings true from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private ActivityHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: layoutChangeAccount comes from slot 9 and
        // layoutExit from slot 10, matching the ids registered above, so the two lists must be
        // edited together.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ItemSettingView) bindings[9], (ItemSettingView) bindings[4], (ItemSettingView) bindings[10], (ItemSettingView) bindings[8], (ItemSettingView) bindings[7], (ItemSettingView) bindings[5], (ItemSettingView) bindings[6], (CustomToolbar) bindings[1], (AppCompatTextView) bindings[3]);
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
