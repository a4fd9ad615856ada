/*
 * Connects a CarouselViewModel to the carousel layout. The model's observable title is shown in
 * the header TextView, while the RecyclerView is only exposed as a public field for callers to
 * fill. Setting the model, a change to its title, or a full invalidation each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits,
 * re-registers the title observer and writes the header text. Instances come from the static
 * inflate and bind methods, which require the layout's root tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.carousel.CarouselViewModel;

public class CarouselBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the RecyclerView is looked up by id, at index 2 of the bindings array; the root and
        // header fill indexes 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_recyclerview, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView carouselRecyclerview;
    @NonNull
    public final TextView headerFav;
    private CarouselViewModel mCarousel;
    /**
     * Bit 1 marks a title change, bit 2 a new carousel, bit 4 a full invalidation; the -1 start is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, used as local field id 0 for the carousel's title
        // field.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.carouselRecyclerview = (RecyclerView) bindings[2];
        this.headerFav = (TextView) bindings[1];
        this.headerFav.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the header text to null until a carousel
        // with a title is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing is enough, because 4 alone passes the & 7 test in
            // executeBindings, which then redoes all of its work.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than 2, so callers can tell the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setCarousel((CarouselViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCarousel(@Nullable CarouselViewModel Carousel) {
        this.mCarousel = Carousel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public CarouselViewModel getCarousel() {
        return this.mCarousel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselTitle((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the title dirty and returns true; any other property id reported by the
     * field changes nothing.
     */
    private boolean onChangeCarouselTitle(ObservableField<String> carouselTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default :
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarouselViewModel carousel = this.mCarousel;
        String carouselTitleGet = null;
        ObservableField<String> carouselTitle = null;
        // Any of the three bits leads to a full refresh; e.g. flags 1 (only the title changed)
        // gives 1 & 7 = 1, so the title is read again and written.
        if ((dirtyFlags & 7) != 0) {

                if (carousel != null) {

                    carouselTitle = carousel.title;
                }
                // Called even when carouselTitle is null, so slot 0 follows the current carousel's
                // title field.
                updateRegistration(0, carouselTitle);


            if (carouselTitle != null) {

                carouselTitleGet = carouselTitle.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.headerFav, carouselTitleGet);
        }
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarouselBinding) DataBindingUtil.<CarouselBinding>inflate(inflater, R.layout.carousel, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params are applied to the root.
        return bind(inflater.inflate(R.layout.carousel, null, false), bindingComponent);
    }

    @Nullable
    public static CarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @SuppressWarnings({"unchecked", "deprecation"})
    public static CarouselBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name the carousel layout makes this throw RuntimeException, so
        // this path never returns null.
        if ("layout/carousel_0".equals(view.getTag())) {
            return new CarouselBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
