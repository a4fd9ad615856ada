/*
 * Builds one video list row from an inflated layout and keeps its views in step with two view
 * models: a video-list item and a favorite-action model. Setters and observable-field callbacks
 * never touch views directly. Each one ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of those bits and recomputes only the view values whose
 * mask matches. It also re-registers the observable fields it reads under fixed slot numbers 0 to
 * 9, so that later changes come back through onFieldChange. Four small click-listener classes
 * forward taps from the row to methods on whichever view model is currently bound.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

/**
 * Holds the row's views as fields. Shared state is a single dirty-bit word guarded by
 * synchronized(this): setters and field callbacks write it, and executeBindings reads and clears
 * it.
 */
public class VideoItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null for the include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to binding-array slots 14 to 17. These views are only looked up and
     * exposed; no expression binds them, so the constructor leaves their tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb_container, 14);
        sViewsWithIds.put(R.id.texts_container, 15);
        sViewsWithIds.put(R.id.fav_container, 16);
        sViewsWithIds.put(R.id.textView, 17);
    }
    // views
    public final android.widget.TextView disponibleTextView;
    public final android.widget.TextView emitidoTextView;
    public final android.widget.LinearLayout favContainer;
    public final android.widget.LinearLayout favOffContainer;
    public final android.widget.LinearLayout favOnContainer;
    public final com.ralvirix.interactivo.LandscapeImageView imgThumb;
    public final android.widget.ImageView ivExpand;
    /**
     * Bound views that have no id in the layout are reachable only through these private fields.
     * In executeBindings, mboundView2 gets a background, mboundView4 gets the duration text, and
     * mboundView3, mboundView4 and mboundView5 get visibilities.
     */
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;
    public final android.widget.ProgressBar progreso;
    public final android.widget.TextView textView;
    public final android.widget.LinearLayout textsContainer;
    public final android.widget.LinearLayout thumbContainer;
    public final android.widget.TextView txtTitulo;
    public final android.widget.TextView videoItemSubtitle;
    public final android.widget.RelativeLayout videoItemTopContainer;
    // variables
    private com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel mFavViewModel;
    /**
     * Both view-model references are copied into locals at the start of each pass. When viewModel
     * is null, texts are set to null, the row takes its unavailable look with clicks disabled, and
     * the progress bar and mboundView5 are hidden. When favViewModel is null, the off container
     * shows without a listener and the on container is hidden.
     */
    private com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl3 mDoFavoritoListener;
    private OnClickListenerImpl2 mUndoFavoritoListener;
    private OnClickListenerImpl1 mExpandListener;
    private OnClickListenerImpl mPlayVideoListener;

    /**
     * Must receive the root of the video_item layout; the public bind method checks its tag before
     * calling this constructor.
     */
    public VideoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observable registration slots, matching localFieldId 0 to 9 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 10);
        // 18 is the size of the binding array (slots 0 to 17). Slots 0 to 13 are bound views, and
        // slots 14 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.disponibleTextView = (android.widget.TextView) bindings[10];
        // Clearing the tag removes the marker that mapBindings used to find the view. This is done
        // only for bound views, so favContainer, textView, textsContainer and thumbContainer keep
        // theirs.
        this.disponibleTextView.setTag(null);
        this.emitidoTextView = (android.widget.TextView) bindings[9];
        this.emitidoTextView.setTag(null);
        this.favContainer = (android.widget.LinearLayout) bindings[16];
        this.favOffContainer = (android.widget.LinearLayout) bindings[12];
        this.favOffContainer.setTag(null);
        this.favOnContainer = (android.widget.LinearLayout) bindings[13];
        this.favOnContainer.setTag(null);
        this.imgThumb = (com.ralvirix.interactivo.LandscapeImageView) bindings[1];
        this.imgThumb.setTag(null);
        this.ivExpand = (android.widget.ImageView) bindings[8];
        this.ivExpand.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.progreso = (android.widget.ProgressBar) bindings[6];
        this.progreso.setTag(null);
        this.textView = (android.widget.TextView) bindings[17];
        this.textsContainer = (android.widget.LinearLayout) bindings[15];
        this.thumbContainer = (android.widget.LinearLayout) bindings[14];
        this.txtTitulo = (android.widget.TextView) bindings[7];
        this.txtTitulo.setTag(null);
        this.videoItemSubtitle = (android.widget.TextView) bindings[11];
        this.videoItemSubtitle.setTag(null);
        this.videoItemTopContainer = (android.widget.RelativeLayout) bindings[0];
        this.videoItemTopContainer.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views would show layout defaults until
        // some variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is flag 12, and every mask tested in executeBindings contains it, so the next
            // pass recomputes and applies every binding. Assigning rather than ORing is enough
            // because this bit already covers all others.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a derived one, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes id 7 to the favorite model and id 17 to the item model. Any other id returns
        // false so the caller can tell that the variable doesn't belong to this layout.
        if (7 == variableId) {
            setFavViewModel((com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 10 (0x400), which matches masks 0x1600 and 0x1400. The next pass therefore
     * rebuilds both favorite listeners, re-registers favorito and recomputes the on/off
     * visibilities.
     */
    public void setFavViewModel(com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel FavViewModel) {
        this.mFavViewModel = FavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel getFavViewModel() {
        return mFavViewModel;
    }

    /**
     * Sets flag 11 (0x800). This bit is in every viewModel mask (0x19ff, 0x1801 through 0x1900,
     * and 0x1800) and in none of the favorite masks, so replacing the item leaves the favorite
     * views as they are.
     */
    public void setViewModel(com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // each case casts the object back to the type stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVideoAvailable((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFechaExpiracionIsEmpty((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFechaEmision((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgreso((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDuracion((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBloqued((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelFechaExpiracion((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitulo((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeFavViewModelFavorito((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        // A slot outside 0 to 9 is not tracked, so nothing is marked dirty.
        return false;
    }
    /**
     * All ten handlers follow the same rule: only a notification with field id 0 sets the bit 1 <<
     * slot (here slot 0, 0x1) and returns true, which lets the base class schedule a rebind. Any
     * other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelIsVideoAvailable(android.databinding.ObservableField<Boolean> ViewModelIsVideoAvailable, int fieldId) {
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
    private boolean onChangeViewModelFechaExpiracionIsEmpty(android.databinding.ObservableField<Boolean> ViewModelFechaExpiracionIsEmpty, int fieldId) {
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
    private boolean onChangeViewModelFechaEmision(android.databinding.ObservableField<String> ViewModelFechaEmision, int fieldId) {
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
     * Slot 3 maps to bit 0x8. A change in progress therefore reaches only the 0x1808 blocks: the
     * progress bar's visibility and value.
     */
    private boolean onChangeViewModelProgreso(android.databinding.ObservableField<Integer> ViewModelProgreso, int fieldId) {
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
    private boolean onChangeViewModelDuracion(android.databinding.ObservableField<String> ViewModelDuracion, int fieldId) {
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
    private boolean onChangeViewModelBloqued(android.databinding.ObservableField<Boolean> ViewModelBloqued, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFechaExpiracion(android.databinding.ObservableField<String> ViewModelFechaExpiracion, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitulo(android.databinding.ObservableField<String> ViewModelTitulo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is in mask 0x1600 but not in 0x1400. A favorite toggle therefore swaps the two
     * containers' visibilities without rebuilding their click listeners.
     */
    private boolean onChangeFavViewModelFavorito(android.databinding.ObservableField<Boolean> FavViewModelFavorito, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed while holding the lock. A change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being lost when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelPlayVideoListener = null;
        android.view.View.OnClickListener viewModelExpandListener = null;
        android.view.View.OnClickListener favViewModelDoFavoritoListener = null;
        android.view.View.OnClickListener favViewModelUndoFavoritoListener = null;
        android.databinding.ObservableField<Boolean> viewModelIsVideoAvailable = null;
        android.databinding.ObservableField<Boolean> viewModelFechaExpiracionIsEmpty = null;
        android.databinding.ObservableField<String> viewModelFechaEmision = null;
        android.databinding.ObservableField<Integer> viewModelProgreso = null;
        android.databinding.ObservableField<String> viewModelDuracion = null;
        android.databinding.ObservableField<Boolean> viewModelBloqued = null;
        android.databinding.ObservableField<String> viewModelImage = null;
        android.databinding.ObservableField<String> viewModelFechaExpiracion = null;
        android.databinding.ObservableField<String> viewModelTitulo = null;
        android.databinding.ObservableField<Boolean> favViewModelFavorito = null;
        java.lang.Boolean viewModelIsVideoAvailableGet = null;
        java.lang.Boolean viewModelFechaExpiracionIsEmptyGet = null;
        java.lang.String viewModelFechaEmisionGet = null;
        java.lang.Integer viewModelProgresoGet = null;
        java.lang.String viewModelDuracionGet = null;
        java.lang.Boolean viewModelBloquedGet = null;
        java.lang.String viewModelImageGet = null;
        java.lang.String viewModelFechaExpiracionGet = null;
        java.lang.String viewModelTituloGet = null;
        java.lang.Boolean favViewModelFavoritoGet = null;
        com.ralvirix.useCases.videos.model.Video viewModelItem = null;
        java.lang.String viewModelItemSubtitulo = null;
        android.graphics.drawable.Drawable mboundView2Background = null;
        float emitidoTextViewPaddingBottom = 0f;
        boolean viewModelIsVideoAvailableValue = false;
        int viewModelProgresoValue = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        int progresoVisibility = 0;
        int favOnContainerVisibility = 0;
        int favOffContainerVisibility = 0;
        // Reading the fields once keeps the whole pass consistent, even if a setter replaces a
        // model partway through.
        com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel favViewModel = mFavViewModel;
        com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel viewModel = mViewModel;

        // 0x1600 is full invalidation, favViewModel replaced, or favorito changed.
        if ((dirtyFlags & 0x1600L) != 0) {
            // Listeners depend only on the favViewModel reference, so they are rebuilt only for
            // full invalidation or a new favViewModel (0x1400).
            if ((dirtyFlags & 0x1400L) != 0 && favViewModel != null) {
                if (mUndoFavoritoListener == null) {
                    mUndoFavoritoListener = new OnClickListenerImpl2();
                }
                // setValue returns null when its argument is null, so a missing model yields a
                // null listener rather than one that would fail on tap.
                favViewModelUndoFavoritoListener = mUndoFavoritoListener.setValue(favViewModel);
                if (mDoFavoritoListener == null) {
                    mDoFavoritoListener = new OnClickListenerImpl3();
                }
                favViewModelDoFavoritoListener = mDoFavoritoListener.setValue(favViewModel);
            }
            if (favViewModel != null) {
                favViewModelFavorito = favViewModel.favorito;
            }
            // Points registration slot 9 at the current favorito field, so its later changes
            // arrive as onFieldChange case 9 and set bit 0x200.
            updateRegistration(9, favViewModelFavorito);
            if (favViewModelFavorito != null) {
                favViewModelFavoritoGet = favViewModelFavorito.get();
            }
            // safeUnbox turns a null Boolean into false. A missing or unset favorito therefore
            // shows the off container and hides the on container, and true does the reverse.
            boolean favViewModelFavoritoValue = DynamicUtil.safeUnbox(favViewModelFavoritoGet);
            if ((dirtyFlags & 0x1600L) != 0) {
                if (favViewModelFavoritoValue) {
                    dirtyFlags |= 0x1000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x8000000L;
                }
            }
            // read favorito ? View.VISIBLE : View.GONE
            favOnContainerVisibility = favViewModelFavoritoValue ? View.VISIBLE : View.GONE;
            // read favorito ? View.GONE : View.VISIBLE
            favOffContainerVisibility = favViewModelFavoritoValue ? View.GONE : View.VISIBLE;
        }
        // 0x19ff combines full invalidation, viewModel replaced and all nine item-field bits (0x1
        // to 0x100). Any of them enters the item section, and the sub-masks below then pick the
        // exact pieces to recompute.
        if ((dirtyFlags & 0x19ffL) != 0) {
            // The play listener, gradient and visibilities for availability all depend on
            // isVideoAvailable (0x1), so they are grouped under 0x1801.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    if (mPlayVideoListener == null) {
                        mPlayVideoListener = new OnClickListenerImpl();
                    }
                    // The play listener is prepared even for an unavailable video; whether it can
                    // fire is decided later by the clickable flag passed to setOnClick.
                    viewModelPlayVideoListener = mPlayVideoListener.setValue(viewModel);
                    viewModelIsVideoAvailable = viewModel.isVideoAvailable;
                }
                // Slot 0 now tracks the current isVideoAvailable field, so a swap of the view
                // model also moves the observation to the new model's field.
                updateRegistration(0, viewModelIsVideoAvailable);
                if (viewModelIsVideoAvailable != null) {
                    viewModelIsVideoAvailableGet = viewModelIsVideoAvailable.get();
                }
                // A null availability unboxes to false, so the row takes the unavailable look: the
                // no-video gradient, mboundView3 shown and mboundView4 hidden.
                viewModelIsVideoAvailableValue = DynamicUtil.safeUnbox(viewModelIsVideoAvailableGet);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelIsVideoAvailableValue) {
                        dirtyFlags |= 0x4000L | 0x100000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x80000L | 0x2000000L;
                    }
                }
                // read isVideoAvailable ? @drawable/video_item_gradient : @drawable/no_video_item_gradient
                if (viewModelIsVideoAvailableValue) {
                    // Both gradients are resolved through mboundView2's resources, so the drawable
                    // follows that view's context and theme.
                    mboundView2Background = getDrawableFromResource(mboundView2, R.drawable.video_item_gradient);
                } else {
                    mboundView2Background = getDrawableFromResource(mboundView2, R.drawable.no_video_item_gradient);
                }
                // read isVideoAvailable ? View.GONE : View.VISIBLE
                mboundView3Visibility = viewModelIsVideoAvailableValue ? View.GONE : View.VISIBLE;
                // read isVideoAvailable ? View.VISIBLE : View.INVISIBLE
                mboundView4Visibility = viewModelIsVideoAvailableValue ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x1802 is full invalidation, viewModel replaced, or fechaExpiracionIsEmpty changed.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    viewModelFechaExpiracionIsEmpty = viewModel.fechaExpiracionIsEmpty;
                }
                updateRegistration(1, viewModelFechaExpiracionIsEmpty);
                if (viewModelFechaExpiracionIsEmpty != null) {
                    viewModelFechaExpiracionIsEmptyGet = viewModelFechaExpiracionIsEmpty.get();
                }
                // true selects margin_bottom_date_expiration as the bottom padding of the
                // emission-date text, and false or null selects margin_cero.
                boolean viewModelFechaExpiracionIsEmptyValue = DynamicUtil.safeUnbox(viewModelFechaExpiracionIsEmptyGet);
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModelFechaExpiracionIsEmptyValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read fechaExpiracionIsEmpty ? @dimen/margin_bottom_date_expiration : @dimen/margin_cero
                if (viewModelFechaExpiracionIsEmptyValue) {
                    // getDimension returns pixels as a float, already scaled for the screen
                    // density, which is what setPaddingBottom receives.
                    emitidoTextViewPaddingBottom = emitidoTextView.getResources().getDimension(R.dimen.margin_bottom_date_expiration);
                } else {
                    emitidoTextViewPaddingBottom = emitidoTextView.getResources().getDimension(R.dimen.margin_cero);
                }
            }
            // The item and its subtitle are plain values, not observables, so they are reread only
            // for full invalidation or a new viewModel. For example, a titulo change (0x100) does
            // not match 0x1800 and leaves the subtitle untouched.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // The expand listener is tied to the same condition, because it depends only
                    // on the viewModel reference.
                    viewModelItem = viewModel.getItem();
                    if (mExpandListener == null) {
                        mExpandListener = new OnClickListenerImpl1();
                    }
                    viewModelExpandListener = mExpandListener.setValue(viewModel);
                }
                if (viewModelItem != null) {
                    viewModelItemSubtitulo = viewModelItem.getSubtitulo();
                }
            }
            // 0x1804 is full invalidation, viewModel replaced, or fechaEmision changed.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    viewModelFechaEmision = viewModel.fechaEmision;
                }
                updateRegistration(2, viewModelFechaEmision);
                if (viewModelFechaEmision != null) {
                    viewModelFechaEmisionGet = viewModelFechaEmision.get();
                }
            }
            // 0x1808 is full invalidation, viewModel replaced, or progreso changed.
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    viewModelProgreso = viewModel.progreso;
                }
                updateRegistration(3, viewModelProgreso);
                if (viewModelProgreso != null) {
                    viewModelProgresoGet = viewModelProgreso.get();
                }
                viewModelProgresoValue = DynamicUtil.safeUnbox(viewModelProgresoGet);
                // Null unboxes to 0, so a missing value and 0 both hide the bar; 35 makes it
                // visible with progress 35. Negative values also hide it.
                boolean viewModelProgresoPositive = viewModelProgresoValue > 0;
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModelProgresoPositive) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read progreso > 0 ? View.VISIBLE : View.GONE
                progresoVisibility = viewModelProgresoPositive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    viewModelDuracion = viewModel.duracion;
                }
                updateRegistration(4, viewModelDuracion);
                if (viewModelDuracion != null) {
                    viewModelDuracionGet = viewModelDuracion.get();
                }
            }
            // A null or false bloqued hides mboundView5, and true shows it.
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    viewModelBloqued = viewModel.bloqued;
                }
                updateRegistration(5, viewModelBloqued);
                if (viewModelBloqued != null) {
                    viewModelBloquedGet = viewModelBloqued.get();
                }
                boolean viewModelBloquedValue = DynamicUtil.safeUnbox(viewModelBloquedGet);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModelBloquedValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read bloqued ? View.VISIBLE : View.GONE
                mboundView5Visibility = viewModelBloquedValue ? View.VISIBLE : View.GONE;
            }
            // 0x1840 limits image reloads to a new viewModel, full invalidation or an image
            // change, so unrelated updates don't trigger another load.
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    viewModelImage = viewModel.image;
                }
                updateRegistration(6, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGet = viewModelImage.get();
                }
            }
            // The expiration date read here is written into disponibleTextView during the apply
            // phase.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelFechaExpiracion = viewModel.fechaExpiracion;
                }
                updateRegistration(7, viewModelFechaExpiracion);
                if (viewModelFechaExpiracion != null) {
                    viewModelFechaExpiracionGet = viewModelFechaExpiracion.get();
                }
            }
            // 0x1900 covers the title, which the apply phase writes into txtTitulo.
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    viewModelTitulo = viewModel.titulo;
                }
                updateRegistration(8, viewModelTitulo);
                if (viewModelTitulo != null) {
                    viewModelTituloGet = viewModelTitulo.get();
                }
            }
        }

        // In the apply phase, each view setter uses the same mask as the block that computed its
        // value. A view is only written when its inputs could have changed, and the value it
        // receives was always computed in this pass.
        if ((dirtyFlags & 0x1880L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.disponibleTextView, viewModelFechaExpiracionGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emitidoTextView, viewModelFechaEmisionGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The padding is applied under the same mask as its computation (0x1802),
            // independently of the emission-date text set just above.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.emitidoTextView, emitidoTextViewPaddingBottom);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // The two favorite containers always receive opposite visibilities, so exactly one of
            // them shows.
            this.favOffContainer.setVisibility(favOffContainerVisibility);
            this.favOnContainer.setVisibility(favOnContainerVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The off container's tap adds a favorite and the on container's tap removes it. Both
            // become null when favViewModel is null.
            this.favOffContainer.setOnClickListener(favViewModelDoFavoritoListener);
            this.favOnContainer.setOnClickListener(favViewModelUndoFavoritoListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Hands the current image string, possibly null, to the app's loadImage helper for the
            // thumbnail.
            com.ralvirix.mitelefe.BindingGlide.loadImage(this.imgThumb, viewModelImageGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The availability flag is passed as the clickable argument, so the thumbnail and
            // title accept taps only while the video is available.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgThumb, viewModelPlayVideoListener, viewModelIsVideoAvailableValue);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            // mboundView3 and mboundView4 take complementary states. mboundView4 uses INVISIBLE
            // instead of GONE, so its space stays reserved when the video is unavailable.
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.txtTitulo, viewModelPlayVideoListener, viewModelIsVideoAvailableValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Recomputed together with the subtitle under 0x1800, because both depend only on
            // which viewModel is bound.
            this.ivExpand.setOnClickListener(viewModelExpandListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoItemSubtitle, viewModelItemSubtitulo);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The duration text goes into mboundView4, whose visibility follows isVideoAvailable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDuracionGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Visibility and value are applied together, so a hidden bar still holds the latest
            // value, for example 0.
            this.progreso.setVisibility(progresoVisibility);
            this.progreso.setProgress(viewModelProgresoValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // txtTitulo gets its text here and its click handling in the 0x1801 block, so the two
            // update independently.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitulo, viewModelTituloGet);
        }
    }

    /**
     * These overloads differ only in the binding component: the short forms pass DataBindingUtil's
     * default component.
     */
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the parent lets the layout parameters come from
        // root and honours attachToRoot.
        return (VideoItemBinding) DataBindingUtil.inflate(inflater, R.layout.video_item, root, attachToRoot, bindingComponent);
    }
    public static VideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and must be added to a
        // container by the caller.
        return bind(inflater.inflate(R.layout.video_item, null, false), bindingComponent);
    }
    public static VideoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the video_item layout tag is accepted. A view from any other layout
        // makes bind throw a RuntimeException that reports the tag it found.
        if (!"layout/video_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoItemBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel value;
        /**
         * All four listener classes share this contract: setValue stores the target and returns
         * null for a null target, so the view ends up with no listener instead of one that would
         * fail on tap.
         */
        public OnClickListenerImpl3 setValue(com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to favOffContainer, so tapping the visible "not favorite" container calls
            // doFavorito with the tapped view.
            value.doFavorito(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel value;
        public OnClickListenerImpl2 setValue(com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to favOnContainer, so tapping the visible "favorite" container calls
            // undoFavorito.
            value.undoFavorito(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel value;
        public OnClickListenerImpl1 setValue(com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivExpand whenever a viewModel is bound, independently of whether the
            // video is available.
            value.expand(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel value;
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by imgThumb and txtTitulo. It runs only while those views are clickable,
            // which happens when isVideoAvailable is true.
            value.playVideo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.isVideoAvailable
        flag 1 (0x2L): viewModel.fechaExpiracionIsEmpty
        flag 2 (0x4L): viewModel.fechaEmision
        flag 3 (0x8L): viewModel.progreso
        flag 4 (0x10L): viewModel.duracion
        flag 5 (0x20L): viewModel.bloqued
        flag 6 (0x40L): viewModel.image
        flag 7 (0x80L): viewModel.fechaExpiracion
        flag 8 (0x100L): viewModel.titulo
        flag 9 (0x200L): favViewModel.favorito
        flag 10 (0x400L): favViewModel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !isVideoAvailable
        flag 14 (0x4000L): isVideoAvailable
        flag 15 (0x8000L): progreso <= 0
        flag 16 (0x10000L): progreso > 0
        flag 17 (0x20000L): !fechaExpiracionIsEmpty
        flag 18 (0x40000L): fechaExpiracionIsEmpty
        flag 19 (0x80000L): !isVideoAvailable
        flag 20 (0x100000L): isVideoAvailable
        flag 21 (0x200000L): !bloqued
        flag 22 (0x400000L): bloqued
        flag 23 (0x800000L): !favorito
        flag 24 (0x1000000L): favorito
        flag 25 (0x2000000L): !isVideoAvailable
        flag 26 (0x4000000L): isVideoAvailable
        flag 27 (0x8000000L): !favorito
        flag 28 (0x10000000L): favorito
    flag mapping end*/
}
