/*
 * Binds one chapter card of the capitulo_front layout to three models: a list-item model that
 * supplies the title, dates, image, progress, lock and availability, a flip model whose
 * back-visible flag switches the card between its front and back faces, and a favourite model that
 * drives the add and remove icons. Setters and observable-field callbacks OR bits into a shared
 * dirty mask and request a rebind. executeBindings later takes and clears that mask under the
 * object lock and recomputes just the views whose inputs changed. Branch bits added during that
 * pass let the visibility logic read the expiry-empty and locked fields only while the front face
 * shows. Clicks go through four small reusable listener classes, each forwarding to one model
 * method.
 */
package com.ralvirix.mitelefe.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoFlipViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;
import com.ralvirix.useCases.videos.model.Video;

/**
 * Holds the card's views, the three bound models and the cached listeners. Apart from the tag
 * clearing in the constructor, every write to these views happens inside executeBindings.
 */
public class CapituloFrontBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each id maps to its slot in the bindings
     * array so mapBindings can place it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 16 to 18 follow the bound slots 0 to 15 read from the layout tags, which gives the
        // total of 19 passed to mapBindings.
        sViewsWithIds.put(R.id.black_background, 16);
        sViewsWithIds.put(R.id.video_thumb_image_view_container, 17);
        sViewsWithIds.put(R.id.lower_area, 18);
    }
    // views
    public final android.widget.ProgressBar avance;
    /**
     * Located by id only. No binding expression writes to it.
     */
    public final android.view.View blackBackground;
    /**
     * Root of the layout, slot 0, later tagged with this binding by setRootTag.
     */
    public final android.widget.RelativeLayout chapterFrontAndBackContainer;
    public final android.widget.TextView disponibleTextView;
    public final android.widget.TextView emitidoTextView;
    /**
     * Shown only on the front face of a locked chapter; see lockVisibility in executeBindings.
     */
    public final android.widget.ImageView lock;
    /**
     * Located by id only, like blackBackground.
     */
    public final android.widget.LinearLayout lowerArea;
    // variables
    private FavoritoActionViewModel mFavViewModel;
    /**
     * Its back-visible field decides which face's views show. When this is null, the flag unboxes
     * to false, so the front-face logic applies.
     */
    private VideoFlipViewModel mFlipViewModel;
    /**
     * Source of almost all card content. Nearly every mask in executeBindings includes its bit
     * 0x2000, so replacing it refreshes most of the card.
     */
    private VideoListItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl2 mFlipClickListener;
    /**
     * Listeners are created on first use and then reused. Each rebind only swaps the current model
     * in through setValue.
     */
    private OnClickListenerImpl3 mDoFavClickListener;
    private OnClickListenerImpl1 mUndoFavClickListener;
    private OnClickListenerImpl mPlayVideoClickListener;
    /**
     * backIcon and notBackIcon are mirror images: one is VISIBLE and the other INVISIBLE, so both
     * keep their space in the layout.
     */
    private final android.widget.ImageView backIcon;
    private final android.widget.ImageView notBackIcon;
    /**
     * Three separate masks drive this icon: the drawable follows the flip state, the visibility
     * follows the favourite flag, and the listener follows the favourite model.
     */
    private final android.widget.ImageView favDoIcon;
    private final android.widget.ImageView favUndoIcon;
    private final android.widget.TextView duracionTextView;
    private final android.widget.RelativeLayout videoAvailableLayout;
    private final android.widget.TextView videoAvailableText;
    /**
     * A click here calls the flip model's flipView through OnClickListenerImpl2.
     */
    private final android.widget.FrameLayout flipContainer;
    public final android.widget.TextView tituloTextView;
    public final android.widget.LinearLayout videoTextDetails;
    /**
     * Receives the image through BindingGlide and plays the video on click, but only while the
     * video is available.
     */
    public final android.widget.ImageView videoThumbImageView;
    public final android.widget.RelativeLayout videoThumbImageViewContainer;
    // dirty flag: bits 0-10 observable fields, 11-13 variables, 14 invalidateAll, higher bits branch choices
    private long mDirtyFlags = -1;
    /**
     * Assigns the 19 views found by mapBindings to fields and clears the binding tags on the bound
     * views. It then tags the root with this binding and schedules the first full bind.
     */
    public CapituloFrontBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of observable-field slots, matching local field ids 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11);
        // 19 = 16 bound views plus the 3 id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.avance = (android.widget.ProgressBar) bindings[8];
        this.avance.setTag(null);
        this.blackBackground = (android.view.View) bindings[16];
        this.chapterFrontAndBackContainer = (android.widget.RelativeLayout) bindings[0];
        this.chapterFrontAndBackContainer.setTag(null);
        this.disponibleTextView = (android.widget.TextView) bindings[7];
        this.disponibleTextView.setTag(null);
        this.emitidoTextView = (android.widget.TextView) bindings[6];
        this.emitidoTextView.setTag(null);
        this.lock = (android.widget.ImageView) bindings[15];
        this.lock.setTag(null);
        // Id-only views such as this one keep their tags; only bound views have theirs cleared.
        this.lowerArea = (android.widget.LinearLayout) bindings[18];
        this.backIcon = (android.widget.ImageView) bindings[10];
        this.backIcon.setTag(null);
        this.notBackIcon = (android.widget.ImageView) bindings[11];
        this.notBackIcon.setTag(null);
        this.favDoIcon = (android.widget.ImageView) bindings[12];
        this.favDoIcon.setTag(null);
        this.favUndoIcon = (android.widget.ImageView) bindings[13];
        this.favUndoIcon.setTag(null);
        this.duracionTextView = (android.widget.TextView) bindings[14];
        this.duracionTextView.setTag(null);
        this.videoAvailableLayout = (android.widget.RelativeLayout) bindings[2];
        this.videoAvailableLayout.setTag(null);
        this.videoAvailableText = (android.widget.TextView) bindings[3];
        this.videoAvailableText.setTag(null);
        this.flipContainer = (android.widget.FrameLayout) bindings[9];
        this.flipContainer.setTag(null);
        this.tituloTextView = (android.widget.TextView) bindings[5];
        this.tituloTextView.setTag(null);
        this.videoTextDetails = (android.widget.LinearLayout) bindings[4];
        this.videoTextDetails.setTag(null);
        this.videoThumbImageView = (android.widget.ImageView) bindings[1];
        this.videoThumbImageView.setTag(null);
        this.videoThumbImageViewContainer = (android.widget.RelativeLayout) bindings[17];
        // Lets later lookups of a binding from the root view find this instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads all
        // of them.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than ORing into it. Bit 0x4000 is part of every mask that guards
     * a view write in executeBindings, so this single bit updates everything. Example: 0x4000 &
     * 0x6010 = 0x4000, which is nonzero, so setProgress runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000l;
        }
        requestRebind();
    }

    /**
     * Any nonzero mask means a setter, a field change or invalidateAll has occurred since
     * executeBindings last cleared it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id. The cast throws ClassCastException for
     * an object of the wrong type. Unrecognised ids return false so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setFavViewModel((FavoritoActionViewModel) variable);
        }
        else if (8 == variableId) {
            setFlipViewModel((VideoFlipViewModel) variable);
        }
        else if (17 == variableId) {
            setViewModel((VideoListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x800, notifies property observers and then asks for a rebind.
     * Setting the same model again still refreshes the flip-related views. With null, the back
     * counts as hidden and flipContainer loses its click listener.
     */
    public void setFlipViewModel(VideoFlipViewModel FlipViewModel) {
        this.mFlipViewModel = FlipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800l;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public VideoFlipViewModel getFlipViewModel() {
        return mFlipViewModel;
    }

    /**
     * Bit 0x1000 reaches the favourite icon visibilities and their listeners. With null, both
     * listeners become null and the flag unboxes to false, so the add icon shows and the remove
     * icon hides.
     */
    public void setFavViewModel(FavoritoActionViewModel FavViewModel) {
        this.mFavViewModel = FavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000l;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public FavoritoActionViewModel getFavViewModel() {
        return mFavViewModel;
    }

    /**
     * Bit 0x2000 lies in every mask that reads list-item fields, including the flip-dependent
     * visibility masks such as 0x6806 and 0x6824.
     */
    public void setViewModel(VideoListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public VideoListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a field registered through updateRegistration fires. localFieldId is the slot
     * given at registration, and slot n sets dirty bit 1 << n. Example: favorito lives in slot 10,
     * so its change sets 0x400. The unchecked casts hold because each slot is registered only with
     * the field type shown in its case.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoAvailableChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onExpiracionEmptyChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onFlipBackVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onFechaEmisionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onProgresoChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onBloquedChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onImageChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onFechaExpiracionChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onTituloChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onFechaEmisionEmptyChanged((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onFavoritoChanged((ObservableField<Boolean>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true. Any other property id returns false, telling
     * the caller nothing needs rebinding.
     */
    private boolean onVideoAvailableChanged(ObservableField<Boolean> VideoListItemViewModelIsVideoAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 only affects the front face; on the back, disponibleTextView is GONE regardless of
     * this flag.
     */
    private boolean onExpiracionEmptyChanged(ObservableField<Boolean> VideoListItemViewModelFechaExpiracionIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies in every flip-dependent mask, so one flip updates the icons, the favourite
     * drawable and four other visibilities in a single pass.
     */
    private boolean onFlipBackVisibleChanged(ObservableField<Boolean> VideoFlipViewModelIsBackVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 changes only emitidoTextView's text. Its visibility follows the separate empty flag
     * in slot 9.
     */
    private boolean onFechaEmisionChanged(ObservableField<String> VideoListItemViewModelFechaEmision, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the progress value and, on the front face, whether avance is shown at
     * all.
     */
    private boolean onProgresoChanged(ObservableField<Integer> VideoListItemViewModelProgreso, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the lock icon through lockVisibility.
     */
    private boolean onBloquedChanged(ObservableField<Boolean> VideoListItemViewModelBloqued, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 causes a new BindingGlide.loadImage call on the thumbnail.
     */
    private boolean onImageChanged(ObservableField<String> VideoListItemViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 changes disponibleTextView's text, not its visibility.
     */
    private boolean onFechaExpiracionChanged(ObservableField<String> VideoListItemViewModelFechaExpiracion, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 updates tituloTextView only.
     */
    private boolean onTituloChanged(ObservableField<String> VideoListItemViewModelTitulo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 toggles emitidoTextView between GONE and VISIBLE.
     */
    private boolean onFechaEmisionEmptyChanged(ObservableField<Boolean> VideoListItemViewModelFechaEmisionIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Belongs to the favourite model rather than the list-item model. Bit 0x400 combines with
     * 0x1000 and 0x4000 into mask 0x5400.
     */
    private boolean onFavoritoChanged(ObservableField<Boolean> FavoritoActionViewModelFavorito, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400l;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It first computes values per input group, then
     * writes each view under the mask of the inputs it depends on. Block order matters because
     * later blocks read isBackVisible, isFrontVisible and branch bits set by earlier ones.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A change arriving while views are being
        // written therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the models to locals once gives the whole pass one consistent set, even if a
        // setter runs meanwhile.
        com.ralvirix.mitelefe.sections.videolist.VideoFlipViewModel videoFlipViewModel = mFlipViewModel;
        com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel favoritoActionViewModel = mFavViewModel;
        com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel videoListItemViewModel = mViewModel;

        // Each value starts as null, false or 0, and that is what a view receives when its model
        // or field is missing. Note that 0 equals View.VISIBLE.
        ObservableField<Boolean> videoFlipViewModelIsBackVisible = null;
        java.lang.Boolean videoFlipViewModelIsBackVisibleGet = null;
        boolean isBackVisible = false;
        boolean isFrontVisible = false;
        android.graphics.drawable.Drawable favDoIconDrawable = null;
        int backIconVisibility = 0;
        int notBackIconVisibility = 0;
        android.view.View.OnClickListener flipClickListener = null;

        ObservableField<Boolean> favoritoActionViewModelFavorito = null;
        java.lang.Boolean favoritoActionViewModelFavoritoGet = null;
        int favDoIconVisibility = 0;
        int favUndoIconVisibility = 0;
        android.view.View.OnClickListener doFavoritoClickListener = null;
        android.view.View.OnClickListener undoFavoritoClickListener = null;

        android.view.View.OnClickListener playVideoClickListener = null;
        ObservableField<Boolean> videoListItemViewModelIsVideoAvailable = null;
        java.lang.Boolean videoListItemViewModelIsVideoAvailableGet = null;
        boolean isVideoAvailable = false;
        int videoNotAvailableVisibility = 0;
        com.ralvirix.useCases.videos.model.Video videoListItemViewModelItem = null;
        java.lang.String videoListItemViewModelItemDuracion = null;
        ObservableField<String> videoListItemViewModelFechaEmision = null;
        java.lang.String videoListItemViewModelFechaEmisionGet = null;
        ObservableField<Integer> videoListItemViewModelProgreso = null;
        java.lang.Integer videoListItemViewModelProgresoGet = null;
        int progreso = 0;
        ObservableField<String> videoListItemViewModelImage = null;
        java.lang.String videoListItemViewModelImageGet = null;
        ObservableField<String> videoListItemViewModelFechaExpiracion = null;
        java.lang.String videoListItemViewModelFechaExpiracionGet = null;
        ObservableField<String> videoListItemViewModelTitulo = null;
        java.lang.String videoListItemViewModelTituloGet = null;
        ObservableField<Boolean> videoListItemViewModelFechaEmisionIsEmpty = null;
        java.lang.Boolean videoListItemViewModelFechaEmisionIsEmptyGet = null;
        int emitidoVisibility = 0;
        ObservableField<Boolean> videoListItemViewModelFechaExpiracionIsEmpty = null;
        java.lang.Boolean videoListItemViewModelFechaExpiracionIsEmptyGet = null;
        int fechaExpiracionIsEmptyVisibility = 0;
        int progresoVisibility = 0;
        ObservableField<Boolean> videoListItemViewModelBloqued = null;
        java.lang.Boolean videoListItemViewModelBloquedGet = null;
        int bloquedVisibility = 0;

        int disponibleVisibility = 0;
        int lockVisibility = 0;
        int avanceVisibility = 0;
        int duracionVisibility = 0;

        // 0x6837 gathers every input that a flip-dependent output uses: invalidation, both the
        // flip and list-item models, the back-visible field, and the availability, expiry-empty,
        // progress and locked fields.
        if ((dirtyFlags & 0x6837l) != 0) {
                if (videoFlipViewModel != null) {
                    videoFlipViewModelIsBackVisible = videoFlipViewModel.mIsBackVisible;
                }
                // Observes the current field in slot 2 so its later changes reach
                // onFlipBackVisibleChanged. With null, nothing is observed in that slot.
                updateRegistration(2, videoFlipViewModelIsBackVisible);
                if (videoFlipViewModelIsBackVisible != null) {
                    videoFlipViewModelIsBackVisibleGet = videoFlipViewModelIsBackVisible.get();
                }
                // A null Boolean unboxes to false, so an unset field shows the front face.
                isBackVisible = DynamicUtil.safeUnbox(videoFlipViewModelIsBackVisibleGet);
            // Records which side the disponible ternary will take. Front bit 0x200000 later makes
            // the pass read the expiry-empty field; on the back that read is skipped because the
            // text is GONE anyway.
            if((dirtyFlags & 0x6806l) != 0) {
                if(isBackVisible) {
                        dirtyFlags |= 0x400000l;
                }
                else {
                        dirtyFlags |= 0x200000l;
                }
            }
            // Same scheme for the lock: only the front bit 0x2000000 makes the pass read the
            // locked field.
            if((dirtyFlags & 0x6824l) != 0) {
                if(isBackVisible) {
                        dirtyFlags |= 0x4000000l;
                }
                else {
                        dirtyFlags |= 0x2000000l;
                }
            }
            if((dirtyFlags & 0x4804l) != 0) {
                if(isBackVisible) {
                        dirtyFlags |= 0x40000000l;
                    dirtyFlags |= 0x100000000000l;
                }
                else {
                        dirtyFlags |= 0x20000000l;
                    dirtyFlags |= 0x80000000000l;
                }
            }
            // The favourite-add drawable depends on the flip state alone: fav_bco_off on the back
            // face and fav_off on the front. The favourite flag does not affect it.
            if((dirtyFlags & 0x4804l) != 0) {
                if (isBackVisible) {
                    favDoIconDrawable = getDrawableFromResource(this.favDoIcon, R.drawable.fav_bco_off);
                }
                else {
                    favDoIconDrawable = getDrawableFromResource(this.favDoIcon, R.drawable.fav_off);
                }
                backIconVisibility = ((isBackVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Computed only when some front-dependent output needs it. Each later use sits under
            // 0x4804, 0x6814 or 0x6805, all subsets of 0x6815, so the value is always computed
            // before it is used.
            if((dirtyFlags & 0x6815l) != 0) {
                isFrontVisible = !isBackVisible;
                // Front bit 0x100000000 later triggers reading progreso to decide avance's
                // visibility.
                if((dirtyFlags & 0x6814l) != 0) {
                    if(isFrontVisible) {
                            dirtyFlags |= 0x100000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000l;
                    }
                }
                if((dirtyFlags & 0x4804l) != 0) {
                    if(isFrontVisible) {
                            dirtyFlags |= 0x10000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000l;
                    }
                }
                // Front bit 0x40000000000 later triggers reading the availability flag for the
                // duration text.
                if((dirtyFlags & 0x6805l) != 0) {
                    if(isFrontVisible) {
                            dirtyFlags |= 0x40000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                    }
                }
                if((dirtyFlags & 0x4804l) != 0) {
                    notBackIconVisibility = ((isFrontVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // The flip listener depends only on the model object, so mask 0x4800 leaves out the
            // field bit 0x4. A null model leaves flipClickListener null.
            if((dirtyFlags & 0x4800l) != 0) {
                    if (videoFlipViewModel != null) {
                        // setValue stores the model and returns the shared listener, or null when
                        // the model is null.
                        flipClickListener = (((mFlipClickListener == null) ? (mFlipClickListener = new OnClickListenerImpl2()) : mFlipClickListener).setValue(videoFlipViewModel));
                    }
            }
        }
        // Favourite block: runs on invalidation, a new favourite model, or a change of its
        // favorito field.
        if((dirtyFlags & 0x5400l) != 0) {
            // The listeners depend on the model object rather than the field, so a field-only
            // change (0x400) skips rebuilding them.
            if((dirtyFlags & 0x5000l) != 0) {
                    if (favoritoActionViewModel != null) {
                        undoFavoritoClickListener = (((mUndoFavClickListener == null) ? (mUndoFavClickListener = new OnClickListenerImpl1()) : mUndoFavClickListener).setValue(favoritoActionViewModel));
                        doFavoritoClickListener = (((mDoFavClickListener == null) ? (mDoFavClickListener = new OnClickListenerImpl3()) : mDoFavClickListener).setValue(favoritoActionViewModel));
                    }
            }
            if (favoritoActionViewModel != null) {
                favoritoActionViewModelFavorito = favoritoActionViewModel.favorito;
            }
            // Observing slot 10 makes a toggle of favorito call onFavoritoChanged.
            updateRegistration(10, favoritoActionViewModelFavorito);
            if (favoritoActionViewModelFavorito != null) {
                favoritoActionViewModelFavoritoGet = favoritoActionViewModelFavorito.get();
            }
            boolean isFavorito = DynamicUtil.safeUnbox(favoritoActionViewModelFavoritoGet);
            if((dirtyFlags & 0x5400l) != 0) {
                if(isFavorito) {
                        dirtyFlags |= 0x10000l;
                    dirtyFlags |= 0x1000000000l;
                }
                else {
                        dirtyFlags |= 0x8000l;
                    dirtyFlags |= 0x800000000l;
                }
            }
                // Exactly one icon is visible. True gives add INVISIBLE and remove VISIBLE; false
                // or null gives the reverse.
                favDoIconVisibility = ((isFavorito) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                favUndoIconVisibility = ((isFavorito) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // List-item block 0x63d9 covers invalidation, a new list-item model and every observed
        // list-item field except expiry-empty (slot 1) and locked (slot 5). Those two are read
        // only in the front-only block below.
        if((dirtyFlags & 0x63d9l) != 0) {
            // The play listener and the availability flag are built together because
            // ViewBindingAdapter.setOnClick consumes both.
            if((dirtyFlags & 0x6001l) != 0) {
                    if (videoListItemViewModel != null) {
                        playVideoClickListener = (((mPlayVideoClickListener == null) ? (mPlayVideoClickListener = new OnClickListenerImpl()) : mPlayVideoClickListener).setValue(videoListItemViewModel));
                        videoListItemViewModelIsVideoAvailable = videoListItemViewModel.isVideoAvailable;
                    }
                    updateRegistration(0, videoListItemViewModelIsVideoAvailable);
                    if (videoListItemViewModelIsVideoAvailable != null) {
                        videoListItemViewModelIsVideoAvailableGet = videoListItemViewModelIsVideoAvailable.get();
                    }
                    isVideoAvailable = DynamicUtil.safeUnbox(videoListItemViewModelIsVideoAvailableGet);
                if((dirtyFlags & 0x6001l) != 0) {
                    if(isVideoAvailable) {
                            dirtyFlags |= 0x1000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000l;
                    }
                }
                    // Available hides videoAvailableLayout and its text with GONE. Unavailable, or
                    // a null field read as false, shows them.
                    videoNotAvailableVisibility = ((isVideoAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Duration comes from getItem() and is not observed. It refreshes only on a new
            // list-item model or invalidation (0x6000). A null model or item leaves it null for
            // setText.
            if((dirtyFlags & 0x6000l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelItem = videoListItemViewModel.getItem();
                    }
                    if (videoListItemViewModelItem != null) {
                        videoListItemViewModelItemDuracion = videoListItemViewModelItem.getDuracion();
                    }
            }
            // Each field below follows one pattern: take the field from the model, register it in
            // its slot, then read its value. A null model or field leaves the value null.
            if((dirtyFlags & 0x6008l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelFechaEmision = videoListItemViewModel.fechaEmision;
                    }
                    updateRegistration(3, videoListItemViewModelFechaEmision);
                    if (videoListItemViewModelFechaEmision != null) {
                        videoListItemViewModelFechaEmisionGet = videoListItemViewModelFechaEmision.get();
                    }
            }
            if((dirtyFlags & 0x6010l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelProgreso = videoListItemViewModel.progreso;
                    }
                    updateRegistration(4, videoListItemViewModelProgreso);
                    if (videoListItemViewModelProgreso != null) {
                        videoListItemViewModelProgresoGet = videoListItemViewModelProgreso.get();
                    }
                    // A null progress unboxes to 0, so the bar is set to 0 below.
                    progreso = DynamicUtil.safeUnbox(videoListItemViewModelProgresoGet);
            }
            if((dirtyFlags & 0x6040l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelImage = videoListItemViewModel.image;
                    }
                    updateRegistration(6, videoListItemViewModelImage);
                    if (videoListItemViewModelImage != null) {
                        videoListItemViewModelImageGet = videoListItemViewModelImage.get();
                    }
            }
            if((dirtyFlags & 0x6080l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelFechaExpiracion = videoListItemViewModel.fechaExpiracion;
                    }
                    updateRegistration(7, videoListItemViewModelFechaExpiracion);
                    if (videoListItemViewModelFechaExpiracion != null) {
                        videoListItemViewModelFechaExpiracionGet = videoListItemViewModelFechaExpiracion.get();
                    }
            }
            if((dirtyFlags & 0x6100l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelTitulo = videoListItemViewModel.titulo;
                    }
                    updateRegistration(8, videoListItemViewModelTitulo);
                    if (videoListItemViewModelTitulo != null) {
                        videoListItemViewModelTituloGet = videoListItemViewModelTitulo.get();
                    }
            }
            if((dirtyFlags & 0x6200l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelFechaEmisionIsEmpty = videoListItemViewModel.fechaEmisionIsEmpty;
                    }
                    updateRegistration(9, videoListItemViewModelFechaEmisionIsEmpty);
                    if (videoListItemViewModelFechaEmisionIsEmpty != null) {
                        videoListItemViewModelFechaEmisionIsEmptyGet = videoListItemViewModelFechaEmisionIsEmpty.get();
                    }
                    boolean isFechaEmisionEmpty = DynamicUtil.safeUnbox(videoListItemViewModelFechaEmisionIsEmptyGet);
                if((dirtyFlags & 0x6200l) != 0) {
                    if(isFechaEmisionEmpty) {
                            dirtyFlags |= 0x400000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000l;
                    }
                }
                    // An empty emission date hides the text with GONE, removing its space.
                    emitidoVisibility = ((isFechaEmisionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Front-only block: runs only if an earlier branch recorded that the front face shows for
        // one of four outputs. It then reads and registers the matching field.
        if((dirtyFlags & 0x40102200000l) != 0) {
            // Feeds showDuracion. When the 0x6001 block also ran in this pass, this reads the same
            // field again.
            if((dirtyFlags & 0x40000000000l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelIsVideoAvailable = videoListItemViewModel.isVideoAvailable;
                    }
                    updateRegistration(0, videoListItemViewModelIsVideoAvailable);
                    if (videoListItemViewModelIsVideoAvailable != null) {
                        videoListItemViewModelIsVideoAvailableGet = videoListItemViewModelIsVideoAvailable.get();
                    }
            }
            if((dirtyFlags & 0x200000l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelFechaExpiracionIsEmpty = videoListItemViewModel.fechaExpiracionIsEmpty;
                    }
                    updateRegistration(1, videoListItemViewModelFechaExpiracionIsEmpty);
                    if (videoListItemViewModelFechaExpiracionIsEmpty != null) {
                        videoListItemViewModelFechaExpiracionIsEmptyGet = videoListItemViewModelFechaExpiracionIsEmpty.get();
                    }
                    // Null unboxes to false here, which leaves the expiry text VISIBLE on the
                    // front face.
                    boolean isFechaExpiracionEmpty = DynamicUtil.safeUnbox(videoListItemViewModelFechaExpiracionIsEmptyGet);
                if((dirtyFlags & 0x200000l) != 0) {
                    if(isFechaExpiracionEmpty) {
                            dirtyFlags |= 0x40000l;
                    }
                    else {
                            dirtyFlags |= 0x20000l;
                    }
                }
                    fechaExpiracionIsEmptyVisibility = ((isFechaExpiracionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if((dirtyFlags & 0x100000000l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelProgreso = videoListItemViewModel.progreso;
                    }
                    updateRegistration(4, videoListItemViewModelProgreso);
                    if (videoListItemViewModelProgreso != null) {
                        videoListItemViewModelProgresoGet = videoListItemViewModelProgreso.get();
                    }
                    progreso = DynamicUtil.safeUnbox(videoListItemViewModelProgresoGet);
                    // Any progress above 0 shows the bar, e.g. 35 gives VISIBLE. Zero, a negative
                    // value or null gives GONE.
                    boolean hasProgreso = progreso > 0;
                if((dirtyFlags & 0x100000000l) != 0) {
                    if(hasProgreso) {
                            dirtyFlags |= 0x100000l;
                    }
                    else {
                            dirtyFlags |= 0x80000l;
                    }
                }
                    progresoVisibility = ((hasProgreso) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x2000000l) != 0) {
                    if (videoListItemViewModel != null) {
                        videoListItemViewModelBloqued = videoListItemViewModel.bloqued;
                    }
                    updateRegistration(5, videoListItemViewModelBloqued);
                    if (videoListItemViewModelBloqued != null) {
                        videoListItemViewModelBloquedGet = videoListItemViewModelBloqued.get();
                    }
                    boolean isBloqued = DynamicUtil.safeUnbox(videoListItemViewModelBloquedGet);
                if((dirtyFlags & 0x2000000l) != 0) {
                    if(isBloqued) {
                            dirtyFlags |= 0x10000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000l;
                    }
                }
                    // A locked chapter shows the lock; unlocked or null gives GONE.
                    bloquedVisibility = ((isBloqued) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // On the back face the expiry text is GONE. On the front it takes
        // fechaExpiracionIsEmptyVisibility; for example, a non-empty expiry gives VISIBLE.
        if((dirtyFlags & 0x6806l) != 0) {
                disponibleVisibility = ((isBackVisible) ? (android.view.View.GONE) : (fechaExpiracionIsEmptyVisibility));
        }
        if((dirtyFlags & 0x6824l) != 0) {
                // Back face gives GONE. Front face gives bloquedVisibility; for example, a locked
                // chapter gives VISIBLE.
                lockVisibility = ((isBackVisible) ? (android.view.View.GONE) : (bloquedVisibility));
        }
        if((dirtyFlags & 0x6814l) != 0) {
                // Back face gives INVISIBLE, so the bar keeps its space. Front face gives
                // progresoVisibility; for example, progreso 0 gives GONE.
                avanceVisibility = ((isFrontVisible) ? (progresoVisibility) : (android.view.View.INVISIBLE));
        }
        if((dirtyFlags & 0x6805l) != 0) {
                // Requires both the front face and availability. On the front, the flag has been
                // read by one of the two blocks above; on the back, && stops before unboxing.
                // Example: front face with availability false gives INVISIBLE.
                boolean showDuracion = isFrontVisible && DynamicUtil.safeUnbox(videoListItemViewModelIsVideoAvailableGet);
            if((dirtyFlags & 0x6805l) != 0) {
                if(showDuracion) {
                        dirtyFlags |= 0x4000000000l;
                }
                else {
                        dirtyFlags |= 0x2000000000l;
                }
            }
                duracionVisibility = ((showDuracion) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // View writes start here. Each uses the same mask as the value it writes, so views whose
        // inputs did not change are left untouched.
        if((dirtyFlags & 0x6010l) != 0) {
            this.avance.setProgress(progreso);
        }
        if((dirtyFlags & 0x6814l) != 0) {
            this.avance.setVisibility(avanceVisibility);
        }
        if((dirtyFlags & 0x6080l) != 0) {
            TextViewBindingAdapter.setText(this.disponibleTextView, videoListItemViewModelFechaExpiracionGet);
        }
        if((dirtyFlags & 0x6806l) != 0) {
            this.disponibleTextView.setVisibility(disponibleVisibility);
        }
        if((dirtyFlags & 0x6008l) != 0) {
            TextViewBindingAdapter.setText(this.emitidoTextView, videoListItemViewModelFechaEmisionGet);
        }
        if((dirtyFlags & 0x6200l) != 0) {
            this.emitidoTextView.setVisibility(emitidoVisibility);
        }
        if((dirtyFlags & 0x6824l) != 0) {
            this.lock.setVisibility(lockVisibility);
        }
        if((dirtyFlags & 0x4804l) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
            this.notBackIcon.setVisibility(notBackIconVisibility);
            // The drawable is written under the flip mask only, so a favourite toggle does not
            // reset it.
            ImageViewBindingAdapter.setImageDrawable(this.favDoIcon, favDoIconDrawable);
        }
        if((dirtyFlags & 0x5400l) != 0) {
            this.favDoIcon.setVisibility(favDoIconVisibility);
            this.favUndoIcon.setVisibility(favUndoIconVisibility);
        }
        if((dirtyFlags & 0x5000l) != 0) {
            // Both listeners are null when the favourite model is null, which removes click
            // handling from both icons.
            this.favDoIcon.setOnClickListener(doFavoritoClickListener);
            this.favUndoIcon.setOnClickListener(undoFavoritoClickListener);
        }
        if((dirtyFlags & 0x6000l) != 0) {
            // Receives null when the model or its item is null.
            TextViewBindingAdapter.setText(this.duracionTextView, videoListItemViewModelItemDuracion);
        }
        if((dirtyFlags & 0x6805l) != 0) {
            this.duracionTextView.setVisibility(duracionVisibility);
        }
        if((dirtyFlags & 0x6001l) != 0) {
            this.videoAvailableLayout.setVisibility(videoNotAvailableVisibility);
            this.videoAvailableText.setVisibility(videoNotAvailableVisibility);
            // setOnClick attaches the play listener and sets clickable from the availability flag,
            // so an unavailable chapter ignores taps on the text details and the thumbnail.
            ViewBindingAdapter.setOnClick(this.videoTextDetails, playVideoClickListener, isVideoAvailable);
            ViewBindingAdapter.setOnClick(this.videoThumbImageView, playVideoClickListener, isVideoAvailable);
        }
        if((dirtyFlags & 0x4800l) != 0) {
                // Receives null when the flip model is null.
                this.flipContainer.setOnClickListener(flipClickListener);
        }
        if((dirtyFlags & 0x6100l) != 0) {
            TextViewBindingAdapter.setText(this.tituloTextView, videoListItemViewModelTituloGet);
        }
        if((dirtyFlags & 0x6040l) != 0) {
            // Each image change passes the new string to BindingGlide.loadImage; a null model or
            // field passes null.
            BindingGlide.loadImage(this.videoThumbImageView, videoListItemViewModelImageGet);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static CapituloFrontBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaches it when requested and returns the
     * binding for its root view.
     */
    public static CapituloFrontBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CapituloFrontBinding) DataBindingUtil.inflate(inflater, R.layout.capitulo_front, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    public static CapituloFrontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the resulting root directly.
     */
    public static CapituloFrontBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.capitulo_front, null, false), bindingComponent);
    }

    /**
     * Binds with the default component; the view must be the layout's root.
     */
    public static CapituloFrontBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the layout root's marker, including a view with no tag, by
     * throwing a RuntimeException that names the tag found.
     */
    public static CapituloFrontBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/capitulo_front_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapituloFrontBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the add-favourite icon to doFavorito. Because setValue returns null for
     * a null model, executeBindings never attaches an instance without a model.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private FavoritoActionViewModel value;

        public OnClickListenerImpl3 setValue(FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.doFavorito(view);
        }
    }

    /**
     * Forwards a click on flipContainer to flipView, which is expected to toggle the model's
     * back-visible field.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private VideoFlipViewModel value;

        public OnClickListenerImpl2 setValue(VideoFlipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.flipView(view);
        }
    }

    /**
     * Forwards a click on the remove-favourite icon to undoFavorito.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private FavoritoActionViewModel value;

        public OnClickListenerImpl1 setValue(FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.undoFavorito(view);
        }
    }

    /**
     * Forwards a click on the thumbnail or text details to playVideo. The binding marks those
     * views unclickable while the video is unavailable.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoListItemViewModel value;

        public OnClickListenerImpl setValue(VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.playVideo(view);
        }
    }
}
