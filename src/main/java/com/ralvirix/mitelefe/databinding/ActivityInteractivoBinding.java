/*
 * Exposes the views of the activity_interactivo layout as public fields, with no variables and no
 * watched fields. The constructor sorts the inflated tree into indexed slots and assigns the
 * fields, then marks the single dirty bit. executeBindings only clears that bit because nothing is
 * bound to data. The static inflate and bind methods create instances, and bind accepts only a
 * root carrying the layout's tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

public class ActivityInteractivoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 5 come from these ids. Slot 0, the root container, is not listed, and
        // its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.txt_title, 2);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.frameInteractivo, 3);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.history_image_container, 4);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.ivImageHistory, 5);
    }

    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.FrameLayout frameInteractivo;
    public final android.widget.RelativeLayout historyImageContainer;
    public final android.widget.ImageView ivImageHistory;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtTitle;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInteractivoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // The array has 6 slots, one for the root and one for each of the five listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.frameInteractivo = (android.widget.FrameLayout) bindings[3];
        this.historyImageContainer = (android.widget.RelativeLayout) bindings[4];
        this.ivImageHistory = (android.widget.ImageView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.txtTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules one executeBindings pass; that pass only resets mDirtyFlags.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false and nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: it makes hasPendingBindings return false
            // afterwards, and no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityInteractivoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractivoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for this layout; the cast holds for
        // R.layout.activity_interactivo.
        return (ActivityInteractivoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_interactivo, root, attachToRoot, bindingComponent);
    }
    public static ActivityInteractivoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractivoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_interactivo, null, false), bindingComponent);
    }
    public static ActivityInteractivoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractivoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots whose tag differs, including a null tag, throw RuntimeException.
        if (!"layout/activity_interactivo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInteractivoBinding(bindingComponent, view);
    }
}
