/*
 * Builds the item_toolbar binding. mapBindings walks the root once into a seven-slot array from
 * the ids in sViewsWithIds. The private constructor passes those slots to the base class, with the
 * stub wrapped in a ViewStubProxy. The layout has no variables, so the single dirty bit only marks
 * a pending rebind. executeBindings clears that bit and passes the rebind on to the stub's binding
 * when the stub has one.
 */
package com.misaren.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.misaren.base.R;

public class ItemToolbarBindingImpl extends ItemToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the stub and the texts follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_menu, 4);
        sViewsWithIds.put(R.id.tv_text2, 5);
        sViewsWithIds.put(R.id.tv_text1, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    // State variables
    private long mDirtyFlags = -1L;

    public ItemToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one above the highest slot in sViewsWithIds, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order back, menu, text1, text2, title, stub, so the slots are
        // 2, 4, 6, 5, 3, 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is dropped once mapping is done, and setRootTag below attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // The proxy binds whatever layout the stub inflates later with this binding's component.
        this.vs.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending. The field starts at -1, so a new binding counts as dirty
                // before this line runs.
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
            // Every id is accepted and nothing is kept, because the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The dirty bit is cleared under the lock before the stub's binding is touched,
            // outside it.
            mDirtyFlags = 0;
        }
        // A layout the stub inflated with a binding of its own is rebound with this one.
        if (vs.getBinding() != null) {
            executeBindingsOn(vs.getBinding());
        }
    }
}
