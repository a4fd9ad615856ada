/*
 * Binds the viendo layout's header text and progress bar to a ViendoViewModel held as the carousel
 * variable, turning its Boolean showProgress into a View visibility. Setting the model ORs bit 4
 * into mDirtyFlags, and a change reported by the title or showProgress field ORs bit 1 or 2, each
 * followed by a rebind request. executeBindings snapshots and clears the bits under the lock,
 * re-registers the fields it reads and updates only the views whose masks match. The static
 * inflate and bind methods produce instances after checking the root's layout tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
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
import com.ralvirix.mitelefe.sections.container.viendo.ViendoViewModel;

public class ViendoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the recycler view's resource id to slot 3 of the array mapBindings returns, so the
        // constructor reads it from bindings[3] without clearing a tag.
        sViewsWithIds.put(R.id.videolist_recyclerview, 3);
    }

    public final TextView headerFav;
    public final RecyclerView videolistRecyclerview;
    private final RelativeLayout mboundView0;
    private ViendoViewModel mCarousel;
    public final ProgressBar progressBar;
    /**
     * Pending-work bits: 1 for a title change, 2 for a showProgress change, 4 for a new carousel
     * and 8 for a full rebind; -1 marks everything dirty until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;


    public ViendoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 and 1, used in executeBindings for title and
        // showProgress.
        super(bindingComponent, root, 2);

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
            // Assigning 8 drops any narrower pending bits, and 8 lies in masks 13, 14 and 15, so
            // both views are rewritten.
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
            // Id 2 matches the id setCarousel passes to notifyPropertyChanged; unknown ids return
            // false.
            case 2:
                setCarousel((ViendoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCarousel(ViendoViewModel Carousel) {
        // Storing the model before marking bit 4 lets the following rebind read it; bit 4 falls in
        // masks 13 and 14, so both fields are re-read and re-registered.
        this.mCarousel = Carousel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ViendoViewModel getCarousel() {
        return this.mCarousel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts are unchecked; slot 0 always holds the title field and slot 1 the
                // Boolean showProgress field, as registered in executeBindings.
                return onChangeCarouselTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCarouselShowProgress((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCarouselTitle(ObservableField<String> carouselTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, sets a dirty bit and returns true.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCarouselShowProgress(ObservableField<Boolean> carouselShowProgress, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int carouselShowProgressGet = 0;
        boolean carouselShowProgressGet1 = false;
        String carouselTitleGet = null;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a change that arrives during the
            // view updates for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViendoViewModel carousel = this.mCarousel;
        if ((15 & dirtyFlags) != 0) {
            ObservableField<String> carouselTitle;
            // Example: after setCarousel dirtyFlags is 4, and both 13 & 4 and 14 & 4 are nonzero,
            // so the title and the progress flag are both re-read.
            if ((13 & dirtyFlags) != 0) {
                if (carousel != null) {
                    carouselTitle = carousel.title;
                } else {
                    carouselTitle = null;
                }
                updateRegistration(0, carouselTitle);
                if (carouselTitle != null) {
                    carouselTitleGet = carouselTitle.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableField<Boolean> carouselShowProgress;
                if (carousel != null) {
                    carouselShowProgress = carousel.showProgress;
                } else {
                    carouselShowProgress = null;
                }
                // Registering slot 1 on each pass ties change notices to the current model's field
                // only.
                updateRegistration(1, carouselShowProgress);
                if (carouselShowProgress != null) {
                    // safeUnbox turns a null Boolean into false, so an unset field hides the bar
                    // just like false.
                    carouselShowProgressGet1 = DynamicUtil.safeUnbox(carouselShowProgress.get());
                }
                if ((dirtyFlags & 14) != 0) {
                    if (carouselShowProgressGet1) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE); with no model the flag
                // stays false, so the bar is hidden, giving 8.
                if (carouselShowProgressGet1) {
                    carouselShowProgressGet = 0;
                } else {
                    carouselShowProgressGet = 8;
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // A null model leaves the title null and the header gets null text.
            TextViewBindingAdapter.setText(this.headerFav, carouselTitleGet);
        }
        if ((dirtyFlags & 14) != 0) {
            this.progressBar.setVisibility(carouselShowProgressGet);
        }
    }

    public static ViendoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViendoBinding) DataBindingUtil.inflate(inflater, R.layout.viendo, root, attachToRoot, bindingComponent);
    }

    public static ViendoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.viendo, null, false), bindingComponent);
    }

    public static ViendoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViendoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is bound; anything else raises a
        // RuntimeException.
        if ("layout/viendo_0".equals(view.getTag())) {
            return new ViendoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
