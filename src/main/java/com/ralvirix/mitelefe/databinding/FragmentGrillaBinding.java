/*
 * Gives typed access to the fragment_grilla layout: a RelativeLayout root and the grid
 * RecyclerView found by its id. There are no variables or observables, so executeBindings only
 * clears the single dirty bit that invalidateAll set. All grid setup happens in the caller through
 * gridRecycler.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvirix.mitelefe.R;

/**
 * Binding for fragment_grilla: no variables, only the root and the list found by its id.
 */
public class FragmentGrillaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the grid_recycler view in binding slot 1 by id, because it has no binding tag.
        sViewsWithIds.put(R.id.grid_recycler, 1);
    }
    // views
    public final RecyclerView gridRecycler;
    private final RelativeLayout mboundView0;

    public FragmentGrillaBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.gridRecycler = (RecyclerView) bindings[1];
        // Only the root is tagged, so only its tag is cleared here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag; it marks a requested full pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is all a pass does, which ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static FragmentGrillaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGrillaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates fragment_grilla through DataBindingUtil, optionally attaching it to root.
        return (FragmentGrillaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_grilla, root, attachToRoot, bindingComponent);
    }

    public static FragmentGrillaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGrillaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and defers to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_grilla, null, false), bindingComponent);
    }

    public static FragmentGrillaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGrillaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/fragment_grilla_0".
        if (!"layout/fragment_grilla_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrillaBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
