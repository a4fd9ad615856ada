/*
 * Wraps the interactive_item_empty layout, a single FrameLayout root, together with an EmptyModel
 * variable. The model can be stored and read through setVariable, setViewModel and getViewModel.
 * onFieldChange maps a change in slot 0 to bit 0x1. executeBindings only clears the flags and
 * writes nothing to the root. Instances come from the static inflate and bind overloads, which all
 * end in the constructor.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.interactivo.models.EmptyModel;

public class InteractiveItemEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings returns only the root, at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    // Fields
    private EmptyModel mViewModel;
    private long mDirtyFlags = -1;

    public InteractiveItemEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, which matches the single localFieldId 0 that onFieldChange handles;
        // one binding slot for the root.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the flags with bit 0x2, which is separate from the model's bit 0x1,
                    // and then schedules executeBindings.
                    mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // Only variable id 17 is accepted; any other id returns false, and an object of the wrong
        // type throws ClassCastException.
        case 17 :
            setViewModel((EmptyModel) variable);
            return true;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmptyModel viewModel) {
        // Only stores the reference: no observer is registered, no bit is set and no rebind is
        // requested.
        this.mViewModel = viewModel;
    }

    @Nullable
    public EmptyModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 holding an EmptyModel.
                return onChangeViewModel((EmptyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EmptyModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; other ids return
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so hasPendingBindings returns false until
        // something sets a bit again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static InteractiveItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InteractiveItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InteractiveItemEmptyBinding)DataBindingUtil.<InteractiveItemEmptyBinding>inflate(inflater, R.layout.interactive_item_empty, root, attachToRoot, bindingComponent);
    }
    public static InteractiveItemEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InteractiveItemEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.interactive_item_empty, null, false), bindingComponent);
    }
    public static InteractiveItemEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InteractiveItemEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's marker, for example
        // a root inflated from another layout.
        if (!"layout/interactive_item_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InteractiveItemEmptyBinding(bindingComponent, view);
    }
  /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
