/*
 * Binds one favorites-list row to two view models: a video-item model that supplies title,
 * subtitle, program, dates, thumbnail, progress, duration and availability, and a favorite-action
 * model whose favorito flag switches between an "on" and an "off" container. Setters and
 * observable-field callbacks only OR bits into a shared dirty mask under a lock and request a
 * rebind. executeBindings later takes and clears that mask, reads current values, moves observers
 * onto whatever fields the models now hold, and writes only the affected views. Static inflate and
 * bind methods create instances from the favorito_item layout, and four small listener classes
 * forward taps to the models.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.interactivo.LandscapeImageView;
import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;
import com.ralvirix.useCases.videos.model.Video;

/**
 * Dirty-bit layout: 0x1 to 0x100 are the video model's observable fields in registration slots 0
 * to 8, 0x200 is favorito in slot 9, 0x400 a new favorite model, 0x800 a new video model and
 * 0x1000 a full invalidation; every read mask in executeBindings includes 0x1000, so a full
 * invalidation refreshes every view.
 */
@SuppressWarnings("unchecked")
public class FavoritoItemBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by resource id, not by binding tag; the value is their slot in the
        // bindings array, which is why fields are read from indexes 15 to 18 and their tags are
        // not cleared in the constructor.
        sViewsWithIds.put(R.id.thumb_container, 15);
        sViewsWithIds.put(R.id.texts_container, 16);
        sViewsWithIds.put(R.id.fav_container, 17);
        sViewsWithIds.put(R.id.textView, 18);
    }

    // views
    public final TextView disponibleTextView;
    public final TextView emitidoTextView;
    public final LinearLayout favContainer;
    public final LinearLayout favOffContainer;
    public final LinearLayout favOnContainer;
    public final LandscapeImageView imgThumb;
    public final ImageView ivExpand;
    /**
     * Private views written only by executeBindings: background of mboundView2, visibility of
     * mboundView3 and mboundView5, text and visibility of mboundView4, and text of mboundView7.
     */
    private final RelativeLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView7;
    public final ProgressBar progreso;
    public final TextView textView;
    public final LinearLayout textsContainer;
    public final LinearLayout thumbContainer;
    public final TextView txtTitulo;
    public final TextView videoItemSubtitle;
    public final RelativeLayout videoItemTopContainer;
    // variables
    private FavoritoActionViewModel mFavViewModel;
    /**
     * Either model may be null; executeBindings then treats all of its fields as null or false and
     * leaves the matching click listeners unset.
     */
    private VideoListItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelPlayVideoAndroidViewViewOnClickListener;
    /**
     * Listener instances are cached and reused across passes; each pass only repoints them at the
     * current model instead of allocating new ones.
     */
    private OnClickListenerImpl1 mViewModelExpandAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFavViewModelUndoFavoritoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFavViewModelDoFavoritoAndroidViewViewOnClickListener;
    // old state
    private long mDirtyFlags = -1;

    /**
     * The 10 passed to super is the number of observer slots, matching localFieldId 0 to 9 in
     * onFieldChange, and 19 is the number of view slots mapBindings fills.
     */
    public FavoritoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each bound view's tag held its binding marker for mapBindings; it is cleared once the
        // view is captured, while the id-only views at slots 15 to 18 keep theirs.
        this.disponibleTextView = (TextView) bindings[11];
        this.disponibleTextView.setTag(null);
        this.emitidoTextView = (TextView) bindings[10];
        this.emitidoTextView.setTag(null);
        this.favContainer = (LinearLayout) bindings[17];
        this.favOffContainer = (LinearLayout) bindings[13];
        this.favOffContainer.setTag(null);
        this.favOnContainer = (LinearLayout) bindings[14];
        this.favOnContainer.setTag(null);
        this.imgThumb = (LandscapeImageView) bindings[1];
        this.imgThumb.setTag(null);
        this.ivExpand = (ImageView) bindings[9];
        this.ivExpand.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progreso = (ProgressBar) bindings[6];
        this.progreso.setTag(null);
        this.textView = (TextView) bindings[18];
        this.textsContainer = (LinearLayout) bindings[16];
        this.thumbContainer = (LinearLayout) bindings[15];
        this.txtTitulo = (TextView) bindings[8];
        this.txtTitulo.setTag(null);
        this.videoItemSubtitle = (TextView) bindings[12];
        this.videoItemSubtitle.setTag(null);
        this.videoItemTopContainer = (RelativeLayout) bindings[0];
        this.videoItemTopContainer.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find it later, then
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x1000 rather than OR-ing drops any narrower pending bits, which is harmless
        // because every mask in executeBindings includes 0x1000 and the full pass covers them.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 17 are the binding-variable ids of the favorite and video models; any other id
        // leaves state untouched and returns false, and a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setFavViewModel((FavoritoActionViewModel) variable);
                break;
            case 17:
                setViewModel((VideoListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFavViewModel(FavoritoActionViewModel FavViewModel) {
        // The reference is stored before the dirty bit is raised, so the pass started by
        // requestRebind sees the new model; the old model's favorito observer is not removed here
        // but replaced when executeBindings re-registers slot 9.
        this.mFavViewModel = FavViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public FavoritoActionViewModel getFavViewModel() {
        return mFavViewModel;
    }

    public void setViewModel(VideoListItemViewModel ViewModel) {
        // Raising 0x800 makes the next pass re-register slots 0 to 8 against the new model's
        // fields and reread its item, which has no observer of its own.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public VideoListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class that a dirty bit was raised and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVideoAvailable((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelFechaExpiracionIsEmpty((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitulo((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelFechaEmision((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelPrograma((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelBloqued((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelFechaExpiracion((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelTitulo((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeFavViewModelFavorito((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsVideoAvailable(ObservableField<Boolean> ViewModelIsVideoAvailable, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when set, marks the slot dirty; any other
        // property id is ignored and returns false. The nine handlers below follow the same
        // pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFechaExpiracionIsEmpty(ObservableField<Boolean> ViewModelFechaExpiracionIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitulo(ObservableField<String> ViewModelSubtitulo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFechaEmision(ObservableField<String> ViewModelFechaEmision, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrograma(ObservableField<String> ViewModelPrograma, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBloqued(ObservableField<Boolean> ViewModelBloqued, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFechaExpiracion(ObservableField<String> ViewModelFechaExpiracion, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: 0x80 falls in only 0x19ff and 0x1880 among the read masks, so a new
                    // expiry date rereads that field and rewrites disponibleTextView and nothing
                    // else.
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitulo(ObservableField<String> ViewModelTitulo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFavViewModelFavorito(ObservableField<Boolean> FavViewModelFavorito, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x200 falls in 0x1600 but not 0x1400, so a favorito change recomputes the
                    // containers' visibility without rebuilding their click listeners.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelPlayVideoAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> viewModelIsVideoAvailable = null;
        Boolean viewModelBloquedGet = null;
        Drawable mboundView2Background = null;
        String viewModelProgramaGet = null;
        ObservableField<Boolean> viewModelFechaExpiracionIsEmpty = null;
        float emitidoPaddingBottom = 0f;
        int viewModelItemProgreso = 0;
        int mboundView3Visibility = 0;
        String viewModelFechaExpiracionGet = null;
        ObservableField<String> viewModelSubtitulo = null;
        Video viewModelItem = null;
        ObservableField<String> viewModelFechaEmision = null;
        int viewModelBloquedAndroidVisibleGone = 0;
        int progresoVisibility = 0;
        Boolean viewModelFechaExpiracionIsEmptyGet = null;
        int favOnContainerAndroidVisibleGone = 0;
        ObservableField<String> viewModelPrograma = null;
        View.OnClickListener viewModelExpandAndroidViewViewOnClickListener = null;
        int mboundView4Visibility = 0;
        String viewModelSubtituloGet = null;
        int favOffContainerAndroidVisibleGone = 0;
        View.OnClickListener favViewModelUndoFavoritoAndroidViewViewOnClickListener = null;
        String viewModelImageGet = null;
        Boolean viewModelIsVideoAvailableGet = null;
        ObservableField<Boolean> viewModelBloqued = null;
        Boolean favViewModelFavoritoGet = null;
        String viewModelFechaEmisionGet = null;
        ObservableField<String> viewModelImage = null;
        String viewModelItemDuracion = null;
        String viewModelTituloGet = null;
        ObservableField<String> viewModelFechaExpiracion = null;
        ObservableField<String> viewModelTitulo = null;
        View.OnClickListener favViewModelDoFavoritoAndroidViewViewOnClickListener = null;
        // The models are read once into locals so every step of this pass works on the same two
        // references even if a setter runs meanwhile.
        FavoritoActionViewModel favViewModel = mFavViewModel;
        VideoListItemViewModel viewModel = mViewModel;
        boolean viewModelIsVideoAvailableGet1 = false;
        ObservableField<Boolean> favViewModelFavorito = null;

        // Example: setFavViewModel raises 0x400; 0x400 & 0x1600 and 0x400 & 0x1400 are nonzero, so
        // listeners are rebuilt and favorito reread, while 0x400 & 0x19ff is zero, so the whole
        // video-model block is skipped.
        if ((dirtyFlags & 0x1600L) != 0) {
            // With a null favorite model the listener locals stay null, so the apply step removes
            // the containers' click listeners.
            if ((dirtyFlags & 0x1400L) != 0 && favViewModel != null) {
                OnClickListenerImpl2 undoListener;
                if (mFavViewModelUndoFavoritoAndroidViewViewOnClickListener == null) {
                    undoListener = new OnClickListenerImpl2();
                    mFavViewModelUndoFavoritoAndroidViewViewOnClickListener = undoListener;
                } else {
                    undoListener = mFavViewModelUndoFavoritoAndroidViewViewOnClickListener;
                }
                favViewModelUndoFavoritoAndroidViewViewOnClickListener = undoListener.setValue(favViewModel);
                OnClickListenerImpl3 doListener;
                if (mFavViewModelDoFavoritoAndroidViewViewOnClickListener == null) {
                    doListener = new OnClickListenerImpl3();
                    mFavViewModelDoFavoritoAndroidViewViewOnClickListener = doListener;
                } else {
                    doListener = mFavViewModelDoFavoritoAndroidViewViewOnClickListener;
                }
                favViewModelDoFavoritoAndroidViewViewOnClickListener = doListener.setValue(favViewModel);
            }
            if (favViewModel != null) {
                favViewModelFavorito = favViewModel.favorito;
            }
            // Moves slot 9's observer onto the current model's favorito field, or drops it when
            // there is none, so a replaced model's field no longer reaches this binding.
            updateRegistration(9, favViewModelFavorito);
            if (favViewModelFavorito != null) {
                favViewModelFavoritoGet = favViewModelFavorito.get();
            }
            // safeUnbox maps a null Boolean to false, so a missing model or unset favorito shows
            // the off container and hides the on one.
            boolean favViewModelFavoritoGet1 = DynamicUtil.safeUnbox(favViewModelFavoritoGet);
            if ((dirtyFlags & 0x1600L) != 0) {
                if (favViewModelFavoritoGet1) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
                }
            }

            // favorite shows the "on" container, otherwise the "off" one
            favOnContainerAndroidVisibleGone = ((favViewModelFavoritoGet1) ? (View.VISIBLE) : (View.GONE));
            favOffContainerAndroidVisibleGone = ((favViewModelFavoritoGet1) ? (View.GONE) : (View.VISIBLE));
        }
        // Video-model block: 0x19ff covers a full invalidation, a new model and any of its nine
        // observed fields; each sub-block below tests its own field bit plus 0x1800.
        if ((dirtyFlags & 0x19ffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    OnClickListenerImpl playListener;
                    if (mViewModelPlayVideoAndroidViewViewOnClickListener == null) {
                        playListener = new OnClickListenerImpl();
                        mViewModelPlayVideoAndroidViewViewOnClickListener = playListener;
                    } else {
                        playListener = mViewModelPlayVideoAndroidViewViewOnClickListener;
                    }
                    viewModelPlayVideoAndroidViewViewOnClickListener = playListener.setValue(viewModel);
                    // The play listener is rebuilt together with the isVideoAvailable read because
                    // the flag also decides whether the thumbnail is clickable.
                    viewModelIsVideoAvailable = viewModel.isVideoAvailable;
                }
                updateRegistration(0, viewModelIsVideoAvailable);
                if (viewModelIsVideoAvailable != null) {
                    viewModelIsVideoAvailableGet = viewModelIsVideoAvailable.get();
                }
                viewModelIsVideoAvailableGet1 = DynamicUtil.safeUnbox(viewModelIsVideoAvailableGet);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelIsVideoAvailableGet1) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }

                // Availability drives three views together. Example: true gives
                // video_item_gradient behind mboundView2, hides mboundView3 with GONE and shows
                // the duration; false gives no_video_item_gradient, shows mboundView3 and makes
                // the duration INVISIBLE, which keeps its space in the layout.
                mboundView2Background = ((viewModelIsVideoAvailableGet1) ? (getDrawableFromResource(mboundView2, R.drawable.video_item_gradient)) : (getDrawableFromResource(mboundView2, R.drawable.no_video_item_gradient)));
                mboundView3Visibility = ((viewModelIsVideoAvailableGet1) ? (View.GONE) : (View.VISIBLE));
                mboundView4Visibility = ((viewModelIsVideoAvailableGet1) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    viewModelFechaExpiracionIsEmpty = viewModel.fechaExpiracionIsEmpty;
                }
                updateRegistration(1, viewModelFechaExpiracionIsEmpty);
                if (viewModelFechaExpiracionIsEmpty != null) {
                    viewModelFechaExpiracionIsEmptyGet = viewModelFechaExpiracionIsEmpty.get();
                }
                boolean viewModelFechaExpiracionIsEmptyGet1 = DynamicUtil.safeUnbox(viewModelFechaExpiracionIsEmptyGet);
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModelFechaExpiracionIsEmptyGet1) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // getDimension returns the dimension in pixels; an empty expiry date puts
                // margin_bottom_date_expiration under the emission date, otherwise margin_cero.
                emitidoPaddingBottom = ((viewModelFechaExpiracionIsEmptyGet1) ? (emitidoTextView.getResources().getDimension(R.dimen.margin_bottom_date_expiration)) : (emitidoTextView.getResources().getDimension(R.dimen.margin_cero)));
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitulo = viewModel.subtitulo;
                }
                updateRegistration(2, viewModelSubtitulo);
                if (viewModelSubtitulo != null) {
                    viewModelSubtituloGet = viewModelSubtitulo.get();
                }
            }
            // The item with its progress and duration, and the expand listener, are not
            // observable, so they refresh only when a new video model is set or on a full
            // invalidation (0x800 or 0x1000).
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                    OnClickListenerImpl1 expandListener;
                    if (mViewModelExpandAndroidViewViewOnClickListener == null) {
                        expandListener = new OnClickListenerImpl1();
                        mViewModelExpandAndroidViewViewOnClickListener = expandListener;
                    } else {
                        expandListener = mViewModelExpandAndroidViewViewOnClickListener;
                    }
                    viewModelExpandAndroidViewViewOnClickListener = expandListener.setValue(viewModel);
                }
                if (viewModelItem != null) {
                    viewModelItemProgreso = viewModelItem.getProgreso();
                    viewModelItemDuracion = viewModelItem.getDuracion();
                }
                // Example: progress 35 shows the bar at 35; progress 0, or no item, sets GONE but
                // still passes 0 to setProgress.
                boolean viewModelItemProgresoInt0 = viewModelItemProgreso > 0;
                if ((dirtyFlags & 0x1800L) != 0) {
                    if (viewModelItemProgresoInt0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                progresoVisibility = ((viewModelItemProgresoInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    viewModelFechaEmision = viewModel.fechaEmision;
                }
                updateRegistration(3, viewModelFechaEmision);
                if (viewModelFechaEmision != null) {
                    viewModelFechaEmisionGet = viewModelFechaEmision.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    viewModelPrograma = viewModel.programa;
                }
                updateRegistration(4, viewModelPrograma);
                if (viewModelPrograma != null) {
                    viewModelProgramaGet = viewModelPrograma.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    viewModelBloqued = viewModel.bloqued;
                }
                updateRegistration(5, viewModelBloqued);
                if (viewModelBloqued != null) {
                    viewModelBloquedGet = viewModelBloqued.get();
                }
                boolean viewModelBloquedGet1 = DynamicUtil.safeUnbox(viewModelBloquedGet);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModelBloquedGet1) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // Blocked true shows mboundView5; false or null removes it with GONE.
                viewModelBloquedAndroidVisibleGone = ((viewModelBloquedGet1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    viewModelImage = viewModel.image;
                }
                updateRegistration(6, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelFechaExpiracion = viewModel.fechaExpiracion;
                }
                updateRegistration(7, viewModelFechaExpiracion);
                if (viewModelFechaExpiracion != null) {
                    viewModelFechaExpiracionGet = viewModelFechaExpiracion.get();
                }
            }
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
        // batch finished
        if ((dirtyFlags & 0x1880L) != 0) {
            // Apply phase: each view is written only when its mask matches, using values computed
            // above, so views whose sources did not change keep what they already show.
            TextViewBindingAdapter.setText(this.disponibleTextView, viewModelFechaExpiracionGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.emitidoTextView, viewModelFechaEmisionGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.emitidoTextView, emitidoPaddingBottom);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            this.favOffContainer.setVisibility(favOffContainerAndroidVisibleGone);
            this.favOnContainer.setVisibility(favOnContainerAndroidVisibleGone);
        }
        // The off container, shown when favorito is false, forwards taps to doFavorito and the on
        // container to undoFavorito; both listeners are null when no favorite model is bound.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.favOffContainer.setOnClickListener(favViewModelDoFavoritoAndroidViewViewOnClickListener);
            this.favOnContainer.setOnClickListener(favViewModelUndoFavoritoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            BindingGlide.loadImage(this.imgThumb, viewModelImageGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The third argument is the clickable flag, so an unavailable video keeps the play
            // listener attached while the thumbnail stays unclickable.
            ViewBindingAdapter.setOnClick(this.imgThumb, viewModelPlayVideoAndroidViewViewOnClickListener, viewModelIsVideoAvailableGet1);
            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The expand listener, duration and progress share the 0x1800 mask because all come
            // from the non-observable item or model reference.
            this.ivExpand.setOnClickListener(viewModelExpandAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelItemDuracion);
            this.progreso.setVisibility(progresoVisibility);
            this.progreso.setProgress(viewModelItemProgreso);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.mboundView5.setVisibility(viewModelBloquedAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelProgramaGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitulo, viewModelTituloGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.videoItemSubtitle, viewModelSubtituloGet);
        }
    }
    /**
     * The inflate overloads differ only in parent and component: with a parent, DataBindingUtil
     * inflates favorito_item and may attach it; without one, the layout is inflated unattached and
     * passed to bind.
     */
    public static FavoritoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FavoritoItemBinding) DataBindingUtil.<FavoritoItemBinding>inflate(inflater, R.layout.favorito_item, root, attachToRoot, bindingComponent);
    }
    public static FavoritoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.favorito_item, null, false), bindingComponent);
    }
    public static FavoritoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of favorito_item, recognised by its layout tag, is accepted; any other
        // view throws a RuntimeException naming the tag it found.
        if (!"layout/favorito_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritoItemBinding(bindingComponent, view);
    }
    /**
     * Each listener class holds one model and forwards the clicked view to one model method;
     * setValue returns null for a null model so a caller can clear a view's listener in one
     * assignment, and onClick relies on value being set, which holds whenever executeBindings
     * installed it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoListItemViewModel value;
        public OnClickListenerImpl setValue(VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.playVideo(arg0);
        }
    }
    /**
     * Installed on ivExpand whenever a video model is bound; unlike the play listener it carries
     * no clickable flag.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VideoListItemViewModel value;
        public OnClickListenerImpl1 setValue(VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.expand(arg0);
        }
    }
    /**
     * Installed on favOnContainer, the container visible when favorito is true.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private FavoritoActionViewModel value;
        public OnClickListenerImpl2 setValue(FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.undoFavorito(arg0);
        }
    }
    /**
     * Installed on favOffContainer, the container visible when favorito is false or null.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private FavoritoActionViewModel value;
        public OnClickListenerImpl3 setValue(FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doFavorito(arg0);
        }
    }
}
