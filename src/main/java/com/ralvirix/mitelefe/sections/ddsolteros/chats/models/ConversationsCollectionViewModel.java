/*
 * Turns items arriving through the base view model's onNewItemRecive into HistoryItem objects and
 * hands them to a chat listener. The constructor fills the inherited context, atcode and
 * currentView fields and then calls setupHistory. onRestart reconnects the socket for the same
 * atcode. The listener must be set before an item with a recognised type arrives: without it the
 * forward call throws, and the catch only logs the error.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.mitelefe.sections.ddsolteros.DDSBaseViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.ChatViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ConversationsViewModel;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Modelo para saber cuales son las conexiones que tenemos
 */

public class ConversationsCollectionViewModel extends DDSBaseViewModel {

    ChatViewModel.ChatListener chatListener;
    String tag;

    public ConversationsCollectionViewModel(Context c, String atcode, String currentView, String tag){
        context = c;
        this.atcode = atcode;
        this.currentView = currentView;
        this.tag = tag;
        setupHistory();
    }

    public void setChatListener(ChatViewModel.ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    protected void onNewItemRecive(String jsonItem) {
        super.onNewItemRecive(jsonItem);
        Log.d("ConversationCollVM", "onNewItemRecive " + jsonItem);

        try {
            JSONObject jsonObject = new JSONObject(jsonItem);
            JSONObject argsObject = jsonObject.optJSONObject("args");

            // getTypeGeneric picks the Gson target type from the args object. A null type means
            // the item is dropped and the listener is not called.
            Type tipo = ConversationsViewModel.getTypeGeneric(argsObject);

            if (tipo != null) {
                String stObject = argsObject.toString();

                // Only the args object is deserialized, not the whole envelope, so the HistoryItem
                // fields must sit directly under "args".
                HistoryItem historyItem = (new Gson()).fromJson(stObject, tipo);

                chatListener.onMessageReceived(historyItem);

                Log.d("ConversationCollVM", "onNewItemRecive from myself");
            }

        } catch (Exception ex){
            Log.e("ConversationCollVM", "onNewItemRecive", ex);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    public void onRestart(){
        connectToSocket(atcode);
    }

}
