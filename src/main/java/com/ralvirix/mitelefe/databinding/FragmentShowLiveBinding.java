/*
 * Binds the views of the fragment_show_live layout to a ShowLiveViewModel. Six observable values
 * on the view model control which containers and buttons are visible, and four view-model methods
 * become click handlers. The constructor locates the 21 views once. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected values and pushes them to the views,
 * with each update guarded by a mask of the bits it depends on. The static inflate and bind
 * methods create instances.
 */
package com.ralvirix.mitelefe.databinding;

import android.view.View;

import com.ralvirix.mitelefe.R;

/**
 * Extends ViewDataBinding, which calls onFieldChange when a registered observable changes and runs
 * executeBindings when a rebind is due; this class supplies those two hooks together with the view
 * and listener fields they use.
 */
public class FragmentShowLiveBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 13–20 of the bindings array for views that carry an id but no
        // bound expression; the constructor reads those slots without clearing any tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vivo_video, 13);
        sViewsWithIds.put(R.id.loadingMainVideo, 14);
        sViewsWithIds.put(R.id.not_available_live, 15);
        sViewsWithIds.put(R.id.videoContainerAds, 16);
        sViewsWithIds.put(R.id.frameInteractivo, 17);
        sViewsWithIds.put(R.id.liveAdsContainer, 18);
        sViewsWithIds.put(R.id.history_image_container, 19);
        sViewsWithIds.put(R.id.ivImageHistory, 20);
    }
    // views
    public final android.widget.ImageView closeLive;
    public final android.widget.RelativeLayout container;
    public final android.widget.FrameLayout frameInteractivo;
    public final android.widget.ImageView fullscreen;
    public final android.widget.RelativeLayout headerContainer;
    public final android.widget.RelativeLayout headerVideo;
    public final android.widget.RelativeLayout historyImageContainer;
    public final com.ralvirix.interactivo.LandscapeImageView ivHeader;
    public final android.widget.ImageView ivImageHistory;
    public final android.widget.LinearLayout liveAdsContainer;
    public final android.widget.ProgressBar loadingMainVideo;
    private final android.widget.RelativeLayout mVideoContainerLayout;
    /**
     * The mboundView fields hold views that have bound expressions but no id, so they are
     * reachable only inside this class; the number is the view's slot in the bindings array.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.RelativeLayout mboundView12;
    private final android.widget.ImageView mboundView4;
    private final android.widget.RelativeLayout mboundView9;
    public final android.widget.RelativeLayout notAvailableLive;
    public final android.widget.RelativeLayout videoContainer;
    public final android.widget.FrameLayout videoContainerAds;
    public final com.ralvirix.mitelefe.customViews.VideoViewCustom vivoVideo;
    // variables
    private com.ralvirix.mitelefe.sections.live.ShowLiveViewModel mViewModel;
    /**
     * One listener object per view-model method, created on the first pass that has a model and
     * reused afterwards; executeBindings points it at the current model through setValue.
     */
    private OnClickListenerImpl2 mViewModelOnClickCollapseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickFullscreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickPauseAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnClickPlayAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 showNotActivateStreaming, 0x2 showBannerCollapse, 0x4 showVideo, 0x8
     * showVideoContainer, 0x10 showScrimButtons, 0x20 showImageHeader, 0x40 view model replaced,
     * 0x80 full invalidation. It starts with every bit set, the constructor's invalidateAll
     * overwrites it with 0x80, and it is read and written only while holding this.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentShowLiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots; updateRegistration uses slots 0 to 5, the same
        // numbers onFieldChange switches on.
        super(bindingComponent, root, 6);
        // 21 is the size of the bindings array: slots 0–12 are views found through their binding
        // tags, and slots 13–20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.closeLive = (android.widget.ImageView) bindings[7];
        // Each view in slots 0–12 has its binding tag cleared once it is mapped; views in slots
        // 13–20 were found by id and keep their tags.
        this.closeLive.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.frameInteractivo = (android.widget.FrameLayout) bindings[17];
        this.fullscreen = (android.widget.ImageView) bindings[8];
        this.fullscreen.setTag(null);
        this.headerContainer = (android.widget.RelativeLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.headerVideo = (android.widget.RelativeLayout) bindings[6];
        this.headerVideo.setTag(null);
        this.historyImageContainer = (android.widget.RelativeLayout) bindings[19];
        this.ivHeader = (com.ralvirix.interactivo.LandscapeImageView) bindings[3];
        this.ivHeader.setTag(null);
        this.ivImageHistory = (android.widget.ImageView) bindings[20];
        this.liveAdsContainer = (android.widget.LinearLayout) bindings[18];
        this.loadingMainVideo = (android.widget.ProgressBar) bindings[14];
        this.mVideoContainerLayout = (android.widget.RelativeLayout) bindings[1];
        this.mVideoContainerLayout.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.notAvailableLive = (android.widget.RelativeLayout) bindings[15];
        this.videoContainer = (android.widget.RelativeLayout) bindings[5];
        this.videoContainer.setTag(null);
        this.videoContainerAds = (android.widget.FrameLayout) bindings[16];
        this.vivoVideo = (com.ralvirix.mitelefe.customViews.VideoViewCustom) bindings[13];
        // Ties this binding to the root view. invalidateAll then schedules the first full pass, so
        // every view receives its initial state and all six observables get registered.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so the next pass recomputes every
                // value. The flags are overwritten rather than ORed because a full pass already
                // covers any pending bit.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag the state, including the 0x80 left by the
            // constructor before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the only variable id this binding accepts; any other id returns false, telling
            // the caller the variable does not belong to this layout.
            case 17 :
                setViewModel((com.ralvirix.mitelefe.sections.live.ShowLiveViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only records the model and marks bit 0x40. Observers on the new model's fields are attached
     * later by executeBindings; since every mask contains 0x40, that pass reads every field
     * anyway. null is accepted: the next pass then hides the Boolean-driven views and removes the
     * click listeners.
     */
    public void setViewModel(com.ralvirix.mitelefe.sections.live.ShowLiveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.sections.live.ShowLiveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNotActivateStreaming((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBannerCollapse((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowVideo((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowVideoContainer((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowScrimButtons((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowImageHeader((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNotActivateStreaming(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowNotActivateStreaming, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and schedules nothing.
        // The five handlers below follow the same pattern, each with its own bit.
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
    private boolean onChangeViewModelShowBannerCollapse(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowBannerCollapse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is picked up by mask 0xc2, which refreshes mboundView11.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowVideo(android.databinding.ObservableInt ViewModelShowVideo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 is picked up by mask 0xc4, which refreshes videoContainer.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowVideoContainer(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowVideoContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 is picked up by mask 0xc8, which refreshes mVideoContainerLayout.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowScrimButtons(android.databinding.ObservableInt ViewModelShowScrimButtons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x10 is picked up by mask 0xd0, which refreshes headerVideo and
                    // mboundView9.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowImageHeader(android.databinding.ObservableInt ViewModelShowImageHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x20 is picked up by mask 0xe0, which refreshes headerContainer.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowNotActivateStreaming = null;
        android.view.View.OnClickListener viewModelOnClickPlayAndroidViewViewOnClickListener = null;
        int viewModelShowNotActivateStreamingViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so the whole pass uses a single model even if
        // setViewModel runs meanwhile; when it is null, every observable and listener local keeps
        // its default.
        com.ralvirix.mitelefe.sections.live.ShowLiveViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowNotActivateStreamingGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowNotActivateStreamingGet = false;
        android.databinding.ObservableInt viewModelShowImageHeader = null;
        android.view.View.OnClickListener viewModelOnClickCollapseAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelShowScrimButtons = null;
        android.databinding.ObservableInt viewModelShowVideo = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowVideoContainer = null;
        int viewModelShowScrimButtonsGet = 0;
        int viewModelShowVideoContainerViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowBannerCollapse = null;
        int viewModelShowVideoGet = 0;
        java.lang.Boolean viewModelShowVideoContainerGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowVideoContainerGet = false;
        android.view.View.OnClickListener viewModelOnClickPauseAndroidViewViewOnClickListener = null;
        int viewModelShowImageHeaderGet = 0;
        int viewModelShowBannerCollapseViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowBannerCollapseGet = null;
        android.view.View.OnClickListener viewModelOnClickFullscreenAndroidViewViewOnClickListener = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerCollapseGet = false;

        // 0xff covers every source bit; when nothing is dirty, all reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is 0x80 | 0x40 | 0x1, so this value is recomputed on a full invalidation,
            // a new model, or a change to showNotActivateStreaming. For example, flags of 0x2
            // alone (only showBannerCollapse changed) skip this block and the mboundView12 update
            // below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNotActivateStreaming
                        viewModelShowNotActivateStreaming = viewModel.showNotActivateStreaming;
                    }
                    // Re-registers slot 0 on the observable just read, so the current model's
                    // field is the one whose changes reach onFieldChange case 0, also after the
                    // model was replaced.
                    updateRegistration(0, viewModelShowNotActivateStreaming);


                    // With no model or no value the Boolean stays null; safeUnbox maps null to
                    // false, which hides mboundView12 with View.GONE.
                    if (viewModelShowNotActivateStreaming != null) {
                        // read viewModel.showNotActivateStreaming.get()
                        viewModelShowNotActivateStreamingGet = viewModelShowNotActivateStreaming.get();
                    }
                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showNotActivateStreaming.get())
                    androidDatabindingDynamicUtilSafeUnboxViewModelShowNotActivateStreamingGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowNotActivateStreamingGet);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowNotActivateStreamingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showNotActivateStreaming.get()) ? View.VISIBLE : View.GONE
                    viewModelShowNotActivateStreamingViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewModelShowNotActivateStreamingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBannerCollapse
                        viewModelShowBannerCollapse = viewModel.showBannerCollapse;
                    }
                    // Slot 1 tracks showBannerCollapse in the same way; a null value or model
                    // yields false and hides mboundView11.
                    updateRegistration(1, viewModelShowBannerCollapse);


                    if (viewModelShowBannerCollapse != null) {
                        // read viewModel.showBannerCollapse.get()
                        viewModelShowBannerCollapseGet = viewModelShowBannerCollapse.get();
                    }
                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showBannerCollapse.get())
                    androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerCollapseGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowBannerCollapseGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerCollapseGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showBannerCollapse.get()) ? View.VISIBLE : View.GONE
                    viewModelShowBannerCollapseViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewModelShowBannerCollapseGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // showVideo is an ObservableInt passed directly to setVisibility, so it must hold
            // View.VISIBLE, INVISIBLE or GONE. With no model it stays 0, which is View.VISIBLE,
            // unlike the Boolean values, which default to GONE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVideo
                        viewModelShowVideo = viewModel.showVideo;
                    }
                    updateRegistration(2, viewModelShowVideo);


                    if (viewModelShowVideo != null) {
                        // read viewModel.showVideo.get()
                        viewModelShowVideoGet = viewModelShowVideo.get();
                    }
            }
            // Mask 0xc0 has no observable bit because the listeners depend only on the model; they
            // are rebuilt on a new model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // Each cached listener is created once and repointed with setValue. When the
                    // model is null this block is skipped and the locals stay null, so the views
                    // below lose their click handlers.
                    if (viewModel != null) {
                        // read viewModel::onClickPlay
                        viewModelOnClickPlayAndroidViewViewOnClickListener = (((mViewModelOnClickPlayAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickPlayAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickPause
                        viewModelOnClickPauseAndroidViewViewOnClickListener = (((mViewModelOnClickPauseAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPauseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickPauseAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickCollapse
                        viewModelOnClickCollapseAndroidViewViewOnClickListener = (((mViewModelOnClickCollapseAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCollapseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickCollapseAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickFullscreen
                        viewModelOnClickFullscreenAndroidViewViewOnClickListener = (((mViewModelOnClickFullscreenAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFullscreenAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickFullscreenAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // mVideoContainerLayout stays GONE unless showVideoContainer holds true.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVideoContainer
                        viewModelShowVideoContainer = viewModel.showVideoContainer;
                    }
                    updateRegistration(3, viewModelShowVideoContainer);


                    if (viewModelShowVideoContainer != null) {
                        // read viewModel.showVideoContainer.get()
                        viewModelShowVideoContainerGet = viewModelShowVideoContainer.get();
                    }
                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showVideoContainer.get())
                    androidDatabindingDynamicUtilSafeUnboxViewModelShowVideoContainerGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowVideoContainerGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelShowVideoContainerGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.showVideoContainer.get()) ? View.VISIBLE : View.GONE
                    viewModelShowVideoContainerViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewModelShowVideoContainerGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0xd0 is 0x80 | 0x40 | 0x10: a single int from showScrimButtons drives both
            // headerVideo and mboundView9.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScrimButtons
                        viewModelShowScrimButtons = viewModel.showScrimButtons;
                    }
                    updateRegistration(4, viewModelShowScrimButtons);


                    if (viewModelShowScrimButtons != null) {
                        // read viewModel.showScrimButtons.get()
                        viewModelShowScrimButtonsGet = viewModelShowScrimButtons.get();
                    }
            }
            // Mask 0xe0 is 0x80 | 0x40 | 0x20: showImageHeader feeds headerContainer, and as with
            // showVideo, its default of 0 leaves the header visible when the model is null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImageHeader
                        viewModelShowImageHeader = viewModel.showImageHeader;
                    }
                    updateRegistration(5, viewModelShowImageHeader);


                    if (viewModelShowImageHeader != null) {
                        // read viewModel.showImageHeader.get()
                        viewModelShowImageHeaderGet = viewModelShowImageHeader.get();
                    }
            }
        }
        // closeLive and mboundView11 share the collapse listener, and ivHeader and mboundView4
        // share the play listener, so a tap on either view of a pair calls the same view-model
        // method.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.closeLive.setOnClickListener(viewModelOnClickCollapseAndroidViewViewOnClickListener);
            this.fullscreen.setOnClickListener(viewModelOnClickFullscreenAndroidViewViewOnClickListener);
            this.ivHeader.setOnClickListener(viewModelOnClickPlayAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelOnClickPauseAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnClickCollapseAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnClickPlayAndroidViewViewOnClickListener);
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when a
        // value it depends on was recomputed above.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.headerContainer.setVisibility(viewModelShowImageHeaderGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.headerVideo.setVisibility(viewModelShowScrimButtonsGet);
            this.mboundView9.setVisibility(viewModelShowScrimButtonsGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mVideoContainerLayout.setVisibility(viewModelShowVideoContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView11 also carries the collapse listener set above; setting it to GONE also
            // stops it from taking taps.
            this.mboundView11.setVisibility(viewModelShowBannerCollapseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView12.setVisibility(viewModelShowNotActivateStreamingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.videoContainer.setVisibility(viewModelShowVideoGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onClickPlay this listener forwards to; it is replaced on each pass
         * where the model changes.
         */
        private com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener at all. Whenever it returns
         * this, value is non-null, which lets onClick dereference it without a check.
         */
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlay(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickFullscreen; it is attached to
     * fullscreen.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value;
        public OnClickListenerImpl3 setValue(com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFullscreen(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCollapse; it is attached to closeLive and mboundView11.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value;
        public OnClickListenerImpl2 setValue(com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCollapse(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickPause; it is attached to mboundView10.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value;
        public OnClickListenerImpl1 setValue(com.ralvirix.mitelefe.sections.live.ShowLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPause(arg0); 
        }
    }
    /**
     * Delegates to the overload below with DataBindingUtil's default component.
     */
    public static FragmentShowLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_show_live into root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return android.databinding.DataBindingUtil.<FragmentShowLiveBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.fragment_show_live, root, attachToRoot, bindingComponent);
    }
    public static FragmentShowLiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowLiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root; the caller
        // must add the view to a hierarchy itself.
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.fragment_show_live, null, false), bindingComponent);
    }
    public static FragmentShowLiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowLiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. A view from any other layout is
        // rejected here, with its actual tag in the message, instead of having its views cast by
        // slot in the constructor.
        if (!"layout/fragment_show_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowLiveBinding(bindingComponent, view);
    }
}
