/*
 * Binds one history-video row layout to a VideoViewModel: the model's title, showTitle and image
 * observables set a TextView's text and visibility and a thumbnail loaded through BindingGlide,
 * and clicks on an inner RelativeLayout go to the model's onClickVideo. An included creator-info
 * binding receives the same view model. Setting the model, or a change in any observed field, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits were set. The static inflate and bind factories all end
 * in the constructor, which maps the views and schedules a full first bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.interactivo_v2.LandscapeImageView;
import com.ralvirix.interactivo_v2.viewModel.video.VideoViewModel;
import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;

public class ItemHistoryVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout containerUserInformation;
    public final FrameLayout lytContainer;
    public final LandscapeImageView youtubeLiveThumb;
    private final RelativeLayout mboundView2;
    private final IncludeInfoCreatorHistoryBinding mboundView1;
    private final TextView mboundView4;
    private VideoViewModel mViewModel;
    /**
     * Bit set of pending work: 1 title, 2 showTitle, 4 image, 8 view model set or changed, 16 full
     * invalidation.
     */
    private long mDirtyFlags;
    /**
     * Cached click listener, created on the first bind with a non-null model and reused afterwards
     * by resetting its target.
     */
    private ItemHistoryVideoBinding.OnClickListenerImpl mViewModelOnClickVideoAndroidViewViewOnClickListener;

    static {
        // Six view slots; slot 1 (containerUserInformation) holds the include_info_creator_history
        // layout, whose binding is put in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_info_creator_history"}, new int[]{5}, new int[]{R.layout.include_info_creator_history});
        // No views are located by id alone; the bound views are found through their binding tags.
        sViewsWithIds = null;
    }

    public ItemHistoryVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local fields, ids 0 to 3, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerUserInformation = (RelativeLayout) bindings[1];
        // Clears the tag used to find this view during mapping.
        this.containerUserInformation.setTag((Object) null);
        this.lytContainer = (FrameLayout) bindings[0];
        this.lytContainer.setTag((Object) null);
        this.mboundView1 = (IncludeInfoCreatorHistoryBinding) bindings[5];
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.youtubeLiveThumb = (LandscapeImageView) bindings[3];
        this.youtubeLiveThumb.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        this.setRootTag(root);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 16 alone matches every mask tested in
            // executeBindings, so every view is refreshed.
            this.mDirtyFlags = 16L;
        }

        // The included binding is invalidated too, because its views are refreshed through
        // executeBindingsOn at the end of executeBindings.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when this binding has unprocessed bits, otherwise whatever the included binding
     * reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView1.hasPendingBindings();
    }

    /**
     * Only variable id 17 is accepted and routed to setViewModel; any other id returns false and
     * the value is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                this.setViewModel((VideoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(VideoViewModel ViewModel) {
        // Observes the model itself as local field 3, so its change notifications reach
        // onChangeViewModel; a null model drops the previous registration.
        this.updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so the next pass re-reads every
            // field from the new model.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public VideoViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called by the observers registered with updateRegistration; localFieldId says which
     * observable fired (0 title, 1 showTitle, 2 image, 3 model) and true asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelShowTitle((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeViewModelImage((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModel((VideoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the title bit; any other id returns false
        // and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowTitle(ObservableInt ViewModelShowTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(VideoViewModel ViewModel, int fieldId) {
        // For the model itself only fieldId 0 counts; single-property notifications return false
        // and leave the views as they are.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so changes that arrive during this pass set new bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> ViewModelTitle = null;
        String ViewModelTitleGet = null;
        View.OnClickListener ViewModelOnClickVideoAndroidViewViewOnClickListener = null;
        int ViewModelShowTitleGet = 0;
        String ViewModelImageGet = null;
        ObservableInt ViewModelShowTitle = null;
        ObservableField<String> ViewModelImage = null;
        VideoViewModel viewModel = this.mViewModel;
        // 31 covers all five bits; below, 25 = 16|8|1 drives the title, 24 = 16|8 the listener and
        // included model, 26 = 16|8|2 visibility, 28 = 16|8|4 the image. A title-only change gives
        // flags 1: 1&25 is nonzero while 1&24, 1&26 and 1&28 are zero, so only the text is set.
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ViewModelTitle = viewModel.title;
                }

                // Re-registering moves the observer to the current model's title; with no model it
                // is null and the text becomes null.
                this.updateRegistration(0, ViewModelTitle);
                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }

            // With a null model the listener variable stays null, so the click handler on
            // mboundView2 is cleared below.
            if ((24L & dirtyFlags) != 0L && viewModel != null) {
                ItemHistoryVideoBinding.OnClickListenerImpl impl;
                if (this.mViewModelOnClickVideoAndroidViewViewOnClickListener == null) {
                    impl = new ItemHistoryVideoBinding.OnClickListenerImpl();
                    this.mViewModelOnClickVideoAndroidViewViewOnClickListener = impl;
                } else {
                    impl = this.mViewModelOnClickVideoAndroidViewViewOnClickListener;
                }

                // setValue points the shared listener at this model and returns it.
                ViewModelOnClickVideoAndroidViewViewOnClickListener = impl.setValue(viewModel);
            }

            if ((26L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ViewModelShowTitle = viewModel.showTitle;
                }

                this.updateRegistration(1, ViewModelShowTitle);
                if (ViewModelShowTitle != null) {
                    ViewModelShowTitleGet = ViewModelShowTitle.get();
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ViewModelImage = viewModel.image;
                }

                this.updateRegistration(2, ViewModelImage);
                if (ViewModelImage != null) {
                    ViewModelImageGet = ViewModelImage.get();
                }
            }
        }

        if ((24L & dirtyFlags) != 0L) {
            // The included binding gets the same model whenever the model is replaced or
            // everything is invalidated.
            this.mboundView1.setViewModel(viewModel);
            this.mboundView2.setOnClickListener(ViewModelOnClickVideoAndroidViewViewOnClickListener);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelTitleGet);
        }

        if ((26L & dirtyFlags) != 0L) {
            // The int from showTitle goes straight to setVisibility, so it must hold a View
            // visibility constant; with no model it stays 0, which is View.VISIBLE.
            this.mboundView4.setVisibility(ViewModelShowTitleGet);
        }

        if ((28L & dirtyFlags) != 0L) {
            BindingGlide.loadImage(this.youtubeLiveThumb, ViewModelImageGet);
        }

        // Runs the included binding's pending work after this binding's own updates.
        this.executeBindingsOn(this.mboundView1);
    }

    public static ItemHistoryVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates the binding for it and attaches to root
        // when attachToRoot is true.
        return (ItemHistoryVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_history_video, root, attachToRoot, bindingComponent);
    }

    public static ItemHistoryVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_history_video, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemHistoryVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // that names the tag found.
        if (!"layout/item_history_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemHistoryVideoBinding(bindingComponent, view);
        }
    }

    /**
     * Single reusable click target whose model is swapped through setValue on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoViewModel value;

        public OnClickListenerImpl() {
        }

        public ItemHistoryVideoBinding.OnClickListenerImpl setValue(VideoViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one holding
            // no model.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickVideo(arg0);
        }
    }
}
