/*
 * Backs a plain text message row, whose only own field is the message text, set after the shared
 * fields.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.content.Context;
import android.databinding.ObservableField;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.TextModel;

public class ChatTextViewModel  extends BaseChatViewModel{
    public ObservableField<String> text;
    public ChatTextViewModel(HistoryItem<TextModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        text            = new ObservableField<>(model.data.text);
    }

    public void setModel(HistoryItem<TextModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        // historyItem is the base field that setChatBaseModel has just replaced, so the text comes
        // from the new model.
        text.set(historyItem.data.text);
    }
}
