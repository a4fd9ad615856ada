/*
 * Binds one notification row, made of a root LinearLayout, an ImageView and two TextViews, to a
 * NotificationListItemViewModel: its title, imageUrl and description observables and its
 * openNotification click handler. Setting the model, or a change in one of its observables, sets a
 * bit in the shared mDirtyFlags mask and asks for a rebind. executeBindings then takes and clears
 * that mask under the instance lock and refreshes only the views whose bits are set. The static
 * inflate and bind methods build an instance from the notification_item layout, and bind rejects a
 * root view whose tag does not match.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel;

public class NotificationItemBinding extends ViewDataBinding  {

    /**
     * Null here tells mapBindings that this layout has no included layouts and no extra views to
     * collect by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private NotificationListItemViewModel mItemModel;
    /**
     * Cached so that each rebind hands setOnClickListener the same listener object, with only its
     * target model swapped.
     */
    private OnClickListenerImpl mItemModelOpenNotificationAndroidViewViewOnClickListener;

    public NotificationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to super sizes the observer slots used by updateRegistration (ids 0–3); the
        // 4 passed to mapBindings is the length of the returned array, one entry per bound view at
        // indexes 0–3.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, so the views' tags are free
        // again once they are captured in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs the first full bind, so a new instance shows its model without waiting for a change
        // event.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that every mask in executeBindings includes (0x1c, 0x18, 0x1a,
                // 0x19), so it alone refreshes every view; it replaces any earlier bits rather
                // than ORing with them, which loses nothing because the full pass covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any mutation until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
        
            // Id 11 is the same id that setItemModel passes to notifyPropertyChanged; any other id
            // returns false, so the caller learns this layout has no such variable.
            case 11 :
                setItemModel((com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable NotificationListItemViewModel ItemModel) {
        // Moves the slot-3 observer from the old model to the new one, so later change events from
        // the model itself reach onFieldChange case 3; a null model leaves the slot unobserved.
        updateRegistration(3, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x8 appears in all four masks checked in executeBindings, so a new model makes
            // every view re-read its value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public NotificationListItemViewModel getItemModel() {
        return mItemModel;
    }

    /**
     * Maps the observer slot that fired to its field; a true return asks the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemModel((com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelTitle(android.databinding.ObservableField<java.lang.String> ItemModelTitle, int fieldId) {
        // Only fieldId 0 counts here; any other property id from this observable returns false and
        // schedules nothing.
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
    private boolean onChangeItemModelImageUrl(android.databinding.ObservableField<java.lang.String> ItemModelImageUrl, int fieldId) {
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
    private boolean onChangeItemModelDescription(android.databinding.ObservableField<java.lang.String> ItemModelDescription, int fieldId) {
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
    /**
     * Events from the model object itself set the same bit as setItemModel, forcing every field to
     * be read again.
     */
    private boolean onChangeItemModel(com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel ItemModel, int fieldId) {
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
        // Taking and zeroing the mask in one locked step means a change that arrives during the
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemModelTitleGet = null;
        java.lang.String ItemModelImageUrlGet = null;
        android.view.View.OnClickListener itemModelOpenNotificationAndroidViewViewOnClickListener = null;
        // A single local copy keeps the whole pass on one model even if setItemModel runs at the
        // same time.
        com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel itemModel = mItemModel;
        java.lang.String itemModelDescriptionGet = null;
        android.databinding.ObservableField<java.lang.String> itemModelTitle = null;
        android.databinding.ObservableField<java.lang.String> itemModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> itemModelDescription = null;

        // 0x1c is description (0x4), model (0x8) and the full-refresh bit (0x10); if only the
        // description changes, the flags are 0x4, so this block and the matching setText below run
        // while the masks 0x18, 0x1a and 0x19 all test zero.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (itemModel != null) {
                    // read itemModel.description
                    itemModelDescription = itemModel.description;
                }
                // Re-registers slot 2 on the current description observable; with a null model it
                // registers null, which drops the old observer and leaves the text null.
                updateRegistration(2, itemModelDescription);


                if (itemModelDescription != null) {
                    // read itemModel.description.get()
                    itemModelDescriptionGet = itemModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // The listener is only reached here with a non-null model, so setValue returns it;
                // with no model the local stays null.
                if (itemModel != null) {
                    // read itemModel::openNotification(android.view.View)
                    itemModelOpenNotificationAndroidViewViewOnClickListener = (((mItemModelOpenNotificationAndroidViewViewOnClickListener == null) ? (mItemModelOpenNotificationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOpenNotificationAndroidViewViewOnClickListener).setValue(itemModel));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (itemModel != null) {
                    // read itemModel.imageUrl
                    itemModelImageUrl = itemModel.imageUrl;
                }
                updateRegistration(1, itemModelImageUrl);


                if (itemModelImageUrl != null) {
                    // read itemModel.imageUrl.get()
                    ItemModelImageUrlGet = itemModelImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.title;
                }
                updateRegistration(0, itemModelTitle);


                if (itemModelTitle != null) {
                    // read itemModel.title.get()
                    ItemModelTitleGet = itemModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model leaves the listener local null, so any earlier click handler is
            // removed.
            this.mboundView0.setOnClickListener(itemModelOpenNotificationAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The view model's static loadImage receives the ImageView and the current URL, which
            // is null when the model or its imageUrl is null.
            com.ralvirix.mitelefe.internal_notifications.NotificationListItemViewModel.loadImage(this.mboundView1, ItemModelImageUrlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText accepts the null value that a missing model or title
            // produces.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelDescriptionGet);
        }
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true
        // and returns the binding for the layout's root.
        return (NotificationItemBinding) DataBindingUtil.inflate(inflater, R.layout.notification_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.notification_item, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/notification_item_0".equals(view.getTag())) {
            // Fails fast when the view came from a different layout, before any casts in the
            // constructor could fail.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationItemBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NotificationListItemViewModel value;
        public OnClickListenerImpl setValue(NotificationListItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls openNotification on the model given by the latest setValue, passing the
            // clicked view.
            this.value.openNotification(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.title
        flag 1 (0x2L): itemModel.imageUrl
        flag 2 (0x4L): itemModel.description
        flag 3 (0x8L): itemModel
        flag 4 (0x10L): null
    flag mapping end*/
}
