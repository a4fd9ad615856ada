/*
 * Binds one chat text row layout to a ChatTextViewModel. The view model and six of its observable
 * members each take one of seven listener slots. Each change ORs a bit into mDirtyFlags, and
 * executeBindings later reads those flags, fetches the current values and pushes them into the
 * views. The row has a date header whose label rows appear for the first message of the day, of
 * yesterday or of this week, followed by either a self container or an other container showing the
 * same text and timestamp. All flag reads and writes happen under the instance lock. The static
 * inflate and bind factories create instances and require a root view tagged for this layout.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatTextViewModel;

public class ChatItemTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions. The numbers are their slots in the bindings
     * array, after the bound views 0 to 11, so they are exposed as fields but never updated here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_item_top_view, 12);
        sViewsWithIds.put(R.id.chat_item_self_text, 13);
        sViewsWithIds.put(R.id.chat_item_self_bubble, 14);
        sViewsWithIds.put(R.id.chat_item_other_bubble, 15);
        sViewsWithIds.put(R.id.chat_item_other_text, 16);
    }

    public final RelativeLayout chatItemContainer;
    public final RelativeLayout chatItemContainerSelf;
    public final ImageView chatItemOtherBubble;
    public final FrameLayout chatItemOtherText;
    public final TextView chatItemOtherTime;
    public final ImageView chatItemSelfBubble;
    public final FrameLayout chatItemSelfText;
    public final TextView chatItemSelfTime;
    public final FrameLayout chatItemTopView;
    private ChatTextViewModel mChatTextViewModel;
    /**
     * Bit set of pending changes: 1 yesterday, 2 day, 4 week, 8 timestamp, 16 isSelf, 32 view
     * model, 64 text, 128 everything. It starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 128. executeBindings ORs higher branch bits only into its local
     * copy.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View mboundView5;
    private final TextView mboundView8;

    public ChatItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of listener slots, local field ids 0 to 6, that updateRegistration
        // and onFieldChange share.
        super(bindingComponent, root, 7);
        // Collects the 17 views of the layout into one array, indexed as the layout and
        // sViewsWithIds number them.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.chatItemContainer = (RelativeLayout) bindings[9];
        // Clearing the tag after mapping removes the binding marker the layout placed on the view,
        // so it does not stay there.
        this.chatItemContainer.setTag(null);
        this.chatItemContainerSelf = (RelativeLayout) bindings[6];
        this.chatItemContainerSelf.setTag(null);
        this.chatItemOtherBubble = (ImageView) bindings[15];
        this.chatItemOtherText = (FrameLayout) bindings[16];
        this.chatItemOtherTime = (TextView) bindings[11];
        this.chatItemOtherTime.setTag(null);
        this.chatItemSelfBubble = (ImageView) bindings[14];
        this.chatItemSelfText = (FrameLayout) bindings[13];
        this.chatItemSelfTime = (TextView) bindings[7];
        this.chatItemSelfTime.setTag(null);
        this.chatItemTopView = (FrameLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to compute every view from scratch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 128 alone is in every mask executeBindings tests (255,
            // 161, 162, 164, 167, 168, 176, 224), so every block runs.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the full-refresh bit 128, means a binding pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 4 is the variable id for the chat text view model. Unknown ids return false so the
            // caller can tell that nothing was set.
            case 4:
                setChatTextViewModel((ChatTextViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChatTextViewModel(ChatTextViewModel chatTextViewModel) {
        // Moves the slot-5 listener onto the new object, so changes reported by the view model
        // itself reach onChangeChatTextViewModel.
        updateRegistration(5, chatTextViewModel);
        this.mChatTextViewModel = chatTextViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Notifies observers of this binding that variable 4 changed. Bit 32 makes the next pass
        // reread every member of the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ChatTextViewModel getChatTextViewModel() {
        return this.mChatTextViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a listener callback by slot number to the handler that sets that slot's dirty
        // bit. The return value tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFirstOfYesterday((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFirstOfDay((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFirstOfThisWeek((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTimeStamp((ObservableField) object, fieldId);
            case 4:
                return onChangeIsSelf((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeChatTextViewModel((ChatTextViewModel) object, fieldId);
            case 6:
                return onChangeText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstOfYesterday(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, a change of the whole observable, is acted on. Any other property id
        // returns false and schedules nothing. The handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFirstOfDay(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFirstOfThisWeek(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTimeStamp(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIsSelf(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Reached through slot 5 when the view model reports a change of all its properties. It shares
     * bit 32 with setChatTextViewModel, so the effect is the same as setting the model again.
     */
    private boolean onChangeChatTextViewModel(ChatTextViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isFirstOfDayOrFirstOfYesterday = false;
        boolean isFirstOfYesterday = false;
        boolean isFirstOfDay = false;
        boolean isFirstOfWeek = false;
        boolean isSelf = false;
        int isFirstOfYesterdayVisibility = 0;
        int isFirstOfDayVisibility = 0;
        int isFirstOfWeekVisibility = 0;
        int isSelfVisibility = 0;
        int msgOtherVisibility = 0;
        int dateHeaderVisibility = 0;
        String timeStampGet = null;
        String textGet = null;
        // Read once, so a setter running concurrently cannot swap the model mid-pass. A null model
        // leaves every value at its default: headers gone, other container shown, self container
        // gone, texts null.
        ChatTextViewModel chatTextViewModel = this.mChatTextViewModel;
        // Each inner mask is 128 plus 32 plus the bits of the members that block depends on, for
        // example 161 = 128 + 32 + 1 for yesterday.
        if ((255 & dirtyFlags) != 0) {
            if ((dirtyFlags & 161) != 0) {
                ObservableBoolean isFirstOfYesterdayRef = chatTextViewModel != null ? chatTextViewModel.isFirstOfYesterday : null;
                // Registering on each evaluation keeps slot 0 attached to the current model's
                // member, including after the model has been replaced.
                updateRegistration(0, isFirstOfYesterdayRef);
                if (isFirstOfYesterdayRef != null) {
                    isFirstOfYesterday = isFirstOfYesterdayRef.get();
                }
                if ((dirtyFlags & 161) != 0) {
                    if (isFirstOfYesterday) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (isFirstOfYesterday) {
                    isFirstOfYesterdayVisibility = 0;
                } else {
                    isFirstOfYesterdayVisibility = 8;
                }
            }
            // 167 also includes bits 2 and 4 because the date header combines the day, yesterday
            // and week flags.
            if ((dirtyFlags & 167) != 0) {
                ObservableBoolean isFirstOfDayRef = chatTextViewModel != null ? chatTextViewModel.isFirstOfDay : null;
                updateRegistration(1, isFirstOfDayRef);
                if (isFirstOfDayRef != null) {
                    isFirstOfDay = isFirstOfDayRef.get();
                }
                if ((dirtyFlags & 167) != 0) {
                    // These branch bits record which way a condition went. Of them, 256 and 262144
                    // are later tested to decide whether a further value must be fetched.
                    if (isFirstOfDay) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // The today label row depends only on the day flag, hence the narrower mask 162.
                if ((dirtyFlags & 162) != 0) {
                    if (isFirstOfDay) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                if ((dirtyFlags & 162) != 0) {
                    if (isFirstOfDay) {
                        isFirstOfDayVisibility = 0;
                    } else {
                        isFirstOfDayVisibility = 8;
                    }
                }
            }
            if ((dirtyFlags & 164) != 0) {
                ObservableBoolean isFirstOfThisWeekRef = chatTextViewModel != null ? chatTextViewModel.isFirstOfThisWeek : null;
                updateRegistration(2, isFirstOfThisWeekRef);
                if (isFirstOfThisWeekRef != null) {
                    isFirstOfWeek = isFirstOfThisWeekRef.get();
                }
                if ((dirtyFlags & 164) != 0) {
                    if (isFirstOfWeek) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // Visibility values are View.VISIBLE (0) and View.GONE (8), so hidden label rows
                // take no space.
                if (isFirstOfWeek) {
                    isFirstOfWeekVisibility = 0;
                } else {
                    isFirstOfWeekVisibility = 8;
                }
            }
            if ((dirtyFlags & 168) != 0) {
                ObservableField<String> timeStamp = chatTextViewModel != null ? chatTextViewModel.timeStamp : null;
                updateRegistration(3, timeStamp);
                if (timeStamp != null) {
                    timeStampGet = timeStamp.get();
                }
            }
            if ((dirtyFlags & 176) != 0) {
                ObservableBoolean isSelfRef = chatTextViewModel != null ? chatTextViewModel.isSelf : null;
                updateRegistration(4, isSelfRef);
                if (isSelfRef != null) {
                    isSelf = isSelfRef.get();
                }
                if ((dirtyFlags & 176) != 0) {
                    if (isSelf) {
                        dirtyFlags = dirtyFlags | 2048 | 8388608;
                    } else {
                        dirtyFlags = dirtyFlags | 1024 | 4194304;
                    }
                }
                if (isSelf) {
                    isSelfVisibility = 0;
                } else {
                    isSelfVisibility = 8;
                }
                // The two containers are complementary. A self message shows chatItemContainerSelf
                // and hides chatItemContainer, and a message from someone else does the reverse.
                if (isSelf) {
                    msgOtherVisibility = 8;
                } else {
                    msgOtherVisibility = 0;
                }
            }
            if ((dirtyFlags & 224) != 0) {
                ObservableField<String> text = chatTextViewModel != null ? chatTextViewModel.text : null;
                updateRegistration(6, text);
                if (text != null) {
                    textGet = text.get();
                }
            }
        }
        // Only needed when the day flag is false: the header then depends on "yesterday"
        if ((dirtyFlags & 256) != 0) {
            // Worked case: only the day flag changes, from true to false, so dirtyFlags is 2. The
            // 161 block was skipped, leaving isFirstOfYesterday at its default false. Because 167
            // matched, bit 256 was set, so the real yesterday value is fetched here before it is
            // combined.
            ObservableBoolean isFirstOfYesterdayRef2 = chatTextViewModel != null ? chatTextViewModel.isFirstOfYesterday : null;
            updateRegistration(0, isFirstOfYesterdayRef2);
            if (isFirstOfYesterdayRef2 != null) {
                isFirstOfYesterday = isFirstOfYesterdayRef2.get();
            }
            if ((dirtyFlags & 161) != 0) {
                if (isFirstOfYesterday) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
        }
        if ((dirtyFlags & 167) != 0) {
            // Short-circuit: when the day flag is true the yesterday value is not needed, which is
            // why it may never have been read.
            isFirstOfDayOrFirstOfYesterday = isFirstOfDay ? true : isFirstOfYesterday;
            if ((dirtyFlags & 167) != 0) {
                if (isFirstOfDayOrFirstOfYesterday) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
        }
        // Only needed when neither day nor yesterday applies: the header then depends on "this week"
        if ((dirtyFlags & 262144) != 0) {
            // Continuing the case above with yesterday false: the combined value is false, bit
            // 262144 is set, and the week value is fetched here even though bit 4 was never dirty.
            ObservableBoolean isFirstOfThisWeekRef2 = chatTextViewModel != null ? chatTextViewModel.isFirstOfThisWeek : null;
            updateRegistration(2, isFirstOfThisWeekRef2);
            if (isFirstOfThisWeekRef2 != null) {
                isFirstOfWeek = isFirstOfThisWeekRef2.get();
            }
            if ((dirtyFlags & 164) != 0) {
                if (isFirstOfWeek) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        if ((dirtyFlags & 167) != 0) {
            // The header shows when any of the three flags is true. With day true it is shown
            // without reading yesterday or week at all.
            boolean showDateHeader = isFirstOfDayOrFirstOfYesterday ? true : isFirstOfWeek;
            if ((dirtyFlags & 167) != 0) {
                if (showDateHeader) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if (showDateHeader) {
                dateHeaderVisibility = 0;
            } else {
                dateHeaderVisibility = 8;
            }
        }
        if ((dirtyFlags & 176) != 0) {
            this.chatItemContainer.setVisibility(msgOtherVisibility);
            this.chatItemContainerSelf.setVisibility(isSelfVisibility);
        }
        if ((dirtyFlags & 168) != 0) {
            // The same timestamp goes to both time views, since the containers holding them are
            // never visible together.
            TextViewBindingAdapter.setText(this.chatItemOtherTime, timeStampGet);
            TextViewBindingAdapter.setText(this.chatItemSelfTime, timeStampGet);
        }
        if ((dirtyFlags & 167) != 0) {
            // Both views around the date header share one visibility, so they appear and disappear
            // with it.
            this.mboundView1.setVisibility(dateHeaderVisibility);
            this.mboundView5.setVisibility(dateHeaderVisibility);
        }
        if ((dirtyFlags & 224) != 0) {
            // The message text is written into both containers' text views, for the same reason as
            // the timestamp.
            TextViewBindingAdapter.setText(this.mboundView10, textGet);
            TextViewBindingAdapter.setText(this.mboundView8, textGet);
        }
        if ((dirtyFlags & 164) != 0) {
            // Each label row below has its own flag, so more than one row can be visible if the
            // model sets more than one flag.
            this.mboundView2.setVisibility(isFirstOfWeekVisibility);
        }
        if ((dirtyFlags & 161) != 0) {
            this.mboundView3.setVisibility(isFirstOfYesterdayVisibility);
        }
        if ((dirtyFlags & 162) != 0) {
            this.mboundView4.setVisibility(isFirstOfDayVisibility);
        }
    }

    public static ChatItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChatItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, with the
        // views already mapped.
        return (ChatItemTextBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_text, root, attachToRoot, bindingComponent);
    }

    public static ChatItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChatItemTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout parameters are applied, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.chat_item_text, null, false), bindingComponent);
    }

    public static ChatItemTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatItemTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, or none, makes bind
        // throw a RuntimeException naming the tag it found.
        if ("layout/chat_item_text_0".equals(view.getTag())) {
            return new ChatItemTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
