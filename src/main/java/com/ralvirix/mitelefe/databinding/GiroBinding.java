/*
 * Binds a banner layout to a GiroViewModel. Four observable string fields supply the title,
 * subtitle, call-to-action text and image value, and the model's click method handles taps on the
 * call-to-action text. Each field change or model swap sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes those bits and refreshes only the views whose inputs changed,
 * passing the image value to BindingGlide.loadImage. Instances are created by the static inflate
 * and bind helpers, and the constructor marks everything dirty so the first pass fills every view.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.giro.GiroViewModel;

public class GiroBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by resource id; all five come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.ralvirix.mitelefe.customViews.GiroImageView banner;
    public final android.widget.TextView callback;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    private final com.ralvirix.mitelefe.customViews.GiroRelativeLayout mboundView0;
    // variables
    private GiroViewModel mViewModel;
    /**
     * A single listener, reused across rebinds and repointed at the current model.
     */
    private OnClickListenerImpl mClickListener;

    /**
     * Pending-work bits: 0x1 title, 0x2 callToActionText, 0x4 image, 0x8 subtitle changed, 0x10
     * model replaced, 0x20 full refresh. Starting at -1 keeps everything pending until
     * invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;
    public GiroBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 observable slots, one for each string field watched in onFieldChange.
        super(bindingComponent, root, 4);
        // The five tagged views fill slots 0 to 4: root, banner, subtitle, title and callback.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.banner = (com.ralvirix.mitelefe.customViews.GiroImageView) bindings[1];
        this.banner.setTag(null);
        this.callback = (android.widget.TextView) bindings[4];
        this.callback.setTag(null);
        this.mboundView0 = (com.ralvirix.mitelefe.customViews.GiroRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setViewModel((GiroViewModel) variable);
                return true;
            default:
               variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every field mask (0x31, 0x32, 0x34, 0x38) and in 0x30, so a new model
     * re-reads all four strings, re-registers on its fields and rebuilds the click listener.
     */
    public void setViewModel(GiroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public GiroViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCallToActionText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets bit 0x1, which matches only mask 0x31, so only the title text is redone.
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
    private boolean onChangeViewModelCallToActionText(android.databinding.ObservableField<java.lang.String> ViewModelCallToActionText, int fieldId) {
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
    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes a change that arrives mid-pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.ralvirix.mitelefe.sections.container.giro.GiroViewModel viewModel = mViewModel;
        java.lang.String viewModelCallToActionTextGet = null;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCallToActionText = null;
        android.view.View.OnClickListener viewModelClickAndroidViewView = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;

        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering moves the watch from a replaced model's field to the new one, or
                // drops it when the field is null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.callToActionText
                    viewModelCallToActionText = viewModel.callToActionText;
                }
                updateRegistration(1, viewModelCallToActionText);


                if (viewModelCallToActionText != null) {
                    // read viewModel.callToActionText.get()
                    viewModelCallToActionTextGet = viewModelCallToActionText.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(2, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
        }

        // Needs only the model bits 0x30; with a null model the listener stays null and the click
        // is removed below.
        if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
            // read viewModel::click
            viewModelClickAndroidViewView = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(viewModel));
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(3, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The image value may be null when there is no model or no value set.
            com.ralvirix.mitelefe.BindingGlide.loadImage(this.banner, viewModelImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.callback, viewModelCallToActionTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Clicks on the call-to-action text go to the model's click with the tapped view.
            this.callback.setOnClickListener(viewModelClickAndroidViewView);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    public static GiroBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiroBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GiroBinding>inflate(inflater, R.layout.giro, root, attachToRoot, bindingComponent);
    }
    public static GiroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiroBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root directly.
        return bind(inflater.inflate(R.layout.giro, null, false), bindingComponent);
    }
    public static GiroBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiroBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, including an untagged view,
        // with a RuntimeException before any children are read.
        if (!"layout/giro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiroBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to GiroViewModel.click, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.container.giro.GiroViewModel value;
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.sections.container.giro.GiroViewModel value) {
            this.value = value;
            // A null model gives a null listener, which clears the click when it is set on the
            // view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null model, so value is set here.
            this.value.click(arg0); 
        }
    }
}
