/*
 * Gives typed access to the views of the activity_video_player layout, which are found by id at
 * construction, and binds no variables or expressions. The dirty-flag cycle still runs:
 * invalidateAll sets a single flag, and executeBindings only clears it, so hasPendingBindings
 * reports true until the first pass. Instances come from the static inflate or bind methods, and
 * bind checks the root tag first.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.VideoViewCustom;

public class ActivityVideoPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is taken by the tagged root.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.header_video, 2);
        sViewsWithIds.put(R.id.fullscreen, 3);
        sViewsWithIds.put(R.id.loadingMainVideo, 4);
        sViewsWithIds.put(R.id.not_available, 5);
        sViewsWithIds.put(R.id.not_available_image, 6);
    }
    // views
    public final ImageView fullscreen;
    public final RelativeLayout headerVideo;
    public final ProgressBar loadingMainVideo;
    public final RelativeLayout notAvailable;
    public final ImageView notAvailableImage;
    public final RelativeLayout videoContainer;
    public final VideoViewCustom videoPlayer;

    public ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are watched, so the count is 0.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fullscreen = (ImageView) bindings[3];
        this.headerVideo = (RelativeLayout) bindings[2];
        this.loadingMainVideo = (ProgressBar) bindings[4];
        this.notAvailable = (RelativeLayout) bindings[5];
        this.notAvailableImage = (ImageView) bindings[6];
        this.videoContainer = (RelativeLayout) bindings[0];
        // Only the root's tag is reset; the views found by id keep theirs.
        this.videoContainer.setTag(null);
        this.videoPlayer = (VideoViewCustom) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it means a full refresh.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; it ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_video_player and attaches it to root only when
        // attachToRoot is true.
        return (ActivityVideoPlayerBinding)DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_video_player, null, false), bindingComponent);
    }
    public static ActivityVideoPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any binding is built.
        if (!"layout/activity_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayerBinding(bindingComponent, view);
    }
}
