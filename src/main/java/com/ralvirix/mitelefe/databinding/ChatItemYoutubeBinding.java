/*
 * Binds one chat row that shows a YouTube preview to a ChatYoutubeViewModel. It picks between a
 * self layout and an other layout, and it toggles the day-separator labels. setViewModel and the
 * observables exposed by the view model set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and reads only the values
 * whose bits are set. It re-registers listeners on the observables it reads, then pushes
 * visibilities, timestamp text, thumbnail images and a click listener onto the views. The static
 * inflate and bind methods create an instance from the chat_item_youtube layout.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.interactivo_v2.LandscapeImageView;
import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatYoutubeViewModel;

public class ChatItemYoutubeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that are looked up but never bound to their slot in the bindings array. Slots
     * 14 to 17 hold the two bubble images and the two text cards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_item_self_text, 14);
        sViewsWithIds.put(R.id.chat_item_self_bubble, 15);
        sViewsWithIds.put(R.id.chat_item_other_bubble, 16);
        sViewsWithIds.put(R.id.chat_item_other_text, 17);
    }

    public final RelativeLayout chatItemContainer;
    public final RelativeLayout chatItemContainerSelf;
    public final ImageView chatItemOtherBubble;
    public final CardView chatItemOtherText;
    public final TextView chatItemOtherTime;
    public final ImageView chatItemSelfBubble;
    public final CardView chatItemSelfText;
    public final TextView chatItemSelfTime;
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final RelativeLayout mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View mboundView5;
    private final RelativeLayout mboundView8;
    public final LandscapeImageView youtubeLiveThumb;
    public final LandscapeImageView youtubeLiveThumb2;
    /**
     * Current view model. It may be null, and every read in executeBindings guards against null,
     * so unbinding leaves each flag false and each text and image null.
     */
    private ChatYoutubeViewModel mViewModel;
    /**
     * Cached listener object, created on the first bind that has a view model and then reused. Its
     * target is swapped through setValue instead of allocating a new listener on every rebind.
     */
    private OnClickListenerImpl mViewModelOnClikPlayAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work. 0x1 is isFirstOfThisWeek, 0x2 is isFirstOfYesterday, 0x4 is isSelf,
     * 0x8 is isFirstOfDay, 0x10 is timeStamp, 0x20 is image, 0x40 is the view model itself and
     * 0x80 is invalidate-all. Starting at -1 sets every bit, so the first executeBindings
     * refreshes everything.
     */
    private long mDirtyFlags = -1;

    public ChatItemYoutubeBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, local field ids 0 to 6, that updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 7);
        // Finds 18 views in the inflated tree. Bound views land at the indexes used below, and
        // id-only views land at the indexes listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.chatItemContainer = (RelativeLayout) bindings[10];
        // Tags on bound views are cleared after lookup, so only the root keeps the layout tag that
        // bind checks.
        this.chatItemContainer.setTag(null);
        this.chatItemContainerSelf = (RelativeLayout) bindings[6];
        this.chatItemContainerSelf.setTag(null);
        this.chatItemOtherBubble = (ImageView) bindings[16];
        this.chatItemOtherText = (CardView) bindings[17];
        this.chatItemOtherTime = (TextView) bindings[13];
        this.chatItemOtherTime.setTag(null);
        this.chatItemSelfBubble = (ImageView) bindings[15];
        this.chatItemSelfText = (CardView) bindings[14];
        this.chatItemSelfTime = (TextView) bindings[7];
        this.chatItemSelfTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.youtubeLiveThumb = (LandscapeImageView) bindings[9];
        this.youtubeLiveThumb.setTag(null);
        this.youtubeLiveThumb2 = (LandscapeImageView) bindings[12];
        this.youtubeLiveThumb2.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so the first pass binds every view even before a view model is set.
        invalidateAll();
    }

    /**
     * Sets 0x80, which every mask in executeBindings includes. The next pass therefore re-reads
     * every value and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit, low or high, is still set. Reading under the
     * lock keeps the check consistent with setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17, the view model, is accepted; other ids return false so the caller knows
     * this layout has no such variable. A value that is not a ChatYoutubeViewModel fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setViewModel((ChatYoutubeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChatYoutubeViewModel viewModel) {
        // Slot 6 listens to the view model object itself. A change it reports arrives in
        // onChangeViewModel and sets 0x40 again.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 17 changed. requestRebind then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ChatYoutubeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches a change callback by the slot number given to updateRegistration. Slots 0 to 3
     * are the boolean flags, 4 is timeStamp, 5 is image and 6 is the view model. Returning true
     * means a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsFirstOfThisWeek((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsFirstOfYesterday((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsSelf((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsFirstOfDay((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelTimeStamp((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModel((ChatYoutubeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler below reacts only to field id 0 and ORs in its own dirty bit. Any
     * other id returns false and leaves the views untouched.
     */
    private boolean onChangeViewModelIsFirstOfThisWeek(ObservableBoolean ViewModelIsFirstOfThisWeek, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsFirstOfYesterday(ObservableBoolean ViewModelIsFirstOfYesterday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsSelf(ObservableBoolean ViewModelIsSelf, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsFirstOfDay(ObservableBoolean ViewModelIsFirstOfDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTimeStamp(ObservableField<String> ViewModelTimeStamp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x40 for a field-0 change on the view model. Every section mask includes 0x40, so this
     * re-reads all of its observables.
     */
    private boolean onChangeViewModel(ChatYoutubeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending bindings. It snapshots the flags, reads the observables the snapshot calls
     * for, then writes only to views whose mask intersects the snapshot. Branch bits above 0x80
     * are ORed into the local copy only and never stored back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.databinding.ObservableBoolean viewModelIsFirstOfThisWeek = null;
        android.databinding.ObservableBoolean viewModelIsFirstOfYesterday = null;
        android.databinding.ObservableBoolean viewModelIsSelf = null;
        java.lang.String viewModelTimeStampGet = null;
        boolean viewModelIsSelfGet = false;
        java.lang.String viewModelImageGet = null;
        boolean viewModelIsFirstOfYesterdayGet = false;
        boolean viewModelIsFirstOfThisWeekGet = false;
        boolean viewModelIsFirstOfDayGet = false;
        android.view.View.OnClickListener viewModelOnClikPlayAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeStamp = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        int viewModelIsSelfViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsFirstOfDay = null;
        int viewModelIsFirstOfDayViewVISIBLEViewGONE = 0;
        int viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        int viewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        boolean viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterday = false;
        int viewModelIsFirstOfYesterdayViewVISIBLEViewGONE = 0;
        boolean viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeek = false;
        int viewModelIsSelfViewVISIBLEViewGONE = 0;

        ChatYoutubeViewModel viewModel = mViewModel;

        // 0xff covers all eight base bits, so this section is skipped when only branch bits are
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means isFirstOfThisWeek, the view model or invalidate-all. The same pattern
            // holds below: each mask is 0xc0 plus the bit of the value it reads.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.isFirstOfThisWeek
                viewModelIsFirstOfThisWeek = viewModel != null ? viewModel.isFirstOfThisWeek : null;
                // Re-registering on every read moves the listener when the view model, and
                // therefore the observable instance, has been replaced.
                updateRegistration(0, viewModelIsFirstOfThisWeek);


                if (viewModelIsFirstOfThisWeek != null) {
                    // read viewModel.isFirstOfThisWeek.get()
                    viewModelIsFirstOfThisWeekGet = viewModelIsFirstOfThisWeek.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsFirstOfThisWeekGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }


                // read viewModel.isFirstOfThisWeek ? View.VISIBLE : View.GONE
                viewModelIsFirstOfThisWeekViewVISIBLEViewGONE = ((viewModelIsFirstOfThisWeekGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                // read viewModel.isFirstOfYesterday
                viewModelIsFirstOfYesterday = viewModel != null ? viewModel.isFirstOfYesterday : null;
                updateRegistration(1, viewModelIsFirstOfYesterday);


                if (viewModelIsFirstOfYesterday != null) {
                    // read viewModel.isFirstOfYesterday.get()
                    viewModelIsFirstOfYesterdayGet = viewModelIsFirstOfYesterday.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelIsFirstOfYesterdayGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isFirstOfYesterday ? View.VISIBLE : View.GONE
                viewModelIsFirstOfYesterdayViewVISIBLEViewGONE = ((viewModelIsFirstOfYesterdayGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isSelf drives two opposite visibilities. For example, true makes chatItemContainer
            // GONE and chatItemContainerSelf VISIBLE, and a null view model gives false, which
            // shows the other container.
            if ((dirtyFlags & 0xc4L) != 0) {


                // read viewModel.isSelf
                viewModelIsSelf = viewModel != null ? viewModel.isSelf : null;
                updateRegistration(2, viewModelIsSelf);


                if (viewModelIsSelf != null) {
                    // read viewModel.isSelf.get()
                    viewModelIsSelfGet = viewModelIsSelf.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelIsSelfGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.isSelf ? View.GONE : View.VISIBLE
                viewModelIsSelfViewGONEViewVISIBLE = ((viewModelIsSelfGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isSelf ? View.VISIBLE : View.GONE
                viewModelIsSelfViewVISIBLEViewGONE = ((viewModelIsSelfGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The listener depends only on which view model is set, so only 0x40 or 0x80 rebuilds
            // it. With no view model it stays null and the rows get no click handling.
            if ((dirtyFlags & 0xc0L) != 0) {


                // read viewModel == null ? null : (viewModel.onClikPlay(androidViewView))
                viewModelOnClikPlayAndroidViewViewOnClickListener = ((viewModel == null) ? (null) : (((mViewModelOnClikPlayAndroidViewViewOnClickListener == null) ? (mViewModelOnClikPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClikPlayAndroidViewViewOnClickListener).setValue(viewModel)));
            }
            // 0xcb includes the isFirstOfThisWeek and isFirstOfYesterday bits because isFirstOfDay
            // is the first operand of the combined separator expression. A change to any of the
            // three flags requires it to be re-read.
            if ((dirtyFlags & 0xcbL) != 0) {


                // read viewModel.isFirstOfDay
                viewModelIsFirstOfDay = viewModel != null ? viewModel.isFirstOfDay : null;
                updateRegistration(3, viewModelIsFirstOfDay);


                if (viewModelIsFirstOfDay != null) {
                    // read viewModel.isFirstOfDay.get()
                    viewModelIsFirstOfDayGet = viewModelIsFirstOfDay.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelIsFirstOfDayGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // When isFirstOfDay is false, 0x40000 is set, which makes the block further down
                // read isFirstOfYesterday for the combined OR. This holds even if that flag's own
                // bit is clear. When isFirstOfDay is true, the OR is already true and
                // isFirstOfYesterday is not needed.
                if ((dirtyFlags & 0xcbL) != 0) {
                    if (viewModelIsFirstOfDayGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.isFirstOfDay ? View.VISIBLE : View.GONE
                viewModelIsFirstOfDayViewVISIBLEViewGONE = ((viewModelIsFirstOfDayGet) ? (View.VISIBLE) : (View.GONE));
            }
            // timeStamp, 0x10, is read into one string that both the self and the other time
            // labels display.
            if ((dirtyFlags & 0xd0L) != 0) {


                // read viewModel.timeStamp
                viewModelTimeStamp = viewModel != null ? viewModel.timeStamp : null;
                updateRegistration(4, viewModelTimeStamp);


                if (viewModelTimeStamp != null) {
                    // read viewModel.timeStamp.get()
                    viewModelTimeStampGet = viewModelTimeStamp.get();
                }
            }
            // image, 0x20, supplies one value that both thumbnails load.
            if ((dirtyFlags & 0xe0L) != 0) {


                // read viewModel.image
                viewModelImage = viewModel != null ? viewModel.image : null;
                updateRegistration(5, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
        }
        // Second operand of isFirstOfDay || isFirstOfYesterday, reached only when isFirstOfDay was
        // false. For example, if only 0x8 is dirty and isFirstOfDay turned false,
        // isFirstOfYesterday was not read above and must be fetched and observed here.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (viewModel != null) {
                // read viewModel.isFirstOfYesterday
                viewModelIsFirstOfYesterday = viewModel.isFirstOfYesterday;
            }
            updateRegistration(1, viewModelIsFirstOfYesterday);


            if (viewModelIsFirstOfYesterday != null) {
                // read viewModel.isFirstOfYesterday.get()
                viewModelIsFirstOfYesterdayGet = viewModelIsFirstOfYesterday.get();
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModelIsFirstOfYesterdayGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Evaluates the first half of the separator condition. 0x400 marks that it came out false,
        // so isFirstOfThisWeek decides the result.
        if ((dirtyFlags & 0xcbL) != 0) {

            // read viewModel.isFirstOfDay.get() || viewModel.isFirstOfYesterday.get()
            viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterday = viewModelIsFirstOfDayGet || viewModelIsFirstOfYesterdayGet;
            if ((dirtyFlags & 0xcbL) != 0) {
                if (viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterday) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Reads isFirstOfThisWeek as the last operand only when isFirstOfDay and
        // isFirstOfYesterday were both false, and registers it so a later change to it re-runs
        // this pass.
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read viewModel.isFirstOfThisWeek
                viewModelIsFirstOfThisWeek = viewModel.isFirstOfThisWeek;
            }
            updateRegistration(0, viewModelIsFirstOfThisWeek);


            if (viewModelIsFirstOfThisWeek != null) {
                // read viewModel.isFirstOfThisWeek.get()
                viewModelIsFirstOfThisWeekGet = viewModelIsFirstOfThisWeek.get();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelIsFirstOfThisWeekGet) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // The separator views are shown if any of the three flags is true. For example, day false,
        // yesterday false and week true gives VISIBLE, and all three false gives GONE.
        if ((dirtyFlags & 0xcbL) != 0) {

            // read (viewModel.isFirstOfDay.get() || viewModel.isFirstOfYesterday.get()) || viewModel.isFirstOfThisWeek.get()
            viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeek = viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterday || viewModelIsFirstOfThisWeekGet;
            if ((dirtyFlags & 0xcbL) != 0) {
                if (viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeek) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            // read (viewModel.isFirstOfDay.get() || viewModel.isFirstOfYesterday.get()) || viewModel.isFirstOfThisWeek.get() ? View.VISIBLE : View.GONE
            viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = ((viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeek) ? (View.VISIBLE) : (View.GONE));
        }
        // From here on, views are written only when a mask intersects the snapshot. A change to
        // one flag leaves the views tied to the other flags untouched.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.chatItemContainer.setVisibility(viewModelIsSelfViewGONEViewVISIBLE);
            this.chatItemContainerSelf.setVisibility(viewModelIsSelfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.chatItemOtherTime, viewModelTimeStampGet);
            TextViewBindingAdapter.setText(this.chatItemSelfTime, viewModelTimeStampGet);
        }
        // The same combined visibility goes to both separator views, mboundView1 and mboundView5.
        if ((dirtyFlags & 0xcbL) != 0) {

            this.mboundView1.setVisibility(viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsFirstOfDayBooleanTrueViewModelIsFirstOfYesterdayBooleanTrueViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        // Both clickable containers share one listener, so a tap on either one reaches the same
        // view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView11.setOnClickListener(viewModelOnClikPlayAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnClikPlayAndroidViewViewOnClickListener);
        }
        // Each day label follows only its own flag. mboundView2 follows isFirstOfThisWeek,
        // mboundView3 follows isFirstOfYesterday and mboundView4 follows isFirstOfDay, unlike the
        // combined separator views.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setVisibility(viewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView3.setVisibility(viewModelIsFirstOfYesterdayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView4.setVisibility(viewModelIsFirstOfDayViewVISIBLEViewGONE);
        }
        // Both thumbnails receive the same image string, including null when there is no view
        // model or no image.
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingGlide.loadYoutubePreview(this.youtubeLiveThumb, viewModelImageGet);
            BindingGlide.loadYoutubePreview(this.youtubeLiveThumb2, viewModelImageGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * View model the click is forwarded to. onClick assumes it is non-null, which holds only
         * while this object is attached through setValue with a non-null value.
         */
        private ChatYoutubeViewModel value;

        /**
         * Returns this only for a non-null view model. executeBindings uses the null return to
         * attach no listener when there is no view model.
         */
        public OnClickListenerImpl setValue(ChatYoutubeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Passes the clicked view straight to the view model's onClikPlay.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClikPlay(arg0);
        }
    }

    /**
     * Inflates through DataBindingUtil using the default binding component.
     */
    public static ChatItemYoutubeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding attached to its root.
     */
    public static ChatItemYoutubeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatItemYoutubeBinding) DataBindingUtil.<ChatItemYoutubeBinding>inflate(inflater, R.layout.chat_item_youtube, root, attachToRoot, bindingComponent);
    }

    public static ChatItemYoutubeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the root view. The caller must add
     * the view to a parent later.
     */
    public static ChatItemYoutubeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_item_youtube, null, false), bindingComponent);
    }

    public static ChatItemYoutubeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view, but only if its root tag matches this layout. Any other
     * view, or an untagged one, throws a RuntimeException that reports the tag it found.
     */
    public static ChatItemYoutubeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_youtube_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemYoutubeBinding(bindingComponent, view);
    }
}
