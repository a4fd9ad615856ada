/*
 * Keeps the views of the capitulo_back layout in step with three view models: the chapter item,
 * the favourite action and the flip action. Each setter marks a bit in mDirtyFlags and asks for a
 * rebind, and each observable field registered in executeBindings reports its own changes through
 * onFieldChange into a lower bit. executeBindings takes and clears the flags under the lock, reads
 * only the values whose masks are hit and writes them to the views. The two dates are hidden with
 * GONE when their matching "is empty" field is true, and the two favourite icons swap visibility
 * on favorito. Clicks on the back, do and undo icons go through three reusable listener classes to
 * the view models.
 */
package com.ralvirix.mitelefe.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoFlipViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;

import com.ralvirix.mitelefe.R;

/**
 * Binds the back face of a chapter card: title, subtitle and the two dates of the
 * VideoListItemViewModel, the favourite toggle of the FavoritoActionViewModel and the flip back
 * of the VideoFlipViewModel.
 */
public class CapituloBackBinding extends ViewDataBinding {

    /**
     * Both stay null because this layout has no included layouts and no views reached only by id;
     * mapBindings finds every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ImageView backIcon;
    public final TextView disponibleTextView;
    public final TextView emitidoTextView;
    private final ImageView favDoIcon;
    private final ImageView favUndoIcon;
    /**
     * The root is kept so that its binding tag can be cleared in the constructor like those of the
     * child views.
     */
    private final RelativeLayout mboundView0;
    public final TextView subtituloTextView;
    public final TextView tituloTextView;
    // variables
    private FavoritoActionViewModel mFavViewModel;
    private VideoFlipViewModel mFlipViewModel;
    private VideoListItemViewModel mViewModel;
    /**
     * These listener instances are cached across passes: each is created the first time its view
     * model is non-null and is then only re-pointed through setValue.
     */
    private OnClickListenerImpl mFlipViewModelFlipViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFavViewModelDoFavoritoAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFavViewModelUndoFavoritoAndroidViewViewOnClickListener;

