/*
 * Connects a CarouselItemSmallViewModel to the carousel item layout. The model's observable image
 * string is loaded into a LandscapeImageViewFullWidth through BindingGlide.loadImage, and clicks
 * on that view are forwarded to the model's click method. Setting the model, a change to its image
 * field, or a full invalidation each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits and redoes only what they cover: the image on any bit, and the
 * click listener only when the model changed or everything was invalidated. OnClickListenerImpl is
 * created once and retargeted at each new model.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.LandscapeImageViewFullWidth;
import com.ralvirix.mitelefe.sections.container.carousel.CarouselItemSmallViewModel;

public class CarouselItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup; both views come back as bound views at indexes 0 and 1.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LandscapeImageViewFullWidth mboundView1;
    private CarouselItemSmallViewModel viewModel;
    /**
     * Kept across rebinds, so a new model reuses the same listener object instead of allocating
     * another.
     */
    private OnClickListenerImpl mViewModelClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks an image change, bit 2 a new view model, bit 4 a full invalidation; the -1 start
     * is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LandscapeImageViewFullWidth) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // With no model yet, the first pass loads a null image and sets a null click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 17 is accepted; any other id returns false and leaves the binding
            // unchanged.
            case 17 :
                setViewModel((CarouselItemSmallViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CarouselItemSmallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public CarouselItemSmallViewModel getViewModel() {
        return this.viewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the image dirty and returns true; other property ids change nothing.
     */
    private boolean onChangeViewModelImage(ObservableField<String> viewModelImage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default :
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means changes arriving during this pass set new
            // bits and schedule another pass.
            this.mDirtyFlags = 0;
        }
        String viewModelImageGet = null;
        ObservableField<String> viewModelImage = null;
        OnClickListenerImpl viewModelClickAndroidViewViewOnClickListener = null;
        CarouselItemSmallViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {

                if (viewModel != null) {

                    viewModelImage = viewModel.image;
                }
                // Slot 0 is pointed at the current model's image field, or at null when there is
                // no model, so only that field's changes reach onChangeViewModelImage.
                updateRegistration(0, viewModelImage);


            if (viewModelImage != null) {

                viewModelImageGet = viewModelImage.get();
            }
            // The listener depends only on the model, so an image-only change (flags 1, and 1 & 6
            // = 0) skips this block and keeps the listener already on the view.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {

                    if (mViewModelClickAndroidViewViewOnClickListener == null) {
                        mViewModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null model; with no model
                    // this block is skipped and the local stays null.
                    viewModelClickAndroidViewViewOnClickListener = mViewModelClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {

            // Passing null removes any earlier listener, so a view left without a model stops
            // forwarding clicks.
            this.mboundView1.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 7) != 0) {

            // Runs on every dirty pass, including when only the model changed; e.g. flags 2 gives
            // 2 & 7 = 2, so the new model's image is loaded.
            BindingGlide.loadImage(this.mboundView1, viewModelImageGet);
        }
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarouselItemBinding) DataBindingUtil.<CarouselItemBinding>inflate(inflater, R.layout.carousel_item, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.carousel_item, null, false), bindingComponent);
    }

    @Nullable
    public static CarouselItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name the carousel item layout makes this throw
        // RuntimeException, so this path never returns null.
        if ("layout/carousel_item_0".equals(view.getTag())) {
            return new CarouselItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Holds the model that clicks are forwarded to; the binding reuses one instance and retargets
     * it through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CarouselItemSmallViewModel value;

        public OnClickListenerImpl setValue(CarouselItemSmallViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Expects setValue to have been given a non-null model; the binding only installs this
            // listener on the view in that case.
            this.value.click(arg0);
        }
    }
}
