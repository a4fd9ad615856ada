/*
 * Keeps the videolist layout's header text and progress bar in step with a VideoListViewModel held
 * as the carousel variable. Setting the model, or a change reported by either of its two observed
 * fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and rewrites only the views whose inputs changed. Instances come from
 * the static inflate and bind methods, which check the root view's layout tag before the
 * constructor maps the views.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.videolist.VideoListViewModel;

public class VideolistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's resource id to slot 3 of the array mapBindings returns, which is
     * why the constructor reads it from bindings[3] without clearing a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videolist_recyclerview, 3);
    }

    public final TextView headerFav;
    public final RecyclerView videolistRecyclerview;
    private final RelativeLayout mboundView0;
    private VideoListViewModel mCarousel;
    public final ProgressBar progressBar;
    /**
     * Bit set of pending work: 1 means the title field changed, 2 the showProgress field, 4 a new
     * carousel and 8 a full rebind; starting at -1 marks everything dirty until invalidateAll
     * narrows it to 8.
     */
    private long mDirtyFlags = -1;

    public VideolistBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots, numbered 0 and 1, which executeBindings fills with
        // the title and showProgress fields.
        super(bindingComponent, root, 2);
        // mapBindings fills an array of 4 views from the root; the three found by tag have their
        // tags cleared after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerFav = (TextView) bindings[1];
        this.headerFav.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.videolistRecyclerview = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits collapse into 8, and 8 is inside
            // every mask in executeBindings (13, 14, 15), so every view is rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 2 is the same id setCarousel reports through notifyPropertyChanged; any other id
            // returns false, so the caller can tell the variable does not belong to this layout.
            case 2:
                setCarousel((VideoListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCarousel(VideoListViewModel Carousel) {
        // The model is stored before the dirty bit is set, so the rebind reads the new model; bit
        // 4 lies inside both masks 13 and 14, so the title and the progress bar are both re-read
        // and re-registered.
        this.mCarousel = Carousel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public VideoListViewModel getCarousel() {
        return this.mCarousel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids 0 and 1 match the slots passed to updateRegistration, so a title change
            // arrives as case 0 and a showProgress change as case 1.
            case 0:
                return onChangeCarouselTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeCarouselShowProgress((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCarouselTitle(ObservableField<String> carouselTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the id for a change of the field's whole value, marks bit 1 and
            // returns true; other ids leave the flags untouched.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCarouselShowProgress(ObservableInt carouselShowProgress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String carouselTitleGet = null;
        int carouselShowProgressGet = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoListViewModel carousel = this.mCarousel;
        if ((15 & dirtyFlags) != 0) {
            ObservableField<String> carouselTitle;
            // Example: after only a title change dirtyFlags is 1, so 13 & 1 is nonzero and this
            // branch runs, while 14 & 1 is zero and the progress bar is left alone.
            if ((13 & dirtyFlags) != 0) {
                if (carousel != null) {
                    carouselTitle = carousel.title;
                } else {
                    carouselTitle = null;
                }
                // Re-registering on each pass points slot 0 at the current model's title field, so
                // a replaced model's field no longer marks this binding dirty.
                updateRegistration(0, carouselTitle);
                if (carouselTitle != null) {
                    carouselTitleGet = carouselTitle.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableInt carouselShowProgress;
                if (carousel != null) {
                    carouselShowProgress = carousel.showProgress;
                } else {
                    carouselShowProgress = null;
                }
                updateRegistration(1, carouselShowProgress);
                if (carouselShowProgress != null) {
                    carouselShowProgressGet = carouselShowProgress.get();
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // With no model the title stays null, so the header receives null text.
            TextViewBindingAdapter.setText(this.headerFav, carouselTitleGet);
        }
        if ((dirtyFlags & 14) != 0) {
            // The observed int goes straight to setVisibility, so the model must hold a View
            // visibility constant such as 0 for VISIBLE or 8 for GONE; with no model it stays 0
            // and the bar shows.
            this.progressBar.setVisibility(carouselShowProgressGet);
        }
    }

    public static VideolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VideolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VideolistBinding) DataBindingUtil.inflate(inflater, R.layout.videolist, root, attachToRoot, bindingComponent);
    }

    public static VideolistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VideolistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(R.layout.videolist, null, false), bindingComponent);
    }

    public static VideolistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideolistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the view as this layout's root; a view carrying any other tag, or none,
        // raises a RuntimeException instead of being bound.
        if ("layout/videolist_0".equals(view.getTag())) {
            return new VideolistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
