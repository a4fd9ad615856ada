/*
 * Keeps the views of fragment_interactivo_card_dislike in step with one LikesViewModel. Changes to
 * the model's six observable fields set bits in mDirtyFlags through onFieldChange. executeBindings
 * takes and clears those bits, then re-reads and pushes only the values behind them into the
 * views. setLikesViewModel marks a model change, which re-points the four cached click listeners
 * and re-registers all six fields on the next pass. Instances come from the inflate and bind
 * factories; bind requires the layout's root tag.
 */
package com.ralvirix.interactivo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvirix.interactivo.viewModel.LikesViewModel;

import telefe.app.R;

/**
 * fragment_interactivo_card with a dislike button: the like row of FragmentInteractivoCardBinding
 * (same rules) plus dislike, undo-dislike and the dislike count of the LikesViewModel.
 */
public class FragmentInteractivoCardDislikeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the slots in the bindings array (10 to 18) for views looked up by id. Slots 0 to 9
     * belong to views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_item, 10);
        sViewsWithIds.put(R.id.item_type, 11);
        sViewsWithIds.put(R.id.item_time, 12);
        sViewsWithIds.put(R.id.card_scroll, 13);
        sViewsWithIds.put(R.id.lbl_premium, 14);
        sViewsWithIds.put(R.id.content_frame_interactivo, 15);
        sViewsWithIds.put(R.id.tvComment, 16);
        sViewsWithIds.put(R.id.tvCommentCount, 17);
        sViewsWithIds.put(R.id.btn_denuncia, 18);
    }
    // views
    public final ImageView btnDenuncia;
    public final ScrollView cardScroll;
    public final LinearLayout containerButtonsCard;
    public final FrameLayout contentFrameInteractivo;
    public final ImageView fabShare;
    public final LinearLayout infoItem;
    public final RelativeLayout infoUser;
    public final TextView itemTime;
    public final TextView itemType;
    public final LinearLayout lblPremium;
    /**
     * Slot roles follow from executeBindings: 3 is like, 4 undo-like, 5 the like count, 6 dislike,
     * 7 undo-dislike and 8 the dislike count.
     */
    private final RelativeLayout mboundView0;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    public final TextView tvComment;
    public final TextView tvCommentCount;
    // variables
    private LikesViewModel mLikesViewModel;
    /**
     * One cached listener per action, created the first time a non-null model is bound and then
     * reused. Rebinding only changes which model setValue points it at.
     */
    private OnClickListenerImpl mLikesViewModelDoLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLikesViewModelUndoLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLikesViewModelDoDislikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLikesViewModelUndoDislikeAndroidViewViewOnClickListener;

    public FragmentInteractivoCardDislikeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, local field ids 0 to 5 in the flag mapping below.
        super(bindingComponent, root, 6);
        // 19 slots, numbered 0 to 18, which matches the highest index used in the sViewsWithIds
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnDenuncia = (ImageView) bindings[18];
        this.cardScroll = (ScrollView) bindings[13];
        this.containerButtonsCard = (LinearLayout) bindings[2];
        // Views found by their binding tag have that tag cleared after lookup; views found by id
        // keep their tags.
        this.containerButtonsCard.setTag(null);
        this.contentFrameInteractivo = (FrameLayout) bindings[15];
        this.fabShare = (ImageView) bindings[9];
        this.fabShare.setTag(null);
        this.infoItem = (LinearLayout) bindings[10];
        this.infoUser = (RelativeLayout) bindings[1];
        this.infoUser.setTag(null);
        this.itemTime = (TextView) bindings[12];
        this.itemType = (TextView) bindings[11];
        this.lblPremium = (LinearLayout) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvComment = (TextView) bindings[16];
        this.tvCommentCount = (TextView) bindings[17];
        setRootTag(root);
        // Sets only the full-refresh bit and schedules the first pass. Every update mask below
        // includes 0x80, so that first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone already makes every block run;
                // any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll replaces it.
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
            // 13 is the only variable id accepted here. Any other id returns false, so a caller
            // can tell the variable was not set.
            case 13 :
                setLikesViewModel((LikesViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLikesViewModel(LikesViewModel LikesViewModel) {
        this.mLikesViewModel = LikesViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask that includes 0xc0, so a new model reruns listener setup,
            // the re-registration of all six fields and every view update.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding learn that variable 13 changed before the views are updated.
        notifyPropertyChanged(13);
        // This only schedules the rebind; the views change on the next executeBindings, not during
        // this call.
        super.requestRebind();
    }
    public LikesViewModel getLikesViewModel() {
        return mLikesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot sets one dirty bit;
        // for example, slot 4 (isDislike) sets 0x10. Returning true tells the caller to schedule a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLikesViewModelIsLike((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeLikesViewModelIsCustomLayoutAvailable((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeLikesViewModelCantLikes((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLikesViewModelAllowLikes((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeLikesViewModelIsDislike((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeLikesViewModelCantDislikes((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikesViewModelIsLike(ObservableField<Boolean> LikesViewModelIsLike, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the field's whole value, marks the bit dirty; other ids
            // return false and schedule nothing.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikesViewModelIsCustomLayoutAvailable(ObservableField<Boolean> LikesViewModelIsCustomLayoutAvailable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikesViewModelCantLikes(ObservableField<String> LikesViewModelCantLikes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikesViewModelAllowLikes(ObservableField<Boolean> LikesViewModelAllowLikes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikesViewModelIsDislike(ObservableField<Boolean> LikesViewModelIsDislike, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLikesViewModelCantDislikes(ObservableField<String> LikesViewModelCantDislikes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every local stays null: flags unbox to false,
        // texts are set to null and the buttons get null listeners.
        LikesViewModel LikesViewModel = mLikesViewModel;
        ObservableField<Boolean> LikesViewModelIsLike = null;
        java.lang.Boolean LikesViewModelIsLikeGet = null;
        ObservableField<Boolean> LikesViewModelIsCustomLayoutAvailable = null;
        java.lang.Boolean LikesViewModelIsCustomLayoutAvailableGet = null;
        ObservableField<String> LikesViewModelCantLikes = null;
        java.lang.String LikesViewModelCantLikesGet = null;
        ObservableField<Boolean> LikesViewModelAllowLikes = null;
        java.lang.Boolean LikesViewModelAllowLikesGet = null;
        ObservableField<Boolean> LikesViewModelIsDislike = null;
        java.lang.Boolean LikesViewModelIsDislikeGet = null;
        ObservableField<String> LikesViewModelCantDislikes = null;
        java.lang.String LikesViewModelCantDislikesGet = null;
        View.OnClickListener LikesViewModelDoLikeAndroidViewViewOnClickListener = null;
        View.OnClickListener LikesViewModelUndoLikeAndroidViewViewOnClickListener = null;
        View.OnClickListener LikesViewModelDoDislikeAndroidViewViewOnClickListener = null;
        View.OnClickListener LikesViewModelUndoDislikeAndroidViewViewOnClickListener = null;

        // 0xff covers all eight flag bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 means the model was replaced (0x40) or a full refresh is due (0x80). Only then
            // are the listeners re-pointed, since field changes do not affect them.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel::doLike
                    LikesViewModelDoLikeAndroidViewViewOnClickListener = (((mLikesViewModelDoLikeAndroidViewViewOnClickListener == null) ? (mLikesViewModelDoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLikesViewModelDoLikeAndroidViewViewOnClickListener).setValue(LikesViewModel));
                }
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel::undoLike
                    LikesViewModelUndoLikeAndroidViewViewOnClickListener = (((mLikesViewModelUndoLikeAndroidViewViewOnClickListener == null) ? (mLikesViewModelUndoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLikesViewModelUndoLikeAndroidViewViewOnClickListener).setValue(LikesViewModel));
                }
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel::doDislike
                    LikesViewModelDoDislikeAndroidViewViewOnClickListener = (((mLikesViewModelDoDislikeAndroidViewViewOnClickListener == null) ? (mLikesViewModelDoDislikeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLikesViewModelDoDislikeAndroidViewViewOnClickListener).setValue(LikesViewModel));
                }
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel::undoDislike
                    LikesViewModelUndoDislikeAndroidViewViewOnClickListener = (((mLikesViewModelUndoDislikeAndroidViewViewOnClickListener == null) ? (mLikesViewModelUndoDislikeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLikesViewModelUndoDislikeAndroidViewViewOnClickListener).setValue(LikesViewModel));
                }
            }
            // 0xd9 joins isLike (0x1), allowLikes (0x8), isDislike (0x10), the model and a full
            // refresh. All three flags are re-read together because the button visibilities below
            // depend on each of them.
            if ((dirtyFlags & 0xd9L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.isLike
                    LikesViewModelIsLike = LikesViewModel.isLike;
                }
                // Watches this field under slot 0 and stops watching whatever was there before. A
                // null field leaves the slot unwatched, so a new model's fields replace the old
                // ones.
                updateRegistration(0, LikesViewModelIsLike);
                if (LikesViewModelIsLike != null) {
                    // read likesViewModel.isLike.get()
                    LikesViewModelIsLikeGet = LikesViewModelIsLike.get();
                }
            }
            // 0xc2 is isCustomLayoutAvailable (0x2), the model or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.isCustomLayoutAvailable
                    LikesViewModelIsCustomLayoutAvailable = LikesViewModel.isCustomLayoutAvailable;
                }
                updateRegistration(1, LikesViewModelIsCustomLayoutAvailable);
                if (LikesViewModelIsCustomLayoutAvailable != null) {
                    // read likesViewModel.isCustomLayoutAvailable.get()
                    LikesViewModelIsCustomLayoutAvailableGet = LikesViewModelIsCustomLayoutAvailable.get();
                }
            }
            // 0xc4 is cantLikes (0x4), the model or a full refresh.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.cantLikes
                    LikesViewModelCantLikes = LikesViewModel.cantLikes;
                }
                updateRegistration(2, LikesViewModelCantLikes);
                if (LikesViewModelCantLikes != null) {
                    // read likesViewModel.cantLikes.get()
                    LikesViewModelCantLikesGet = LikesViewModelCantLikes.get();
                }
            }
            // allowLikes is read under 0xd9, which also covers every bit of 0xc8. The
            // count-visibility block below therefore always has a fresh value.
            if ((dirtyFlags & 0xd9L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.allowLikes
                    LikesViewModelAllowLikes = LikesViewModel.allowLikes;
                }
                updateRegistration(3, LikesViewModelAllowLikes);
                if (LikesViewModelAllowLikes != null) {
                    // read likesViewModel.allowLikes.get()
                    LikesViewModelAllowLikesGet = LikesViewModelAllowLikes.get();
                }
            }
            if ((dirtyFlags & 0xd9L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.isDislike
                    LikesViewModelIsDislike = LikesViewModel.isDislike;
                }
                updateRegistration(4, LikesViewModelIsDislike);
                if (LikesViewModelIsDislike != null) {
                    // read likesViewModel.isDislike.get()
                    LikesViewModelIsDislikeGet = LikesViewModelIsDislike.get();
                }
            }
            // 0xe0 is cantDislikes (0x20), the model or a full refresh.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (LikesViewModel != null) {
                    // read likesViewModel.cantDislikes
                    LikesViewModelCantDislikes = LikesViewModel.cantDislikes;
                }
                updateRegistration(5, LikesViewModelCantDislikes);
                if (LikesViewModelCantDislikes != null) {
                    // read likesViewModel.cantDislikes.get()
                    LikesViewModelCantDislikesGet = LikesViewModelCantDislikes.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // A custom layout gets the dark rounded row, narrower padding and the _white icons.
            boolean custom = DynamicUtil.safeUnbox(LikesViewModelIsCustomLayoutAvailableGet);
            // A null flag or null field unboxes to false and gives the plain row. Only the like
            // icon (slot 3) and the share icon switch variants here.
            ViewBindingAdapter.setBackground(this.containerButtonsCard, custom ? getDrawableFromResource(containerButtonsCard, com.ralvirix.interactivo.R.drawable.edge_curved_fragment_card_bottom) : getDrawableFromResource(containerButtonsCard, com.ralvirix.interactivo.R.drawable.fragment_card_bottom));
            float padding = custom ? containerButtonsCard.getResources().getDimension(com.ralvirix.interactivo.R.dimen.sixteen_dp) : containerButtonsCard.getResources().getDimension(com.ralvirix.interactivo.R.dimen.eighteen_dp);
            ViewBindingAdapter.setPaddingLeft(this.containerButtonsCard, padding);
            ViewBindingAdapter.setPaddingRight(this.containerButtonsCard, padding);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, custom ? getDrawableFromResource(mboundView3, com.ralvirix.interactivo.R.drawable.like_ico_white) : getDrawableFromResource(mboundView3, com.ralvirix.interactivo.R.drawable.like_ico));
            ImageViewBindingAdapter.setImageDrawable(this.fabShare, custom ? getDrawableFromResource(fabShare, com.ralvirix.interactivo.R.drawable.share_ico_white) : getDrawableFromResource(fabShare, com.ralvirix.interactivo.R.drawable.share_ico));
        }
        if ((dirtyFlags & 0xd9L) != 0) {
            // Like shows while likes are allowed and the item is disliked or not liked; dislike mirrors it.
            boolean allow = DynamicUtil.safeUnbox(LikesViewModelAllowLikesGet);
            boolean like = DynamicUtil.safeUnbox(LikesViewModelIsLikeGet);
            boolean dislike = DynamicUtil.safeUnbox(LikesViewModelIsDislikeGet);
            // With allowLikes true, isLike false and isDislike false, like and dislike show while
            // both undo buttons hide. Setting isLike true swaps like for undo-like and leaves
            // dislike showing. With allowLikes false or null, all four buttons hide.
            this.mboundView3.setVisibility(allow && (dislike || !like) ? View.VISIBLE : View.GONE);
            this.mboundView4.setVisibility(allow && like ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(allow && (like || !dislike) ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility(allow && dislike ? View.VISIBLE : View.GONE);
        }
        // 0xc8 is allowLikes (0x8), the model or a full refresh.
        if ((dirtyFlags & 0xc8L) != 0) {
            // The counts show when likes are not allowed, as in fragment_interactivo_card.
            this.mboundView5.setVisibility(DynamicUtil.safeUnbox(LikesViewModelAllowLikesGet) ? View.GONE : View.VISIBLE);
            // A null allowLikes unboxes to false, so both counts show.
            this.mboundView8.setVisibility(DynamicUtil.safeUnbox(LikesViewModelAllowLikesGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The text becomes null when the model, the cantLikes field or its value is null.
            TextViewBindingAdapter.setText(this.mboundView5, LikesViewModelCantLikesGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, LikesViewModelCantDislikesGet);
        }
        // A null model sets null listeners here, so all four buttons stop responding rather than
        // keep the old model.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView3.setOnClickListener(LikesViewModelDoLikeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(LikesViewModelUndoLikeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(LikesViewModelDoDislikeAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(LikesViewModelUndoDislikeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl setValue(LikesViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener; the cached instance is
            // kept and reused once a model is bound again.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns this
            // only for a non-null model.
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
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl2 setValue(LikesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doDislike(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private LikesViewModel value;
        public OnClickListenerImpl3 setValue(LikesViewModel value) {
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
        flag 0 (0x1L): likesViewModel.isLike
        flag 1 (0x2L): likesViewModel.isCustomLayoutAvailable
        flag 2 (0x4L): likesViewModel.cantLikes
        flag 3 (0x8L): likesViewModel.allowLikes
        flag 4 (0x10L): likesViewModel.isDislike
        flag 5 (0x20L): likesViewModel.cantDislikes
        flag 6 (0x40L): likesViewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public static FragmentInteractivoCardDislikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardDislikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated into the optional parent and bound through DataBindingUtil's
        // lookup for this layout id.
        return (FragmentInteractivoCardDislikeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_interactivo_card_dislike, root, attachToRoot, bindingComponent);
    }
    public static FragmentInteractivoCardDislikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardDislikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then passed to bind, which checks its root
        // tag.
        return bind(inflater.inflate(R.layout.fragment_interactivo_card_dislike, null, false), bindingComponent);
    }
    public static FragmentInteractivoCardDislikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardDislikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, is rejected, and the message shows the tag
        // actually found.
        if (!"layout/fragment_interactivo_card_dislike_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInteractivoCardDislikeBinding(bindingComponent, view);
    }
}
