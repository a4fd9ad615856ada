/*
 * Binds the activity_ddd_chat_profile layout: it maps seven views into public fields and holds a
 * DDDChatProfileViewModel. No binding reads that view model, so executeBindings only takes and
 * clears the dirty flags. Six views are found by id through sViewsWithIds, and only the root is a
 * bound view. The static inflate methods create an instance from the layout through
 * DataBindingUtil or through bind. bind first checks that the root carries this layout's tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

public class ActivityDddChatProfileBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ddd_profile_back_button, 1);
        sViewsWithIds.put(R.id.ddd_profile_image, 2);
        sViewsWithIds.put(R.id.ddd_profile_name, 3);
        sViewsWithIds.put(R.id.ddd_profile_bio, 4);
        sViewsWithIds.put(R.id.dds_chat_profile_sponsor_image, 5);
        sViewsWithIds.put(R.id.ddd_profile_chats_container, 6);
    }
    // views
    public final android.widget.LinearLayout activityDddChatProfile;
    public final android.widget.ImageView dddProfileBackButton;
    public final android.widget.TextView dddProfileBio;
    public final android.widget.FrameLayout dddProfileChatsContainer;
    public final de.hdodenhof.circleimageview.CircleImageView dddProfileImage;
    public final android.widget.TextView dddProfileName;
    public final android.widget.ImageView ddsChatProfileSponsorImage;
    // variables
    private com.ralvirix.mitelefe.sections.ddsolteros.models.DDDChatProfileViewModel mDddChatProfileViewModel;

    public ActivityDddChatProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are declared, so no field is ever registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // 7 slots: 0 is the root, and 1 to 6 are the ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityDddChatProfile = (android.widget.LinearLayout) bindings[0];
        this.activityDddChatProfile.setTag(null);
        this.dddProfileBackButton = (android.widget.ImageView) bindings[1];
        this.dddProfileBio = (android.widget.TextView) bindings[4];
        this.dddProfileChatsContainer = (android.widget.FrameLayout) bindings[6];
        this.dddProfileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.dddProfileName = (android.widget.TextView) bindings[3];
        this.ddsChatProfileSponsorImage = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6, for dddChatProfileViewModel, is the only variable accepted. Any other id returns
        // false.
        if (6 == variableId) {
            setDddChatProfileViewModel((com.ralvirix.mitelefe.sections.ddsolteros.models.DDDChatProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDddChatProfileViewModel(com.ralvirix.mitelefe.sections.ddsolteros.models.DDDChatProfileViewModel dddChatProfileViewModel) {
        // Only stores the reference; it marks no dirty bit and requests no rebind, because no view
        // depends on the view model.
        this.mDddChatProfileViewModel = dddChatProfileViewModel;
    }
    public com.ralvirix.mitelefe.sections.ddsolteros.models.DDDChatProfileViewModel getDddChatProfileViewModel() {
        return mDddChatProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll is called again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dddChatProfileViewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityDddChatProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDddChatProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDddChatProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ddd_chat_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityDddChatProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDddChatProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is not attached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_ddd_chat_profile, null, false), bindingComponent);
    }

    public static ActivityDddChatProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDddChatProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that includes the
        // tag it found.
        if (!"layout/activity_ddd_chat_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDddChatProfileBinding(bindingComponent, view);
    }
}
