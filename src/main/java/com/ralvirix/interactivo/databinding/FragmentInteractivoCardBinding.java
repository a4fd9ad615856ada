/*
 * Binds a LikesViewModel to the views of the fragment_interactivo_card layout. The constructor
 * maps the inflated tree into view fields, and executeBindings copies view-model state into those
 * views. Setting the model, or a change in any of its five observed ObservableFields, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits in one
 * locked step and rewrites only the views whose inputs changed. allowLikes, isLike and isDislike
 * decide which like controls show, isCustomLayoutAvailable picks the drawables and padding, and
 * clicks on the two icons reach the model's doLike and undoLike.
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
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.interactivo.viewModel.LikesViewModel;

import telefe.app.R;

public class FragmentInteractivoCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the array built by mapBindings. The views listed here fill
     * slots 7 to 15, are exposed as fields and are never written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_item, 7);
        sViewsWithIds.put(R.id.item_type, 8);
        sViewsWithIds.put(R.id.item_time, 9);
        sViewsWithIds.put(R.id.card_scroll, 10);
        sViewsWithIds.put(R.id.lbl_premium, 11);
        sViewsWithIds.put(R.id.content_frame_interactivo, 12);
        sViewsWithIds.put(R.id.tvComment, 13);
        sViewsWithIds.put(R.id.tvCommentCount, 14);
        sViewsWithIds.put(R.id.btn_denuncia, 15);
    }
    // views
    public final android.widget.ImageView btnDenuncia;
    public final android.widget.ScrollView cardScroll;
    public final android.widget.LinearLayout containerButtonsCard;
    public final android.widget.FrameLayout contentFrameInteractivo;
    public final android.widget.ImageView fabShare;
    public final android.widget.LinearLayout infoItem;
    public final android.widget.RelativeLayout infoUser;
    public final android.widget.TextView itemTime;
    public final android.widget.TextView itemType;
    public final android.widget.LinearLayout lblPremium;
    /**
     * Root view of the layout at slot 0; it is kept only so that its tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like icon: executeBindings sets its drawable, its visibility and a click listener that calls
     * doLike.
     */
    private final android.widget.ImageView mboundView3;
    /**
     * Undo icon, whose click calls undoLike; it is visible only when allowLikes and isLike both
     * hold.
     */
    private final android.widget.ImageView mboundView4;
    /**
     * Shows the cantLikes text; it is visible only while allowLikes is false.
     */
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvCommentCount;
    // variables
    private LikesViewModel mLikesViewModel;
    // listeners
    private OnClickListenerImpl1 mLikesViewModelDoLikeAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first need and then re-pointed at the current model by
     * setValue, so binding a new model allocates nothing.
     */
    private OnClickListenerImpl mLikesViewModelUndoLikeAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInteractivoCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to the superclass is the number of observable local fields, slots 0 to 4,
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // Walks the tree under root into a 16-slot array. Views found by tag land in slots 0 to 6,
        // and the id-only views land in the slots given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnDenuncia = (android.widget.ImageView) bindings[15];
        this.cardScroll = (android.widget.ScrollView) bindings[10];
        this.containerButtonsCard = (android.widget.LinearLayout) bindings[2];
        // Each view found through its tag has that tag cleared once it is mapped.
        this.containerButtonsCard.setTag(null);
        this.contentFrameInteractivo = (android.widget.FrameLayout) bindings[12];
        this.fabShare = (android.widget.ImageView) bindings[6];
        this.fabShare.setTag(null);
        this.infoItem = (android.widget.LinearLayout) bindings[7];
        this.infoUser = (android.widget.RelativeLayout) bindings[1];
        this.infoUser.setTag(null);
        this.itemTime = (android.widget.TextView) bindings[9];
        this.itemType = (android.widget.TextView) bindings[8];
        this.lblPremium = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[13];
        this.tvCommentCount = (android.widget.TextView) bindings[14];
        // Stores this binding on the root view so that later lookups on that view can find it.
        setRootTag(root);
        // Leaves only the invalidate bit set and schedules the first pass, so every bound view is
        // filled once before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that guards a view write in executeBindings includes 0x40, so this
                // single bit makes the next pass rewrite all bound views.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass merge into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set from another thread is seen.
        synchronized(this) {
            // Any bit counts as pending, even the lone 0x40 left by the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted and routed to setLikesViewModel. Any other id returns
        // false, so the caller can tell that this binding did not take the variable.
        switch(variableId) {
            case 13 :
                setLikesViewModel((LikesViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without reading it. Bit 0x20 is part of every view mask, so the next pass
     * rereads all fields of the new model, moves the observers to its fields and re-points both
     * listeners.
     */
    public void setLikesViewModel(LikesViewModel LikesViewModel) {
        this.mLikesViewModel = LikesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding under the same id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public LikesViewModel getLikesViewModel() {
        return mLikesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 isLike, 1
        // isCustomLayoutAvailable, 2 cantLikes, 3 allowLikes, 4 isDislike. An unknown slot returns
        // false, so no rebind follows.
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
        }
        return false;
    }
    private boolean onChangeLikesViewModelIsLike(ObservableField<Boolean> LikesViewModelIsLike, int fieldId) {
        // fieldId 0 is the change an ObservableField reports when its value is set. It sets bit
        // 0x1 and returns true; any other id is ignored.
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
    /**
     * Same pattern as onChangeLikesViewModelIsLike, using bit 0x2 for isCustomLayoutAvailable.
     */
    private boolean onChangeLikesViewModelIsCustomLayoutAvailable(ObservableField<Boolean> LikesViewModelIsCustomLayoutAvailable, int fieldId) {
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
    /**
     * Bit 0x4 for cantLikes, which only affects the text of mboundView5.
     */
    private boolean onChangeLikesViewModelCantLikes(ObservableField<String> LikesViewModelCantLikes, int fieldId) {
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
    /**
     * Bit 0x8 for allowLikes, which feeds the visibility of all three like views.
     */
    private boolean onChangeLikesViewModelAllowLikes(ObservableField<Boolean> LikesViewModelAllowLikes, int fieldId) {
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
     * Bit 0x10 for isDislike, which feeds only the like icon's visibility.
     */
    private boolean onChangeLikesViewModelIsDislike(ObservableField<Boolean> LikesViewModelIsDislike, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false and are computed only when their mask is dirty. Each
        // view write below is guarded by the same mask as the value it uses, so it never writes an
        // uncomputed default.
        Drawable likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDrawableEdgeCurvedFragmentCardBottomContainerButtonsCardAndroidDrawableFragmentCardBottom = null;
        Drawable likesViewModelIsCustomLayoutAvailableMboundView3AndroidDrawableLikeIcoWhiteMboundView3AndroidDrawableLikeIco = null;
        ObservableField<Boolean> likesViewModelIsLike = null;
        float likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDimenSixteenDpContainerButtonsCardAndroidDimenEighteenDp = 0;
        boolean notLikesViewModelIsLikeGet = false;
        ObservableField<Boolean> likesViewModelIsCustomLayoutAvailable = null;
        int likesViewModelAllowLikesViewGONEViewVISIBLE = 0;
        int likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE = 0;
        LikesViewModel likesViewModel = mLikesViewModel;
        Boolean likesViewModelIsCustomLayoutAvailableGet = null;
        ObservableField<String> likesViewModelCantLikes = null;
        ObservableField<Boolean> likesViewModelAllowLikes = null;
        boolean androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsDislikeGet = false;
        int likesViewModelAllowLikesLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE = 0;
        Drawable likesViewModelIsCustomLayoutAvailableFabShareAndroidDrawableShareIcoWhiteFabShareAndroidDrawableShareIco = null;
        boolean androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet = false;
        Boolean likesViewModelIsLikeGet = null;
        View.OnClickListener likesViewModelUndoLikeAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> likesViewModelIsDislike = null;
        String likesViewModelCantLikesGet = null;
        Boolean likesViewModelAllowLikesGet = null;
        Boolean likesViewModelIsDislikeGet = null;
        boolean likesViewModelIsDislikeBooleanTrueLikesViewModelIsLike = false;
        View.OnClickListener likesViewModelDoLikeAndroidViewViewOnClickListener = null;

        // mDirtyFlags only ever holds bits 0x1 to 0x40, and this mask covers all seven. Bits from
        // 0x80 upward exist only in the local copy and record which side of a condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is invalidate, model and isCustomLayoutAvailable, the only inputs of the four
            // style values computed here.
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (likesViewModel != null) {
                        // read likesViewModel.isCustomLayoutAvailable
                        likesViewModelIsCustomLayoutAvailable = likesViewModel.isCustomLayoutAvailable;
                    }
                    // Moves the slot-1 observer to the current field, so its later changes reach
                    // onChangeLikesViewModelIsCustomLayoutAvailable.
                    updateRegistration(1, likesViewModelIsCustomLayoutAvailable);


                    if (likesViewModelIsCustomLayoutAvailable != null) {
                        // read likesViewModel.isCustomLayoutAvailable.get()
                        likesViewModelIsCustomLayoutAvailableGet = likesViewModelIsCustomLayoutAvailable.get();
                    }
                    // read DynamicUtil.safeUnbox(likesViewModel.isCustomLayoutAvailable.get())
                    boolean androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet = DynamicUtil.safeUnbox(likesViewModelIsCustomLayoutAvailableGet);
                // The branch bits set here are never tested later in the method; the ternaries
                // below choose their resources straight from the unboxed value.
                if ((dirtyFlags & 0x62L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read likesViewModel.isCustomLayoutAvailable ? @drawable/edge_curved_fragment_card_bottom : @drawable/fragment_card_bottom
                    likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDrawableEdgeCurvedFragmentCardBottomContainerButtonsCardAndroidDrawableFragmentCardBottom = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet) ? (getDrawableFromResource(containerButtonsCard, com.ralvirix.interactivo.R.drawable.edge_curved_fragment_card_bottom)) : (getDrawableFromResource(containerButtonsCard, com.ralvirix.interactivo.R.drawable.fragment_card_bottom)));


                    // read likesViewModel.isCustomLayoutAvailable ? @drawable/like_ico_white : @drawable/like_ico
                    likesViewModelIsCustomLayoutAvailableMboundView3AndroidDrawableLikeIcoWhiteMboundView3AndroidDrawableLikeIco = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet) ? (getDrawableFromResource(mboundView3, com.ralvirix.interactivo.R.drawable.like_ico_white)) : (getDrawableFromResource(mboundView3, com.ralvirix.interactivo.R.drawable.like_ico)));
                    // read likesViewModel.isCustomLayoutAvailable ? @dimen/sixteen_dp : @dimen/eighteen_dp
                    likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDimenSixteenDpContainerButtonsCardAndroidDimenEighteenDp = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet) ? (containerButtonsCard.getResources().getDimension(com.ralvirix.interactivo.R.dimen.sixteen_dp)) : (containerButtonsCard.getResources().getDimension(com.ralvirix.interactivo.R.dimen.eighteen_dp)));


                    // read likesViewModel.isCustomLayoutAvailable ? @drawable/share_ico_white : @drawable/share_ico
                    likesViewModelIsCustomLayoutAvailableFabShareAndroidDrawableShareIcoWhiteFabShareAndroidDrawableShareIco = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsCustomLayoutAvailableGet) ? (getDrawableFromResource(fabShare, com.ralvirix.interactivo.R.drawable.share_ico_white)) : (getDrawableFromResource(fabShare, com.ralvirix.interactivo.R.drawable.share_ico)));
            }
            // 0x64 rereads the count text when cantLikes or the model changed. Its visibility
            // depends on allowLikes and is handled under 0x68 instead.
            if (((dirtyFlags & 0x64L) != 0)) {


                    if (likesViewModel != null) {
                        // read likesViewModel.cantLikes
                        likesViewModelCantLikes = likesViewModel.cantLikes;
                    }
                    // Slot 2 observes cantLikes, so a new count string triggers
                    // onChangeLikesViewModelCantLikes.
                    updateRegistration(2, likesViewModelCantLikes);


                    if (likesViewModelCantLikes != null) {
                        // read likesViewModel.cantLikes.get()
                        likesViewModelCantLikesGet = likesViewModelCantLikes.get();
                    }
            }
            // 0x79 adds isLike (0x1) and isDislike (0x10) to allowLikes, because allowLikes
            // decides whether those two are read at all.
            if (((dirtyFlags & 0x79L) != 0)) {


                    if (likesViewModel != null) {
                        // read likesViewModel.allowLikes
                        likesViewModelAllowLikes = likesViewModel.allowLikes;
                    }
                    // Slot 3 observes allowLikes. Its unboxed value stays false for a null model,
                    // field or value.
                    updateRegistration(3, likesViewModelAllowLikes);


                    if (likesViewModelAllowLikes != null) {
                        // read likesViewModel.allowLikes.get()
                        likesViewModelAllowLikesGet = likesViewModelAllowLikes.get();
                    }
                    // read DynamicUtil.safeUnbox(likesViewModel.allowLikes.get())
                    androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet = DynamicUtil.safeUnbox(likesViewModelAllowLikesGet);
                // The 0x4000 and 0x2000 branch bits are not tested again; only the visibility
                // computed under the same mask further down is used.
                if ((dirtyFlags & 0x68L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x400000 is set only when allowLikes is true and tells the next block to read
                // isLike for the undo icon. With allowLikes false that read is skipped.
                if ((dirtyFlags & 0x69L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // In the same way, 0x4000000 marks that isDislike must be read for the like icon.
                // With allowLikes false the icon's condition is simply false.
                if ((dirtyFlags & 0x79L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // allowLikes true hides the count text and false shows it. A missing model unboxes
                // to false, so the text shows.
                if ((dirtyFlags & 0x68L) != 0) {

                        // read likesViewModel.allowLikes ? View.GONE : View.VISIBLE
                        likesViewModelAllowLikesViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // 0x60 is model and invalidate only: the listeners depend on which model is bound, not
            // on its field values.
            if (((dirtyFlags & 0x60L) != 0)) {

                    // With no model both listener locals stay null, so the click listeners set
                    // below are null.
                    if (likesViewModel != null) {

                                if (mLikesViewModelUndoLikeAndroidViewViewOnClickListener == null) {
                                    mLikesViewModelUndoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                // setValue returns the same object for a non-null model, so the
                                // view receives the reused listener.
                                likesViewModelUndoLikeAndroidViewViewOnClickListener = mLikesViewModelUndoLikeAndroidViewViewOnClickListener.setValue(likesViewModel);

                                if (mLikesViewModelDoLikeAndroidViewViewOnClickListener == null) {
                                    mLikesViewModelDoLikeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                                }
                                likesViewModelDoLikeAndroidViewViewOnClickListener = mLikesViewModelDoLikeAndroidViewViewOnClickListener.setValue(likesViewModel);
                    }
            }
        }

        // These two bits come only from the allowLikes step above, so isLike and isDislike are not
        // read here when allowLikes is false.
        if ((dirtyFlags & 0x4400000L) != 0) {

            if ((dirtyFlags & 0x400000L) != 0) {

                    if (likesViewModel != null) {
                        // read likesViewModel.isLike
                        likesViewModelIsLike = likesViewModel.isLike;
                    }
                    // Slot 0 observes isLike, so a change to it reaches
                    // onChangeLikesViewModelIsLike.
                    updateRegistration(0, likesViewModelIsLike);


                    if (likesViewModelIsLike != null) {
                        // read likesViewModel.isLike.get()
                        likesViewModelIsLikeGet = likesViewModelIsLike.get();
                    }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {

                    if (likesViewModel != null) {
                        // read likesViewModel.isDislike
                        likesViewModelIsDislike = likesViewModel.isDislike;
                    }
                    // Slot 4 observes isDislike, so a change to it reaches
                    // onChangeLikesViewModelIsDislike.
                    updateRegistration(4, likesViewModelIsDislike);


                    if (likesViewModelIsDislike != null) {
                        // read likesViewModel.isDislike.get()
                        likesViewModelIsDislikeGet = likesViewModelIsDislike.get();
                    }
                    // read DynamicUtil.safeUnbox(likesViewModel.isDislike.get())
                    androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsDislikeGet = DynamicUtil.safeUnbox(likesViewModelIsDislikeGet);
                // 0x800000 marks isDislike as false, so isLike must still be read to compute
                // !isLike. When isDislike is true the like icon's condition is already true and
                // isLike is not needed for it.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsDislikeGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // The undo icon's condition is allowLikes && isLike, using the isLike value read under
        // 0x400000 in this same pass. For example, allowLikes true and isLike true gives VISIBLE,
        // while allowLikes false gives GONE whatever isLike holds.
        if ((dirtyFlags & 0x69L) != 0) {

                    // read likesViewModel.allowLikes ? likesViewModel.isLike.get() : false
                    boolean androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesLikesViewModelIsLikeBooleanFalse = DynamicUtil.safeUnbox(Boolean.valueOf(androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet ? likesViewModelIsLikeGet.booleanValue() : false));
                // The 0x40000 and 0x20000 branch bits are not tested again.
                if ((dirtyFlags & 0x69L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesLikesViewModelIsLikeBooleanFalse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (likesViewModel.allowLikes ? likesViewModel.isLike.get() : false) ? View.VISIBLE : View.GONE
                    likesViewModelAllowLikesLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesLikesViewModelIsLikeBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads isLike through slot 0 as in the block above. A missing model or value unboxes to
        // false, so !isLike becomes true.
        if ((dirtyFlags & 0x800000L) != 0) {

                    if (likesViewModel != null) {
                        // read likesViewModel.isLike
                        likesViewModelIsLike = likesViewModel.isLike;
                    }
                    updateRegistration(0, likesViewModelIsLike);


                    if (likesViewModelIsLike != null) {
                        // read likesViewModel.isLike.get()
                        likesViewModelIsLikeGet = likesViewModelIsLike.get();
                    }
                    // read !likesViewModel.isLike.get()
                    notLikesViewModelIsLikeGet = !DynamicUtil.safeUnbox(likesViewModelIsLikeGet);
        }
        // When isDislike is true the like icon's inner condition is true whatever isLike holds.
        if ((dirtyFlags & 0x4000000L) != 0) {

                    // read likesViewModel.isDislike.get() ? true : !likesViewModel.isLike.get()
                    likesViewModelIsDislikeBooleanTrueLikesViewModelIsLike = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelIsDislikeGet) ? (true) : (notLikesViewModelIsLikeGet));
        }
        // The like icon shows when allowLikes && (isDislike || !isLike). With allowLikes true,
        // isLike true and isDislike false this is false, so the like icon is GONE while the undo
        // icon is VISIBLE. With allowLikes false both icons are GONE and the count text is
        // VISIBLE.
        if ((dirtyFlags & 0x79L) != 0) {

                    // read likesViewModel.allowLikes ? (likesViewModel.isDislike.get() ? true : !likesViewModel.isLike.get()) : false
                    boolean likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalse = ((androidDatabindingDynamicUtilSafeUnboxLikesViewModelAllowLikesGet) ? (likesViewModelIsDislikeBooleanTrueLikesViewModelIsLike) : (false));
                if ((dirtyFlags & 0x79L) != 0) {
                    if(likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read the value above ? View.VISIBLE : View.GONE
                    likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE = ((likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // The same dimension goes to both the left and right padding: sixteen_dp for the
            // custom layout and eighteen_dp otherwise.
            ViewBindingAdapter.setPaddingLeft(this.containerButtonsCard, likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDimenSixteenDpContainerButtonsCardAndroidDimenEighteenDp);
            ViewBindingAdapter.setPaddingRight(this.containerButtonsCard, likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDimenSixteenDpContainerButtonsCardAndroidDimenEighteenDp);
            ViewBindingAdapter.setBackground(this.containerButtonsCard, likesViewModelIsCustomLayoutAvailableContainerButtonsCardAndroidDrawableEdgeCurvedFragmentCardBottomContainerButtonsCardAndroidDrawableFragmentCardBottom);
            ImageViewBindingAdapter.setImageDrawable(this.fabShare, likesViewModelIsCustomLayoutAvailableFabShareAndroidDrawableShareIcoWhiteFabShareAndroidDrawableShareIco);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, likesViewModelIsCustomLayoutAvailableMboundView3AndroidDrawableLikeIcoWhiteMboundView3AndroidDrawableLikeIco);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            // Written under the same 0x79 mask that computed this visibility.
            this.mboundView3.setVisibility(likesViewModelAllowLikesLikesViewModelIsDislikeBooleanTrueLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When no model is bound, both icons get a null listener and so have no click handler.
            this.mboundView3.setOnClickListener(likesViewModelDoLikeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(likesViewModelUndoLikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {

                // The undo icon follows allowLikes && isLike, as computed under 0x69.
                this.mboundView4.setVisibility(likesViewModelAllowLikesLikesViewModelIsLikeBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // The count string is set as given; a null value from a missing model or field is
                // passed through.
                TextViewBindingAdapter.setText(this.mboundView5, likesViewModelCantLikesGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The count text is the inverse of the icons: shown only when likes are not allowed.
            this.mboundView5.setVisibility(likesViewModelAllowLikesViewGONEViewVISIBLE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; setValue replaces it on each rebind that involves
         * the model.
         */
        private LikesViewModel value;
        /**
         * Points the listener at a model and returns it, or returns null for a null model so the
         * result can be set directly as the view's listener.
         */
        public OnClickListenerImpl setValue(LikesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's undoLike.
            this.value.undoLike(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LikesViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, used for the like icon.
         */
        public OnClickListenerImpl1 setValue(LikesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's doLike.
            this.value.doLike(arg0);
        }
    }
    public static FragmentInteractivoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root, attaching to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentInteractivoCardBinding>inflate(inflater, com.ralvirix.interactivo.R.layout.fragment_interactivo_card, root, attachToRoot, bindingComponent);
    }
    public static FragmentInteractivoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params are applied, then binds the
        // detached root.
        return bind(inflater.inflate(com.ralvirix.interactivo.R.layout.fragment_interactivo_card, null, false), bindingComponent);
    }
    public static FragmentInteractivoCardBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInteractivoCardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from. A view from another layout, or one
        // with no tag, throws here instead of having its children cast to the wrong fields.
        if (!"layout/fragment_interactivo_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInteractivoCardBinding(bindingComponent, view);
    }
}
