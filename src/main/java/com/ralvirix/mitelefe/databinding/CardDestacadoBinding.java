/*
 * Keeps the card_destacado views in step with a CardDestacadoViewModel. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes and clears the mask, then writes only the views whose bits were set. Title, show and
 * callToAction are plain getters that are re-read only when the view model is replaced or
 * everything is invalidated. showBanner, image and showCallToAction are observed fields, and each
 * has its own bit. The mask is read and written under synchronized(this), and one click listener
 * object is kept and reused across rebinds.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.destacado.CardDestacadoViewModel;

/**
 * Binds a CardDestacadoViewModel to card_destacado: banner image and its visibility, title, show
 * text, and the call-to-action button with its visibility and click.
 */
public class CardDestacadoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because this layout includes no other binding layout and has no view found by
     * id alone, so mapBindings finds all six views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final com.ralvirix.interactivo.LandscapeImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private CardDestacadoViewModel mViewModel;
    /**
     * Created on the first bind that has a non-null view model, then pointed at each later view
     * model through setValue instead of being rebuilt.
     */
    private OnClickListenerImpl mViewModelCallToActionClickAndroidViewViewOnClickListener;

    public CardDestacadoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots this binding can register; they are local ids 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns a six-slot array indexed by each view's binding index, with slot 0 holding the
        // root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvirix.interactivo.LandscapeImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a full first pass, so the views are filled even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag mapped to null. Every mask tested in executeBindings (0x1f,
                // 0x18, 0x19, 0x1a, 0x1c) contains it, so setting this bit alone makes every view
                // be rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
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
            // 17 is the id this binding uses for viewModel. Any other id returns false, which
            // tells the caller the variable does not belong to this layout.
            case 17 :
                setViewModel((CardDestacadoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not registered as an observable here. Only its three observable
     * fields trigger rebinds, and the plain getters change on screen only after this setter or
     * invalidateAll.
     */
    public void setViewModel(CardDestacadoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every executeBindings mask, so a new view model refreshes all six views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        // Only schedules executeBindings; the views change later, not during this call.
        super.requestRebind();
    }
    public CardDestacadoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // showBanner, 1 is image and 2 is showCallToAction. Returning true tells the base class
        // that a rebind is needed.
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
        // fieldId 0 means the whole field changed, which is how an ObservableField reports set().
        // Any other id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // Same pattern as the banner handler, with bit 0x2 for the image.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCallToAction(ObservableField<Boolean> ViewModelShowCallToAction, int fieldId) {
        // Same pattern again, with bit 0x4 for the call-to-action visibility.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A change that arrives while the views
            // are being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardDestacadoViewModel ViewModel = mViewModel;
        ObservableField<Boolean> ViewModelShowBanner = null;
        ObservableField<String> ViewModelImage = null;
        ObservableField<Boolean> ViewModelShowCallToAction = null;
        java.lang.String ViewModelImageGet = null;
        java.lang.String ViewModelTitle = null;
        java.lang.String ViewModelShow = null;
        java.lang.String ViewModelCallToAction = null;
        int ViewModelShowBannerViewVISIBLEViewGONE = 0;
        int ViewModelShowCallToActionViewVISIBLEViewGONE = 0;
        View.OnClickListener ViewModelCallToActionClickAndroidViewViewOnClickListener = null;

        // 0x1f covers all five flags, so a pass with no bits set does no reading at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The text and listener depend only on the view model (0x8) or a full invalidate
            // (0x10). For example, a showBanner change alone (0x1) skips this block.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model these locals stay null, so the three texts are cleared
                // and the click listener is removed.
                if (ViewModel != null) {
                    // read viewModel::callToActionClick
                    ViewModelCallToActionClickAndroidViewViewOnClickListener = (((mViewModelCallToActionClickAndroidViewViewOnClickListener == null) ? (mViewModelCallToActionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCallToActionClickAndroidViewViewOnClickListener).setValue(ViewModel));
                    // read viewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                    // read viewModel.show
                    ViewModelShow = ViewModel.getShow();
                    // read viewModel.callToAction
                    ViewModelCallToAction = ViewModel.getCallToAction();
                }
            }
            // 0x19 is showBanner, the view model and a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showBanner
                    ViewModelShowBanner = ViewModel.showBanner;
                }
                // Points slot 0 at the current field, or at null when there is no view model, so a
                // replaced view model's old field no longer triggers rebinds. safeUnbox turns a
                // missing field or null value into false, so in that case the banner is GONE.
                updateRegistration(0, ViewModelShowBanner);
                // read DynamicUtil.safeUnbox(viewModel.showBanner.get()) ? View.VISIBLE : View.GONE
                ViewModelShowBannerViewVISIBLEViewGONE = DynamicUtil.safeUnbox(ViewModelShowBanner != null ? ViewModelShowBanner.get() : null) ? View.VISIBLE : View.GONE;
            }
            // 0x1a is image, the view model and a full invalidate. With no field the image URL
            // stays null.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.image
                    ViewModelImage = ViewModel.image;
                }
                updateRegistration(1, ViewModelImage);
                if (ViewModelImage != null) {
                    // read viewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
            // 0x1c is showCallToAction, the view model and a full invalidate. Like the banner, it
            // defaults to GONE.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showCallToAction
                    ViewModelShowCallToAction = ViewModel.showCallToAction;
                }
                updateRegistration(2, ViewModelShowCallToAction);
                // read DynamicUtil.safeUnbox(viewModel.showCallToAction.get()) ? View.VISIBLE : View.GONE
                ViewModelShowCallToActionViewVISIBLEViewGONE = DynamicUtil.safeUnbox(ViewModelShowCallToAction != null ? ViewModelShowCallToAction.get() : null) ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The banner's visibility is applied to the RelativeLayout at binding index 1.
            this.mboundView1.setVisibility(ViewModelShowBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The image string goes to BindingGlide.loadImage together with the image view at
            // index 2.
            BindingGlide.loadImage(this.mboundView2, ViewModelImageGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelShow);
            TextViewBindingAdapter.setText(this.mboundView5, ViewModelCallToAction);
            // The listener is null whenever the view model is null, which detaches the click from
            // the call-to-action text.
            this.mboundView5.setOnClickListener(ViewModelCallToActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same TextView shows the call-to-action text and has its visibility set from
            // showCallToAction.
            this.mboundView5.setVisibility(ViewModelShowCallToActionViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that the next click will be sent to.
         */
        private CardDestacadoViewModel value;
        public OnClickListenerImpl setValue(CardDestacadoViewModel value) {
            this.value = value;
            // Returns null for a null value, so the caller sets no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to callToActionClick on whichever view model was last set.
            this.value.callToActionClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBanner
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.showCallToAction
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public static CardDestacadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardDestacadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates card_destacado and builds this binding for it, optionally
        // attaching it to root.
        return (CardDestacadoBinding) DataBindingUtil.inflate(inflater, R.layout.card_destacado, root, attachToRoot, bindingComponent);
    }
    public static CardDestacadoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardDestacadoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.card_destacado, null, false), bindingComponent);
    }
    public static CardDestacadoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardDestacadoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the "layout/card_destacado_0" tag is accepted; any other view
        // throws before a binding is built.
        if (!"layout/card_destacado_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDestacadoBinding(bindingComponent, view);
    }
}
