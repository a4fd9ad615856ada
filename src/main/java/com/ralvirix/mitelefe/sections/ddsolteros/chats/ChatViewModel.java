/*
 * Turns live items pushed to the chat section into callbacks for one conversation. Each raw item
 * is parsed as JSON, its "args" object is decoded with Gson into a HistoryItem of the type
 * ConversationsViewModel picks, and the item reaches the ChatListener only when another user wrote
 * it and it carries this view model's tag. onRestart reconnects the inherited socket link with the
 * stored atcode.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralvirix.core.models.UserData;
import com.ralvirix.core.repository.UserDataRepository;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.mitelefe.sections.ddsolteros.DDSBaseViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ConversationsViewModel;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ChatViewModel extends DDSBaseViewModel{
    /**
     * Optional; while it is null, matching items are parsed and then dropped.
     */
    ChatListener chatListener;

    String tag;
    public ChatViewModel(Context context, String atcode, String currentView,String tag) {
        this.context = context;
        this.atcode = atcode;
        this.currentView = currentView;
        this.tag   = tag;
        setupHistory();
    }


    public interface ChatListener{
        void onMessageReceived(HistoryItem receivedItem);
    }
    public void setChatListener(ChatListener chatListener){
        this.chatListener =chatListener;
    }

    @Override
    protected void onNewItemRecive(String itemStr) {
        super.onNewItemRecive(itemStr);
        Log.d("ChatViewModel","onNewItemRecive "+itemStr);
        HistoryItem item;
        try {
            JSONObject objectRaw = new JSONObject(itemStr);
            JSONObject object = objectRaw.optJSONObject("args");
            // When no type matches the args, the item is ignored without an error.
            Type type           =  ConversationsViewModel.getTypeGeneric(object);
            if(type != null){
                String string       = object.toString();
                item      =  new Gson().fromJson(string,type);
                UserData self = UserDataRepository.getInstance().fromCache(context);

                // Items written by the cached user are only logged, so the user's own messages
                // never trigger the listener.
                if(!item.user.data.id.equals(self.id)){
                    boolean chatMessage =false;
                    // Every tag is scanned; one match anywhere sets the flag, so repeated tags do
                    // no harm.
                    for(int i=0;i<item.tags.size();i++){
                        if(item.tags.get(i).equals(tag)){
                            chatMessage=true;
                        }
                    }

                    if(chatMessage) {
                        if(chatListener !=null) {
                            chatListener.onMessageReceived(item);
                        }
                    }
                }else {
                    Log.d("ChatViewModel", "onNewItemRecive from myself");
                }
            }


        }catch (Exception e){
            Log.e("ChatViewModel","onNewItemRecive",e);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onRestart(){
        // DdsChatActivity calls this from its own onRestart, after onStop.
        connectToSocket(this.atcode);
    }

}
