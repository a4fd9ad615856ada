/*
 * Keeps the four views of the dislike toggle and updates them from a LikesViewModel through dirty
 * bits. setLikeViewModel and changes of the two observed fields, isDislike and cantDislikes, each
 * set a bit and ask for a rebind. executeBindings takes and clears the bits under the lock, reads
 * only the values those bits need and touches only the views that depend on them. The first image
 * shows while isDislike is false and calls doDislike, the second shows while it is true and calls
 * undoDislike, and the text shows cantDislikes.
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
 * Binds the dislike toggle of a timeline item to a LikesViewModel: the do and undo buttons, shown by
 * isDislike, and the count.
 */
public class TimelineToogleDislikeBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets neither an include table nor an id table and finds the
     * four bound views without them.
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
     * Index 1 is the do button, index 2 the undo button and index 3 the count text, as
     * executeBindings uses them.
     */
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    // variables
    private LikesViewModel mLikeViewModel;
    /**
     * These listener objects are created once and re-pointed at each new model by setValue, not
     * rebuilt on every bind.
     */
    private OnClickListenerImpl mLikeViewModelDoDislikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLikeViewModelUndoDislikeAndroidViewViewOnClickListener;

    public TimelineToogleDislikeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed-field slots: slot 0 for isDislike and slot 1 for
        // cantDislikes, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Four views are mapped, and each tag is cleared once its view has been found.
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
                // Writing 0x8 replaces all the bits; 0x8 falls inside each of the masks 0xc, 0xd
                // and 0xe, so the next executeBindings redoes the listeners, the visibility and
                // the count.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending; this binding has no child bindings to ask.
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
            // 12 is the variable id this layout handles; any other id returns false, telling the
            // caller the variable does not belong here.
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
            // Bit 0x4 marks a new model and lies in 0xc, 0xd and 0xe alike, so a model swap redoes
            // every view; notifyPropertyChanged(12) then informs observers of this binding.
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
        // localFieldId is the slot given to updateRegistration, fieldId 0 is the id an
        // ObservableField reports on set, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLikeViewModelIsDislike((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeLikeViewModelCantDislikes((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikeViewModelIsDislike(ObservableField<Boolean> LikeViewModelIsDislike, int fieldId) {
        switch (fieldId) {
            // isDislike changed: bit 0x1 lies only in 0xd, so only the two visibilities are
            // redone.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikeViewModelCantDislikes(ObservableField<String> LikeViewModelCantDislikes, int fieldId) {
        switch (fieldId) {
            // cantDislikes changed: bit 0x2 lies only in 0xe, so only the count text is redone.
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
            // The bits are read and cleared in one locked step, so a change that arrives during
            // the bind sets a fresh bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikesViewModel LikeViewModel = mLikeViewModel;
        ObservableField<Boolean> LikeViewModelIsDislike = null;
        java.lang.Boolean LikeViewModelIsDislikeGet = null;
        ObservableField<String> LikeViewModelCantDislikes = null;
        java.lang.String LikeViewModelCantDislikesGet = null;
        View.OnClickListener LikeViewModelDoDislikeAndroidViewViewOnClickListener = null;
        View.OnClickListener LikeViewModelUndoDislikeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // With a null model the listener locals stay null, so both buttons lose their click
            // listeners.
            if ((dirtyFlags & 0xcL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel::doDislike
                    LikeViewModelDoDislikeAndroidViewViewOnClickListener = (((mLikeViewModelDoDislikeAndroidViewViewOnClickListener == null) ? (mLikeViewModelDoDislikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLikeViewModelDoDislikeAndroidViewViewOnClickListener).setValue(LikeViewModel));
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel::undoDislike
                    LikeViewModelUndoDislikeAndroidViewViewOnClickListener = (((mLikeViewModelUndoDislikeAndroidViewViewOnClickListener == null) ? (mLikeViewModelUndoDislikeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLikeViewModelUndoDislikeAndroidViewViewOnClickListener).setValue(LikeViewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel.isDislike
                    LikeViewModelIsDislike = LikeViewModel.isDislike;
                }
                // Moves the observation in slot 0 to the current model's field, or drops it when
                // the model or the field is null.
                updateRegistration(0, LikeViewModelIsDislike);
                if (LikeViewModelIsDislike != null) {
                    // read likeViewModel.isDislike.get()
                    LikeViewModelIsDislikeGet = LikeViewModelIsDislike.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (LikeViewModel != null) {
                    // read likeViewModel.cantDislikes
                    LikeViewModelCantDislikes = LikeViewModel.cantDislikes;
                }
                // Slot 1 follows cantDislikes in the same way.
                updateRegistration(1, LikeViewModelCantDislikes);
                if (LikeViewModelCantDislikes != null) {
                    // read likeViewModel.cantDislikes.get()
                    LikeViewModelCantDislikesGet = LikeViewModelCantDislikes.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null value into false; for example, isDislike true hides the do
            // button and shows the undo button, while null or false does the reverse.
            this.mboundView1.setVisibility(DynamicUtil.safeUnbox(LikeViewModelIsDislikeGet) ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(DynamicUtil.safeUnbox(LikeViewModelIsDislikeGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(LikeViewModelDoDislikeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(LikeViewModelUndoDislikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, LikeViewModelCantDislikesGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl setValue(LikesViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener; onClick forwards
            // the tapped view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doDislike(arg0);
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
            this.value.undoDislike(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeViewModel.isDislike
        flag 1 (0x2L): likeViewModel.cantDislikes
        flag 2 (0x4L): likeViewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public static TimelineToogleDislikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleDislikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimelineToogleDislikeBinding) DataBindingUtil.inflate(inflater, R.layout.timeline_toogle_dislike, root, attachToRoot, bindingComponent);
    }
    public static TimelineToogleDislikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleDislikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.timeline_toogle_dislike, null, false), bindingComponent);
    }
    public static TimelineToogleDislikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineToogleDislikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, so a view inflated from any other layout throws.
        if (!"layout/timeline_toogle_dislike_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimelineToogleDislikeBinding(bindingComponent, view);
    }
}
