/*
 * Ties the views of an inflated notification layout to a NotificationInteractiveViewModel, where
 * the only data-driven effect is the progress bar's visibility. The factory methods inflate or
 * wrap a view, and the constructor maps its views into fields and schedules a first rebind.
 * setViewModel or a change in an observed value sets bits in mDirtyFlags and requests another
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads showProgress,
 * registers it again for change events and applies the result. Until a view model with
 * showProgress set to true is bound, the progress bar stays hidden.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.internal_notifications.NotificationInteractiveViewModel;

public class ActivityNotificationInteractiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1, the root and the progress
     * bar, are not listed because they are found by their tags, which the constructor clears
     * afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.frameInteractive, 5);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.FrameLayout frameInteractive;
    public final android.widget.ImageView ivClose;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private NotificationInteractiveViewModel mViewModel;

    public ActivityNotificationInteractiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the showProgress field and slot 1
        // for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and fills a 6-entry array, whose indices are the slots used by
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.frameInteractive = (android.widget.FrameLayout) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the progress bar were found by tag, so their tags are cleared once the
        // fields hold them.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings applies the progress bar
        // state even if no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-refresh bit; together with 0x1
                // (showProgress changed) and 0x2 (view model replaced) it makes up the 0x7 mask
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 17 is accepted; any other id returns false, so the caller knows the variable
            // does not belong to this layout.
            case 17 :
                setViewModel((com.ralvirix.mitelefe.internal_notifications.NotificationInteractiveViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NotificationInteractiveViewModel ViewModel) {
        // Registers the new view model in slot 1, so that its own change notifications reach
        // onFieldChange through case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding are notified at once, but the views only change later, when
        // the scheduled executeBindings runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public NotificationInteractiveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a registration slot, not a property id: slot 0 is the showProgress field
        // and slot 1 the view model. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralvirix.mitelefe.internal_notifications.NotificationInteractiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks showProgress dirty. Any other id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationInteractiveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A field-id-0 change of the view model sets 0x2. executeBindings then reads the
            // showProgress reference from the view model again instead of reusing the one
            // registered earlier.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock as the setters means a change that
        // arrives during binding sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowProgressGet = null;
        com.ralvirix.mitelefe.internal_notifications.NotificationInteractiveViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                // Registers again on every pass, so slot 0 follows whichever field object the
                // current view model holds. With no view model, null is registered.
                updateRegistration(0, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }


                // read DynamicUtil.safeUnbox(viewModel.showProgress.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowProgressGet);
            // safeUnbox turns a null Boolean into false. A missing view model or unset field
            // therefore goes null → false → View.GONE, while TRUE gives View.VISIBLE.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read DynamicUtil.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Any of the three bits leads here. For example, only 0x1 after showProgress changes still
        // applies the newly computed visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityNotificationInteractiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationInteractiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNotificationInteractiveBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.activity_notification_interactive, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotificationInteractiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationInteractiveBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.activity_notification_interactive, null, false), bindingComponent);
    }
    public static ActivityNotificationInteractiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationInteractiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so the constructor's casts
        // never run on a view from another layout.
        if (!"layout/activity_notification_interactive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationInteractiveBinding(bindingComponent, view);
    }
}
