/*
 * Concrete binding for R.layout.page_view, with no variables and no observed fields. A static id
 * table assigns the three named children to slots 1 to 3 of the array filled by mapBindings, and
 * slot 0 holds the FrameLayout root. The constructor passes those slots to the base class, keeps
 * the root privately, tags the root and marks itself dirty. executeBindings only resets the dirty
 * flag.
 */
package com.misaren.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.misaren.base.view.recyclerview.MySwipeRefreshLayout;

import com.misaren.base.R;

public class PageViewBindingImpl extends PageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.multipleStatusView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    // State variables
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unused")
    public PageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 equals the root plus three id-mapped children, so indices 0 to 3 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the status view is slot 2, the
        // RecyclerView slot 3 and the refresh layout slot 1. Changing the table requires updating
        // these indices too.
        super(bindingComponent, root, 0
            , (MultipleStatusView) bindings[2]
            , (RecyclerView) bindings[3]
            , (MySwipeRefreshLayout) bindings[1]
            );
        // The root has no entry in sViewsWithIds, so it is kept in a private field rather than
        // exposed.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 so that hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, and every id is reported as set without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
