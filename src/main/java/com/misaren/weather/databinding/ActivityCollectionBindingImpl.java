/*
 * Concrete binding for the activity_collection layout: it maps the inflated hierarchy into slots,
 * fills the parent's view fields from them, and tracks whether a rebind is pending. The dirty flag
 * is its only state. The constructor's invalidateAll sets that flag and requests a rebind, and
 * executeBindings just clears it.
 */
package com.misaren.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misaren.base.view.CustomToolbar;
import com.misaren.base.view.recyclerview.pageview.PageView;
import com.misaren.weather.R;

@SuppressWarnings("unused")
public class ActivityCollectionBindingImpl extends ActivityCollectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slot 0 is the root and needs no entry here, so mapBindings is sized 3: the root plus the
        // ids at 1 and 2.
        sViewsWithIds.put(R.id.customToolbar, 1);
        sViewsWithIds.put(R.id.page_view, 2);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds: bindings[1] is the toolbar, bindings[2] the page view
        // and bindings[0] the root LinearLayout; zero observed fields are registered.
        super(bindingComponent, root, 0, (CustomToolbar) bindings[1], (LinearLayout) bindings[0], (PageView) bindings[2]);
        this.layoutActivity.setTag(null);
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
        // Reports success for any id without storing the value.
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
