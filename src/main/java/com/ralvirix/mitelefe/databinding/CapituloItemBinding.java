/*
 * Keeps the views of the capitulo_item layout in step with a single chapter view model, using the
 * same dirty-flag scheme: setViewModel and field changes set bits, and executeBindings reads and
 * writes only the parts whose masks are hit. The thumbnail URL is passed to
 * BindingGlide.loadImage. The thumbnail gets a click listener that calls playVideo, and it is
 * clickable only while isVideoAvailable is true. The progress bar shows progreso and is hidden
 * when the value is not positive. The title is always shown, and the emission date is hidden when
 * its "is empty" field is true.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;

import com.ralvirix.mitelefe.R;

/**
 * Binds a VideoListItemViewModel to a plain chapter card: thumbnail that plays the video while it
 * is available, watched progress, title and emission date.
 */
public class CapituloItemBinding extends ViewDataBinding {

    /**
     * Both are null because every view in this layout is reached through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ProgressBar avance;
    public final TextView emitidoTextView;
    private final LinearLayout mboundView0;
    public final TextView tituloTextView;
    public final ImageView videoThumbImageView;
    // variables
    private VideoListItemViewModel mViewModel;
    /**
     * This listener is cached across passes and only re-pointed through setValue once it has been
     * created.
     */
    private OnClickListenerImpl mViewModelPlayVideoAndroidViewViewOnClickListener;

