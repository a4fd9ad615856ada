/*
 * Keeps the views of the deep link card layout in step with a DeeplinkViewModel: the root
 * LinearLayout, an image, title and description texts, and a call-to-action text. setViewModel and
 * changes to any of the six observable fields set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * affected fields, re-registers listeners on them and pushes the values to the views.
 * OnClickListenerImpl forwards clicks on the call-to-action text to the current view model, and
 * the static inflate and bind methods create an instance from the layout or from an existing root
 * view.
 */
package com.ralvirix.interactivo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.interactivo.deeplink.DeeplinkViewModel;
import com.ralvirix.mitelefe.BindingGlide;

import telefe.app.R;

/**
 * Binds a DeeplinkViewModel to fragment_show_deeplink: image and its visibility, title,
 * description, and the call-to-action button with its text, visibility and click.
 */
public class FragmentShowDeeplinkBinding extends ViewDataBinding {

    /**
     * Both are set to null, so mapBindings finds views only by binding index, with no included
     * layouts and no extra id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the image, 2 the title and 3 the description; 4 is the call-to-action and
     * gets text, visibility and the click listener.
     */
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private DeeplinkViewModel mViewModel;
    /**
     * Created once, on the first bind with a non-null view model, then only re-pointed with
     * setValue on later binds.
     */
    private OnClickListenerImpl mViewModelOnClickCallToActionAndroidViewViewOnClickListener;

    public FragmentShowDeeplinkBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots this binding can listen to, matching slots 0 to
        // 5 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6);
        // Collects the 5 tagged views of the layout into an array indexed by binding index, with
        // index 0 being the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each view's tag is cleared once it is taken from the array; setRootTag then stores this
        // binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them, setting only 0x80 (flag 7). Every mask
        // in executeBindings includes that bit, so this one bit is enough to refresh all views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a bind is still pending.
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
            // Only variable id 17 is handled, and it is routed to setViewModel; any other id
            // returns false, so the caller knows the variable was not applied to this layout.
            case 17 :
                setViewModel((DeeplinkViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DeeplinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) forces every value derived from the view model to be re-read, because
            // each mask in executeBindings contains 0xc0.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding itself that the variable changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public DeeplinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 image, 1 showImage, 2 title, 3
        // description, 4 callToActionTitle, 5 showCallToAction. Each handler sets dirty bit 1 <<
        // slot, and returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowImage((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCallToActionTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowCallToAction((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // fieldId 0 means the observable as a whole changed, which is what its set() reports; any
        // other property id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImage(ObservableInt ViewModelShowImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallToActionTitle(ObservableField<String> ViewModelCallToActionTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCallToAction(ObservableInt ViewModelShowCallToAction, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change arriving during the bind
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a null view model or field yields null text, a null
        // listener, or visibility 0 (View.VISIBLE).
        DeeplinkViewModel ViewModel = mViewModel;
        ObservableField<String> ViewModelImage = null;
        java.lang.String ViewModelImageGet = null;
        ObservableInt ViewModelShowImage = null;
        int ViewModelShowImageGet = 0;
        ObservableField<String> ViewModelTitle = null;
        java.lang.String ViewModelTitleGet = null;
        ObservableField<String> ViewModelDescription = null;
        java.lang.String ViewModelDescriptionGet = null;
        ObservableField<String> ViewModelCallToActionTitle = null;
        java.lang.String ViewModelCallToActionTitleGet = null;
        ObservableInt ViewModelShowCallToAction = null;
        int ViewModelShowCallToActionGet = 0;
        View.OnClickListener ViewModelOnClickCallToActionAndroidViewViewOnClickListener = null;

        // 0xff covers all eight flags; the reads below run only when at least one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 is flags 6 and 7, so the click listener is rebuilt only when the view model is
            // replaced or everything is invalidated, not when one of its fields changes.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel::onClickCallToAction
                    ViewModelOnClickCallToActionAndroidViewViewOnClickListener = (((mViewModelOnClickCallToActionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCallToActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCallToActionAndroidViewViewOnClickListener).setValue(ViewModel));
                }
            }
            // 0xc1 is flag 0 (image) plus flags 6 and 7, and 0xc2 to 0xe0 below follow the same
            // pattern with one field's bit each. For example, image.set(...) sets only 0x1, so
            // only this block and the image load run, while the title, description and button are
            // left untouched.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.image
                    ViewModelImage = ViewModel.image;
                }
                // Moves listener slot 0 to the current image observable and drops the previous
                // one. With null it only unregisters, so a replaced view model stops driving this
                // view.
                updateRegistration(0, ViewModelImage);
                if (ViewModelImage != null) {
                    // read viewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
            // showImage holds a visibility constant that is passed straight to setVisibility
            // below.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showImage
                    ViewModelShowImage = ViewModel.showImage;
                }
                updateRegistration(1, ViewModelShowImage);
                if (ViewModelShowImage != null) {
                    // read viewModel.showImage.get()
                    ViewModelShowImageGet = ViewModelShowImage.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                updateRegistration(2, ViewModelTitle);
                if (ViewModelTitle != null) {
                    // read viewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.description
                    ViewModelDescription = ViewModel.description;
                }
                updateRegistration(3, ViewModelDescription);
                if (ViewModelDescription != null) {
                    // read viewModel.description.get()
                    ViewModelDescriptionGet = ViewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.callToActionTitle
                    ViewModelCallToActionTitle = ViewModel.callToActionTitle;
                }
                updateRegistration(4, ViewModelCallToActionTitle);
                if (ViewModelCallToActionTitle != null) {
                    // read viewModel.callToActionTitle.get()
                    ViewModelCallToActionTitleGet = ViewModelCallToActionTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showCallToAction
                    ViewModelShowCallToAction = ViewModel.showCallToAction;
                }
                updateRegistration(5, ViewModelShowCallToAction);
                if (ViewModelShowCallToAction != null) {
                    // read viewModel.showCallToAction.get()
                    ViewModelShowCallToActionGet = ViewModelShowCallToAction.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // View writes come after all reads, and each repeats its mask, so only views whose
            // inputs changed are touched.
            BindingGlide.loadImage(this.mboundView1, ViewModelImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The raw int from showImage is used as the visibility, so the view model is expected
            // to hold View.VISIBLE, INVISIBLE or GONE.
            this.mboundView1.setVisibility(ViewModelShowImageGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelCallToActionTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The call-to-action's visibility follows showCallToAction, while its text and click
            // listener are set independently under their own masks.
            this.mboundView4.setVisibility(ViewModelShowCallToActionGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null view model the listener here is null, which removes click handling from
            // the call-to-action view.
            this.mboundView4.setOnClickListener(ViewModelOnClickCallToActionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that supplies
         * a view model.
         */
        private DeeplinkViewModel value;
        /**
         * Returns this for a non-null value and null otherwise, so executeBindings passes
         * setOnClickListener either a working listener or null.
         */
        public OnClickListenerImpl setValue(DeeplinkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the view model's call-to-action handler.
            this.value.onClickCallToAction(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.showImage
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.callToActionTitle
        flag 5 (0x20L): viewModel.showCallToAction
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public static FragmentShowDeeplinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowDeeplinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding registered for it, so the
        // cast matches this layout.
        return (FragmentShowDeeplinkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_show_deeplink, root, attachToRoot, bindingComponent);
    }
    public static FragmentShowDeeplinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowDeeplinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_show_deeplink, null, false), bindingComponent);
    }
    public static FragmentShowDeeplinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowDeeplinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout it came from, so a view from any other layout is rejected
        // before the constructor maps its children.
        if (!"layout/fragment_show_deeplink_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowDeeplinkBinding(bindingComponent, view);
    }
}
