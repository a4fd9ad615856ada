/*
 * Wraps the hero_slider layout as a binding object that exposes its ViewPager and TabLayout and
 * holds a HeroSliderViewModel reference. Every static inflate and bind overload ends in the
 * constructor. The constructor maps the views into slots, marks the binding dirty and asks the
 * framework for a rebind. executeBindings only reads and clears the dirty flags and writes nothing
 * to the views, so callers drive the pager and indicator through the public fields.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.hero_sliders.HeroSliderViewModel;

public class HeroSliderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns: viewPager goes to slot 1 and
     * indicator to slot 2, with the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    public final TabLayout indicator;
    private final ConstraintLayout mboundView0;
    public final ViewPager viewPager;
    // Fields
    private HeroSliderViewModel mHeroViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with the
     * single bit 0x2.
     */
    private long mDirtyFlags = -1;

    public HeroSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 3 slots, the root plus the two id-mapped views, so the index casts below must
        // stay in step with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indicator = (TabLayout) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so any earlier bits collapse into 0x2;
                    // requestRebind then schedules executeBindings.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the 0x2 left by invalidateAll, until
            // executeBindings sets it to zero.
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
        // Only variable id 9 is accepted; any other id returns false so the caller can tell this
        // layout has no such variable. An object of the wrong type for id 9 throws
        // ClassCastException.
        case 9 :
            setHeroViewModel((HeroSliderViewModel) variable);
            return true;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeroViewModel(@Nullable HeroSliderViewModel heroViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mHeroViewModel = heroViewModel;
    }

    @Nullable
    public HeroSliderViewModel getHeroViewModel() {
        return mHeroViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock that the writers use.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HeroSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeroSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeroSliderBinding)DataBindingUtil.<HeroSliderBinding>inflate(inflater, R.layout.hero_slider, root, attachToRoot, bindingComponent);
    }
    public static HeroSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeroSliderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.hero_slider, null, false), bindingComponent);
    }
    public static HeroSliderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeroSliderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's marker, for example
        // a view inflated from a different layout.
        if (!"layout/hero_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeroSliderBinding(bindingComponent, view);
    }
}
