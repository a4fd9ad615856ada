/*
 * Binds the favorites list fragment layout to two view models. FavoritosListViewModel's showEmpty
 * and showProgress flags drive view visibility, and OrdenamientoViewModel supplies the sort icon's
 * rotation and the click handler on orderLabel. Each observable field and each model setter ORs
 * its own bit into mDirtyFlags. executeBindings snapshots those bits, reads only the model values
 * they cover, and pushes the results to the affected views. showProgress swaps progressBar against
 * scrollView, and showEmpty swaps the empty-state views against the ordering controls. Instances
 * come from inflate or bind, which check the root view's layout tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.favoritos.list.FavoritosListViewModel;
import com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel;

public class FragmentFavoritosListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // main_recyclerview carries no binding expression, so it is located by id and stored in
        // slot 9 of the bindings array.
        sViewsWithIds.put(R.id.main_recyclerview, 9);
    }

    public final RecyclerView mainRecyclerview;
    private final RelativeLayout rootLayout;
    private final NestedScrollView scrollView;
    private final TextView orderLabel;
    private final View divider;
    private final TextView emptyTitle;
    private final TextView emptyMessage;
    public final ImageView placeholderVideos;
    public final ProgressBar progressBar;
    public final ImageView sort;

    /**
     * Either model may be null: the list model's flags then read as false, the rotation reads as
     * 0, and orderLabel gets no click listener.
     */
    private FavoritosListViewModel mViewModel;
    private OrdenamientoViewModel mOrdenViewModel;

    /**
     * Every bit is set at construction; the constructor's invalidateAll narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoritosListBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three observable-field slots: 0 for showEmpty, 1 for showProgress and 2 for
        // sortIconRotation.
        super(bindingComponent, root, 3);
        // Collects the 10 views into an array indexed 0 to 9; tags used for the lookup are cleared
        // afterward.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mainRecyclerview = (RecyclerView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.orderLabel = (TextView) bindings[4];
        this.orderLabel.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.emptyTitle = (TextView) bindings[7];
        this.emptyTitle.setTag(null);
        this.emptyMessage = (TextView) bindings[8];
        this.emptyMessage.setTag(null);
        this.placeholderVideos = (ImageView) bindings[6];
        this.placeholderVideos.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.sort = (ImageView) bindings[3];
        this.sort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask checked in executeBindings, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 17:
                setViewModel((FavoritosListViewModel) variable);
                variableSet= true;
                break;
            case 14:
                setOrdenViewModel((OrdenamientoViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FavoritosListViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x29 and 0x2a masks, so replacing the list model re-reads
            // showEmpty and showProgress.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public FavoritosListViewModel getViewModel() {
        return mViewModel;
    }
    public void setOrdenViewModel(OrdenamientoViewModel OrdenViewModel) {
        mOrdenViewModel = OrdenViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x30 and 0x34 masks, so replacing the ordering model rebuilds the
            // click listener and re-reads the rotation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public OrdenamientoViewModel getOrdenViewModel() {
        return mOrdenViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeOrdenViewModelSortIconRotation((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(ObservableField<Boolean> ViewModelShowEmpty, int fieldId) {
        // Only fieldId 0, meaning the field's value was set, counts as a change.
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
    private boolean onChangeViewModelShowProgress(ObservableField<Boolean> ViewModelShowProgress, int fieldId) {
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
    private boolean onChangeOrdenViewModelSortIconRotation(ObservableField<Integer> OrdenViewModelSortIconRotation, int fieldId) {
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
        // The bits are copied and cleared atomically, so changes made during this pass mark the
        // binding dirty again rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowProgressGet = null;
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelShowEmptyGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Integer ordenViewModelSortIconRotationGet = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener ordenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener2 = null;
        android.databinding.ObservableField<java.lang.Integer> ordenViewModelSortIconRotation = null;
        int ordenViewModelSortIconRotationdata = 0;
        com.ralvirix.mitelefe.favoritos.list.FavoritosListViewModel viewModel = mViewModel;
        com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel ordenViewModel = mOrdenViewModel;

        // 0x2b covers every bit tied to the list model (showEmpty, showProgress, model replaced,
        // invalidateAll), so this whole block is skipped when only the ordering side changed.
        if ((dirtyFlags & 0x2bL) != 0) {


            // 0x29 is showEmpty, model replaced or invalidateAll. For example, showEmpty true
            // makes emptyTitle, emptyMessage and placeholderVideos VISIBLE and orderLabel, divider
            // and sort GONE; false or null does the reverse.
            if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showEmpty
                            viewModelShowEmpty = viewModel.showEmpty;
                        }
                // Moving slot 0 to the current field, or to null, stops updates from a previous
                // model's showEmpty.
                updateRegistration(0, viewModelShowEmpty);

                if (viewModelShowEmpty != null) {
                    // read ViewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }


                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showEmpty.get())
                        boolean viewModelShowEmptyboolean = DynamicUtil.safeUnbox(viewModelShowEmptyGet);
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelShowEmptyboolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showEmpty.get()) ? View.GONE : View.VISIBLE
                        viewModelShowEmptyViewGONEViewVISIBLE = ((viewModelShowEmptyboolean) ? (View.GONE) : (View.VISIBLE));
                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showEmpty.get()) ? View.VISIBLE : View.GONE
                        viewModelShowEmptyViewVISIBLEViewGONE = ((viewModelShowEmptyboolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2a is showProgress, model replaced or invalidateAll. For example, showProgress
            // true yields progressBar VISIBLE and scrollView GONE; false or null yields the
            // opposite, so exactly one of the two shows.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showProgress
                            viewModelShowProgress = viewModel.showProgress;
                        }
                updateRegistration(1, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read ViewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }


                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showProgress.get())
                        boolean viewModelShowProgressboolean = DynamicUtil.safeUnbox(viewModelShowProgressGet);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelShowProgressboolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                        viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressboolean) ? (View.VISIBLE) : (View.GONE));
                        // read android.databinding.DynamicUtil.safeUnbox(ViewModel.showProgress.get()) ? View.GONE : View.VISIBLE
                        viewModelShowProgressViewGONEViewVISIBLE = ((viewModelShowProgressboolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0x34 is rotation changed (0x4), ordering model replaced (0x10) or invalidateAll.
        if ((dirtyFlags & 0x34L) != 0) {


            // 0x30 leaves out 0x4, so a rotation change alone does not rebuild the click listener.
            if ((dirtyFlags & 0x30L) != 0) {
                // One OnClickListenerImpl is created on first use and reused, with setValue
                // pointing it at the current model; with a null model the local listener stays
                // null.
                if(ordenViewModel != null) {
                    // read ordenViewModel::invertirOrdenamiento
                    ordenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener2 = (((mOrdenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener == null) ? (mOrdenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mOrdenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener))).setValue(ordenViewModel);
                }
            }

                if (ordenViewModel != null) {
                    // read ordenViewModel.sortIconRotation
                    ordenViewModelSortIconRotation = ordenViewModel.sortIconRotation;
                }
            // Slot 2 follows the current model's sortIconRotation field, or is emptied when there
            // is none.
            updateRegistration(2, ordenViewModelSortIconRotation);

            // safeUnbox later turns a missing field or null value into a rotation of 0.
            if (ordenViewModelSortIconRotation != null) {
                // read ordenViewModel.sortIconRotation.get()
                ordenViewModelSortIconRotationGet = ordenViewModelSortIconRotation.get();
            }


                // read android.databinding.DynamicUtil.safeUnbox(ordenViewModel.sortIconRotation.get())
                ordenViewModelSortIconRotationdata = DynamicUtil.safeUnbox(ordenViewModelSortIconRotationGet);
        }
        // Written together so the progress bar and the scrolling content always switch as a pair.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.scrollView.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Uses the two opposite visibilities computed from showEmpty: three controls get one value
        // and three empty-state views get the other.
        if ((dirtyFlags & 0x29L) != 0) {

            this.orderLabel.setVisibility(viewModelShowEmptyViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelShowEmptyViewGONEViewVISIBLE);
            this.emptyTitle.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
            this.emptyMessage.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
            this.placeholderVideos.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
            this.sort.setVisibility(viewModelShowEmptyViewGONEViewVISIBLE);
        }
        // Installing a null listener here removes click handling from orderLabel when there is no
        // ordering model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.orderLabel.setOnClickListener(ordenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // View.setRotation exists only from API level 11, so on older builds the icon is left
            // unrotated.
            if (getBuildSdkInt() >= 11) {
                this.sort.setRotation(ordenViewModelSortIconRotationdata);
            }
        }
    }
    public static FragmentFavoritosListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoritosListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the layout id of the fragment list and returns the binding that DataBindingUtil
        // creates for it.
        return DataBindingUtil.<FragmentFavoritosListBinding>inflate(inflater, R.layout.fragment_favoritos_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentFavoritosListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoritosListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_favoritos_list, null, false), bindingComponent);
    }
    public static FragmentFavoritosListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoritosListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout lacks this tag and is rejected with RuntimeException.
        if (!"layout/fragment_favoritos_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavoritosListBinding(bindingComponent, view);
    }

    // reused click listener for ordenViewModel::invertirOrdenamiento
    private OnClickListenerImpl mOrdenViewModelOnInvertirOrdenamientoAndroidViewViewOnClickListener;

    /**
     * A click listener that forwards the clicked view to the stored model's invertirOrdenamiento.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrdenamientoViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the caller can use the result
         * directly as the listener to install.
         */
        public OnClickListenerImpl setValue(OrdenamientoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // The listener is installed on orderLabel only after setValue received a non-null
            // model, so value is set when a click arrives.
            this.value.invertirOrdenamiento(arg0);
        }
    }
}
