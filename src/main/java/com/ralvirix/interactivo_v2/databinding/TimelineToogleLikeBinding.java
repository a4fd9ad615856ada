/*
 * Keeps the four views of the like toggle and redraws them from a LikesViewModel by dirty bits. A
 * new model, or a change of the observed isLike or cantLikes field, sets a bit and requests a
 * rebind. executeBindings swaps the bits out under the lock, reads only what those bits cover and
 * updates only the matching views. The first image is shown while isLike is false and calls
 * doLike, the second is shown while it is true and calls undoLike, and the text carries cantLikes.
 */
package com.ralvirix.interactivo_v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.interactivo.viewModel.LikesViewModel;

import com.ralvirix.interactivo_v2.R;

/**
 * Binds the like toggle of a timeline item to a LikesViewModel: the do and undo buttons, shown by
 * isLike, and the count.
 */
public class TimelineToogleLikeBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings works with no include table and no id table when it finds the
     * four bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * As executeBindings uses them, index 1 is the do button, index 2 the undo button and index 3
     * the count.
     */
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    // variables
    private LikesViewModel mLikeViewModel;
    /**
     * These listeners are built on first use and afterwards only re-pointed at the current model
     * through setValue.
     */
    private OnClickListenerImpl mLikeViewModelDoLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLikeViewModelUndoLikeAndroidViewViewOnClickListener;

    public TimelineToogleLikeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves two observed-field slots: slot 0 follows isLike and slot 1 follows cantLikes,
        // for updateRegistration and onFieldChange alike.
        super(bindingComponent, root, 2);
        // Four views are mapped from the layout, and each one's tag is cleared after it is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overwrites every bit and is contained in each of the masks 0xc, 0xd and 0xe,
                // so the following executeBindings rebinds listeners, visibility and count.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bind is any set bit; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 12 identifies the one variable this layout accepts; any other id gives false so the
            // caller knows it was not set.
            case 12 :
                setLikeViewModel((LikesViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLikeViewModel(LikesViewModel LikeViewModel) {
        this.mLikeViewModel = LikeViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xc, 0xd and 0xe, so swapping the model redoes every view;
            // notifyPropertyChanged(12) then informs observers of this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public LikesViewModel getLikeViewModel() {
        return mLikeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration and fieldId 0 is what an
        // ObservableField reports when set; true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLikeViewModelIsLike((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeLikeViewModelCantLikes((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikeViewModelIsLike(ObservableField<Boolean> LikeViewModelIsLike, int fieldId) {
        switch (fieldId) {
            // isLike changed: bit 0x1 appears only in 0xd, so only the two visibilities are
            // refreshed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikeViewModelCantLikes(ObservableField<String> LikeViewModelCantLikes, int fieldId) {
        switch (fieldId) {
            // cantLikes changed: bit 0x2 appears only in 0xe, so only the count is refreshed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step, so a change landing mid-bind sets
            // a new bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikesViewModel LikeViewModel = mLikeViewModel;
        ObservableField<Boolean> LikeViewModelIsLike = null;
        java.lang.Boolean LikeViewModelIsLikeGet = null;
        ObservableField<String> LikeViewModelCantLikes = null;
        java.lang.String LikeViewModelCantLikesGet = null;
        View.OnClickListener LikeViewModelDoLikeAndroidViewViewOnClickListener = null;
        View.OnClickListener LikeViewModelUndoLikeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // If the model is null the listener locals stay null, and both buttons are left
            // without click listeners.
            if ((dirtyFlags & 0xcL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel::doLike
                    LikeViewModelDoLikeAndroidViewViewOnClickListener = (((mLikeViewModelDoLikeAndroidViewViewOnClickListener == null) ? (mLikeViewModelDoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLikeViewModelDoLikeAndroidViewViewOnClickListener).setValue(LikeViewModel));
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel::undoLike
                    LikeViewModelUndoLikeAndroidViewViewOnClickListener = (((mLikeViewModelUndoLikeAndroidViewViewOnClickListener == null) ? (mLikeViewModelUndoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLikeViewModelUndoLikeAndroidViewViewOnClickListener).setValue(LikeViewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel.isLike
                    LikeViewModelIsLike = LikeViewModel.isLike;
                }
                // Slot 0 is re-pointed at the current model's isLike, or cleared when the model or
                // the field is null.
                updateRegistration(0, LikeViewModelIsLike);
                if (LikeViewModelIsLike != null) {
                    // read likeViewModel.isLike.get()
                    LikeViewModelIsLikeGet = LikeViewModelIsLike.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel.cantLikes
                    LikeViewModelCantLikes = LikeViewModel.cantLikes;
                }
                // Slot 1 is re-pointed at cantLikes in the same way.
                updateRegistration(1, LikeViewModelCantLikes);
                if (LikeViewModelCantLikes != null) {
                    // read likeViewModel.cantLikes.get()
                    LikeViewModelCantLikesGet = LikeViewModelCantLikes.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value unboxes as false; for example, isLike true gives the do button GONE and
            // the undo button VISIBLE, while false or null gives the opposite.
            this.mboundView1.setVisibility(DynamicUtil.safeUnbox(LikeViewModelIsLikeGet) ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(DynamicUtil.safeUnbox(LikeViewModelIsLikeGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(LikeViewModelDoLikeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(LikeViewModelUndoLikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, LikeViewModelCantLikesGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl setValue(LikesViewModel value) {
            this.value = value;
            // Gives null for a null model, so no listener is installed; onClick passes the tapped
            // view on to the model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doLike(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl1 setValue(LikesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.undoLike(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeViewModel.isLike
        flag 1 (0x2L): likeViewModel.cantLikes
        flag 2 (0x4L): likeViewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public static TimelineToogleLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimelineToogleLikeBinding) DataBindingUtil.inflate(inflater, R.layout.timeline_toogle_like, root, attachToRoot, bindingComponent);
    }
    public static TimelineToogleLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleLikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then verifies the tag through bind.
        return bind(inflater.inflate(R.layout.timeline_toogle_like, null, false), bindingComponent);
    }
    public static TimelineToogleLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag does not name this layout, such as one from another layout, makes
        // bind throw.
        if (!"layout/timeline_toogle_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimelineToogleLikeBinding(bindingComponent, view);
    }
}
