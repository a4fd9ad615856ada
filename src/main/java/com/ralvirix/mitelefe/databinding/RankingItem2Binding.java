/*
 * Binds one ranking row, made of a root LinearLayout, a position TextView, a CircleImageView
 * avatar and two TextViews for user name and points, to an ItemRankingViewModel whose four fields
 * are string observables. Each observable and the model itself hold one observer slot; a change
 * event sets that slot's bit in the shared mDirtyFlags mask and asks for a rebind. executeBindings
 * snapshots and clears the mask under the instance lock, re-reads only the fields whose masks
 * match, and pushes the values into their views, with the avatar loaded through BindingGlide. The
 * static inflate and bind methods build an instance from the ranking_item_2 layout after checking
 * the root view's tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ranking.ItemRankingViewModel;

public class RankingItem2Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null tells mapBindings there are no included layouts and no extra id-addressed views beyond
     * the five bound ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private ItemRankingViewModel mViewModel;

    public RankingItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to super sizes the observer slots 0–4 used by updateRegistration; the 5
        // passed to mapBindings sizes the array holding views 0–4.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        // Frees the tag that mapBindings used to locate the avatar view.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first full bind so the row is filled without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit shared by every mask below (0x32, 0x38, 0x31,
                // 0x34), so all four views refresh; the assignment also discards earlier bits,
                // which the full pass covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
        
            // Id 17 matches the id setViewModel sends to notifyPropertyChanged; other ids return
            // false to signal that this layout lacks the variable.
            case 17 :
                setViewModel((com.ralvirix.mitelefe.ranking.ItemRankingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemRankingViewModel ViewModel) {
        // Transfers the slot-4 observer to the new model so its own change events come back as
        // onFieldChange case 4; null leaves the slot empty.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask tested in executeBindings, so swapping the model re-reads
            // all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public ItemRankingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Maps the observer slot that fired to its field; returning true asks the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPosition((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPoints((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralvirix.mitelefe.ranking.ItemRankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Only fieldId 0 marks the bit; other property ids are ignored and return false.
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
    private boolean onChangeViewModelPosition(android.databinding.ObservableField<java.lang.String> ViewModelPosition, int fieldId) {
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
    private boolean onChangeViewModelPoints(android.databinding.ObservableField<java.lang.String> ViewModelPoints, int fieldId) {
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
    private boolean onChangeViewModelUrlAvatar(android.databinding.ObservableField<java.lang.String> ViewModelUrlAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-model notification sets the same bit as setViewModel, forcing a complete re-read.
     */
    private boolean onChangeViewModel(com.ralvirix.mitelefe.ranking.ItemRankingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked snapshot-and-clear means a change that arrives while views are being set
        // lands in a new mask and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPositionGet = null;
        // Reading the field once keeps the pass on a single model even if setViewModel runs
        // concurrently.
        com.ralvirix.mitelefe.ranking.ItemRankingViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        android.databinding.ObservableField<java.lang.String> viewModelPosition = null;
        java.lang.String viewModelPointsGet = null;
        java.lang.String viewModelUserNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPoints = null;
        java.lang.String viewModelUrlAvatarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrlAvatar = null;

        // 0x32 is position (0x2), model (0x10) and full refresh (0x20).
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.position;
                }
                // Moves slot 1 onto the current position observable, or clears it when the model
                // is null, so the old model's field stops causing rebinds.
                updateRegistration(1, viewModelPosition);


                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionGet = viewModelPosition.get();
                }
        }
        // 0x38 combines urlAvatar (0x8) with the model and full-refresh bits.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.urlAvatar
                    viewModelUrlAvatar = viewModel.urlAvatar;
                }
                updateRegistration(3, viewModelUrlAvatar);


                if (viewModelUrlAvatar != null) {
                    // read viewModel.urlAvatar.get()
                    viewModelUrlAvatarGet = viewModelUrlAvatar.get();
                }
        }
        // 0x31 combines userName (0x1) with the model and full-refresh bits; if only the user name
        // changes, the flags are 0x1, so only this block and the userName setText run while 0x32,
        // 0x38 and 0x34 all test zero.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        // 0x34 combines points (0x4) with the model and full-refresh bits.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.points;
                }
                updateRegistration(2, viewModelPoints);


                if (viewModelPoints != null) {
                    // read viewModel.points.get()
                    viewModelPointsGet = viewModelPoints.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPositionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // BindingGlide.loadAvatar receives the CircleImageView and the URL, which is null when
            // the model or its urlAvatar is null.
            com.ralvirix.mitelefe.BindingGlide.loadAvatar(this.mboundView2, viewModelUrlAvatarGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A missing model yields null here, and TextViewBindingAdapter.setText accepts it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPointsGet);
        }
    }

    @NonNull
    public static RankingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate attaches to root only when attachToRoot is true and returns the
        // binding for the layout's root.
        return (RankingItem2Binding) DataBindingUtil.inflate(inflater, R.layout.ranking_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RankingItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.ranking_item_2, null, false), bindingComponent);
    }
    @NonNull
    public static RankingItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankingItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/ranking_item_2_0".equals(view.getTag())) {
            // Rejects a view that did not come from ranking_item_2 before the constructor's casts
            // could fail on it.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankingItem2Binding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.position
        flag 2 (0x4L): viewModel.points
        flag 3 (0x8L): viewModel.urlAvatar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
