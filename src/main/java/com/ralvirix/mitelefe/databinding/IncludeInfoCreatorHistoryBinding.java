/*
 * Binds the include_info_creator_history layout, a LinearLayout holding an avatar, a user name and
 * a date, to a BaseHistoryViewModel. setViewModel registers the model in observer slot 4 and marks
 * it dirty. executeBindings then reads only the model parts whose bits are set and registers each
 * of the four observable fields in slots 0 to 3. It writes the image, the texts, the root's
 * visibility and its click listener. When a registered observable changes, onFieldChange turns its
 * slot into a dirty bit, so the next pass updates only the views that depend on it. Every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncludeInfoCreatorHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills the four slots from the layout's bound views: root at 0,
     * avatar at 1, user name at 2 and date at 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CircleImageView ivAvatar;
    private final LinearLayout mboundView0;
    public final TextView tvDate;
    public final TextView tvUserName;
    // Fields
    private BaseHistoryViewModel mViewModel;
    /**
     * Created once and reused on later passes; each pass only retargets it to the current model
     * through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickInfoUserAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;

    public IncludeInfoCreatorHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observer slots and matches localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 appears in every mask in executeBindings, so this one bit refreshes all the
            // views on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        case 17 :
            setViewModel((BaseHistoryViewModel) variable);
            return true;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseHistoryViewModel viewModel) {
        // Puts the new model in slot 4 in place of any earlier one, so the model's own change
        // notifications reach onChangeViewModel; a null model empties the slot.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every read mask, so swapping the model rereads all four fields and
            // rebuilds the listener.
            mDirtyFlags |= 0x10L;
        }
        // Reports the same variable id that setVariable dispatches on to anything observing this
        // binding.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public BaseHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast relies on the
        // object registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowInfoUser((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((BaseHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit and returns true, which asks for a rebind; any other id
            // returns false and changes nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoUser(ObservableInt ViewModelShowInfoUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(BaseHistoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // For the model itself, only fieldId 0 sets 0x10; a notification with any other
            // property id returns false, and no view is refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives while the
            // views are being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUserName = null;
        View.OnClickListener viewModelOnClickInfoUserAndroidViewViewOnClickListener = null;
        String viewModelUserNameGet = null;
        String viewModelAvatarGet = null;
        String viewModelDateGet = null;
        int viewModelShowInfoUserGet = 0;
        ObservableField<String> viewModelDate = null;
        ObservableInt viewModelShowInfoUser = null;
        ObservableField<String> viewModelAvatar = null;
        BaseHistoryViewModel viewModel = mViewModel;

        // 0x3f covers all six bits; when none are set, nothing is read and every local stays null
        // or 0.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is userName (0x1), the model (0x10) and invalidate all (0x20). If only the date
            // changed (0x2), this block is skipped and tvUserName keeps its text.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Runs even when the field is null, so a null model drops the earlier observable
                // from slot 0.
                updateRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // The listener depends only on the model, so its mask is 0x30; when the model is null
            // the local stays null and the root's listener is cleared.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.onClickInfoUser(view)
                if (mViewModelOnClickInfoUserAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickInfoUserAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null model; otherwise it returns the same cached
                // instance, now pointing at this model.
                viewModelOnClickInfoUserAndroidViewViewOnClickListener = mViewModelOnClickInfoUserAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
                // Moves slot 1 to the current date observable, or clears it when there is none.
                updateRegistration(1, viewModelDate);

                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showInfoUser
                    viewModelShowInfoUser = viewModel.showInfoUser;
                }
                // Moves slot 2 to the current showInfoUser observable, or clears it when there is
                // none.
                updateRegistration(2, viewModelShowInfoUser);

                if (viewModelShowInfoUser != null) {
                    // read viewModel.showInfoUser.get()
                    viewModelShowInfoUserGet = viewModelShowInfoUser.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                // Moves slot 3 to the current avatar observable, or clears it when there is none.
                updateRegistration(3, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        // The view writes run outside the lock and use the same masks as the reads, so each view
        // is touched only when its inputs were read in this pass; null values go straight to
        // BindingGlide and the text adapter.
        if ((dirtyFlags & 0x38L) != 0) {

            BindingGlide.loadImage(this.ivAvatar, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnClickInfoUserAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int is used directly as a View visibility constant; a missing field leaves 0,
            // which is View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowInfoUserGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
        }
    }
    public static IncludeInfoCreatorHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInfoCreatorHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeInfoCreatorHistoryBinding)DataBindingUtil.<IncludeInfoCreatorHistoryBinding>inflate(inflater, R.layout.include_info_creator_history, root, attachToRoot, bindingComponent);
    }
    public static IncludeInfoCreatorHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInfoCreatorHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.include_info_creator_history, null, false), bindingComponent);
    }
    public static IncludeInfoCreatorHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInfoCreatorHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view that was not inflated from this layout's tagged
        // root.
        if (!"layout/include_info_creator_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeInfoCreatorHistoryBinding(bindingComponent, view);
    }
    /**
     * Holds one model and forwards each click on the root, with the clicked view, to that model's
     * onClickInfoUser.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BaseHistoryViewModel value;
        public OnClickListenerImpl setValue(BaseHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings installs this listener only after setValue got a non-null model, so
            // value is set whenever the listener is attached.
            this.value.onClickInfoUser(view);
        }
    }
  /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.showInfoUser
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
