/*
 * Connects the fragment_time_line layout to a TimeLineViewModel. isEmptyData switches between the
 * history RecyclerView and the no-data layout, showProgress and showLoading set the visibility of
 * a container and of the progress layout, and historyTime fills a TextView. Each source has a bit
 * in mDirtyFlags. setViewModel, invalidateAll and the observable callbacks set bits under the
 * object lock and request a rebind. executeBindings takes and clears the bits, re-registers the
 * observed fields and updates only the views whose bits were set. Instances come from the inflate
 * and bind factories, which lead to the constructor.
 */
package com.ralvirix.interactivo_v2.databinding;

import android.view.View;

import com.ralvirix.interactivo_v2.BR;
import com.ralvirix.interactivo_v2.R;

public class FragmentTimeLineBinding extends android.databinding.ViewDataBinding {
    /**
     * This layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id; here that is only dateContainer, placed
     * at index 6 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateContainer, 6);
    }
    // views
    public final android.widget.RelativeLayout dateContainer;
    public final android.support.v7.widget.RecyclerView historyRecyler;
    public final android.widget.LinearLayout noDataLayout;
    public final android.widget.LinearLayout progressLayout;
    public final android.widget.RelativeLayout timelineContainer;
    // variables
    private com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel mViewModel;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.TextView mboundView5;

    public FragmentTimeLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Array of 7 views, indexes 0 to 6. Bound views are found by the tags the layout carries,
        // and dateContainer by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateContainer = (android.widget.RelativeLayout) bindings[6];
        this.historyRecyler = (android.support.v7.widget.RecyclerView) bindings[2];
        // Tags used for the lookup are cleared once the view is captured, which leaves them free
        // for other use.
        this.historyRecyler.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noDataLayout = (android.widget.LinearLayout) bindings[3];
        this.noDataLayout.setTag(null);
        this.progressLayout = (android.widget.LinearLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.timelineContainer = (android.widget.RelativeLayout) bindings[0];
        this.timelineContainer.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so that the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, but 0x20 is in each of the masks 0x31, 0x32, 0x34 and 0x38,
                // so all four groups are read and applied.
                mDirtyFlags = 0x20l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel belongs to this layout; returning false tells the caller the variable
        // was not used.
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) also lies in all four group masks, so a new view model re-reads every
            // field.
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // sets the matching bit; for example, slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyData((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHistoryTime((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoading((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(android.databinding.ObservableField<Boolean> ViewModelIsEmptyData, int fieldId) {
        switch (fieldId) {
            // These fields report set() as BR._all, so other field ids are ignored and return
            // false, which requests no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableInt ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHistoryTime(android.databinding.ObservableField<String> ViewModelHistoryTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(android.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<Boolean> viewModelIsEmptyData = null;
        int viewModelIsEmptyDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsEmptyDataGet = null;
        android.databinding.ObservableInt viewModelShowProgress = null;
        int viewModelShowProgressGet = 0;
        android.databinding.ObservableField<String> viewModelHistoryTime = null;
        java.lang.String viewModelHistoryTimeGet = null;
        int viewModelIsEmptyDataViewGONEViewVISIBLE = 0;
        android.databinding.ObservableInt viewModelShowLoading = null;
        int viewModelShowLoadingGet = 0;
        com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyDataGetJavaLangBooleanFalse = false;

        // 0x3f covers flags 0 to 5.
        if ((dirtyFlags & 0x3fl) != 0) {

            if ((dirtyFlags & 0x31l) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmptyData
                    viewModelIsEmptyData = viewModel.isEmptyData;
                }
                // Points slot 0 at the current view model's field and drops the listener on a
                // replaced one; with no view model, the slot is cleared.
                updateRegistration(0, viewModelIsEmptyData);


                if (viewModelIsEmptyData != null) {
                    // read viewModel.isEmptyData.get()
                    viewModelIsEmptyDataGet = viewModelIsEmptyData.get();
                }

                // safeUnbox turns null into false, so with no view model or an unset field, the
                // list shows and the no-data layout hides.
                viewModelIsEmptyDataGetJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox(viewModelIsEmptyDataGet);
            if((dirtyFlags & 0x31l) != 0) {
                if(viewModelIsEmptyDataGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80l;
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x40l;
                        dirtyFlags |= 0x100l;
                }
            }


                // read (viewModel.isEmptyData.get()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyDataViewVISIBLEViewGONE = ((viewModelIsEmptyDataGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.isEmptyData.get()) ? View.GONE : View.VISIBLE
                viewModelIsEmptyDataViewGONEViewVISIBLE = ((viewModelIsEmptyDataGetJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if((dirtyFlags & 0x32l) != 0) {


                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                // Slot 1 feeds onChangeViewModelShowProgress and flag 0x2.
                updateRegistration(1, viewModelShowProgress);


                // The int is used directly as a visibility, so it must be View.VISIBLE, INVISIBLE
                // or GONE. With no view model it stays 0, which is VISIBLE.
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
        }
        if((dirtyFlags & 0x34l) != 0) {


                if (viewModel != null) {
                    // read viewModel.historyTime
                    viewModelHistoryTime = viewModel.historyTime;
                }
                // Slot 2 feeds flag 0x4; with no view model, the text is set to null.
                updateRegistration(2, viewModelHistoryTime);


                if (viewModelHistoryTime != null) {
                    // read viewModel.historyTime.get()
                    viewModelHistoryTimeGet = viewModelHistoryTime.get();
                }
        }
        if((dirtyFlags & 0x38l) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.showLoading;
                }
                // Slot 3 feeds flag 0x8 and is handled the same way as showProgress.
                updateRegistration(3, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
        }
        // Reading and applying are split, so each view is written only when its own group is
        // dirty. For example, a historyTime change sets 0x4 and only the text is rewritten.
        if ((dirtyFlags & 0x31l) != 0) {

            this.historyRecyler.setVisibility(viewModelIsEmptyDataViewGONEViewVISIBLE);
            // isEmptyData true: list GONE and no-data VISIBLE; false or null: the reverse.
            this.noDataLayout.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32l) != 0) {

            this.mboundView4.setVisibility(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x34l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelHistoryTimeGet);
        }
        if ((dirtyFlags & 0x38l) != 0) {

            // A 0 from a missing view model leaves the progress layout visible.
            this.progressLayout.setVisibility(viewModelShowLoadingGet);
        }
    }

    public static FragmentTimeLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // These shortcuts pass the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTimeLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTimeLineBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_time_line, root, attachToRoot, bindingComponent);
    }
    public static FragmentTimeLineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTimeLineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_time_line, null, false), bindingComponent);
    }
    public static FragmentTimeLineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTimeLineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_time_line_0" from this layout; any other
        // view, even the root of a different layout, throws.
        if (!"layout/fragment_time_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTimeLineBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.isEmptyData
        flag 1 (0x2l): viewModel.showProgress
        flag 2 (0x4l): viewModel.historyTime
        flag 3 (0x8l): viewModel.showLoading
        flag 4 (0x10l): viewModel
        flag 5 (0x20l): null
        flags 6-9 (0x40l-0x200l): branches of the viewModel.isEmptyData.get() visibility ternaries
    flag mapping end*/
}
