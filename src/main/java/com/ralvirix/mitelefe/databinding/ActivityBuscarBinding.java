/*
 * Binds the search screen layout to a BuscarViewModel. It maps the layout's views into fields and
 * watches three observable Boolean fields of the view model: showEmpty, showSugerencesTitle and
 * showProgress. Each of these sets one view to VISIBLE or GONE, and a click handler on the image
 * calls the view model's buscar. Changes are recorded as bits in mDirtyFlags by setViewModel,
 * invalidateAll or onFieldChange. requestRebind later leads to executeBindings, which takes and
 * clears those bits under the lock and updates only the views whose bits are set. The static
 * inflate and bind methods build an instance from the activity_buscar layout.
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
import com.ralvirix.mitelefe.buscar.BuscarViewModel;

public class ActivityBuscarBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array. Slots 0 to 4 hold the bound views, which are found by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txt_buscar, 6);
        sViewsWithIds.put(R.id.search_programas_text_view, 7);
        sViewsWithIds.put(R.id.main_recyclerview, 8);
    }
    // views
    public final android.widget.RelativeLayout activityBuscar;
    public final android.support.v7.widget.RecyclerView mainRecyclerview;
    private final android.widget.ImageView mboundView1;
    private final android.widget.FrameLayout mboundView3;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView searchProgramasTextView;
    public final android.widget.TextView textView3;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.EditText txtBuscar;
    // variables
    private com.ralvirix.mitelefe.buscar.BuscarViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ActivityBuscarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable fields this binding can watch, matching local ids 0 to 2
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // 9 slots: indices 0 to 4 for the bound views and 5 to 8 for the ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityBuscar = (android.widget.RelativeLayout) bindings[0];
        // Bound views have their binding tag cleared once they are mapped. Views found only by id
        // keep their tags.
        this.activityBuscar.setTag(null);
        this.mainRecyclerview = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.searchProgramasTextView = (android.widget.TextView) bindings[7];
        this.textView3 = (android.widget.TextView) bindings[4];
        this.textView3.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.txtBuscar = (android.widget.EditText) bindings[6];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every visibility and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is included in every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c, 0x18), so every binding runs on the
                // next pass.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only variable id 17, the id used for viewModel here and in notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralvirix.mitelefe.buscar.BuscarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ralvirix.mitelefe.buscar.BuscarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of every mask (0x19, 0x1a, 0x1c, 0x18), so a new view model causes all
            // three fields and the click listener to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.buscar.BuscarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for showEmpty, 1 for
        // showSugerencesTitle, 2 for showProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSugerencesTitle((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1, so only the empty-state text is bound again. Any other
            // fieldId returns false and leaves the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowSugerencesTitle(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowSugerencesTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for a later rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowSugerencesTitleGet = null;
        android.view.View.OnClickListener viewModelBuscarAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowSugerencesTitle = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        com.ralvirix.mitelefe.buscar.BuscarViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelShowSugerencesTitleContainerVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowProgressGet = null;
        int viewModelShowProgressProgressBarVISIBLEProgressBarGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is showEmpty (0x1), viewModel (0x8) or invalidate-all (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showEmpty
                            viewModelShowEmpty = viewModel.showEmpty;
                        }
                        // Registering in slot 0 moves the listener to the current ObservableField,
                        // or drops it when the view model or field is null, so that later set()
                        // calls reach onFieldChange.
                        updateRegistration(0, viewModelShowEmpty);


                        if (viewModelShowEmpty != null) {
                            // read viewModel.showEmpty.get()
                            viewModelShowEmptyGet = viewModelShowEmpty.get();
                        }
                        if ((dirtyFlags & 0x19L) != 0) {
                            if(DynamicUtil.safeUnbox(viewModelShowEmptyGet)) {
                                    dirtyFlags |= 0x40L;
                            } else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                            // read viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
                            viewModelShowEmptyViewVISIBLEViewGONE = ((DynamicUtil.safeUnbox(viewModelShowEmptyGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c is showProgress (0x4), viewModel (0x8) or invalidate-all (0x10).
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.showProgress;
                        }
                        updateRegistration(2, viewModelShowProgress);


                        if (viewModelShowProgress != null) {
                            // read viewModel.showProgress.get()
                            viewModelShowProgressGet = viewModelShowProgress.get();
                        }
                        if ((dirtyFlags & 0x1cL) != 0) {
                            if(DynamicUtil.safeUnbox(viewModelShowProgressGet)) {
                                    dirtyFlags |= 0x100L;
                            } else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                            // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                            viewModelShowProgressProgressBarVISIBLEProgressBarGONE = ((DynamicUtil.safeUnbox(viewModelShowProgressGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The listener object is created once and reused, and setValue points it at the
                // current view model. When viewModel is null, the listener variable stays null.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::buscar
                    viewModelBuscarAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // 0x1a is showSugerencesTitle (0x2), viewModel (0x8) or invalidate-all (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showSugerencesTitle
                            viewModelShowSugerencesTitle = viewModel.showSugerencesTitle;
                        }
                        updateRegistration(1, viewModelShowSugerencesTitle);


                        if (viewModelShowSugerencesTitle != null) {
                            // read viewModel.showSugerencesTitle.get()
                            viewModelShowSugerencesTitleGet = viewModelShowSugerencesTitle.get();
                        }
                        if ((dirtyFlags & 0x1aL) != 0) {
                            if(DynamicUtil.safeUnbox(viewModelShowSugerencesTitleGet)) {
                                    dirtyFlags |= 0x400L;
                            } else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                            // read viewModel.showSugerencesTitle.get() ? View.VISIBLE : View.GONE
                            viewModelShowSugerencesTitleContainerVISIBLEViewGONE = ((DynamicUtil.safeUnbox(viewModelShowSugerencesTitleGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs even when viewModel is null; in that case it passes null and removes any
            // earlier click listener.
            this.mboundView1.setOnClickListener(viewModelBuscarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The FrameLayout follows showSugerencesTitle. For example, a field value of null or
            // false gives GONE.
            this.mboundView3.setVisibility(viewModelShowSugerencesTitleContainerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressProgressBarVISIBLEProgressBarGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.textView3.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll replaces this with 0x10 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel.showSugerencesTitle
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showProgress.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showSugerencesTitle.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showSugerencesTitle.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ActivityBuscarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuscarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuscarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_buscar, root, attachToRoot, bindingComponent);
    }

    public static ActivityBuscarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuscarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.activity_buscar, null, false), bindingComponent);
    }

    public static ActivityBuscarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuscarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, such as the root of a different
        // layout, causes a RuntimeException.
        if (!"layout/activity_buscar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuscarBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BuscarViewModel value;

        public OnClickListenerImpl setValue(BuscarViewModel value) {
            this.value = value;
            // Returns this only for a non-null view model. A null view model yields null, so no
            // click listener is installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model set by the last setValue.
            this.value.buscar(arg0);
        }
    }
}
