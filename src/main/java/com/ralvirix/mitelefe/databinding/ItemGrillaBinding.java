/*
 * Binds one row of a schedule grid layout to a GridViewModel. It turns the model's observable
 * fields into text, visibility, colors, an icon and a click handler on the row's views. Setting
 * the view model or calling invalidateAll sets dirty bits in mDirtyFlags and requests a rebind,
 * and a change to any of the six observed fields reaches onFieldChange, which sets that field's
 * own bit. executeBindings then takes and clears those bits under the lock, recomputes only the
 * values whose masks match, re-registers on the observables it reads and writes the results to the
 * views. Instances come from the static inflate and bind methods, which require the root view to
 * carry this layout's tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;

public class ItemGrillaBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views found by ID instead of by binding
     * tag; the linear layout goes to slot 7, the one slot whose tag the constructor leaves alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
    }
    // views
    public final android.widget.ImageView imageView;
    /**
     * mboundView0 is the row root. The bindings write a background color to mboundView1, the date
     * text and a color to mboundView2, visibility and a color to mboundView3, the name text and a
     * color to mboundView4, and a separator background to mboundView6.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView6;
    public final android.widget.LinearLayout linearLayout;
    // variables
    private com.ralvirix.mitelefe.sections.schedules.GridViewModel mViewModel;
    /**
     * Cached listener reused across passes; executeBindings only points it at the current view
     * model instead of allocating a new one each time.
     */
    private OnClickListenerImpl mViewModelCampanaClickAndroidViewViewOnClickListener;

    public ItemGrillaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots this binding can listen to, matching local field
        // ids 0 to 5 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6);
        // Walks the inflated tree once and fills an array of 8 slots; slots 0 to 6 come from
        // tagged views and slot 7 from sViewsWithIds, so the indices below must match that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[5];
        // The binding tag is only needed to locate the view during mapBindings, so it is cleared
        // once captured.
        this.imageView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no view model yet, views get defaults: null text,
        // visibility 0 and the non-current colors and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone forces a full rebind because every update mask below (0xc2, 0xc4,
                // 0xc8, 0xd0, 0xe0, 0xe1) includes it; it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a field change, a new view model or invalidateAll has not
            // yet been consumed by executeBindings.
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
            // 17 is the only variable id handled here; any other id leaves the binding untouched
            // and returns false so the caller can tell it was ignored.
            case 17 :
                setViewModel((com.ralvirix.mitelefe.sections.schedules.GridViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ralvirix.mitelefe.sections.schedules.GridViewModel ViewModel) {
        // Bit 0x40 is in every update mask, so a new view model, or null, refreshes all views on
        // the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.sections.schedules.GridViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 reminder, 1
        // name, 2 isLive, 3 date, 4 isFuture, 5 isCurrenteShow. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHasReminder((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLive((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFuture((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIsCurrenteShow((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observable's whole value, sets bit 0x1; returning true tells
     * the base class to schedule a rebind. The five handlers below follow the same pattern with
     * bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelShowHasReminder(android.databinding.ObservableField<Boolean> ViewModelShowHasReminder, int fieldId) {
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
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
    private boolean onChangeViewModelIsLive(android.databinding.ObservableInt ViewModelIsLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsFuture(android.databinding.ObservableInt ViewModelIsFuture, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrenteShow(android.databinding.ObservableField<Boolean> ViewModelIsCurrenteShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing together under the lock means a field change arriving while views
        // are being written sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCurrenteShowBooleanFalseBooleanTrue = false;
        android.view.View.OnClickListener viewModelCampanaClickAndroidViewViewOnClickListener = null;
        int viewModelIsCurrenteShowMboundView4AndroidColorScheduleShowTitleCurrentMboundView4AndroidColorScheduleShowTitle = 0;
        java.lang.Boolean viewModelIsCurrenteShowGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableInt viewModelIsLive = null;
        int viewModelIsCurrenteShowMboundView1AndroidColorScheduleShowBackgroundCurrentMboundView1AndroidColorScheduleShowBackground = 0;
        java.lang.Boolean viewModelShowHasReminderGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowHasReminder = null;
        int viewModelIsCurrenteShowMboundView6AndroidColorScheduleShowSeparatorCurrentMboundView6AndroidColorScheduleShowSeparator = 0;
        int viewModelIsCurrenteShowMboundView3AndroidColorScheduleShowTitleCurrentMboundView3AndroidColorScheduleShowTitle = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        android.graphics.drawable.Drawable viewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana = null;
        android.databinding.ObservableInt viewModelIsFuture = null;
        int viewModelIsFutureGet = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsCurrenteShow = null;
        android.graphics.drawable.Drawable viewModelIsCurrenteShowImageViewAndroidDrawableNowIcoViewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana = null;
        int viewModelIsCurrenteShowMboundView2AndroidColorScheduleShowTitleCurrentMboundView2AndroidColorScheduleShowTitle = 0;
        com.ralvirix.mitelefe.sections.schedules.GridViewModel viewModel = mViewModel;
        int viewModelIsLiveGet = 0;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShowHasReminderGet = false;
        java.lang.String viewModelNameGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet = false;

        // Bits 0x1 to 0x20 are the six fields, 0x40 the view model and 0x80 a full refresh; bits
        // from 0x100 up are only set locally below to record which branch of a condition applies.
        if ((dirtyFlags & 0xffL) != 0) {

            // Runs when the view model, isCurrenteShow or a full refresh is pending (0xe0 covers
            // bits 5, 6 and 7); with a null view model the listener stays null and any click
            // handler is removed.
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModel != null) {
                    // read viewModel::campanaClick
                    viewModelCampanaClickAndroidViewViewOnClickListener = (((mViewModelCampanaClickAndroidViewViewOnClickListener == null) ? (mViewModelCampanaClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCampanaClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0xc2 is bit 1 plus bits 6 and 7. For example, dirtyFlags 0x2 after a name
            // change matches here and at the final setText, but none of the color or icon blocks.
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Passes the observable just read, possibly null, so slot 1 follows the current
                // view model's field and not a previous one.
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isLive
                    viewModelIsLive = viewModel.isLive;
                }
                // Same registration step for slot 2; a null isLive leaves the value at 0.
                updateRegistration(2, viewModelIsLive);


                if (viewModelIsLive != null) {
                    // read viewModel.isLive.get()
                    viewModelIsLiveGet = viewModelIsLive.get();
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
                updateRegistration(3, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate.get();
                }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isFuture
                    viewModelIsFuture = viewModel.isFuture;
                }
                updateRegistration(4, viewModelIsFuture);


                if (viewModelIsFuture != null) {
                    // read viewModel.isFuture.get()
                    viewModelIsFutureGet = viewModelIsFuture.get();
                }
            }
            // Mask 0xe1 adds bit 0 because the icon depends on showHasReminder as well as
            // isCurrenteShow, so a reminder change must re-read isCurrenteShow to choose between
            // now_ico and the reminder icons.
            if((dirtyFlags & 0xe1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCurrenteShow
                        viewModelIsCurrenteShow = viewModel.isCurrenteShow;
                    }
                    updateRegistration(5, viewModelIsCurrenteShow);


                    if (viewModelIsCurrenteShow != null) {
                        // read viewModel.isCurrenteShow.get()
                        viewModelIsCurrenteShowGet = viewModelIsCurrenteShow.get();
                    }
                    // read DynamicUtil.safeUnbox(viewModel.isCurrenteShow.get())
                    androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsCurrenteShowGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0x20000 means the icon is now_ico; 0x10000 means it falls back to the reminder
                // drawable computed next. A null isCurrenteShow unboxes to false, so 0x10000 is
                // set and showHasReminder gets read.
                if((dirtyFlags & 0xe1L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // All five colors switch together between the current and normal resources: title
                // colors for mboundView2 to mboundView4, background for mboundView1 and separator
                // for mboundView6.
                if((dirtyFlags & 0xe0L) != 0) {

                    // read !viewModel.isCurrenteShow.get()
                    viewModelIsCurrenteShowBooleanFalseBooleanTrue = !androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet;
                    // read viewModel.isCurrenteShow.get() ? @color/schedule_show_title_current : @color/schedule_show_title
                    viewModelIsCurrenteShowMboundView4AndroidColorScheduleShowTitleCurrentMboundView4AndroidColorScheduleShowTitle = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getColorFromResource(mboundView4, R.color.schedule_show_title_current) : getColorFromResource(mboundView4, R.color.schedule_show_title);
                    // read viewModel.isCurrenteShow.get() ? @color/schedule_show_title_current : @color/schedule_show_title
                    viewModelIsCurrenteShowMboundView3AndroidColorScheduleShowTitleCurrentMboundView3AndroidColorScheduleShowTitle = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getColorFromResource(mboundView3, R.color.schedule_show_title_current) : getColorFromResource(mboundView3, R.color.schedule_show_title);
                    // read viewModel.isCurrenteShow.get() ? @color/schedule_show_background_current : @color/schedule_show_background
                    viewModelIsCurrenteShowMboundView1AndroidColorScheduleShowBackgroundCurrentMboundView1AndroidColorScheduleShowBackground = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getColorFromResource(mboundView1, R.color.schedule_show_background_current) : getColorFromResource(mboundView1, R.color.schedule_show_background);
                    // read viewModel.isCurrenteShow.get() ? @color/schedule_show_separator_current : @color/schedule_show_separator
                    viewModelIsCurrenteShowMboundView6AndroidColorScheduleShowSeparatorCurrentMboundView6AndroidColorScheduleShowSeparator = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getColorFromResource(mboundView6, R.color.schedule_show_separator_current) : getColorFromResource(mboundView6, R.color.schedule_show_separator);
                    // read viewModel.isCurrenteShow.get() ? @color/schedule_show_title_current : @color/schedule_show_title
                    viewModelIsCurrenteShowMboundView2AndroidColorScheduleShowTitleCurrentMboundView2AndroidColorScheduleShowTitle = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getColorFromResource(mboundView2, R.color.schedule_show_title_current) : getColorFromResource(mboundView2, R.color.schedule_show_title);
                }
            }
        }
        // the reminder state is only needed when the show is not the current one
        if ((dirtyFlags & 0x10000L) != 0) {


                // Reached only when 0x10000 was set, which needs one of the 0xe1 bits with
                // isCurrenteShow false; when the show is current, slot 0 is not re-registered in
                // that pass.
                if (viewModel != null) {
                    // read viewModel.showHasReminder
                    viewModelShowHasReminder = viewModel.showHasReminder;
                }
                updateRegistration(0, viewModelShowHasReminder);


                // A null observable or a null value both unbox to false, which selects the campana
                // drawable.
                if (viewModelShowHasReminder != null) {
                    // read viewModel.showHasReminder.get()
                    viewModelShowHasReminderGet = viewModelShowHasReminder.get();
                }
                // read DynamicUtil.safeUnbox(viewModel.showHasReminder.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelShowHasReminderGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowHasReminderGet);
            if((dirtyFlags & 0x10000L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxViewModelShowHasReminderGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
                viewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana = androidDatabindingDynamicUtilSafeUnboxViewModelShowHasReminderGet ? getDrawableFromResource(imageView, R.drawable.alarm) : getDrawableFromResource(imageView, R.drawable.campana);
        }
        // Example: isCurrenteShow true gives now_ico whatever the reminder holds; false with
        // showHasReminder true gives alarm; false with a null reminder gives campana.
        if((dirtyFlags & 0xe1L) != 0) {
            // read viewModel.isCurrenteShow.get() ? @drawable/now_ico : viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
            viewModelIsCurrenteShowImageViewAndroidDrawableNowIcoViewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana = androidDatabindingDynamicUtilSafeUnboxViewModelIsCurrenteShowGet ? getDrawableFromResource(imageView, R.drawable.now_ico) : viewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana;
        }

        if ((dirtyFlags & 0xe1L) != 0) {

            // The image is replaced only when one of its inputs changed; a change to the name
            // alone keeps the current drawable.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIsCurrenteShowImageViewAndroidDrawableNowIcoViewModelShowHasReminderImageViewAndroidDrawableAlarmImageViewAndroidDrawableCampana);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The ObservableInt goes straight to setVisibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE; with no view model the value is 0, which is
            // View.VISIBLE.
            this.imageView.setVisibility(viewModelIsFutureGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The third argument sets clickable to !isCurrenteShow, so the current show's icon
            // does not react to taps; a null listener clears any earlier one.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView, viewModelCampanaClickAndroidViewViewOnClickListener, viewModelIsCurrenteShowBooleanFalseBooleanTrue);
            // Color ints become ColorDrawables so they can be set as view backgrounds.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(viewModelIsCurrenteShowMboundView1AndroidColorScheduleShowBackgroundCurrentMboundView1AndroidColorScheduleShowBackground));
            this.mboundView2.setTextColor(viewModelIsCurrenteShowMboundView2AndroidColorScheduleShowTitleCurrentMboundView2AndroidColorScheduleShowTitle);
            this.mboundView3.setTextColor(viewModelIsCurrenteShowMboundView3AndroidColorScheduleShowTitleCurrentMboundView3AndroidColorScheduleShowTitle);
            this.mboundView4.setTextColor(viewModelIsCurrenteShowMboundView4AndroidColorScheduleShowTitleCurrentMboundView4AndroidColorScheduleShowTitle);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, android.databinding.adapters.Converters.convertColorToDrawable(viewModelIsCurrenteShowMboundView6AndroidColorScheduleShowSeparatorCurrentMboundView6AndroidColorScheduleShowSeparator));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The date goes to mboundView2 while the name goes to mboundView4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Same visibility rule as isFuture on the image: the int is used as a View visibility
            // constant.
            this.mboundView3.setVisibility(viewModelIsLiveGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
    }

    public static ItemGrillaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attaches the row to root only when attachToRoot is true; the cast holds because the
        // layout id maps to this binding class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGrillaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGrillaBinding) DataBindingUtil.inflate(inflater, R.layout.item_grilla, root, attachToRoot, bindingComponent);
    }

    public static ItemGrillaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGrillaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check there applies to
        // this path too.
        return bind(inflater.inflate(R.layout.item_grilla, null, false), bindingComponent);
    }

    public static ItemGrillaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGrillaBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view fails fast with a
        // RuntimeException instead of having the wrong children mapped into the bindings array.
        if (!"layout/item_grilla_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrillaBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralvirix.mitelefe.sections.schedules.GridViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise returns
         * this same instance, now aimed at the new model.
         */
        public OnClickListenerImpl setValue(com.ralvirix.mitelefe.sections.schedules.GridViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's campanaClick; value is non-null here
            // because setValue returns null, and no listener is installed, when it is null.
            this.value.campanaClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHasReminder
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.isLive
        flag 3 (0x8L): viewModel.date
        flag 4 (0x10L): viewModel.isFuture
        flag 5 (0x20L): viewModel.isCurrenteShow
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 16 (0x10000L): viewModel.isCurrenteShow.get() ? @drawable/now_ico : viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
        flag 17 (0x20000L): viewModel.isCurrenteShow.get() ? @drawable/now_ico : viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
        flag 18 (0x40000L): viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
        flag 19 (0x80000L): viewModel.showHasReminder.get() ? @drawable/alarm : @drawable/campana
    flag mapping end*/
}
