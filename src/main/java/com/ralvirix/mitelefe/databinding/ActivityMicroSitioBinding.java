/*
 * Binds the activity_micro_sitio layout to a MicrositioViewModel and passes the string in the view
 * model's observable image field to BindingGlide.loadImage for headerImage. The constructor sorts
 * the inflated tree into indexed slots, keeps the views as fields and calls invalidateAll for the
 * first bind. setViewModel and changes to the watched image field raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-registers the
 * field and reloads the header. Callers create instances through the static inflate and bind
 * methods.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

public class ActivityMicroSitioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 through 10 come from these ids. Slots 0 (root layout) and 1 (headerImage) are
        // not listed, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.toolbar, 2);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.txt_titulo_test, 3);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.fake_toolbar, 4);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.fake_toolbar_back, 5);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.txt_titulo_test_2, 6);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.tabs, 7);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.container, 8);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.activity_microsite_fake_screen, 9);
        sViewsWithIds.put(com.ralvirix.mitelefe.R.id.microsite_login_view, 10);
    }

    // views
    public final android.widget.ImageView activityMicrositeFakeScreen;
    public final com.ralvirix.mitelefe.NonSwipeableViewPager container;
    public final android.widget.LinearLayout fakeToolbar;
    public final android.widget.ImageView fakeToolbarBack;
    public final com.ralvirix.interactivo.LandscapeImageView headerImage;
    private final android.widget.RelativeLayout mboundView0;
    public final com.ralvirix.mitelefe.customViews.LoginView micrositeLoginView;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtTituloTest;
    public final android.widget.TextView txtTituloTest2;
    // variables
    private com.ralvirix.mitelefe.micrositio.MicrositioViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMicroSitioBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 gives one watch slot; local field id 0 is used for viewModel.image.
        super(bindingComponent, root, 1);
        // The array has 11 slots, matching the highest index 10 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityMicrositeFakeScreen = (android.widget.ImageView) bindings[9];
        this.container = (com.ralvirix.mitelefe.NonSwipeableViewPager) bindings[8];
        this.fakeToolbar = (android.widget.LinearLayout) bindings[4];
        this.fakeToolbarBack = (android.widget.ImageView) bindings[5];
        this.headerImage = (com.ralvirix.interactivo.LandscapeImageView) bindings[1];
        this.headerImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.micrositeLoginView = (com.ralvirix.mitelefe.customViews.LoginView) bindings[10];
        this.tabs = (android.support.design.widget.TabLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.txtTituloTest = (android.widget.TextView) bindings[3];
        this.txtTituloTest2 = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Makes the first executeBindings call loadImage even with no view model set; in that case
        // the image value is null.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Since executeBindings tests mask 0x7, this bit, 0x1 (image
                // changed) and 0x2 (view model set) all trigger the same reload.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Reports true while any bit waits for the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 17 is accepted; it is routed to setViewModel and returns true. Any other id
     * returns false with nothing stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralvirix.mitelefe.micrositio.MicrositioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ralvirix.mitelefe.micrositio.MicrositioViewModel ViewModel) {
        // The reference is stored before bit 0x2 is raised, so the scheduled rebind reads the new
        // model. notifyPropertyChanged(17) tells listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.micrositio.MicrositioViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is filled by updateRegistration(0, viewModelImage) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and requests a rebind; other ids return false.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made during the bind
        // raises bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        com.ralvirix.mitelefe.micrositio.MicrositioViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Moves watch slot 0 to the current model's image field, or to null when there is
                // no model or no field.
                updateRegistration(0, viewModelImage);


                // The value stays null when the model or its field is missing.
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
        }
        // Example: image.set("x") raises 0x1, dirtyFlags & 0x7 is 1, and loadImage receives "x".
        // After setViewModel(null) it receives null instead.
        if ((dirtyFlags & 0x7L) != 0) {

                com.ralvirix.mitelefe.BindingGlide.loadImage(this.headerImage, viewModelImageGet);
        }
    }

    public static ActivityMicroSitioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMicroSitioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id selects this binding class inside DataBindingUtil, so the cast matches
        // R.layout.activity_micro_sitio.
        return (ActivityMicroSitioBinding) DataBindingUtil.inflate(inflater, R.layout.activity_micro_sitio, root, attachToRoot, bindingComponent);
    }
    public static ActivityMicroSitioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMicroSitioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_micro_sitio, null, false), bindingComponent);
    }
    public static ActivityMicroSitioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMicroSitioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws RuntimeException, and no binding is created.
        if (!"layout/activity_micro_sitio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMicroSitioBinding(bindingComponent, view);
    }
}
