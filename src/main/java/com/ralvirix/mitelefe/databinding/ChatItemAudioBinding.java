/*
 * Binds one audio chat row layout to a ChatAudioViewModel. setAudioViewModel stores the model and
 * marks it dirty, and executeBindings later reads the model's observable fields and pushes
 * visibility, text and click listeners onto the row's views. Each observable field is registered
 * under its own local id 0-9, so a change to one field reaches onFieldChange, sets only that
 * field's bit in mDirtyFlags and asks for a rebind that refreshes just the views depending on it.
 * Bit 0x400, set by invalidateAll, forces every view to refresh. The static inflate and bind
 * helpers create the binding, and bind rejects a view whose tag isn't the layout's marker tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel;

/**
 * Holds the views of the chat_item_audio layout. Public fields expose views that carry an id, and
 * the private mboundView fields are views reached only by their index in the mapped array. Only
 * executeBindings writes to the bound views, and it runs on the dirty bits kept in mDirtyFlags.
 */
public class ChatItemAudioBinding extends ViewDataBinding {
    
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 18-23 of the bindings array. These views carry an id but have no
     * binding expression, so executeBindings never writes to the seekbars, bubbles or cards stored
     * from those slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_item_self_text, 18);
        sViewsWithIds.put(R.id.chat_audio_seekbar, 19);
        sViewsWithIds.put(R.id.chat_item_self_bubble, 20);
        sViewsWithIds.put(R.id.chat_item_other_bubble, 21);
        sViewsWithIds.put(R.id.chat_item_other_text, 22);
        sViewsWithIds.put(R.id.chat_audio_seekbar_2, 23);
    }
    // views
    public final android.widget.SeekBar chatAudioSeekbar;
    public final android.widget.SeekBar chatAudioSeekbar2;
    /**
     * Visible when the model's isSelf is false and GONE when it is true. chatItemContainerSelf
     * always gets the opposite value from the same read, so after a bind exactly one of the two
     * containers is VISIBLE.
     */
    public final android.widget.RelativeLayout chatItemContainer;
    public final android.widget.RelativeLayout chatItemContainerSelf;
    public final android.widget.ImageView chatItemOtherBubble;
    public final android.support.v7.widget.CardView chatItemOtherText;
    /**
     * chatItemOtherTime and chatItemSelfTime both receive the same timeStamp text, so both stay in
     * step whichever container is shown.
     */
    public final android.widget.TextView chatItemOtherTime;
    public final android.widget.ImageView chatItemSelfBubble;
    public final android.support.v7.widget.CardView chatItemSelfText;
    public final android.widget.TextView chatItemSelfTime;
    /**
     * Root LinearLayout at index 0; apart from clearing its tag, no binding writes to it.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView5 share one visibility: VISIBLE if any of isFirstOfDay,
     * isFirstOfYesterday or isFirstOfThisWeek is true, otherwise GONE.
     */
    private final android.view.View mboundView1;
    /**
     * mboundView10 and mboundView15 take the showProgress int directly as their visibility.
     */
    private final android.widget.ProgressBar mboundView10;
    /**
     * mboundView11 and mboundView16 both display the timeAdvance string.
     */
    private final android.widget.TextView mboundView11;
    /**
     * mboundView13 and mboundView8 get the pause listener and showPause visibility; mboundView14
     * and mboundView9 below get the play listener and showPlay visibility.
     */
    private final android.widget.ImageView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ProgressBar mboundView15;
    private final android.widget.TextView mboundView16;
    /**
     * mboundView2, mboundView3 and mboundView4 are shown only for isFirstOfThisWeek,
     * isFirstOfYesterday and isFirstOfDay respectively.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView5;
    private final android.widget.ImageView mboundView8;
    private final android.widget.ImageView mboundView9;
    // variables
    private com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel mAudioViewModel;
    /**
     * Listener objects are cached across rebinds; each rebind only re-points them at the current
     * model instead of allocating new ones.
     */
    private OnClickListenerImpl mAudioViewModelOnClickPauseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAudioViewModelOnClickPlayAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x200 mark which of the ten observed values changed, one bit per local id (bit =
     * 1 << id), and 0x400 means rebind everything. Starting at -1 sets every bit, and the
     * constructor's invalidateAll then replaces this with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 10 passed to super is the number of observable slots and matches local ids 0-9 in
     * onFieldChange. The 24 passed to mapBindings is the size of the view array, covering indices
     * 0-23.
     */
    public ChatItemAudioBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.chatAudioSeekbar = (android.widget.SeekBar) bindings[19];
        this.chatAudioSeekbar2 = (android.widget.SeekBar) bindings[23];
        this.chatItemContainer = (android.widget.RelativeLayout) bindings[12];
        // Each bound view has its tag set to null once it has been located through mapBindings.
        this.chatItemContainer.setTag(null);
        this.chatItemContainerSelf = (android.widget.RelativeLayout) bindings[6];
        this.chatItemContainerSelf.setTag(null);
        this.chatItemOtherBubble = (android.widget.ImageView) bindings[21];
        this.chatItemOtherText = (android.support.v7.widget.CardView) bindings[22];
        this.chatItemOtherTime = (android.widget.TextView) bindings[17];
        this.chatItemOtherTime.setTag(null);
        this.chatItemSelfBubble = (android.widget.ImageView) bindings[20];
        this.chatItemSelfText = (android.support.v7.widget.CardView) bindings[18];
        this.chatItemSelfTime = (android.widget.TextView) bindings[7];
        this.chatItemSelfTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then asks for the first
        // full pass, so views are filled only when executeBindings runs, not in the constructor.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400, which every mask in executeBindings contains, so the
     * next pass recomputes every view. requestRebind asks for that pass rather than running it
     * here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a change and the executeBindings
     * pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is known, and it is routed to setAudioViewModel, where a value of another
     * type fails the cast with ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setAudioViewModel((com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration first moves the observer at local id 1 onto the new model
     * so its own notifications set bit 0x2, then the field is stored and 0x2 is marked, and only
     * then is a rebind requested. Bit 0x2 is in every mask of executeBindings, so a new model
     * refreshes all views. A null model is accepted and leaves every read at its default.
     */
    public void setAudioViewModel(com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel AudioViewModel) {
        updateRegistration(1, AudioViewModel);
        this.mAudioViewModel = AudioViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id handled by setVariable, so observers of this
        // binding learn that the model reference changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel getAudioViewModel() {
        return mAudioViewModel;
    }

    /**
     * Dispatches a change by the local id the object was registered under: 0 isFirstOfDay, 1 the
     * model, 2 showPlay, 3 isSelf, 4 isFirstOfThisWeek, 5 showPause, 6 showProgress, 7 timeStamp,
     * 8 timeAdvance, 9 isFirstOfYesterday. Returning true means a bit was set and a rebind is
     * wanted; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioViewModelIsFirstOfDay((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAudioViewModel((com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel) object, fieldId);
            case 2 :
                return onChangeAudioViewModelShowPlay((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeAudioViewModelIsSelf((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAudioViewModelIsFirstOfThisWeek((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAudioViewModelShowPause((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeAudioViewModelShowProgress((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeAudioViewModelTimeStamp((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeAudioViewModelTimeAdvance((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeAudioViewModelIsFirstOfYesterday((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to field id 0, setting the bit for its local id (here 0x1)
     * and returning true. Any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeAudioViewModelIsFirstOfDay(android.databinding.ObservableBoolean AudioViewModelIsFirstOfDay, int fieldId) {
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
    /**
     * Uses bit 0x2, the same bit setAudioViewModel sets, so a notification from the model object
     * itself refreshes every view.
     */
    private boolean onChangeAudioViewModel(com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel AudioViewModel, int fieldId) {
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
    private boolean onChangeAudioViewModelShowPlay(android.databinding.ObservableInt AudioViewModelShowPlay, int fieldId) {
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
    private boolean onChangeAudioViewModelIsSelf(android.databinding.ObservableBoolean AudioViewModelIsSelf, int fieldId) {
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
    private boolean onChangeAudioViewModelIsFirstOfThisWeek(android.databinding.ObservableBoolean AudioViewModelIsFirstOfThisWeek, int fieldId) {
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
    private boolean onChangeAudioViewModelShowPause(android.databinding.ObservableInt AudioViewModelShowPause, int fieldId) {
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
    private boolean onChangeAudioViewModelShowProgress(android.databinding.ObservableInt AudioViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAudioViewModelTimeStamp(android.databinding.ObservableField<String> AudioViewModelTimeStamp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAudioViewModelTimeAdvance(android.databinding.ObservableField<String> AudioViewModelTimeAdvance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Uses bit 0x200. isFirstOfYesterday also feeds the combined header visibility, which is why
     * mask 0x613 contains this bit as well as 0x602.
     */
    private boolean onChangeAudioViewModelIsFirstOfYesterday(android.databinding.ObservableBoolean AudioViewModelIsFirstOfYesterday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every model value whose bits are set and registers the
     * current observable under its local id. Then it writes each view whose mask overlaps
     * dirtyFlags. With a null model the defaults stay in place (booleans false, ints 0, strings
     * null), so the headers and the self container go GONE, while the other container and the
     * showX-driven views get 0, which is View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its fields is null.
        int AudioViewModelIsFirstOfDayViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean AudioViewModelIsFirstOfDay = null;
        int AudioViewModelShowProgressGet = 0;
        int AudioViewModelIsFirstOfYesterdayViewVISIBLEViewGONE = 0;
        com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel AudioViewModel = mAudioViewModel;
        android.databinding.ObservableInt AudioViewModelShowPlay = null;
        boolean AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterday = false;
        int AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean AudioViewModelIsSelf = null;
        java.lang.String AudioViewModelTimeAdvanceGet = null;
        boolean AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse = false;
        boolean AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse = false;
        int AudioViewModelIsSelfViewVISIBLEViewGONE = 0;
        int AudioViewModelShowPauseGet = 0;
        android.databinding.ObservableBoolean AudioViewModelIsFirstOfThisWeek = null;
        int AudioViewModelShowPlayGet = 0;
        boolean AudioViewModelIsFirstOfDayJavaLangBooleanFalse = false;
        android.databinding.ObservableInt AudioViewModelShowPause = null;
        android.view.View.OnClickListener AudioViewModelOnClickPauseAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt AudioViewModelShowProgress = null;
        java.lang.String AudioViewModelTimeStampGet = null;
        android.databinding.ObservableField<String> AudioViewModelTimeStamp = null;
        boolean AudioViewModelIsSelfJavaLangBooleanFalse = false;
        android.databinding.ObservableField<String> AudioViewModelTimeAdvance = null;
        android.databinding.ObservableBoolean AudioViewModelIsFirstOfYesterday = null;
        int AudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener AudioViewModelOnClickPlayAndroidViewViewOnClickListener = null;
        int AudioViewModelIsSelfViewGONEViewVISIBLE = 0;

        // 0x7ff covers every source bit from 0x1 to 0x400. Bits from 0x800 upward are never set
        // from outside; they are added only to this local copy to record which branch of a
        // condition was taken.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x613 is invalidate 0x400, isFirstOfYesterday 0x200, isFirstOfThisWeek 0x10, model
            // 0x2 and isFirstOfDay 0x1, the inputs of the combined header condition. So
            // isFirstOfDay is read whenever any of them changed.
            if ((dirtyFlags & 0x613L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.isFirstOfDay
                        AudioViewModelIsFirstOfDay = AudioViewModel.isFirstOfDay;
                    }
                    // Registering even a null value moves slot 0 off any field of a previous
                    // model, so stale fields stop triggering rebinds.
                    updateRegistration(0, AudioViewModelIsFirstOfDay);


                    if (AudioViewModelIsFirstOfDay != null) {
                        // read audioViewModel.isFirstOfDay.get()
                        AudioViewModelIsFirstOfDayJavaLangBooleanFalse = AudioViewModelIsFirstOfDay.get();
                    }

                // 0x1000 and 0x800 record isFirstOfDay true or false for the views on mask 0x403.
                // 0x40000 and 0x20000 below record the same result for the combined condition, and
                // 0x20000 (false) later triggers a read of isFirstOfYesterday.
                if((dirtyFlags & 0x403L) != 0) {
                    if(AudioViewModelIsFirstOfDayJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x613L) != 0) {
                    if(AudioViewModelIsFirstOfDayJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x403L) != 0) {
                    // read audioViewModel.isFirstOfDay.get() ? View.VISIBLE : View.GONE
                    AudioViewModelIsFirstOfDayViewVISIBLEViewGONE = AudioViewModelIsFirstOfDayJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
                }
            }

            // 0x406 is showPlay 0x4 together with the model and invalidate bits.
            if ((dirtyFlags & 0x406L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.showPlay
                        AudioViewModelShowPlay = AudioViewModel.showPlay;
                    }
                    updateRegistration(2, AudioViewModelShowPlay);


                    if (AudioViewModelShowPlay != null) {
                        // read audioViewModel.showPlay.get()
                        AudioViewModelShowPlayGet = AudioViewModelShowPlay.get();
                    }
            }

            // 0x40a is isSelf 0x8 together with the model and invalidate bits. Both container
            // visibilities come from this single read, one as VISIBLE/GONE and the other as
            // GONE/VISIBLE.
            if ((dirtyFlags & 0x40aL) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.isSelf
                        AudioViewModelIsSelf = AudioViewModel.isSelf;
                    }
                    updateRegistration(3, AudioViewModelIsSelf);


                    if (AudioViewModelIsSelf != null) {
                        // read audioViewModel.isSelf.get()
                        AudioViewModelIsSelfJavaLangBooleanFalse = AudioViewModelIsSelf.get();
                    }
                if((dirtyFlags & 0x40aL) != 0) {
                    if(AudioViewModelIsSelfJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read audioViewModel.isSelf.get() ? View.VISIBLE : View.GONE
                    AudioViewModelIsSelfViewVISIBLEViewGONE = AudioViewModelIsSelfJavaLangBooleanFalse ? View.VISIBLE : View.GONE;


                    // read audioViewModel.isSelf.get() ? View.GONE : View.VISIBLE
                    AudioViewModelIsSelfViewGONEViewVISIBLE = AudioViewModelIsSelfJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
            }

            // 0x412 is isFirstOfThisWeek 0x10 with the model and invalidate bits. It is read here
            // for mboundView2 and may be read again below for the combined condition.
            if ((dirtyFlags & 0x412L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.isFirstOfThisWeek
                        AudioViewModelIsFirstOfThisWeek = AudioViewModel.isFirstOfThisWeek;
                    }
                    updateRegistration(4, AudioViewModelIsFirstOfThisWeek);


                    if (AudioViewModelIsFirstOfThisWeek != null) {
                        // read audioViewModel.isFirstOfThisWeek.get()
                        AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse = AudioViewModelIsFirstOfThisWeek.get();
                    }
                if((dirtyFlags & 0x412L) != 0) {
                    if(AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read audioViewModel.isFirstOfThisWeek.get() ? View.VISIBLE : View.GONE
                    AudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }

            // 0x422 is showPause 0x20 with the model and invalidate bits.
            if ((dirtyFlags & 0x422L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.showPause
                        AudioViewModelShowPause = AudioViewModel.showPause;
                    }
                    updateRegistration(5, AudioViewModelShowPause);


                    if (AudioViewModelShowPause != null) {
                        // read audioViewModel.showPause.get()
                        AudioViewModelShowPauseGet = AudioViewModelShowPause.get();
                    }
            }

            // Listeners are prepared only when the model is non-null. Otherwise both locals stay
            // null, and the write under 0x402 sets the four views' listeners to null. The cached
            // objects are created on first use and then only re-pointed at the current model.
            if ((dirtyFlags & 0x402L) != 0 && AudioViewModel != null) {


                    // read audioViewModelOnClickPause
                    AudioViewModelOnClickPauseAndroidViewViewOnClickListener = ((mAudioViewModelOnClickPauseAndroidViewViewOnClickListener == null) ? (mAudioViewModelOnClickPauseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAudioViewModelOnClickPauseAndroidViewViewOnClickListener).setValue(AudioViewModel);

                    // read audioViewModelOnClickPlay
                    AudioViewModelOnClickPlayAndroidViewViewOnClickListener = ((mAudioViewModelOnClickPlayAndroidViewViewOnClickListener == null) ? (mAudioViewModelOnClickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAudioViewModelOnClickPlayAndroidViewViewOnClickListener).setValue(AudioViewModel);
            }

            // 0x442 is showProgress 0x40 with the model and invalidate bits.
            if ((dirtyFlags & 0x442L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.showProgress
                        AudioViewModelShowProgress = AudioViewModel.showProgress;
                    }
                    updateRegistration(6, AudioViewModelShowProgress);


                    if (AudioViewModelShowProgress != null) {
                        // read audioViewModel.showProgress.get()
                        AudioViewModelShowProgressGet = AudioViewModelShowProgress.get();
                    }
            }

            // 0x482 is timeStamp 0x80 with the model and invalidate bits; one read feeds both time
            // views.
            if ((dirtyFlags & 0x482L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.timeStamp
                        AudioViewModelTimeStamp = AudioViewModel.timeStamp;
                    }
                    updateRegistration(7, AudioViewModelTimeStamp);


                    if (AudioViewModelTimeStamp != null) {
                        // read audioViewModel.timeStamp.get()
                        AudioViewModelTimeStampGet = AudioViewModelTimeStamp.get();
                    }
            }

            // 0x502 is timeAdvance 0x100 with the model and invalidate bits.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.timeAdvance
                        AudioViewModelTimeAdvance = AudioViewModel.timeAdvance;
                    }
                    updateRegistration(8, AudioViewModelTimeAdvance);


                    if (AudioViewModelTimeAdvance != null) {
                        // read audioViewModel.timeAdvance.get()
                        AudioViewModelTimeAdvanceGet = AudioViewModelTimeAdvance.get();
                    }
            }

            // 0x602 is isFirstOfYesterday 0x200 with the model and invalidate bits. It is read
            // here for mboundView3, and its value is reused by the combined condition.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (AudioViewModel != null) {
                        // read audioViewModel.isFirstOfYesterday
                        AudioViewModelIsFirstOfYesterday = AudioViewModel.isFirstOfYesterday;
                    }
                    updateRegistration(9, AudioViewModelIsFirstOfYesterday);


                    if (AudioViewModelIsFirstOfYesterday != null) {
                        // read audioViewModel.isFirstOfYesterday.get()
                        AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse = AudioViewModelIsFirstOfYesterday.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read audioViewModel.isFirstOfYesterday.get() ? View.VISIBLE : View.GONE
                    AudioViewModelIsFirstOfYesterdayViewVISIBLEViewGONE = AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
        }

        // Reads isFirstOfYesterday again when the combined condition found isFirstOfDay false
        // (0x20000), covering passes where the 0x602 block did not run. Example: only isFirstOfDay
        // changed to false, so dirtyFlags is 0x1. The 0x613 block reads it and sets 0x20000, the
        // 0x602 block is skipped, and this block supplies the value the OR needs.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (AudioViewModel != null) {
                    // read audioViewModel.isFirstOfYesterday
                    AudioViewModelIsFirstOfYesterday = AudioViewModel.isFirstOfYesterday;
                }
                updateRegistration(9, AudioViewModelIsFirstOfYesterday);


                if (AudioViewModelIsFirstOfYesterday != null) {
                    // read audioViewModel.isFirstOfYesterday.get()
                    AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse = AudioViewModelIsFirstOfYesterday.get();
                }
            if((dirtyFlags & 0x602L) != 0) {
                if(AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Computes isFirstOfDay or isFirstOfYesterday, written as a ternary so the second operand
        // matters only when the first is false. 0x2000 marks the result false, so
        // isFirstOfThisWeek is fetched next.
        if ((dirtyFlags & 0x613L) != 0) {


                // read audioViewModel.isFirstOfDay.get() ? true : audioViewModel.isFirstOfYesterday.get()
                AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterday = AudioViewModelIsFirstOfDayJavaLangBooleanFalse ? true : AudioViewModelIsFirstOfYesterdayJavaLangBooleanFalse;
            if((dirtyFlags & 0x613L) != 0) {
                if(AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterday) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Fetches isFirstOfThisWeek when the first two values were false, covering a pass such as
        // dirtyFlags 0x200 where the 0x412 block was skipped. When day or yesterday is true the
        // week value isn't needed for the OR, so it isn't read here.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (AudioViewModel != null) {
                    // read audioViewModel.isFirstOfThisWeek
                    AudioViewModelIsFirstOfThisWeek = AudioViewModel.isFirstOfThisWeek;
                }
                updateRegistration(4, AudioViewModelIsFirstOfThisWeek);


                if (AudioViewModelIsFirstOfThisWeek != null) {
                    // read audioViewModel.isFirstOfThisWeek.get()
                    AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse = AudioViewModelIsFirstOfThisWeek.get();
                }
            if((dirtyFlags & 0x412L) != 0) {
                if(AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // Computes the three-way OR. Example: day false, yesterday false and week true gives true,
        // so mboundView1 and mboundView5 become VISIBLE; all three false gives GONE.
        if ((dirtyFlags & 0x613L) != 0) {


                // read (isFirstOfDay.get() ? true : isFirstOfYesterday.get()) ? true : isFirstOfThisWeek.get()
                boolean AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeek = AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterday ? true : AudioViewModelIsFirstOfThisWeekJavaLangBooleanFalse;
            if((dirtyFlags & 0x613L) != 0) {
                if(AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeek) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read (isFirstOfDay.get() || isFirstOfYesterday.get() || isFirstOfThisWeek.get()) ? View.VISIBLE : View.GONE
                AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE = AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeek ? View.VISIBLE : View.GONE;
        }
        // The write phase starts here. Each write uses the same mask as the read that produced its
        // value, so a view is touched only when one of its inputs, the model or the invalidate bit
        // changed.
        if ((dirtyFlags & 0x40aL) != 0) {

            this.chatItemContainer.setVisibility(AudioViewModelIsSelfViewGONEViewVISIBLE);
            this.chatItemContainerSelf.setVisibility(AudioViewModelIsSelfViewVISIBLEViewGONE);
        }
        // The same timeStamp string goes to both time views, and a null string comes through the
        // binding adapter unchanged.
        if ((dirtyFlags & 0x482L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chatItemOtherTime, AudioViewModelTimeStampGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chatItemSelfTime, AudioViewModelTimeStampGet);
        }
        if ((dirtyFlags & 0x613L) != 0) {

            this.mboundView1.setVisibility(AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(AudioViewModelIsFirstOfDayOrAudioViewModelIsFirstOfYesterdayOrAudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        // showProgress is passed straight to setVisibility, so the model has to hold View.VISIBLE,
        // View.INVISIBLE or View.GONE. The same applies to showPause and showPlay below.
        if ((dirtyFlags & 0x442L) != 0) {

            this.mboundView10.setVisibility(AudioViewModelShowProgressGet);
            this.mboundView15.setVisibility(AudioViewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, AudioViewModelTimeAdvanceGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, AudioViewModelTimeAdvanceGet);
        }
        // The pause listener goes to two views and the play listener to two others. With a null
        // model all four are set to null and stop reacting to clicks.
        if ((dirtyFlags & 0x402L) != 0) {

            this.mboundView13.setOnClickListener(AudioViewModelOnClickPauseAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(AudioViewModelOnClickPlayAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(AudioViewModelOnClickPauseAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(AudioViewModelOnClickPlayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            this.mboundView13.setVisibility(AudioViewModelShowPauseGet);
            this.mboundView8.setVisibility(AudioViewModelShowPauseGet);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            this.mboundView14.setVisibility(AudioViewModelShowPlayGet);
            this.mboundView9.setVisibility(AudioViewModelShowPlayGet);
        }
        // mboundView2 follows isFirstOfThisWeek alone, while the combined header views also take
        // day and yesterday into account.
        if ((dirtyFlags & 0x412L) != 0) {

            this.mboundView2.setVisibility(AudioViewModelIsFirstOfThisWeekViewVISIBLEViewGONE);
        }
        // mboundView3 follows isFirstOfYesterday alone.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView3.setVisibility(AudioViewModelIsFirstOfYesterdayViewVISIBLEViewGONE);
        }
        // mboundView4 follows isFirstOfDay alone, on the narrower 0x403 mask.
        if ((dirtyFlags & 0x403L) != 0) {

            this.mboundView4.setVisibility(AudioViewModelIsFirstOfDayViewVISIBLEViewGONE);
        }
    }
    /**
     * Overloads that take no DataBindingComponent pass DataBindingUtil's default component.
     */
    public static ChatItemAudioBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates chat_item_audio into root through DataBindingUtil, which returns this binding type
     * for the inflated layout.
     */
    public static ChatItemAudioBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChatItemAudioBinding>inflate(inflater, com.ralvirix.mitelefe.R.layout.chat_item_audio, root, attachToRoot, bindingComponent);
    }
    public static ChatItemAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then hands the view to bind for the tag
     * check and wrapping.
     */
    public static ChatItemAudioBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralvirix.mitelefe.R.layout.chat_item_audio, null, false), bindingComponent);
    }
    public static ChatItemAudioBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/chat_item_audio_0. Any other view, including one with a
     * null tag, throws RuntimeException before a binding is built.
     */
    public static ChatItemAudioBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemAudioBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to onClickPlay of the model passed to setValue. setValue returns this for a
     * non-null model and null otherwise, so a null model leaves the view with no listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChatAudioViewModel value;
        public OnClickListenerImpl1 setValue(ChatAudioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlay(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl1 but calls onClickPause. A single instance is shared by
     * mboundView8 and mboundView13.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatAudioViewModel value;
        public OnClickListenerImpl setValue(ChatAudioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPause(arg0);
        }
    }
}
