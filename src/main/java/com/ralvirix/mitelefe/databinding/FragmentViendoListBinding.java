/*
 * Binds a list screen layout to two observable models. One has boolean fields that switch between
 * a loading spinner, an empty-state placeholder and the list content; the other has an integer
 * field that rotates the sort icon and a handler that inverts ordering when clicked. Setting a
 * model, or a change in any watched field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes the flags in one locked step, reads only the values whose bits are
 * set and pushes them into the views. Instances come from the static inflate or bind helpers,
 * which end in the constructor, and the constructor marks everything dirty so the first pass
 * applies every binding.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel;
import com.ralvirix.mitelefe.viendo.list.ViendoListViewModel;

public class FragmentViendoListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve outside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; the main list goes into slot 9 of the
     * bindings array, after the tagged slots 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_recyclerview, 9);
    }
    // views
    public final android.support.v7.widget.RecyclerView mainRecyclerview;
    /**
     * Private handles kept only so executeBindings can change their visibility or click listener.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.support.v4.widget.NestedScrollView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.ImageView placeholderVideos;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView sort;
    // variables
    private ViendoListViewModel mViewModel;
    private OrdenamientoViewModel mOrdenViewModel;
    /**
     * Reused listener, created on first need and repointed at the current sort model on each
     * rebind instead of being allocated again.
     */
    private OnClickListenerImpl mInvertirOnClickListener;

    /**
     * Pending-work bits: 0x1 showEmpty changed, 0x2 showProgress changed, 0x4 sortIconRotation
     * changed, 0x8 list model replaced, 0x10 sort model replaced, 0x20 full refresh. Starting at
     * -1 marks everything pending until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Takes an inflated root whose views carry binding tags; the 3 passed to super is the number
     * of observable fields this binding can watch, matching local ids 0 to 2 in onFieldChange.
     */
    public FragmentViendoListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Walks the view tree into a 10-slot array indexed by tag number, with slot 9 filled
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mainRecyclerview = (android.support.v7.widget.RecyclerView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed to locate the views, so each is cleared once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.placeholderVideos = (android.widget.ImageView) bindings[6];
        this.placeholderVideos.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.sort = (android.widget.ImageView) bindings[3];
        this.sort.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be taken from the models until one of them
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this one bit forces every view
                // update on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and field callbacks use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setViewModel((ViendoListViewModel) variable);
                return true;
            case 14 :
                setOrdenViewModel((OrdenamientoViewModel) variable);
                return true;
            default:
               variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which is in both the 0x29 and 0x2a masks, so the next pass re-reads showEmpty
     * and showProgress and re-registers on the new model's fields. notifyPropertyChanged lets
     * observers of this binding see the swap.
     */
    public void setViewModel(ViendoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public ViendoListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Sets bit 0x10, which is in masks 0x30 and 0x34, so both the click listener and the icon
     * rotation are redone.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOrdenViewModelSortIconRotation((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, dirties the views; any other id
        // returns false.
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
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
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
    private boolean onChangeOrdenViewModelSortIconRotation(android.databinding.ObservableField<java.lang.Integer> OrdenViewModelSortIconRotation, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags together means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowEmptyGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        int viewModelShowEmptyViewVisibleViewGone = 0;
        java.lang.Boolean viewModelShowProgressGet = null;
        int viewModelShowEmptyViewGoneViewVisible = 0;
        int viewModelShowProgressViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Integer ordenViewModelSortIconRotationGet = null;
        android.view.View.OnClickListener ordenViewModelInvertirOrdenamiento = null;
        android.databinding.ObservableField<java.lang.Integer> ordenViewModelSortIconRotation = null;
        int viewModelShowProgressViewGoneViewVisible = 0;
        int ordenViewModelSortIconRotationGetInt = 0;
        ViendoListViewModel viewModel = mViewModel;
        OrdenamientoViewModel ordenViewModel = mOrdenViewModel;

        // 0x2b is the union of the showEmpty mask 0x29 (refresh, list model, bit 0x1) and the
        // showProgress mask 0x2a; both reads are skipped when only the sort model changed.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                // Re-registering with the field just read moves the watch off a replaced model's
                // field; null drops the registration when there is no model.
                updateRegistration(0, viewModelShowEmpty);

                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }

                // read safeUnbox(viewModel.showEmpty.get())
                boolean viewModelShowEmptyGetUnboxed = DynamicUtil.safeUnbox(viewModelShowEmptyGet);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelShowEmptyGetUnboxed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // read safeUnbox(viewModel.showEmpty.get()) ? View.VISIBLE : View.GONE
                viewModelShowEmptyViewVisibleViewGone = ((viewModelShowEmptyGetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.showEmpty.get()) ? View.GONE : View.VISIBLE
                viewModelShowEmptyViewGoneViewVisible = ((viewModelShowEmptyGetUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mirrors the showEmpty branch for showProgress, using slot 1 and mask 0x2a.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateRegistration(1, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }

                // read safeUnbox(viewModel.showProgress.get())
                boolean viewModelShowProgressGetUnboxed = DynamicUtil.safeUnbox(viewModelShowProgressGet);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelShowProgressGetUnboxed) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVisibleViewGone = ((viewModelShowProgressGetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.showProgress.get()) ? View.GONE : View.VISIBLE
                viewModelShowProgressViewGoneViewVisible = ((viewModelShowProgressGetUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x34 covers full refresh, a new sort model or a rotation change; the listener inside
        // needs only 0x30, because a rotation change alone leaves the listener as it is.
        if ((dirtyFlags & 0x34L) != 0) {
            if (((dirtyFlags & 0x30L) != 0) && (ordenViewModel != null)) {
                // read ordenViewModel::invertirOrdenamiento
                ordenViewModelInvertirOrdenamiento = (((mInvertirOnClickListener == null) ? (mInvertirOnClickListener = new OnClickListenerImpl()) : mInvertirOnClickListener).setValue(ordenViewModel));
            }

            if (ordenViewModel != null) {
                // read ordenViewModel.sortIconRotation
                ordenViewModelSortIconRotation = ordenViewModel.sortIconRotation;
            }
            // Slot 2 feeds onChangeOrdenViewModelSortIconRotation, which sets bit 0x4.
            updateRegistration(2, ordenViewModelSortIconRotation);

            if (ordenViewModelSortIconRotation != null) {
                // read ordenViewModel.sortIconRotation.get()
                ordenViewModelSortIconRotationGet = ordenViewModelSortIconRotation.get();
            }

            // read safeUnbox(ordenViewModel.sortIconRotation.get())
            ordenViewModelSortIconRotationGetInt = DynamicUtil.safeUnbox(ordenViewModelSortIconRotationGet);
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView2.setVisibility(viewModelShowProgressViewGoneViewVisible);
            this.progressBar.setVisibility(viewModelShowProgressViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView4.setVisibility(viewModelShowEmptyViewGoneViewVisible);
            this.mboundView5.setVisibility(viewModelShowEmptyViewGoneViewVisible);
            this.mboundView7.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.mboundView8.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.placeholderVideos.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.sort.setVisibility(viewModelShowEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // This view's click inverts the ordering, and it has a listener only while a sort
            // model is set.
            this.mboundView4.setOnClickListener(ordenViewModelInvertirOrdenamiento);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // setRotation exists only from SDK level 11, so older levels keep the icon's
                // layout rotation.
                if (getBuildSdkInt() >= 11) {

                    // The integer is taken as degrees; for example, 180 turns the icon upside
                    // down.
                    sort.setRotation(ordenViewModelSortIconRotationGetInt);
                }
        }
    }
    /**
     * Inflates into an optional parent through DataBindingUtil with the default component.
     */
    public static FragmentViendoListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentViendoListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentViendoListBinding>inflate(inflater, R.layout.fragment_viendo_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentViendoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting root directly.
     */
    public static FragmentViendoListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_viendo_list, null, false), bindingComponent);
    }
    public static FragmentViendoListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentViendoListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, is rejected with a RuntimeException before the constructor reads its children.
        if (!"layout/fragment_viendo_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentViendoListBinding(bindingComponent, view);
    }
    /**
     * Forwards a view click to the sort model's invertirOrdenamiento, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel value;
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller use the result directly as the
            // listener and attach none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue received a non-null model.
            this.value.invertirOrdenamiento(arg0); 
        }
    }
}
