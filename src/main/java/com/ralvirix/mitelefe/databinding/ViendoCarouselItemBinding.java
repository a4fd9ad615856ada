/*
 * Binds one carousel item: a ViendoListItemViewModel supplies an image string for the full-width
 * image view, a Boolean that shows or hides the progress bar, and the click action. A new model
 * sets bit 4, and change notices from its showProgress and image fields set bits 1 and 2.
 * executeBindings clears the bits under the lock and updates the progress bar, the image and the
 * click listener according to which bits were set. Clicks go through a single nested
 * OnClickListenerImpl kept on the binding and repointed at the current model, so a click calls
 * that model's openShow with the clicked view.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.LandscapeImageViewFullWidth;
import com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel;

public class ViendoCarouselItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by resource id; all three views come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final LandscapeImageViewFullWidth mboundView1;
    /**
     * Created on first need and reused for later models; only executeBindings assigns it.
     */
    private OnClickListenerImpl mViewModelOpenShowListener;
    private ViendoListItemViewModel mViewModel;
    public final ProgressBar progressBar;
    /**
     * Pending-work bits: 1 for a showProgress change, 2 for an image change, 4 for a new model and
     * 8 for a full rebind; -1 marks everything dirty until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;

    public ViendoCarouselItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves slots 0 and 1, which here hold showProgress and image in that order.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LandscapeImageViewFullWidth) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 17 matches the id setViewModel reports through notifyPropertyChanged; any other
            // id returns false.
            case 17:
                setViewModel((ViendoListItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ViendoListItemViewModel ViewModel) {
        // Bit 4 lies in masks 12, 13 and 14, so a new model refreshes the listener, the progress
        // bar and the image.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ViendoListItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts are unchecked; slot 0 holds the Boolean showProgress field and slot 1
                // the image string field, as registered in executeBindings.
                return onChangeViewModelShowProgress((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowProgress(ObservableField<Boolean> ViewModelShowProgress, int fieldId) {
        // Only field id 0, a change of the whole value, marks bit 1 and returns true.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // Only field id 0 marks bit 2 and returns true.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelShowProgressVisibility = 0;
        boolean ViewModelShowProgressGet = false;
        String viewModelImageGet = null;
        ViendoCarouselItemBinding.OnClickListenerImpl viewModelOpenShowListener = null;
        synchronized (this) {
            // Snapshot and clear under the lock so a notice arriving during view updates triggers
            // its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViendoListItemViewModel viewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            ObservableField<Boolean> ViewModelShowProgress;
            ObservableField<String> ViewModelImage;


            // Mask 13 is 8 | 4 | 1: a full rebind, a new model or a showProgress change.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ViewModelShowProgress = viewModel.showProgress;
                } else {
                    ViewModelShowProgress = null;
                }
                updateRegistration(0, ViewModelShowProgress);
                if (ViewModelShowProgress != null) {
                    // safeUnbox maps a null Boolean to false, so an unset field hides the bar.
                    ViewModelShowProgressGet = DynamicUtil.safeUnbox(ViewModelShowProgress.get());
                }
                if ((dirtyFlags & 13) != 0) {
                    if (ViewModelShowProgressGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // true gives 0 (View.VISIBLE), false gives 8 (View.GONE); a null model leaves the
                // flag false and yields 8.
                if (ViewModelShowProgressGet) {
                    ViewModelShowProgressVisibility = 0;
                } else {
                    ViewModelShowProgressVisibility = 8;
                }
            }
            // Mask 14 is 8 | 4 | 2, so a lone showProgress change (bit 1) skips reloading the
            // image.
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ViewModelImage = viewModel.image;
                } else {
                    ViewModelImage = null;
                }
                updateRegistration(1, ViewModelImage);
                if (ViewModelImage != null) {
                    viewModelImageGet = ViewModelImage.get();
                }
            }


            // Mask 12 is 8 | 4: the listener depends on which model is set, not on its fields, so
            // a lone image or progress change keeps it. With a null model this block is skipped
            // and the local listener stays null.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {

                if (this.mViewModelOpenShowListener == null) {
                    viewModelOpenShowListener = new OnClickListenerImpl();
                    this.mViewModelOpenShowListener = viewModelOpenShowListener;
                } else {
                    viewModelOpenShowListener = this.mViewModelOpenShowListener;
                }
                // For a non-null model setValue returns the same instance, now pointing at this
                // model.
                viewModelOpenShowListener = viewModelOpenShowListener.setValue(viewModel);
            }
        }

        if ((dirtyFlags & 12) != 0) {
            // With a null model this passes null, so the image view keeps no click handler from an
            // earlier model.
            this.mboundView1.setOnClickListener(viewModelOpenShowListener);
        }
        if ((dirtyFlags & 14) != 0) {
            // A null model or image field passes null to BindingGlide.loadImage.
            BindingGlide.loadImage(this.mboundView1, viewModelImageGet);
        }
        if ((dirtyFlags & 13) != 0) {
            this.progressBar.setVisibility(ViewModelShowProgressVisibility);
        }
    }

    public static ViendoCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViendoCarouselItemBinding) DataBindingUtil.inflate(inflater, R.layout.viendo_carousel_item, root, attachToRoot, bindingComponent);
    }

    public static ViendoCarouselItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoCarouselItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.viendo_carousel_item, null, false), bindingComponent);
    }

    public static ViendoCarouselItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoCarouselItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds only a view tagged as this layout's root; any other tag raises a RuntimeException.
        if ("layout/viendo_carousel_item_0".equals(view.getTag())) {
            return new ViendoCarouselItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A single instance per binding is repointed at each new model instead of a new listener being
     * created on every rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViendoListItemViewModel value;

        public OnClickListenerImpl setValue(ViendoListItemViewModel value) {
            this.value = value;
            if (value == null) {
                // Returning null lets the binding install no listener when there is no model,
                // rather than one with no model to call.
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Calls openShow on the model stored by the latest setValue, handing it the clicked
            // view.
            this.value.openShow(arg0);
        }
    }
}