    public CapituloBackBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots this binding may register, matching local ids 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7);
        // 8 is the number of tagged views; each view's array index follows its tag number in the
        // layout (0 root, 1 title, 2 subtitle, 3 emission date, 4 expiry date, 5 back icon, 6 do
        // icon, 7 undo icon).
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[5];
        // Clearing the binding tag once the view is mapped leaves the view's tag free for other
        // uses.
        this.backIcon.setTag(null);
        this.disponibleTextView = (TextView) bindings[4];
        this.disponibleTextView.setTag(null);
        this.emitidoTextView = (TextView) bindings[3];
        this.emitidoTextView.setTag(null);
        this.favDoIcon = (ImageView) bindings[6];
        this.favDoIcon.setTag(null);
        this.favUndoIcon = (ImageView) bindings[7];
        this.favUndoIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtituloTextView = (TextView) bindings[2];
        this.subtituloTextView.setTag(null);
        this.tituloTextView = (TextView) bindings[1];
        this.tituloTextView.setTag(null);
        // setRootTag links this binding to the root view so DataBindingUtil.getBinding can find
        // it, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, which is part of every mask tested in executeBindings, so a
                // pass after invalidateAll rewrites every view and listener. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7, 8 and 17 are the variable ids for favViewModel, flipViewModel and viewModel. Any
        // other id returns false, so a caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setFavViewModel((FavoritoActionViewModel) variable);
                break;
            case 8 :
                setFlipViewModel((VideoFlipViewModel) variable);
                break;
            case 17 :
                setViewModel((VideoListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 7 (0x80), which is in masks 0x480 and 0x481, so the next pass re-reads favorito
     * and rebuilds both favourite listeners. Passing null unregisters favorito, removes both click
     * listeners and shows the do icon, because safeUnbox(null) gives false.
     */
    public void setFavViewModel(FavoritoActionViewModel FavViewModel) {
        this.mFavViewModel = FavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row fold into one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public FavoritoActionViewModel getFavViewModel() {
        return mFavViewModel;
    }

    /**
     * Flag 8 (0x100) is only in mask 0x500, so replacing the flip model re-wires only the back
     * icon's click listener.
     */
    public void setFlipViewModel(VideoFlipViewModel FlipViewModel) {
        this.mFlipViewModel = FlipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public VideoFlipViewModel getFlipViewModel() {
        return mFlipViewModel;
    }

    /**
     * Flag 9 (0x200) is in masks 0x602 to 0x640, so replacing the item model re-reads and
     * re-registers all six of its fields.
     */
    public void setViewModel(VideoListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public VideoListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavViewModelFavorito((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitulo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitulo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFechaEmision((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFechaEmisionIsEmpty((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFechaExpiracion((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFechaExpiracionIsEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField sends from set, counts. For
     * example, favorito.set(true) sets 0x1; in the next pass 0x1 hits only mask 0x481, so the icon
     * visibilities change while the 0x480 listeners are left alone.
     */
    private boolean onChangeFavViewModelFavorito(ObservableField<Boolean> FavViewModelFavorito, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitulo(ObservableField<String> ViewModelTitulo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitulo(ObservableField<String> ViewModelSubtitulo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaEmision(ObservableField<String> ViewModelFechaEmision, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaEmisionIsEmpty(ObservableField<Boolean> ViewModelFechaEmisionIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaExpiracion(ObservableField<String> ViewModelFechaExpiracion, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaExpiracionIsEmpty(ObservableField<Boolean> ViewModelFechaExpiracionIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so that one pass works on a single consistent set
        // even if a setter runs meanwhile.
        FavoritoActionViewModel FavViewModel = mFavViewModel;
        VideoFlipViewModel FlipViewModel = mFlipViewModel;
        VideoListItemViewModel ViewModel = mViewModel;
        ObservableField<Boolean> FavViewModelFavorito = null;
        java.lang.Boolean FavViewModelFavoritoGet = null;
        ObservableField<String> ViewModelTitulo = null;
        java.lang.String ViewModelTituloGet = null;
        ObservableField<String> ViewModelSubtitulo = null;
        java.lang.String ViewModelSubtituloGet = null;
        ObservableField<String> ViewModelFechaEmision = null;
        java.lang.String ViewModelFechaEmisionGet = null;
        ObservableField<Boolean> ViewModelFechaEmisionIsEmpty = null;
        java.lang.Boolean ViewModelFechaEmisionIsEmptyGet = null;
        ObservableField<String> ViewModelFechaExpiracion = null;
        java.lang.String ViewModelFechaExpiracionGet = null;
        ObservableField<Boolean> ViewModelFechaExpiracionIsEmpty = null;
        java.lang.Boolean ViewModelFechaExpiracionIsEmptyGet = null;
        View.OnClickListener FlipViewModelFlipViewAndroidViewViewOnClickListener = null;
        View.OnClickListener FavViewModelDoFavoritoAndroidViewViewOnClickListener = null;
        View.OnClickListener FavViewModelUndoFavoritoAndroidViewViewOnClickListener = null;

        // 0x7ff covers flags 0 to 10; when none of them is set, no field is read or registered.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x500 is flags 10 and 8: the back listener depends only on the flip model itself.
            if ((dirtyFlags & 0x500L) != 0) {
                // With a null flip model the local listener stays null, so the back icon loses its
                // click handler.
                if (FlipViewModel != null) {
                    // read flipViewModel::flipView
                    FlipViewModelFlipViewAndroidViewViewOnClickListener = (((mFlipViewModelFlipViewAndroidViewViewOnClickListener == null) ? (mFlipViewModelFlipViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFlipViewModelFlipViewAndroidViewViewOnClickListener).setValue(FlipViewModel));
                }
            }

            // 0x480 is flags 10 and 7. Both favourite listeners depend only on which favViewModel
            // is set, not on favorito, so a favorito change does not rebuild them.
            if ((dirtyFlags & 0x480L) != 0) {
                if (FavViewModel != null) {
                    // read favViewModel::doFavorito
                    FavViewModelDoFavoritoAndroidViewViewOnClickListener = (((mFavViewModelDoFavoritoAndroidViewViewOnClickListener == null) ? (mFavViewModelDoFavoritoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFavViewModelDoFavoritoAndroidViewViewOnClickListener).setValue(FavViewModel));
                }
            }

            if ((dirtyFlags & 0x480L) != 0) {
                if (FavViewModel != null) {
                    // read favViewModel::undoFavorito
                    FavViewModelUndoFavoritoAndroidViewViewOnClickListener = (((mFavViewModelUndoFavoritoAndroidViewViewOnClickListener == null) ? (mFavViewModelUndoFavoritoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFavViewModelUndoFavoritoAndroidViewViewOnClickListener).setValue(FavViewModel));
                }
            }
            // 0x481 adds flag 0, so favorito is read again when it fires as well as when the model
            // changes.
            if ((dirtyFlags & 0x481L) != 0) {
                if (FavViewModel != null) {
                    // read favViewModel.favorito
                    FavViewModelFavorito = FavViewModel.favorito;
                }
                // updateRegistration moves slot 0 to the current field, dropping the listener on
                // any previous one. It runs even when the model is null, so a removed model stops
                // delivering changes.
                updateRegistration(0, FavViewModelFavorito);
                if (FavViewModelFavorito != null) {
                    // read favViewModel.favorito.get()
                    FavViewModelFavoritoGet = FavViewModelFavorito.get();
                }
            }
            // 0x602 is flags 10, 9 and 1. A subtitulo change (0x4) misses this mask, so the title
            // is not re-read for it.
            if ((dirtyFlags & 0x602L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.titulo
                    ViewModelTitulo = ViewModel.titulo;
                }
                updateRegistration(1, ViewModelTitulo);
                if (ViewModelTitulo != null) {
                    // read viewModel.titulo.get()
                    ViewModelTituloGet = ViewModelTitulo.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.subtitulo
                    ViewModelSubtitulo = ViewModel.subtitulo;
                }
                updateRegistration(2, ViewModelSubtitulo);
                if (ViewModelSubtitulo != null) {
                    // read viewModel.subtitulo.get()
                    ViewModelSubtituloGet = ViewModelSubtitulo.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaEmision
                    ViewModelFechaEmision = ViewModel.fechaEmision;
                }
                updateRegistration(3, ViewModelFechaEmision);
                if (ViewModelFechaEmision != null) {
                    // read viewModel.fechaEmision.get()
                    ViewModelFechaEmisionGet = ViewModelFechaEmision.get();
                }
            }
            // The "is empty" flags have their own slots and bits, so a date's visibility can
            // change without its text being rewritten.
            if ((dirtyFlags & 0x610L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaEmisionIsEmpty
                    ViewModelFechaEmisionIsEmpty = ViewModel.fechaEmisionIsEmpty;
                }
                updateRegistration(4, ViewModelFechaEmisionIsEmpty);
                if (ViewModelFechaEmisionIsEmpty != null) {
                    // read viewModel.fechaEmisionIsEmpty.get()
                    ViewModelFechaEmisionIsEmptyGet = ViewModelFechaEmisionIsEmpty.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaExpiracion
                    ViewModelFechaExpiracion = ViewModel.fechaExpiracion;
                }
                updateRegistration(5, ViewModelFechaExpiracion);
                if (ViewModelFechaExpiracion != null) {
                    // read viewModel.fechaExpiracion.get()
                    ViewModelFechaExpiracionGet = ViewModelFechaExpiracion.get();
                }
            }
            // Slot 6 and flag 0x40 follow the same pattern for the expiry-date visibility.
            if ((dirtyFlags & 0x640L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaExpiracionIsEmpty
                    ViewModelFechaExpiracionIsEmpty = ViewModel.fechaExpiracionIsEmpty;
                }
                updateRegistration(6, ViewModelFechaExpiracionIsEmpty);
                if (ViewModelFechaExpiracionIsEmpty != null) {
                    // read viewModel.fechaExpiracionIsEmpty.get()
                    ViewModelFechaExpiracionIsEmptyGet = ViewModelFechaExpiracionIsEmpty.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tituloTextView, ViewModelTituloGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.subtituloTextView, ViewModelSubtituloGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.emitidoTextView, ViewModelFechaEmisionGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no view model or no value the
            // emission date stays visible; true hides it with GONE, so it takes no space.
            this.emitidoTextView.setVisibility(DynamicUtil.safeUnbox(ViewModelFechaEmisionIsEmptyGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.disponibleTextView, ViewModelFechaExpiracionGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The same rule applies to the expiry date, driven by fechaExpiracionIsEmpty.
            this.disponibleTextView.setVisibility(DynamicUtil.safeUnbox(ViewModelFechaExpiracionIsEmptyGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.backIcon.setOnClickListener(FlipViewModelFlipViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Exactly one of the two icons is visible at a time, and INVISIBLE keeps the other's
            // space so swapping does not shift the layout. A null favorito shows the do icon.
            this.favDoIcon.setVisibility(DynamicUtil.safeUnbox(FavViewModelFavoritoGet) ? View.INVISIBLE : View.VISIBLE);
            this.favUndoIcon.setVisibility(DynamicUtil.safeUnbox(FavViewModelFavoritoGet) ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // When favViewModel is null both listeners are null here, so clicks no longer reach a
            // replaced model.
            this.favDoIcon.setOnClickListener(FavViewModelDoFavoritoAndroidViewViewOnClickListener);
            this.favUndoIcon.setOnClickListener(FavViewModelUndoFavoritoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoFlipViewModel value;
        public OnClickListenerImpl setValue(VideoFlipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.flipView(arg0);
        }
    }
    /**
     * Holds the favourite model and forwards a click on the do icon to doFavorito with the clicked
     * view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private FavoritoActionViewModel value;
        public OnClickListenerImpl1 setValue(FavoritoActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doFavorito(arg0);
        }
    }
    /**
     * Same shape as the do listener, but a click on the undo icon goes to undoFavorito.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favViewModel.favorito
        flag 1 (0x2L): viewModel.titulo
        flag 2 (0x4L): viewModel.subtitulo
        flag 3 (0x8L): viewModel.fechaEmision
        flag 4 (0x10L): viewModel.fechaEmisionIsEmpty
        flag 5 (0x20L): viewModel.fechaExpiracion
        flag 6 (0x40L): viewModel.fechaExpiracionIsEmpty
        flag 7 (0x80L): favViewModel
        flag 8 (0x100L): flipViewModel
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/

    public static CapituloBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for capitulo_back; the cast holds because
        // that layout maps to this class.
        return (CapituloBackBinding) DataBindingUtil.inflate(inflater, R.layout.capitulo_back, root, attachToRoot, bindingComponent);
    }
    public static CapituloBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then checks and
        // binds the new root.
        return bind(inflater.inflate(R.layout.capitulo_back, null, false), bindingComponent);
    }
    public static CapituloBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/capitulo_back_0" from layout processing; a view from
        // any other layout throws here instead of failing on a cast in the constructor.
        if (!"layout/capitulo_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapituloBackBinding(bindingComponent, view);
    }
}
