/*
 * Binds one hero-slider item layout to a HeroSliderChildViewModel: the model's title observable
 * sets txtSliderName's text, its imageUrl observable is loaded into imgChild through BindingGlide,
 * and clicks on imgChild go to the model's openHeroSliderSlide. Setting the model, or a change in
 * an observed field, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits and updates only the matching views. The static inflate and bind factories end
 * in the constructor, which maps the four view slots and schedules a full first bind; there is no
 * included layout.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.hero_sliders.HeroSliderChildViewModel;

public class ItemSliderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * linearLayout has no bound values and is found by its id into slot 3; the other views are
     * found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgChild;
    public final RelativeLayout linearLayout;
    public final TextView txtSliderName;
    private final ConstraintLayout mboundView0;
    private HeroSliderChildViewModel mViewModel;
    /**
     * Bit set of pending work: 1 title, 2 imageUrl, 4 view model set or changed, 8 full
     * invalidation.
     */
    private long mDirtyFlags;
    /**
     * Cached click listener, created on the first bind with a non-null model and reused by
     * resetting its target.
     */
    private ItemSliderBinding.OnClickListenerImpl mViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.linearLayout, 3);
    }

    public ItemSliderBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable local fields, ids 0 to 2, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgChild = (ImageView) bindings[1];
        this.imgChild.setTag((Object) null);
        // No tag is cleared here, since this view was found by id rather than by a binding tag.
        this.linearLayout = (RelativeLayout) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.txtSliderName = (TextView) bindings[2];
        this.txtSliderName.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches every mask in executeBindings, so every bound view is refreshed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * With no included layout, pending work depends on these bits alone.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 17 is accepted and routed to setViewModel; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                this.setViewModel((HeroSliderChildViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(HeroSliderChildViewModel ViewModel) {
        // Observes the model itself as local field 2; a null model drops the previous
        // registration.
        this.updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public HeroSliderChildViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called by the registered observers; localFieldId says which observable fired (0 title, 1
     * imageUrl, 2 model) and true asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelImageUrl((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModel((HeroSliderChildViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the title bit; other ids return false.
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

    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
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

    private boolean onChangeViewModel(HeroSliderChildViewModel ViewModel, int fieldId) {
        // Only fieldId 0 on the model counts; single-property notifications cause no rebind.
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

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits and
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener ViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener = null;
        ObservableField<String> ViewModelTitle = null;
        String ViewModelTitleGet = null;
        String ViewModelImageUrlGet = null;
        ObservableField<String> ViewModelImageUrl = null;
        HeroSliderChildViewModel viewModel = this.mViewModel;

        // Inside, 0xc = 8|4 drives the listener, 0xd = 8|4|1 the title, 0xe = 8|4|2 the image. An
        // imageUrl-only change gives flags 2: 2&0xe is nonzero while 2&0xd and 2&0xc are zero, so
        // only the image is reloaded.
        if ((0xfL & dirtyFlags) != 0L) {
            // With a null model the listener variable stays null, so imgChild's click handler is
            // cleared below.
            if ((0xcL & dirtyFlags) != 0L && viewModel != null) {
                ItemSliderBinding.OnClickListenerImpl impl;
                if (this.mViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener == null) {
                    impl = new ItemSliderBinding.OnClickListenerImpl();
                    this.mViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener = impl;
                } else {
                    impl = this.mViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener;
                }
                ViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener = impl.setValue(viewModel);
            }

            if ((0xdL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ViewModelTitle = viewModel.title;
                }

                // Re-registering moves the observer to the current model's title; with no model
                // the text becomes null.
                this.updateRegistration(0, ViewModelTitle);
                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }

            if ((0xeL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ViewModelImageUrl = viewModel.imageUrl;
                }

                // Same re-registration for imageUrl; with no model a null URL is passed to the
                // image loader.
                this.updateRegistration(1, ViewModelImageUrl);
                if (ViewModelImageUrl != null) {
                    ViewModelImageUrlGet = ViewModelImageUrl.get();
                }
            }
        }

        if ((0xcL & dirtyFlags) != 0L) {
            this.imgChild.setOnClickListener(ViewModelOpenHeroSliderSlideAndroidViewViewOnClickListener);
        }

        if ((0xeL & dirtyFlags) != 0L) {
            BindingGlide.loadImageNoCrossfadeNoCache(this.imgChild, ViewModelImageUrlGet);
        }

        if ((0xdL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.txtSliderName, ViewModelTitleGet);
        }

    }

    public static ItemSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates the binding and attaches to root when
        // attachToRoot is true.
        return (ItemSliderBinding) DataBindingUtil.inflate(inflater, R.layout.item_slider, root, attachToRoot, bindingComponent);
    }

    public static ItemSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSliderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_slider, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemSliderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSliderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // naming the tag found.
        if (!"layout/item_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemSliderBinding(bindingComponent, view);
        }
    }

    /**
     * Single reusable click target whose model is swapped through setValue on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HeroSliderChildViewModel value;

        public OnClickListenerImpl() {
        }

        public ItemSliderBinding.OnClickListenerImpl setValue(HeroSliderChildViewModel value) {
            this.value = value;
            // Returns null for a null model, so imgChild gets no listener rather than one holding
            // no model.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openHeroSliderSlide(arg0);
        }
    }
}
