/*
 * Binds one chat image message row to a ChatImageViewModel, showing either the self or the other
 * layout, the day, yesterday and week headers, the timestamps, the image and its click handler.
 * Changes from the model or its observable fields reach onFieldChange, which sets one bit per
 * source in mDirtyFlags and returns true, which the base class takes as a cue to rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose masks
 * overlap them. Bit 0x80 means a full refresh and bit 0x4 a new or wholly changed model, so every
 * view mask includes both. A row is built through inflate or bind, and setChatImageViewModel then
 * supplies its data.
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

import com.ralvirix.mitelefe.BindingGlide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatImageViewModel;

public class ChatItemImageBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 12 to 15 for the four views found by id rather than by tag;
     * these are exposed as fields but get no data bound to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_item_self_text, 12);
        sViewsWithIds.put(R.id.chat_item_self_bubble, 13);
        sViewsWithIds.put(R.id.chat_item_other_bubble, 14);
        sViewsWithIds.put(R.id.chat_item_other_text, 15);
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

    private final ImageView mboundView10;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final TextView mboundView4;

    private final View mboundView5;

    private final ImageView mboundView8;

    /**
     * The current model; it may be null, and then every read in executeBindings falls back to
     * false, null or GONE.
     */
    private ChatImageViewModel mChatImageViewModel;

    /**
     * One listener object is kept and re-pointed at each new model through setValue, so swapping
     * models does not allocate a new listener.
     */
    private OnClickListenerImpl mChatImageViewModelOnClickImageViewAndroidViewViewOnClickListener;

    /**
     * Bits 0x1 to 0x40 each mark one changed source (day, yesterday, model, timestamp, isSelf,
     * this week, image) and 0x80 marks a full refresh; higher bits are only set on the local copy
     * inside executeBindings. The starting value of -1 is nonzero, so hasPendingBindings reports
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ChatItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7);

        // Fills 16 slots: 0 to 11 come from views tagged in the layout, 12 to 15 from the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.chatItemContainer = (RelativeLayout) bindings[9];
        // Clearing a resolved view's tag leaves the tag free for other code; the four views taken
        // by id carry no binding tag, so they are not cleared.
        this.chatItemContainer.setTag(null);

        this.chatItemContainerSelf = (RelativeLayout) bindings[6];
        this.chatItemContainerSelf.setTag(null);

        this.chatItemOtherBubble = (ImageView) bindings[14];
        this.chatItemOtherText = (CardView) bindings[15];
        this.chatItemOtherTime = (TextView) bindings[11];
        this.chatItemOtherTime.setTag(null);

        this.chatItemSelfBubble = (ImageView) bindings[13];
        this.chatItemSelfText = (CardView) bindings[12];
        this.chatItemSelfTime = (TextView) bindings[7];
        this.chatItemSelfTime.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);

        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);

        // Sets 0x80 so the first pass binds every view from whatever model is present, even none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x80 is part of every mask and already
            // forces each view to update.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change not yet pushed to the views; the layout has no child
            // bindings, so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is bound here; any other id returns false so the caller knows this
        // binding did not take it.
        switch (variableId) {
            case 3:
                setChatImageViewModel((ChatImageViewModel) variable);
                return true;
        }
        return false;
    }

    public void setChatImageViewModel(ChatImageViewModel chatImageViewModel) {
        // Slot 2 watches the model object itself; registering again moves that listener from the
        // previous model to the new one, or drops it when the argument is null.
        updateRegistration(2, chatImageViewModel);
        this.mChatImageViewModel = chatImageViewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask, so a new model refreshes all views, not just some.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 3 has changed before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ChatImageViewModel getChatImageViewModel() {
        return mChatImageViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 day, 1 yesterday, 2 model, 3
        // timestamp, 4 isSelf, 5 this week, 6 image; an unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeChatImageViewModelIsFirstOfDay((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeChatImageViewModelIsFirstOfYesterday((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeChatImageViewModel((ChatImageViewModel) object, fieldId);
            case 3:
                return onChangeChatImageViewModelTimeStamp((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeChatImageViewModelIsSelf((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeChatImageViewModelIsFirstOfThisWeek((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeChatImageViewModelImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatImageViewModelIsFirstOfDay(ObservableBoolean ChatImageViewModelIsFirstOfDay, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notice that a plain set() sends, marks the field
            // dirty; any other property id returns false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChatImageViewModelIsFirstOfYesterday(ObservableBoolean ChatImageViewModelIsFirstOfYesterday, int fieldId) {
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
    private boolean onChangeChatImageViewModel(ChatImageViewModel ChatImageViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the model counts; a notice naming a single property is
            // ignored, because each bound property is an observable field with its own slot.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChatImageViewModelTimeStamp(ObservableField<String> ChatImageViewModelTimeStamp, int fieldId) {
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
    private boolean onChangeChatImageViewModelIsSelf(ObservableBoolean ChatImageViewModelIsSelf, int fieldId) {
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
    private boolean onChangeChatImageViewModelIsFirstOfThisWeek(ObservableBoolean ChatImageViewModelIsFirstOfThisWeek, int fieldId) {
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
    private boolean onChangeChatImageViewModelImage(ObservableField<String> ChatImageViewModelImage, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean chatImageViewModelIsSelfGet = false;
        int chatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        ObservableBoolean chatImageViewModelIsFirstOfDay = null;
        boolean chatImageViewModelIsFirstOfYesterdayBoolean = false;
        boolean chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterday = false;
        String chatImageViewModelImageGet = null;
        int chatImageViewModelIsFirstOfDayViewVISIBLEViewGONE = 0;
        int chatImageViewModelIsFirstOfYesterdayViewVISIBLEViewGONE = 0;
        ObservableBoolean chatImageViewModelIsFirstOfYesterday = null;
        ChatImageViewModel chatImageViewModel = mChatImageViewModel;
        android.view.View.OnClickListener chatImageViewModelOnClickImageViewAndroidViewViewOnClickListener = null;
        boolean chatImageViewModelIsFirstOfThisWeekBoolean = false;
        int chatImageViewModelIsSelfViewGONEViewVISIBLE = 0;
        int chatImageViewModelIsSelfViewVISIBLEViewGONE = 0;
        ObservableField<String> chatImageViewModelTimeStamp = null;
        String chatImageViewModelTimeStampGet = null;
        ObservableBoolean chatImageViewModelIsSelf = null;
        ObservableBoolean chatImageViewModelIsFirstOfThisWeek = null;
        boolean chatImageViewModelIsFirstOfDayBoolean = false;
        int chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        ObservableField<String> chatImageViewModelImage = null;

        // 0xff covers every source bit; local branch bits above 0x80 are added only inside this
        // pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa7 is full, this week, model, yesterday or day, which are all the inputs that can
            // change the combined header visibility, so isFirstOfDay is read for any of them.
            if ((dirtyFlags & 0xa7L) != 0) {

                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.isFirstOfDay
                        chatImageViewModelIsFirstOfDay = chatImageViewModel.isFirstOfDay;
                    }
                    // Re-registering on every pass moves the slot 0 listener to the model's
                    // current isFirstOfDay field; a null value unregisters it.
                    updateRegistration(0, chatImageViewModelIsFirstOfDay);


                    if (chatImageViewModelIsFirstOfDay != null) {
                        // read chatImageViewModel.isFirstOfDay.get()
                        chatImageViewModelIsFirstOfDayBoolean = chatImageViewModelIsFirstOfDay.get();
                    }
                // 0x800 or 0x400 records which side of the day || yesterday || week test applies;
                // 0x400 (day false) later forces isFirstOfYesterday to be read.
                if ((dirtyFlags & 0xa7L) != 0) {
                    if (chatImageViewModelIsFirstOfDayBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (chatImageViewModelIsFirstOfDayBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // 0x85 is full, model or day, the inputs of mboundView4's visibility only.
                if ((dirtyFlags & 0x85L) != 0) {
                    // read chatImageViewModel.isFirstOfDay.get() ? View.VISIBLE : View.GONE
                    chatImageViewModelIsFirstOfDayViewVISIBLEViewGONE = ((chatImageViewModelIsFirstOfDayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // 0x86 is full, model or yesterday, the inputs of mboundView3's visibility.
            if ((dirtyFlags & 0x86L) != 0) {


                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.isFirstOfYesterday
                        chatImageViewModelIsFirstOfYesterday = chatImageViewModel.isFirstOfYesterday;
                    }
                    updateRegistration(1, chatImageViewModelIsFirstOfYesterday);


                    if (chatImageViewModelIsFirstOfYesterday != null) {
                        // read chatImageViewModel.isFirstOfYesterday.get()
                        chatImageViewModelIsFirstOfYesterdayBoolean = chatImageViewModelIsFirstOfYesterday.get();
                    }
                if ((dirtyFlags & 0x86L) != 0) {
                    if (chatImageViewModelIsFirstOfYesterdayBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read chatImageViewModel.isFirstOfYesterday.get() ? View.VISIBLE : View.GONE
                    chatImageViewModelIsFirstOfYesterdayViewVISIBLEViewGONE = ((chatImageViewModelIsFirstOfYesterdayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x84L) != 0) {



                    // With no model the listener stays null and both image views lose their click
                    // handler.
                    if (chatImageViewModel != null) {
                        // read (chatImageViewModel::onClickImageView)
                        chatImageViewModelOnClickImageViewAndroidViewViewOnClickListener = (((mChatImageViewModelOnClickImageViewAndroidViewViewOnClickListener == null) ? (mChatImageViewModelOnClickImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChatImageViewModelOnClickImageViewAndroidViewViewOnClickListener).setValue(chatImageViewModel));
                    }
            }

            // 0x8c is full, model or timestamp; a missing model or field leaves the text null.
            if ((dirtyFlags & 0x8cL) != 0) {


                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.timeStamp
                        chatImageViewModelTimeStamp = chatImageViewModel.timeStamp;
                    }
                    updateRegistration(3, chatImageViewModelTimeStamp);


                    if (chatImageViewModelTimeStamp != null) {
                        // read chatImageViewModel.timeStamp.get()
                        chatImageViewModelTimeStampGet = chatImageViewModelTimeStamp.get();
                    }
            }

            // 0x94 is full, model or isSelf, and drives two opposite visibilities, so exactly one
            // of the two containers shows.
            if ((dirtyFlags & 0x94L) != 0) {


                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.isSelf
                        chatImageViewModelIsSelf = chatImageViewModel.isSelf;
                    }
                    updateRegistration(4, chatImageViewModelIsSelf);


                    if (chatImageViewModelIsSelf != null) {
                        // read chatImageViewModel.isSelf.get()
                        chatImageViewModelIsSelfGet = chatImageViewModelIsSelf.get();
                    }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (chatImageViewModelIsSelfGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read chatImageViewModel.isSelf.get() ? View.GONE : View.VISIBLE
                    chatImageViewModelIsSelfViewGONEViewVISIBLE = ((chatImageViewModelIsSelfGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read chatImageViewModel.isSelf.get() ? View.VISIBLE : View.GONE
                    chatImageViewModelIsSelfViewVISIBLEViewGONE = ((chatImageViewModelIsSelfGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xa4 is full, model or this week, feeding mboundView2 and, when needed, the combined
            // header test.
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.isFirstOfThisWeek
                        chatImageViewModelIsFirstOfThisWeek = chatImageViewModel.isFirstOfThisWeek;
                    }
                    updateRegistration(5, chatImageViewModelIsFirstOfThisWeek);


                    if (chatImageViewModelIsFirstOfThisWeek != null) {
                        // read chatImageViewModel.isFirstOfThisWeek.get()
                        chatImageViewModelIsFirstOfThisWeekBoolean = chatImageViewModelIsFirstOfThisWeek.get();
                    }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (chatImageViewModelIsFirstOfThisWeekBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read chatImageViewModel.isFirstOfThisWeek.get() ? View.VISIBLE : View.GONE
                    chatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = ((chatImageViewModelIsFirstOfThisWeekBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc4 is full, model or image; the image string goes to both image views.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (chatImageViewModel != null) {
                        // read chatImageViewModel.image
                        chatImageViewModelImage = chatImageViewModel.image;
                    }
                    updateRegistration(6, chatImageViewModelImage);


                    if (chatImageViewModelImage != null) {
                        // read chatImageViewModel.image.get()
                        chatImageViewModelImageGet = chatImageViewModelImage.get();
                    }
            }
        }
        // Runs when isFirstOfDay was false, since the day || yesterday test then needs yesterday's
        // value. For example, if only isFirstOfDay flips to false, 0x1 matches 0xa7, 0x400 is set,
        // and yesterday is read and registered here although bit 0x2 was never set.
        if ((dirtyFlags & 0x400L) != 0) {


                if (chatImageViewModel != null) {
                    // read chatImageViewModel.isFirstOfYesterday
                    chatImageViewModelIsFirstOfYesterday = chatImageViewModel.isFirstOfYesterday;
                }
                updateRegistration(1, chatImageViewModelIsFirstOfYesterday);


                if (chatImageViewModelIsFirstOfYesterday != null) {
                    // read chatImageViewModel.isFirstOfYesterday.get()
                    chatImageViewModelIsFirstOfYesterdayBoolean = chatImageViewModelIsFirstOfYesterday.get();
                }
            // Only 0x86 bits trigger this, so a pass started by a day change alone skips it.
            if ((dirtyFlags & 0x86L) != 0) {
                if (chatImageViewModelIsFirstOfYesterdayBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // day || yesterday; when false, 0x100000 is set so this week is read next.
        if ((dirtyFlags & 0xa7L) != 0) {

                // read chatImageViewModel.isFirstOfDay.get() || chatImageViewModel.isFirstOfYesterday.get()
                chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterday = (chatImageViewModelIsFirstOfDayBoolean) || (chatImageViewModelIsFirstOfYesterdayBoolean);
            if((dirtyFlags & 0xa7L) != 0) {
                if(chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterday) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Reads isFirstOfThisWeek only when the shorter test left the outcome open, matching the
        // short-circuit order of day, yesterday, week.
        if ((dirtyFlags & 0x100000L) != 0) {


                if (chatImageViewModel != null) {
                    // read chatImageViewModel.isFirstOfThisWeek
                    chatImageViewModelIsFirstOfThisWeek = chatImageViewModel.isFirstOfThisWeek;
                }
                updateRegistration(5, chatImageViewModelIsFirstOfThisWeek);


                if (chatImageViewModelIsFirstOfThisWeek != null) {
                    // read chatImageViewModel.isFirstOfThisWeek.get()
                    chatImageViewModelIsFirstOfThisWeekBoolean = chatImageViewModelIsFirstOfThisWeek.get();
                }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (chatImageViewModelIsFirstOfThisWeekBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Finishes the three-way OR; with day false, yesterday false and this week true the result
        // is VISIBLE, and with all three false it is GONE.
        if ((dirtyFlags & 0xa7L) != 0) {

                // read chatImageViewModel.isFirstOfDay.get() || chatImageViewModel.isFirstOfYesterday.get() || chatImageViewModel.isFirstOfThisWeek.get()
                boolean chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeek = (chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterday) || (chatImageViewModelIsFirstOfThisWeekBoolean);
            if((dirtyFlags & 0xa7L) != 0) {
                if(chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeek) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read chatImageViewModel.isFirstOfDay.get() || chatImageViewModel.isFirstOfYesterday.get() || chatImageViewModel.isFirstOfThisWeek.get() ? View.VISIBLE : View.GONE
                chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = ((chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeek) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isSelf true shows chatItemContainerSelf and hides chatItemContainer; false or a missing
        // model does the reverse.
        if ((dirtyFlags & 0x94L) != 0) {

            this.chatItemContainer.setVisibility(chatImageViewModelIsSelfViewGONEViewVISIBLE);
            this.chatItemContainerSelf.setVisibility(chatImageViewModelIsSelfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // Both time views get the same text, whichever container is shown.
            TextViewBindingAdapter.setText(this.chatItemOtherTime, chatImageViewModelTimeStampGet);
            TextViewBindingAdapter.setText(this.chatItemSelfTime, chatImageViewModelTimeStampGet);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            // mboundView1 and mboundView5 share the combined visibility, so they show whenever any
            // of the three header flags is true.
            this.mboundView1.setVisibility(chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(chatImageViewModelIsFirstOfDayBooleanTrueChatImageViewModelIsFirstOfYesterdayBooleanTrueChatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Both image views share one listener, so a click on either one reaches the model's
            // onClickImageView.
            this.mboundView10.setOnClickListener(chatImageViewModelOnClickImageViewAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(chatImageViewModelOnClickImageViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingGlide.loadImage(this.mboundView10, chatImageViewModelImageGet);
            BindingGlide.loadImage(this.mboundView8, chatImageViewModelImageGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // mboundView2 follows isFirstOfThisWeek alone, unlike the combined header views.
            this.mboundView2.setVisibility(chatImageViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        // mboundView3 follows isFirstOfYesterday alone.
        if ((dirtyFlags & 0x86L) != 0) {

            this.mboundView3.setVisibility(chatImageViewModelIsFirstOfYesterdayViewVISIBLEViewGONE);
        }
        // mboundView4 follows isFirstOfDay alone.
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView4.setVisibility(chatImageViewModelIsFirstOfDayViewVISIBLEViewGONE);
        }
    }
    public static ChatItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the attach flag and parent are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatItemImageBinding)DataBindingUtil.<ChatItemImageBinding>inflate(inflater, R.layout.chat_item_image, root, attachToRoot, bindingComponent);
    }
    public static ChatItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.chat_item_image, null, false), bindingComponent);
    }
    public static ChatItemImageBinding bind(View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/chat_item_image_0"; any other view, including
        // one with no tag, throws a RuntimeException before any field is mapped.
        if (!"layout/chat_item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemImageBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to whichever ChatImageViewModel was last given to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatImageViewModel value;
        public OnClickListenerImpl setValue(ChatImageViewModel value) {
            this.value = value;
            // Returns null for a null model, so a view gets no listener rather than one that would
            // call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so the model can tell which of the two image views
            // fired.
            this.value.onClickImageView(arg0); 
        }
    }
}
