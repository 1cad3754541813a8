/*
 * Concrete binding for fragment_poetry. The public constructor collects the FrameLayout root and
 * six ids into a seven-slot array through ViewDataBinding.mapBindings, and the private constructor
 * casts those slots into the base class fields. mDirtyFlags tracks a pending rebind: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, always under the instance
 * lock. No field is observed and setVariable never touches the flag, so only invalidateAll can set
 * it again after the first pass.
 */
package com.misaren.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misaren.weather.R;

/**
 * Layout has no variables, so binding only clears the dirty flag.
 */
@SuppressWarnings("unused")
public class FragmentPoetryBindingImpl extends FragmentPoetryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ll_poetry, 1);
        sViewsWithIds.put(R.id.tv_poetry_title, 2);
        sViewsWithIds.put(R.id.iv_title_more, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.tv_auther, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPoetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is slot 0 for the root plus the six ids above; the array must cover every index read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private FragmentPoetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are fed to the base constructor in its alphabetical parameter order: container
        // from slot 6, ivCollect from 4, ivTitleMore from 3, llPoetry from 1, tvAuther from 5 and
        // tvPoetryTitle from 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (LinearLayout) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
        // Slot 0 is the root, cast to FrameLayout; a root of another type throws
        // ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which clears the flag set just above.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
