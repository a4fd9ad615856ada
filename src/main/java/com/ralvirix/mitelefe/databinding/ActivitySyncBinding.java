/*
 * Binds a SyncViewModel to the activity_sync layout. The constructor captures the views, and
 * setViewModel or a change in one of the model's three observable fields sets bits in mDirtyFlags.
 * executeBindings then reads and clears those bits and pushes only the affected values and click
 * listeners onto the views. Banner visibility, the image loaded through BindingGlide and
 * call-to-action visibility each follow their own observable field. Title, call-to-action text and
 * both click handlers are refreshed only when the model is replaced or everything is invalidated.
 * The static inflate and bind methods are the entry points, and bind rejects any root whose tag
 * does not match this layout.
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

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sync.SyncViewModel;

public class ActivitySyncBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // sync_container has no binding expression, so it is found by id and stored at slot 6 of
        // the bindings array instead of by tag.
        sViewsWithIds.put(R.id.sync_container, 6);
    }
    // views
    public final RelativeLayout activitySync;
    public final RelativeLayout imgBanner;
    /**
     * Views that have bindings but no id stay private under positional names; the number in each
     * name is its slot in the bindings array.
     */
    private final com.ralvirix.interactivo.LandscapeImageView mboundView2;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    public final RelativeLayout syncContainer;
    public final TextView txtTitle;
    // variables
    private OnClickListenerImpl mViewModelCallToActionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelCerrarAndroidViewViewOnClickListener;
    private SyncViewModel mViewModel;

    public ActivitySyncBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable fields this binding can watch at once, matching local
        // field ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 7 is the total number of view slots: 0 to 5 come from tagged views and 6 from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activitySync = (RelativeLayout) bindings[0];
        // Each tagged view has its tag reset to null once captured; syncContainer, found by id,
        // keeps its tag.
        this.activitySync.setTag(null);
        this.imgBanner = (RelativeLayout) bindings[1];
        this.imgBanner.setTag(null);
        this.mboundView2 = (com.ralvirix.interactivo.LandscapeImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.syncContainer = (RelativeLayout) bindings[6];
        this.txtTitle = (TextView) bindings[3];
        this.txtTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Starts with flag 0x10 so the first executeBindings pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full refresh, because every mask tested in executeBindings
                // (0x18, 0x19, 0x1a, 0x1c and 0x1f) contains it. Assigning rather than OR-ing
                // drops earlier pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 17 is accepted; any other id leaves the binding unchanged and
            // returns false.
            switch (variableId) {
                case 17 :
                    setViewModel((SyncViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(SyncViewModel ViewModel) {
        // Flag 0x8 re-reads every expression, because all the masks tested in executeBindings also
        // contain 0x8. A null model is accepted: the next pass clears text, listeners and image
        // and hides the banner and the call-to-action.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public SyncViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 is showBanner, 1
        // is image and 2 is showCallToAction. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBanner((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCallToAction((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBanner(ObservableField<Boolean> ViewModelShowBanner, int fieldId) {
        // Field id 0 is the whole-value notification that ObservableField.set sends; any other id
        // is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Flag 0x1 alone selects only the banner visibility block (mask 0x19) on the
                    // next pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Flag 0x2 alone reloads only the image (mask 0x1a).
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCallToAction(ObservableField<Boolean> ViewModelShowCallToAction, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Flag 0x4 alone refreshes only the call-to-action visibility (mask 0x1c).
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelShowBannerViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelImageGet = null;
        com.ralvirix.mitelefe.sync.SyncViewModel ViewModel = mViewModel;
        java.lang.String ViewModelTitle = null;
        java.lang.String ViewModelCallToAction = null;
        java.lang.Boolean ViewModelShowBannerGet = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelShowBanner = null;
        java.lang.Boolean ViewModelShowCallToActionGet = null;
        android.view.View.OnClickListener ViewModelCallToActionClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelCerrarAndroidViewViewOnClickListener = null;
        int ViewModelShowCallToActionViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelShowCallToAction = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerGet = false;
        android.databinding.ObservableField<java.lang.String> ViewModelImage = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowCallToActionGet = false;

        // Takes the flags and resets them under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1f covers bits 0 to 4. If none of them is set, nothing is evaluated, and the apply
        // blocks below also find no matching bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Title, call-to-action text and both listeners depend only on the model reference, so
            // they are re-read only when 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {


                // Each listener object is created once and reused, only re-pointed at the current
                // model. With a null model the local stays null, so the views lose their handlers.
                if (ViewModel != null) {
                    // read viewModel::callToActionClick
                    ViewModelCallToActionClickAndroidViewViewOnClickListener = (((mViewModelCallToActionClickAndroidViewViewOnClickListener == null) ? (mViewModelCallToActionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCallToActionClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }
                if (ViewModel != null) {
                    // read viewModel::Cerrar
                    ViewModelCerrarAndroidViewViewOnClickListener = (((mViewModelCerrarAndroidViewViewOnClickListener == null) ? (mViewModelCerrarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCerrarAndroidViewViewOnClickListener).setValue(ViewModel));
                    // read viewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                    // read viewModel.callToAction
                    ViewModelCallToAction = ViewModel.getCallToAction();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.showBanner
                    ViewModelShowBanner = ViewModel.showBanner;
                }
                // Watches the current showBanner field in slot 0 in place of any earlier one, so
                // later set calls on it reach onFieldChange; a null field stops the watch.
                updateRegistration(0, ViewModelShowBanner);


                if (ViewModelShowBanner != null) {
                    // read viewModel.showBanner.get()
                    ViewModelShowBannerGet = ViewModelShowBanner.get();
                }
                    // read DynamicUtil.safeUnbox(viewModel.showBanner.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerGet = DynamicUtil.safeUnbox(ViewModelShowBannerGet);
                // A null field or null value unboxes to false, which hides the banner. The extra
                // bit records the branch taken: for example, true gives VISIBLE and sets 0x40,
                // while false gives GONE and sets 0x20.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read DynamicUtil.safeUnbox(viewModel.showBanner.get()) ? View.VISIBLE : View.GONE
                ViewModelShowBannerViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.image
                    ViewModelImage = ViewModel.image;
                }

                    // Slot 1 follows the image field, so a new URL reloads the picture without
                    // touching the other views.
                    updateRegistration(1, ViewModelImage);


                if (ViewModelImage != null) {
                    // read viewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.showCallToAction
                    ViewModelShowCallToAction = ViewModel.showCallToAction;
                }
                // Slot 2 follows showCallToAction, so toggling it changes only the call-to-action
                // text's visibility.
                updateRegistration(2, ViewModelShowCallToAction);


                if (ViewModelShowCallToAction != null) {
                    // read viewModel.showCallToAction.get()
                    ViewModelShowCallToActionGet = ViewModelShowCallToAction.get();
                }
                    // read DynamicUtil.safeUnbox(viewModel.showCallToAction.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelShowCallToActionGet = DynamicUtil.safeUnbox(ViewModelShowCallToActionGet);
                // As with the banner, a null field or null value gives false, so the text is GONE;
                // true sets 0x100 and false sets 0x80.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowCallToActionGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read DynamicUtil.safeUnbox(viewModel.showCallToAction.get()) ? View.VISIBLE : View.GONE
                ViewModelShowCallToActionViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewModelShowCallToActionGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each setter runs only when a flag its value depends on was set, so views whose
            // inputs did not change are left alone.
            this.imgBanner.setVisibility(ViewModelShowBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the URL string, or null when there is no model, no image field or no value.
            com.ralvirix.mitelefe.BindingGlide.loadImage(this.mboundView2, ViewModelImageGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The banner image, the call-to-action text and the title all trigger
            // callToActionClick; only the ImageView at slot 5 triggers Cerrar.
            this.mboundView2.setOnClickListener(ViewModelCallToActionClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelCallToAction);
            this.mboundView4.setOnClickListener(ViewModelCallToActionClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(ViewModelCerrarAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.txtTitle, ViewModelTitle);
            this.txtTitle.setOnClickListener(ViewModelCallToActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only the visibility changes here; the click listener set above stays on the hidden
            // text.
            this.mboundView4.setVisibility(ViewModelShowCallToActionViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SyncViewModel value;
        /**
         * Storing the model lets the same listener be reused across rebinds. Returning null for a
         * null model lets the result go straight to setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(SyncViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this listener only after setValue has received a non-null
            // model.
            this.value.callToActionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SyncViewModel value;
        public OnClickListenerImpl1 setValue(SyncViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's Cerrar handler.
            this.value.Cerrar(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBanner
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.showCallToAction
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): DynamicUtil.safeUnbox(viewModel.showBanner.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): DynamicUtil.safeUnbox(viewModel.showBanner.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): DynamicUtil.safeUnbox(viewModel.showCallToAction.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): DynamicUtil.safeUnbox(viewModel.showCallToAction.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ActivitySyncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySyncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_sync and builds the binding, attaching the result to
        // root only when attachToRoot is true.
        return (ActivitySyncBinding)DataBindingUtil.<ActivitySyncBinding>inflate(inflater, R.layout.activity_sync, root, attachToRoot, bindingComponent);
    }
    public static ActivitySyncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySyncBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied, and then
        // checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_sync, null, false), bindingComponent);
    }
    public static ActivitySyncBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySyncBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here before any cast.
        if (!"layout/activity_sync_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySyncBinding(bindingComponent, view);
    }
}
