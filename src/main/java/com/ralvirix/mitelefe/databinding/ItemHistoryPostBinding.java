/*
 * Keeps the item_history_post views in step with a PostViewModel and passes the same model to the
 * included IncludeInfoCreatorHistoryBinding. The view model itself is observed in slot 7, and each
 * of its seven observable fields has its own slot (0 to 6) and dirty bit. A field change marks
 * only its bit, and executeBindings rewrites only the views that depend on it. invalidateAll,
 * hasPendingBindings and executeBindings all also act on the included binding, so the creator info
 * refreshes together with the item.
 */
package com.ralvirix.mitelefe.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.interactivo_v2.viewModel.post.PostViewModel;
import com.ralvirix.mitelefe.BindingGlide;

import com.ralvirix.mitelefe.R;

/**
 * Binds a PostViewModel to the history post item: header image and play mark, title and
 * description with their visibility, a click handler, and the view model of the included
 * creator-info layout.
 */
public class ItemHistoryPostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has eight binding slots. The view at index 1 (containerUserInformation) holds
        // the include_info_creator_history layout, and that layout's binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"include_info_creator_history"}, new int[] {7}, new int[] {R.layout.include_info_creator_history});
        // No view is looked up by id alone; every bound view is found through its tag or the
        // include table.
        sViewsWithIds = null;
    }
    // views
    public final RelativeLayout containerUserInformation;
    public final FrameLayout lytContainer;
    private final IncludeInfoCreatorHistoryBinding mboundView1;
    private final RelativeLayout mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    // variables
    private PostViewModel mViewModel;
    /**
     * Created once, then pointed at each new view model through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickPostAndroidViewViewOnClickListener;

    public ItemHistoryPostBinding(DataBindingComponent bindingComponent, View root) {
        // 8 observable slots: seven view-model fields plus the view model itself.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.containerUserInformation = (RelativeLayout) bindings[1];
        this.containerUserInformation.setTag(null);
        this.lytContainer = (FrameLayout) bindings[0];
        this.lytContainer.setTag(null);
        // Slot 7 holds the included binding object rather than a view. setContainedBinding links
        // it to this binding as its container.
        this.mboundView1 = (IncludeInfoCreatorHistoryBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the flag mapped to null. Every mask tested in executeBindings includes
                // it, so this single bit forces every view to be rewritten.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the creator
        // info.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending when only the included layout has work, even if this
        // binding's own mask is zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the viewModel id; any other id is refused with false.
            case 17 :
                setViewModel((PostViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PostViewModel ViewModel) {
        // The view model is registered in slot 7 before it is stored, so a whole-object change
        // notification from it marks 0x80. A new model replaces the old one in that slot.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so a new model causes a complete
            // rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public PostViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 image, 1 showImageHeader, 2
        // showPlayVideo, 3 title, 4 showTitle, 5 description, 6 showDescription, 7 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowImageHeader((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowPlayVideo((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowTitle((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowDescription((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModel((PostViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // fieldId 0 is the notification an observable sends when its value is set. Other ids are
        // ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImageHeader(ObservableInt ViewModelShowImageHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayVideo(ObservableInt ViewModelShowPlayVideo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(ObservableInt ViewModelShowTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescription(ObservableInt ViewModelShowDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PostViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) is acted on. A notification for one
        // specific property of the view model returns false and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and cleared under the lock, so changes made during this pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        PostViewModel ViewModel = mViewModel;
        ObservableField<String> ViewModelImage = null;
        java.lang.String ViewModelImageGet = null;
        ObservableInt ViewModelShowImageHeader = null;
        int ViewModelShowImageHeaderGet = 0;
        ObservableInt ViewModelShowPlayVideo = null;
        int ViewModelShowPlayVideoGet = 0;
        ObservableField<String> ViewModelTitle = null;
        java.lang.String ViewModelTitleGet = null;
        ObservableInt ViewModelShowTitle = null;
        int ViewModelShowTitleGet = 0;
        ObservableField<String> ViewModelDescription = null;
        java.lang.String ViewModelDescriptionGet = null;
        ObservableInt ViewModelShowDescription = null;
        int ViewModelShowDescriptionGet = 0;
        View.OnClickListener ViewModelOnClickPostAndroidViewViewOnClickListener = null;

        // 0x1ff covers all nine flags.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The click listener depends only on which view model is set (0x80) or a full
            // invalidate (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                if (ViewModel != null) {
                    // read viewModel::onClickPost
                    ViewModelOnClickPostAndroidViewViewOnClickListener = (((mViewModelOnClickPostAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPostAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickPostAndroidViewViewOnClickListener).setValue(ViewModel));
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.image
                    ViewModelImage = ViewModel.image;
                }
                // Re-points slot 0 at the current model's image field, or at null, so the old
                // model's field stops triggering rebinds. With no field the URL stays null.
                updateRegistration(0, ViewModelImage);
                if (ViewModelImage != null) {
                    // read viewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
            // showImageHeader is an int used directly as the visibility. With no model or no field
            // it stays 0, which is View.VISIBLE, so the header is shown rather than hidden.
            if ((dirtyFlags & 0x182L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showImageHeader
                    ViewModelShowImageHeader = ViewModel.showImageHeader;
                }
                updateRegistration(1, ViewModelShowImageHeader);
                if (ViewModelShowImageHeader != null) {
                    // read viewModel.showImageHeader.get()
                    ViewModelShowImageHeaderGet = ViewModelShowImageHeader.get();
                }
            }
            // The play mark also takes its int straight from showPlayVideo and defaults to 0,
            // which is VISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showPlayVideo
                    ViewModelShowPlayVideo = ViewModel.showPlayVideo;
                }
                updateRegistration(2, ViewModelShowPlayVideo);
                if (ViewModelShowPlayVideo != null) {
                    // read viewModel.showPlayVideo.get()
                    ViewModelShowPlayVideoGet = ViewModelShowPlayVideo.get();
                }
            }
            // The title string stays null when there is no model or no field.
            if ((dirtyFlags & 0x188L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                updateRegistration(3, ViewModelTitle);
                if (ViewModelTitle != null) {
                    // read viewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
            // The title visibility is an int that likewise defaults to 0.
            if ((dirtyFlags & 0x190L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showTitle
                    ViewModelShowTitle = ViewModel.showTitle;
                }
                updateRegistration(4, ViewModelShowTitle);
                if (ViewModelShowTitle != null) {
                    // read viewModel.showTitle.get()
                    ViewModelShowTitleGet = ViewModelShowTitle.get();
                }
            }
            // The description string stays null when there is no model or no field.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.description
                    ViewModelDescription = ViewModel.description;
                }
                updateRegistration(5, ViewModelDescription);
                if (ViewModelDescription != null) {
                    // read viewModel.description.get()
                    ViewModelDescriptionGet = ViewModelDescription.get();
                }
            }
            // The description visibility is an int that defaults to 0.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showDescription
                    ViewModelShowDescription = ViewModel.showDescription;
                }
                updateRegistration(6, ViewModelShowDescription);
                if (ViewModelShowDescription != null) {
                    // read viewModel.showDescription.get()
                    ViewModelShowDescriptionGet = ViewModelShowDescription.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // The included binding receives the same model, which may be null, whenever the model
            // changes or a full pass runs.
            this.mboundView1.setViewModel(ViewModel);
            // A null model gives a null listener, which detaches the click from this
            // RelativeLayout.
            this.mboundView2.setOnClickListener(ViewModelOnClickPostAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The header image at index 3 loads through BindingGlide.loadImage, and the same
            // ImageView gets its visibility just below.
            BindingGlide.loadImage(this.mboundView3, ViewModelImageGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView3.setVisibility(ViewModelShowImageHeaderGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The ImageView at index 4 only has its visibility set, from showPlayVideo.
            this.mboundView4.setVisibility(ViewModelShowPlayVideoGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The title TextView gets both its text here and its visibility from showTitle.
            TextViewBindingAdapter.setText(this.mboundView5, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView5.setVisibility(ViewModelShowTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The description TextView likewise gets its text here and its visibility from
            // showDescription.
            TextViewBindingAdapter.setText(this.mboundView6, ViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView6.setVisibility(ViewModelShowDescriptionGet);
        }
        // Runs the included binding's pending work now, so the model set above appears in this
        // same pass.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the model the next click is sent to.
         */
        private PostViewModel value;
        public OnClickListenerImpl setValue(PostViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onClickPost on the last model set.
            this.value.onClickPost(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.showImageHeader
        flag 2 (0x4L): viewModel.showPlayVideo
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.showTitle
        flag 5 (0x20L): viewModel.description
        flag 6 (0x40L): viewModel.showDescription
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

    public static ItemHistoryPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_history_post through DataBindingUtil, optionally attaching it to root.
        return (ItemHistoryPostBinding) DataBindingUtil.inflate(inflater, R.layout.item_history_post, root, attachToRoot, bindingComponent);
    }
    public static ItemHistoryPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryPostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_history_post, null, false), bindingComponent);
    }
    public static ItemHistoryPostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryPostBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_history_post_0" is accepted; any other view throws.
        if (!"layout/item_history_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryPostBinding(bindingComponent, view);
    }
}
