/*
 * Binds the video list fragment's layout to two view models: the list model's observable
 * showProgress and showEmpty flags decide which views are visible, and the ordering model supplies
 * the sort icon's rotation and a click handler. Setters and observable-field callbacks only set
 * bits in the shared mDirtyFlags mask under the instance lock and then request a rebind.
 * executeBindings later takes and clears that mask, re-reads only the affected values,
 * re-registers observers on the current fields and writes the results into the views. The
 * constructor maps the layout's views into fields and then invalidates everything, so the first
 * pass writes every bound view.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListViewModel;

public class FragmentVideoListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the recycler view's id to slot 8 of the bindings array, so mapBindings finds it by id;
     * no expression in executeBindings touches it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_recyclerview, 8);
    }
    // views
    public final RecyclerView mainRecyclerview;
    public final ImageView placeholderVideos;
    public final ProgressBar progressBar;
    public final ImageView sort;
    // variables
    private OrdenamientoViewModel mOrdenViewModel;
    private VideoListViewModel mViewModel;
    /**
     * Created once and then reused across passes; later passes only swap the ordering model it
     * forwards clicks to.
     */
    private OnClickListenerImpl mOrdenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener;

    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView2;
    private final TextView mboundView4;
    private final View mboundView5;
    private final TextView mboundView7;

    public FragmentVideoListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable fields watched through updateRegistration, with local ids
        // 0 to 2 as handled in onFieldChange.
        super(bindingComponent, root, 3);
        // The layout holds 9 views, and each index here matches the slot that mapBindings fills
        // for that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mainRecyclerview = (RecyclerView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.placeholderVideos = (ImageView) bindings[6];
        this.placeholderVideos.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.sort = (ImageView) bindings[3];
        this.sort.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find the binding from
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x34, 0x30, 0x2a,
                // 0x29), so the next pass recomputes and writes every section.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the two setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type fails at the cast.
        if (14 == variableId) {
            setOrdenViewModel((com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.ralvirix.mitelefe.sections.videolist.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in both the 0x2a and 0x29 masks, so a new list model re-reads showProgress and
     * showEmpty; with a null model, both fields read as null and unbox to false.
     */
    public void setViewModel(VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public VideoListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Bit 0x10 lies in the 0x30 and 0x34 masks, so the click listener and the icon rotation are
     * both rebuilt from the new model.
     */
    public void setOrdenViewModel(OrdenamientoViewModel OrdenViewModel) {
        this.mOrdenViewModel = OrdenViewModel;
        synchronized(this) {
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
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // showEmpty, 1 is showProgress, 2 is sortIconRotation; returning true makes the base class
        // schedule a rebind.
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
        switch (fieldId) {
            // Only fieldId 0 counts as a change of the field's value; any other id is ignored and
            // returns false.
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgress1 = false;
        int viewModelShowEmptyViewGoneViewVisible = 0;
        boolean viewModelShowEmpty1 = false;
        int viewModelShowEmptyViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty2 = null;
        java.lang.Integer ordenViewModelSortIconRotationGET = null;
        com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel ordenViewModel = mOrdenViewModel;
        java.lang.Boolean viewModelShowProgressGET = null;
        java.lang.Boolean viewModelShowEmpty3 = null;
        int ordenViewModelSortIconRotation = 0;
        com.ralvirix.mitelefe.sections.videolist.VideoListViewModel viewModel = mViewModel;
        int viewModelShowProgressViewGoneViewVisible = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        android.databinding.ObservableField<java.lang.Integer> ordenViewModelSortIconRotation1 = null;
        android.view.View.OnClickListener ordenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener = null;
        int viewModelShowProgressViewVisibleViewGone = 0;

        // Runs when the ordering model is replaced, when its rotation field changes, or on
        // invalidate-all.
        if ((dirtyFlags & 0x34L) != 0) {

                // The listener is rebuilt only when the model itself changes (0x30); a rotation
                // change alone leaves it in place.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (ordenViewModel != null) {
                            // read ordenViewModel::invertirOrdenamiento(android.view.View)
                            if (this.mOrdenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener == null) {
                                this.mOrdenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // With a null ordering model this block is skipped, so the listener
                            // stays null and mboundView4 is left without a click handler.
                            ordenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener = this.mOrdenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener.setValue(ordenViewModel);
                        }
                }


            if (ordenViewModel != null) {
                // read ordenViewModel.sortIconRotation
                ordenViewModelSortIconRotation1 = ordenViewModel.sortIconRotation;
            }
            // Moves the observer for slot 2 onto the current field, or drops it when the field is
            // null, so the old model's field no longer triggers rebinds.
            updateRegistration(2, ordenViewModelSortIconRotation1);


            // A null field or a null value both end up as rotation 0, because safeUnbox turns null
            // into 0.
            if (ordenViewModelSortIconRotation1 != null) {
                // read ordenViewModel.sortIconRotation.get()
                ordenViewModelSortIconRotationGET = ordenViewModelSortIconRotation1.get();
            }


            // read DynamicUtil.safeUnbox(ordenViewModel.sortIconRotation.get())
            ordenViewModelSortIconRotation = DynamicUtil.safeUnbox(ordenViewModelSortIconRotationGET);
        }
        // Runs on a showProgress change, a new list model, or invalidate-all.
        if ((dirtyFlags & 0x2aL) != 0) {

            if (viewModel != null) {
                // read viewModel.showProgress
                viewModelShowProgress = viewModel.showProgress;
            }
            // Keeps slot 1 observing the current model's showProgress, so its changes come back
            // through onChangeViewModelShowProgress.
            updateRegistration(1, viewModelShowProgress);


            if (viewModelShowProgress != null) {
                // read viewModel.showProgress.get()
                viewModelShowProgressGET = viewModelShowProgress.get();
            }


            // read DynamicUtil.safeUnbox(viewModel.showProgress.get())
            viewModelShowProgress1 = DynamicUtil.safeUnbox(viewModelShowProgressGET);
            if((dirtyFlags & 0x2aL) != 0) {
                // The branch bits record which outcome was chosen; for example, if showProgress is
                // true, 0x800 and 0x2000 are set, the container gets GONE and the progress bar
                // gets VISIBLE.
                if(viewModelShowProgress1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read DynamicUtil.safeUnbox(viewModel.showProgress.get()) ? View.GONE : View.VISIBLE
            viewModelShowProgressViewGoneViewVisible = ((viewModelShowProgress1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read DynamicUtil.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
            viewModelShowProgressViewVisibleViewGone = ((viewModelShowProgress1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a showEmpty change, a new list model, or invalidate-all.
        if ((dirtyFlags & 0x29L) != 0) {

            if (viewModel != null) {
                // read viewModel.showEmpty
                viewModelShowEmpty2 = viewModel.showEmpty;
            }
            // Keeps slot 0 observing the current model's showEmpty field.
            updateRegistration(0, viewModelShowEmpty2);


            if (viewModelShowEmpty2 != null) {
                // read viewModel.showEmpty.get()
                viewModelShowEmpty3 = viewModelShowEmpty2.get();
            }


            // read DynamicUtil.safeUnbox(viewModel.showEmpty.get())
            viewModelShowEmpty1 = DynamicUtil.safeUnbox(viewModelShowEmpty3);
            if((dirtyFlags & 0x29L) != 0) {
                // For example, if showEmpty is true, 0x80 and 0x200 are set; mboundView7 and the
                // placeholder become VISIBLE, while mboundView4, mboundView5 and sort become GONE.
                if(viewModelShowEmpty1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read DynamicUtil.safeUnbox(viewModel.showEmpty.get()) ? View.VISIBLE : View.GONE
            viewModelShowEmptyViewVisibleViewGone = ((viewModelShowEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read DynamicUtil.safeUnbox(viewModel.showEmpty.get()) ? View.GONE : View.VISIBLE
            viewModelShowEmptyViewGoneViewVisible = ((viewModelShowEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // The container and the progress bar always get opposite visibilities, so exactly one
            // of them shows.
            this.mboundView2.setVisibility(viewModelShowProgressViewGoneViewVisible);
            this.progressBar.setVisibility(viewModelShowProgressViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The three views from mboundView4 to sort share one value, and mboundView7 and the
            // placeholder share its opposite.
            this.mboundView4.setVisibility(viewModelShowEmptyViewGoneViewVisible);
            this.mboundView5.setVisibility(viewModelShowEmptyViewGoneViewVisible);
            this.mboundView7.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.placeholderVideos.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.sort.setVisibility(viewModelShowEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The ordering click handler goes on the mboundView4 text view, not on the sort image.
            this.mboundView4.setOnClickListener(ordenViewModelInvertirOrdenamientoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // View.setRotation exists only from API 11, so on older builds the icon is never
            // rotated.
            if (getBuildSdkInt() >= 11) {

                // The int from the ordering model is passed as a float number of degrees.
                this.sort.setRotation((float) ordenViewModelSortIconRotation);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrdenamientoViewModel value;
        /**
         * Returns null for a null model, so the caller sets no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(OrdenamientoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view straight to the ordering model.
            this.value.invertirOrdenamiento(arg0); 
        }
    }
    /**
     * Factory Methods
     */
    public static FragmentVideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from it.
        return DataBindingUtil.<FragmentVideoListBinding>inflate(inflater, R.layout.fragment_video_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentVideoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVideoListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_video_list, null, false), bindingComponent);
    }
    public static FragmentVideoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVideoListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other view, including one with no tag, makes
        // this throw a RuntimeException.
        if (!"layout/fragment_video_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): ordenViewModel.sortIconRotation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): ordenViewModel
        flag 5 (0x20L): null (invalidate all)
        flags 6-9 (0x40L-0x200L): branches of DynamicUtil.safeUnbox(viewModel.showEmpty.get())
        flags 10-13 (0x400L-0x2000L): branches of DynamicUtil.safeUnbox(viewModel.showProgress.get())
    flag mapping end*/
}
