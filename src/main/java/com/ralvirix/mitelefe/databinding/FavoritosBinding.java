/*
 * Binds the favoritos layout to a FavoritosViewModel: the model's title text goes into headerFav,
 * and its showProgress flag shows or hides progressBar. Setting the model, or changing either of
 * its observable fields, ORs a bit into mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose inputs
 * changed. Instances come from the static inflate and bind factories, which require the root view
 * to carry this layout's tag.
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
import com.ralvirix.mitelefe.sections.container.favoritos.FavoritosViewModel;

public class FavoritosBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no binding expression, so it is found by id and placed
        // in slot 3 of the bindings array instead of being located by a layout tag.
        sViewsWithIds.put(R.id.videolist_recyclerview, 3);
    }

    public final TextView headerFav;
    private final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView videolistRecyclerview;

    /**
     * May be null; a null model leaves the header text empty and the progress bar GONE.
     */
    private FavoritosViewModel mCarousel;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to the single 0x8 bit.
     */
    private long mDirtyFlags = -1L;

    public FavoritosBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observable-field slots: 0 for the title and 1 for
        // showProgress, matching the updateRegistration calls in executeBindings and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Gathers the layout's 4 views into an array indexed 0 to 3; tagged views have their tags
        // cleared below because the tags only served this lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerFav = (TextView) bindings[1];
        this.headerFav.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.videolistRecyclerview = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings, so the next pass
                // re-reads the model and refreshes both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2:
                setCarousel((FavoritosViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks the model itself as replaced; it is in both the 0xd and 0xe masks, so the
     * title and progress state are both re-read from the new model.
     */
    public void setCarousel(FavoritosViewModel Carousel) {
        mCarousel = Carousel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public FavoritosViewModel getCarousel() {
        return mCarousel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCarouselShowProgress((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarouselTitle(ObservableField<String> CarouselTitle, int fieldId) {
        // fieldId 0 means the ObservableField's value was set; any other property id is ignored
        // and returns false.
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
    private boolean onChangeCarouselShowProgress(ObservableField<Boolean> CarouselShowProgress, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        java.lang.String carouselTitleGet = null;
        com.ralvirix.mitelefe.sections.container.favoritos.FavoritosViewModel carousel = mCarousel;
        java.lang.Boolean carouselShowProgressGet = null;
        android.databinding.ObservableField<java.lang.String> carouselTitle = null;
        android.databinding.ObservableField<java.lang.Boolean> carouselShowProgress = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines title changed (0x1), model replaced (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                        if (carousel != null) {
                            // read Carousel.title
                            carouselTitle = carousel.title;
                        }
                // Re-registering slot 0 with the current field, or with null, moves listening off
                // any previous model's title.
                updateRegistration(0, carouselTitle);

                if (carouselTitle != null) {
                    // read Carousel.title.get()
                    carouselTitleGet = carouselTitle.get();
                }
            }
            // 0xe combines showProgress changed (0x2), model replaced and invalidateAll. safeUnbox
            // turns a null model, field or value into false; for example, showProgress set to true
            // makes the bar VISIBLE, while false or null makes it GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (carousel != null) {
                            // read Carousel.showProgress
                            carouselShowProgress = carousel.showProgress;
                        }
                updateRegistration(1, carouselShowProgress);

                if (carouselShowProgress != null) {
                    // read Carousel.showProgress.get()
                    carouselShowProgressGet = carouselShowProgress.get();
                }


                        // read android.databinding.DynamicUtil.safeUnbox(Carousel.showProgress.get())
                        boolean carouselShowProgressboolean = DynamicUtil.safeUnbox(carouselShowProgressGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(carouselShowProgressboolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read android.databinding.DynamicUtil.safeUnbox(Carousel.showProgress.get()) ? View.VISIBLE : View.GONE
                        progressBarVisibility = ((carouselShowProgressboolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null title leaves the header showing no text.
            TextViewBindingAdapter.setText(this.headerFav, carouselTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    public static FavoritosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FavoritosBinding>inflate(inflater, R.layout.favoritos, root, attachToRoot, bindingComponent);
    }
    public static FavoritosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.favoritos, null, false), bindingComponent);
    }
    public static FavoritosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FavoritosBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view fails with
        // RuntimeException.
        if (!"layout/favoritos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritosBinding(bindingComponent, view);
    }
}