    public CapituloItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots (0 image, 1 isVideoAvailable, 2 progreso, 3 titulo,
        // 4 fechaEmision, 5 fechaEmisionIsEmpty).
        super(bindingComponent, root, 6);
        // 5 tagged views, with array indices following tag numbers: 0 root, 1 thumbnail, 2
        // progress bar, 3 title, 4 emission date.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avance = (ProgressBar) bindings[2];
        this.avance.setTag(null);
        this.emitidoTextView = (TextView) bindings[4];
        this.emitidoTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tituloTextView = (TextView) bindings[3];
        this.tituloTextView.setTag(null);
        this.videoThumbImageView = (ImageView) bindings[1];
        this.videoThumbImageView.setTag(null);
        // Links the binding to the root, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which is in every mask used in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the flags.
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
            // 17 is the viewModel variable id; any other id returns false because this layout has
            // no other variable.
            case 17 :
                setViewModel((VideoListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 6 (0x40) is in every mask from 0xc1 to 0xe0, so a new model re-reads and re-registers
     * all six fields and rebuilds the click listener. A null model clears them all: the progress
     * bar hides, the thumbnail gets no listener and is not clickable.
     */
    public void setViewModel(VideoListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The rebind is only scheduled, so setting the model and then changing fields before the
        // frame gives one pass.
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
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideoAvailable((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgreso((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitulo((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFechaEmision((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFechaEmisionIsEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * isVideoAvailable.set(false) sets 0x2, which hits only mask 0xc2, so just the listener and
     * clickable state of the thumbnail are redone.
     */
    private boolean onChangeViewModelIsVideoAvailable(ObservableField<Boolean> ViewModelIsVideoAvailable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * A progreso change sets 0x4 and hits only mask 0xc4, which updates both the bar's value and
     * its visibility.
     */
    private boolean onChangeViewModelProgreso(ObservableField<Integer> ViewModelProgreso, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitulo(ObservableField<String> ViewModelTitulo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaEmision(ObservableField<String> ViewModelFechaEmision, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFechaEmisionIsEmpty(ObservableField<Boolean> ViewModelFechaEmisionIsEmpty, int fieldId) {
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
        // The flags are taken and zeroed under the lock, so changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListItemViewModel ViewModel = mViewModel;
        ObservableField<String> ViewModelImage = null;
        java.lang.String ViewModelImageGet = null;
        ObservableField<Boolean> ViewModelIsVideoAvailable = null;
        java.lang.Boolean ViewModelIsVideoAvailableGet = null;
        ObservableField<Integer> ViewModelProgreso = null;
        java.lang.Integer ViewModelProgresoGet = null;
        ObservableField<String> ViewModelTitulo = null;
        java.lang.String ViewModelTituloGet = null;
        ObservableField<String> ViewModelFechaEmision = null;
        java.lang.String ViewModelFechaEmisionGet = null;
        ObservableField<Boolean> ViewModelFechaEmisionIsEmpty = null;
        java.lang.Boolean ViewModelFechaEmisionIsEmptyGet = null;
        View.OnClickListener ViewModelPlayVideoAndroidViewViewOnClickListener = null;

        // 0xff covers flags 0 to 7; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc2 is flags 7, 6 and 1: the listener is rebuilt whenever availability changes,
            // together with the clickable state written with the same mask.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    // read viewModel::playVideo
                    ViewModelPlayVideoAndroidViewViewOnClickListener = (((mViewModelPlayVideoAndroidViewViewOnClickListener == null) ? (mViewModelPlayVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPlayVideoAndroidViewViewOnClickListener).setValue(ViewModel));
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.image
                    ViewModelImage = ViewModel.image;
                }
                // Moves slot 0 to the current image field, or to none when the model is null, so a
                // replaced model stops triggering rebinds.
                updateRegistration(0, ViewModelImage);
                if (ViewModelImage != null) {
                    // read viewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isVideoAvailable
                    ViewModelIsVideoAvailable = ViewModel.isVideoAvailable;
                }
                updateRegistration(1, ViewModelIsVideoAvailable);
                if (ViewModelIsVideoAvailable != null) {
                    // read viewModel.isVideoAvailable.get()
                    ViewModelIsVideoAvailableGet = ViewModelIsVideoAvailable.get();
                }
            }
            // progreso is read as a boxed Integer that may be null; the unboxing happens later
            // through safeUnbox.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.progreso
                    ViewModelProgreso = ViewModel.progreso;
                }
                updateRegistration(2, ViewModelProgreso);
                if (ViewModelProgreso != null) {
                    // read viewModel.progreso.get()
                    ViewModelProgresoGet = ViewModelProgreso.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.titulo
                    ViewModelTitulo = ViewModel.titulo;
                }
                updateRegistration(3, ViewModelTitulo);
                if (ViewModelTitulo != null) {
                    // read viewModel.titulo.get()
                    ViewModelTituloGet = ViewModelTitulo.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaEmision
                    ViewModelFechaEmision = ViewModel.fechaEmision;
                }
                updateRegistration(4, ViewModelFechaEmision);
                if (ViewModelFechaEmision != null) {
                    // read viewModel.fechaEmision.get()
                    ViewModelFechaEmisionGet = ViewModelFechaEmision.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fechaEmisionIsEmpty
                    ViewModelFechaEmisionIsEmpty = ViewModel.fechaEmisionIsEmpty;
                }
                updateRegistration(5, ViewModelFechaEmisionIsEmpty);
                if (ViewModelFechaEmisionIsEmpty != null) {
                    // read viewModel.fechaEmisionIsEmpty.get()
                    ViewModelFechaEmisionIsEmptyGet = ViewModelFechaEmisionIsEmpty.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // Called whenever the model or image changes, including with null when there is no
            // model.
            BindingGlide.loadImage(this.videoThumbImageView, ViewModelImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and then sets clickable to the given
            // flag. A null or false availability leaves the thumbnail not clickable even when a
            // listener is set.
            ViewBindingAdapter.setOnClick(this.videoThumbImageView, ViewModelPlayVideoAndroidViewViewOnClickListener, DynamicUtil.safeUnbox(ViewModelIsVideoAvailableGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // safeUnbox turns a null Integer into 0. For example, progreso 35 sets the bar to 35
            // and shows it, while 0 or null sets it to 0 and hides it with GONE.
            this.avance.setProgress(DynamicUtil.safeUnbox(ViewModelProgresoGet));
            this.avance.setVisibility(DynamicUtil.safeUnbox(ViewModelProgresoGet) > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tituloTextView, ViewModelTituloGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.emitidoTextView, ViewModelFechaEmisionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null flag unboxes to false and keeps the date visible; true hides it with GONE.
            this.emitidoTextView.setVisibility(DynamicUtil.safeUnbox(ViewModelFechaEmisionIsEmptyGet) ? View.GONE : View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * setValue returns the listener itself, or null for a null model; onClick passes the
         * clicked view to playVideo.
         */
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.isVideoAvailable
        flag 2 (0x4L): viewModel.progreso
        flag 3 (0x8L): viewModel.titulo
        flag 4 (0x10L): viewModel.fechaEmision
        flag 5 (0x20L): viewModel.fechaEmisionIsEmpty
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public static CapituloItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because capitulo_item maps to this class.
        return (CapituloItemBinding) DataBindingUtil.inflate(inflater, R.layout.capitulo_item, root, attachToRoot, bindingComponent);
    }
    public static CapituloItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root after the tag check.
        return bind(inflater.inflate(R.layout.capitulo_item, null, false), bindingComponent);
    }
    public static CapituloItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CapituloItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag "layout/capitulo_item_0" marks a root of this layout; any other view throws
        // before the constructor casts its children.
        if (!"layout/capitulo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapituloItemBinding(bindingComponent, view);
    }
}
