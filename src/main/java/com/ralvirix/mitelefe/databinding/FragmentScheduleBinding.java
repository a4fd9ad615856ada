/*
 * Binds the schedule fragment layout to a ScheduleViewModel and switches between a progress bar
 * and the tab and pager content. The view-model setter and the observable callback set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, reads viewModel.showProgress, observes it in slot 0 and sets the visibilities. The static
 * inflate and bind factories create instances, and bind rejects any view whose tag does not name
 * this layout.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralvirix.mitelefe.sections.schedules.ScheduleViewModel;

public class FragmentScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ViewPager container;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    public final TabLayout tabs;

    private ScheduleViewModel mViewModel;
    /**
     * Starts with every bit set, so a binding counts as pending; the constructor then replaces
     * this with the invalidate bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used as local field id 0 for
        // showProgress.
        super(bindingComponent, root, 1);
        // Indices follow the layout's tagged views: 0 is the root, 1 the tabs, 2 the pager and 3
        // the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (ViewPager) bindings[2];
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tabs = (TabLayout) bindings[1];
        this.tabs.setTag(null);
        setRootTag(root);
        // invalidate view to set values defined in XML
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into the single bit 0x4, which
            // still triggers a full pass because executeBindings tests the mask 0x7.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // Only this id is recognized; any other id leaves the binding untouched and returns false.
        case 17:
            setViewModel((ScheduleViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
        return variableSet;
    }

    public void setViewModel(@Nullable ScheduleViewModel ViewModel) {
        // The bit 0x2 records that the view model itself changed, and the rebind request leaves
        // the actual view updates to executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public ScheduleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowProgressChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the showProgress field observed in slot 0 reports a change; only fieldId 0 sets
     * bit 0x1 and returns true, and other ids are ignored.
     */
    private boolean onShowProgressChanged(ObservableField<Boolean> ShowProgress, int fieldId) {
        switch (fieldId) {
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
        // Reading and zeroing the flags together under the lock means a change arriving during the
        // rest of this pass sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgressGet = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        com.ralvirix.mitelefe.sections.schedules.ScheduleViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> showProgress = null;
        int viewModelShowProgressViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    showProgress = viewModel.showProgress;
                }
                // Registers slot 0 again on every pass, so the showProgress of a newly set view
                // model is the one observed; with a null view model the slot receives null.
                updateRegistration(0, showProgress);


                // A null view model, a null field or a field holding null all become false through
                // safeUnbox below. For example, a field holding null leaves the pager and tabs
                // VISIBLE and the progress bar GONE.
                if (showProgress != null) {
                    // read viewModel.showProgress.get()
                    showProgressGet = showProgress.get();
                }
            // read safeUnbox(viewModel.showProgress.get())
            boolean viewModelShowProgressGet = android.databinding.DynamicUtil.safeUnbox(showProgressGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showProgress.get() ? View.GONE : View.VISIBLE
                viewModelShowProgressViewGONEViewVISIBLE = ((viewModelShowProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibilities are always opposite: true shows only the progress bar, and false
        // shows only the tabs and pager.
        if ((dirtyFlags & 0x7L) != 0) {

            this.container.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
            this.tabs.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
        }
    }
    /**
     * Uses the default component; the parent supplies only layout params unless attachToRoot is
     * true.
     */
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentScheduleBinding)DataBindingUtil.<FragmentScheduleBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.fragment_schedule, root, attachToRoot, bindingComponent);
    }
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind and its tag check.
     */
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.fragment_schedule, null, false), bindingComponent);
    }
    public static FragmentScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_schedule carries this tag; any other view fails here,
        // and the message includes the tag it found.
        if (!"layout/fragment_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScheduleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
