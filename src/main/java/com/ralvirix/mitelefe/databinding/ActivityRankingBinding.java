/*
 * Binds a ranking screen's views to a RankingViewModel: an avatar image, text views for user name,
 * points and position, and a pair of views whose visibility flips on showRanking. Each of the five
 * observable fields has its own registration slot and dirty bit, so a change to one field re-reads
 * and re-applies only that field's view. Setting the view model or invalidating sets a bit that
 * refreshes all of them. setViewModel, onFieldChange and invalidateAll only set bits and schedule
 * a rebind; executeBindings consumes the bits under the lock and does the reads, registrations and
 * view updates. The static bind methods reject a view whose tag does not name this layout.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ranking.RankingViewModel;

public class ActivityRankingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and the title are found by id, in slots 7 and 8. Slots 0 to 6 are found by
     * tag, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.txt_title, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    public final android.support.v7.widget.RecyclerView rankingList;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtTitle;
    // variables
    private RankingViewModel mViewModel;

    public ActivityRankingBinding(DataBindingComponent bindingComponent, View root) {
        // There are 5 observable slots, one per watched field: 0 userName, 1 position, 2 points, 3
        // showRanking and 4 avatar.
        super(bindingComponent, root, 5);
        // Fills a 9-entry array. The RecyclerView sits at index 5 and mboundView6 at index 6, so
        // the indices do not follow the field order above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rankingList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rankingList.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.txtTitle = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It is part of every mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70), so after this every view is re-applied.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setViewModel((com.ralvirix.mitelefe.ranking.RankingViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RankingViewModel ViewModel) {
        // The view model itself is not registered. Only its five fields, registered during
        // executeBindings, report changes; replacing the view model is signalled by bit 0x20,
        // which is also in every per-field mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public RankingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to one field's dirty bit: slot n sets bit 1 << n. For
        // example, slot 3 (showRanking) sets 0x8 and slot 4 (avatar) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPosition((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPoints((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRanking((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only id that marks the field dirty; any other id returns false and
            // schedules no rebind. The other four handlers follow the same rule, each with its own
            // bit.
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
    private boolean onChangeViewModelShowRanking(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowRanking, int fieldId) {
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
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets new bits and leads to a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelPositionGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPosition = null;
        android.databinding.ObservableField<java.lang.String> viewModelPoints = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowRanking = null;
        java.lang.String viewModelPointsGet = null;
        java.lang.String viewModelAvatarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        com.ralvirix.mitelefe.ranking.RankingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowRankingGet = null;
        int viewModelShowRankingViewGONEViewVISIBLE = 0;
        int viewModelShowRankingViewVISIBLEViewGONE = 0;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowRankingGet = false;

        // 0x7f is the union of the seven bits, and each inner block tests its field bit plus 0x20
        // and 0x40. If only userName changed, 0x1 & 0x61 is nonzero but 0x1 & 0x62, 0x64, 0x68 and
        // 0x70 are zero, so only mboundView2 is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        // Registers every time this block runs, so the slot follows the field
                        // object of the current view model. With a null view model, null is
                        // registered and a null string is passed on to the text view.
                        updateRegistration(0, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.position
                            viewModelPosition = viewModel.position;
                        }
                        updateRegistration(1, viewModelPosition);

                        if (viewModelPosition != null) {
                            // read viewModel.position.get()
                            viewModelPositionGet = viewModelPosition.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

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
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRanking
                            viewModelShowRanking = viewModel.showRanking;
                        }
                        updateRegistration(3, viewModelShowRanking);

                        if (viewModelShowRanking != null) {
                            // read viewModel.showRanking.get()
                            viewModelShowRankingGet = viewModelShowRanking.get();
                        }


                        // read DynamicUtil.safeUnbox(viewModel.showRanking.get())
                        androidDatabindingDynamicUtilSafeUnboxViewModelShowRankingGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowRankingGet);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidDatabindingDynamicUtilSafeUnboxViewModelShowRankingGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read DynamicUtil.safeUnbox(viewModel.showRanking.get()) ? View.GONE : View.VISIBLE
                        viewModelShowRankingViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShowRankingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read DynamicUtil.safeUnbox(viewModel.showRanking.get()) ? View.VISIBLE : View.GONE
                        viewModelShowRankingViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShowRankingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.avatar;
                        }
                        updateRegistration(4, viewModelAvatar);

                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
                }
        }
        // Views are updated only after all reads, and each update is guarded by the same mask as
        // its read. A view is therefore touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            com.ralvirix.mitelefe.BindingGlide.loadAvatar(this.mboundView1, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPointsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPositionGet);
        }
        // Both views share one mask because both derive from the single showRanking value.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(viewModelShowRankingViewGONEViewVISIBLE);
            this.rankingList.setVisibility(viewModelShowRankingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent and attachToRoot, DataBindingUtil inflates the layout and returns the binding
     * for it.
     */
    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRankingBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.activity_ranking, root, attachToRoot, bindingComponent);
    }
    public static ActivityRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRankingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then goes through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.activity_ranking, null, false), bindingComponent);
    }
    public static ActivityRankingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRankingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag gets a RuntimeException, rather than a
        // binding whose casts would fail or point at the wrong views.
        if (!"layout/activity_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankingBinding(bindingComponent, view);
    }
}
