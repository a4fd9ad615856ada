/*
 * Binds the activity_interactive layout to an InteractiveViewModel so that the progress bar's
 * visibility follows the view model's showProgress flag. The constructor sorts the inflated view
 * tree into an indexed array, keeps the views it needs as fields and calls invalidateAll to
 * schedule the first bind. Setting the view model, or a change to its watched showProgress field,
 * raises bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object's lock, re-registers the field and sets the bar to VISIBLE or GONE. The
 * static inflate and bind methods are the ways to create an instance.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

public class ActivityInteractiveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings returns. Slots 0 and 1 (root
     * layout and progress bar) are not listed here, and the constructor clears the tags of the
     * views in those two slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.appbar, 2);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.toolbar, 3);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.ivClose, 4);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.frameInteractive, 5);
    }

    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.FrameLayout frameInteractive;
    public final android.widget.ImageView ivClose;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInteractiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 is how many observable fields this binding can watch; local field id 0 is
        // used for viewModel.showProgress.
        super(bindingComponent, root, 1);
        // The array has 6 slots: 0 and 1 are not taken from sViewsWithIds, and 2 through 5 are.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.frameInteractive = (android.widget.FrameLayout) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the progress bar gets a visibility on the first
        // executeBindings, even before a view model is set.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. executeBindings tests mask 0x7, so 0x1 (showProgress
                // changed), 0x2 (view model set) and 0x4 all lead to the same full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Reports true from any change until the next executeBindings clears mDirtyFlags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true only for variable id 17, after passing the value to setViewModel. Any other id
     * leaves the state as it was and returns false. A value of the wrong type for id 17 fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x2 is raised, so the rebind that requestRebind schedules
     * reads the new model. notifyPropertyChanged(17) tells listeners that the variable changed.
     */
    public void setViewModel(com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings fills through updateRegistration(0,
        // ...); any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which asks for a rebind. Other field ids
     * return false and leave the flags unchanged.
     */
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that lands during the
        // bind raises fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowProgressGet = null;
        int viewModelVisibilityViewGoneViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = false;
        com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                // Points watch slot 0 at the current showProgress field (or null), so replacing
                // the view model moves the listener to the new model's field.
                updateRegistration(0, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }


                // A missing view model, a missing field or a null value all unbox to false, so in
                // each case the bar ends up GONE.
                androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = DynamicUtil.safeUnbox(viewModelShowProgressGet);

            // Bit 0x10 records the true branch and 0x8 the false one; only the local copy of the
            // flags changes.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showProgress ? View.VISIBLE : View.GONE
                viewModelVisibilityViewGoneViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showProgress.set(true) raises bit 0x1, so dirtyFlags & 0x7 is 1, and the bar
        // becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                this.progressBar.setVisibility(viewModelVisibilityViewGoneViewVISIBLE);
        }
    }

    public static ActivityInteractiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through, so the root can be attached to root at
        // inflation time.
        return (ActivityInteractiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_interactive, root, attachToRoot, bindingComponent);
    }
    public static ActivityInteractiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_interactive, null, false), bindingComponent);
    }
    public static ActivityInteractiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInteractiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, including null, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_interactive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInteractiveBinding(bindingComponent, view);
    }
}
