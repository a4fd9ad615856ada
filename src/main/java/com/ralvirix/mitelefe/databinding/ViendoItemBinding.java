/*
 * Binds one list row's views to a ViendoListItemViewModel. The constructor finds the views in the
 * inflated tree, and executeBindings copies the view model's observable title, watched text, image
 * URL and progress flag into them. A long bit mask, mDirtyFlags, records which inputs changed:
 * field-change callbacks and setViewModel set bits and request a rebind, and executeBindings takes
 * and clears the mask under the lock, then touches only views whose bits are set. Bits 0 to 3
 * track the four observable fields, bit 4 the view model itself and bit 5 a full refresh. Clicks
 * go through one reused OnClickListenerImpl that forwards to the view model's openShow.
 */
package com.ralvirix.mitelefe.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvirix.mitelefe.R;

public class ViendoItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 of the bindings array hold the two containers, which carry no binding
        // expression and are found only by these ids; slots 0 to 5 are the bound views, found by
        // their layout tags.
        sViewsWithIds.put(R.id.img_thumb_container, 6);
        sViewsWithIds.put(R.id.texts_container, 7);
    }
    // views
    @NonNull
    public final com.ralvirix.interactivo.LandscapeImageView imgThumb;
    @NonNull
    public final android.widget.RelativeLayout imgThumbContainer;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout textsContainer;
    @NonNull
    public final android.widget.TextView txtTitulo;
    // variables
    @Nullable
    private com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOpenShowAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViendoItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves local field ids 0 to 3, the slots that updateRegistration and
        // onFieldChange use for showProgress, image, titulo and visto.
        super(bindingComponent, root, 4);
        // Fills an 8-entry array indexed by slot, so the casts below depend on the slot numbers
        // staying in step with the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgThumb = (com.ralvirix.interactivo.LandscapeImageView) bindings[1];
        // Tags that located the bound views are cleared once found; imgThumbContainer and
        // textsContainer were found by id and keep theirs.
        this.imgThumb.setTag(null);
        this.imgThumbContainer = (android.widget.RelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.textsContainer = (android.widget.LinearLayout) bindings[7];
        this.txtTitulo = (android.widget.TextView) bindings[4];
        this.txtTitulo.setTag(null);
        // Lets DataBindingUtil look this binding up again from the root view.
        setRootTag(root);
        // Marks every input dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is included in every mask executeBindings tests (0x3f, 0x31, 0x32, 0x34,
                // 0x38, 0x30), so assigning it alone is enough to rebind all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the id this binding uses for the view model, the same one setViewModel
            // reports; any other id returns false, and a value of the wrong type throws
            // ClassCastException on the cast.
            case 17 :
                setViewModel((com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 belongs to every section's mask, so a new view model, or null, makes the next
            // pass reread all four fields, move the field observers and reset the click listener;
            // with null every value reads as null, texts are cleared, the bar is GONE and clicks
            // are removed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitulo((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisto((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableField<Boolean> ViewModelShowProgress, int fieldId) {
        // 0 is the id an ObservableField reports when its value is set; other ids are ignored and
        // trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0 is tested only by the progress section (mask 0x31).
                    mDirtyFlags |= 0x1L;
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
                    // Bit 1 drives the image section (mask 0x32).
                    mDirtyFlags |= 0x2L;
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
                    // Bit 2 drives the title section (mask 0x34).
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisto(android.databinding.ObservableField<String> ViewModelVisto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 3 drives the watched-text section (mask 0x38).
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear inside the lock, so a change arriving mid-pass sets a fresh bit and
        // schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowProgressGet = null;
        java.lang.String viewModelVistoGet = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelTituloGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitulo = null;
        android.databinding.ObservableField<java.lang.String> viewModelVisto = null;
        android.view.View.OnClickListener viewModelOpenShowAndroidViewViewOnClickListener = null;
        // Read once so every section of this pass works on the same instance.
        com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5. Example: after setViewModel the mask is 0x10, and 0x10 &
            // 0x31 = 0x10, so the progress bar is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.showProgress;
                    }
                    // Moves the slot-0 observer onto the current field, or drops it when the field
                    // is null, so an old view model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelShowProgress);


                    // With no view model or no field the value stays null, and safeUnbox turns
                    // null into false, so the bar ends up GONE.
                    if (viewModelShowProgress != null) {
                        // read ViewModel.showProgress.get()
                        viewModelShowProgressGet = viewModelShowProgress.get();
                    }


                // read DynamicUtil.safeUnbox(ViewModel.showProgress.get())
                boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowProgressGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read DynamicUtil.safeUnbox(ViewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Image, title and watched sections repeat the same pattern as the progress one:
            // register the field in its slot, then read its value, leaving null when the view
            // model or field is absent.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(1, viewModelImage);


                    if (viewModelImage != null) {
                        // read ViewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titulo
                        viewModelTitulo = viewModel.titulo;
                    }
                    updateRegistration(2, viewModelTitulo);


                    if (viewModelTitulo != null) {
                        // read ViewModel.titulo.get()
                        viewModelTituloGet = viewModelTitulo.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visto
                        viewModelVisto = viewModel.visto;
                    }
                    updateRegistration(3, viewModelVisto);


                    if (viewModelVisto != null) {
                        // read ViewModel.visto.get()
                        viewModelVistoGet = viewModelVisto.get();
                    }
            }
            // 0x30 means only a new view model or a full refresh re-evaluates the listener; with a
            // null view model the local stays null and clicks are cleared below.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                    // read ViewModel::openShow
                    if (mViewModelOpenShowAndroidViewViewOnClickListener == null) {
                        // One listener object is kept for the life of the binding; each new view
                        // model only swaps its target.
                        mViewModelOpenShowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // viewModel is non-null here, so setValue returns the listener itself.
                    viewModelOpenShowAndroidViewViewOnClickListener = mViewModelOpenShowAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null when there is no view model, image field or image value.
            com.ralvirix.mitelefe.BindingGlide.loadImage(this.imgThumb, viewModelImageGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both the thumbnail and the text column open the show.
            this.imgThumb.setOnClickListener(viewModelOpenShowAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOpenShowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVistoGet);
        }
        // Same mask as the section that computed the visibility, so the value applied is never the
        // unset default of 0.
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitulo, viewModelTituloGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel value;
        /**
         * Returning null for a null target lets callers clear the click listener by passing the
         * result to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue returned this, which happens only for a
            // non-null target.
            this.value.openShow(arg0); 
        }
    }
    @NonNull
    public static ViendoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViendoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates viendo_item and builds the binding through the given component.
        return android.databinding.DataBindingUtil.<ViendoItemBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.viendo_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViendoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViendoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and its root layout params are not
        // resolved against any parent.
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.viendo_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViendoItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViendoItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag throws rather than casting views
        // from a different layout.
        if (!"layout/viendo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViendoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.titulo
        flag 3 (0x8L): viewModel.visto
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): DynamicUtil.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): DynamicUtil.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
