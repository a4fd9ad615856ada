package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.core.HistoryManager;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.AdsModel;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.common.model.DeeplinkModel;
import com.ralvirix.common.model.FeaturedItemModel;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.common.model.TextModel;
import com.ralvirix.common.model.TweetActionModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.common.model.youtube.YoutubeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * Builds the current person's conversations from chat history and reports the whole accumulated
 * list through ChatsChanged.
 */
public class ConversationsViewModel {

    String mAtcode;
    Context mContext;

    ChatsChanged listener;

    List<ConversationModel> mConversations = new ArrayList<>();

    /**
     * Chat events requested from history. Only items whose event getTypeGeneric maps to a type
     * survive convertJsonArray.
     */
    List<String> events;

    private final String currentPeopleId;
    private List<String> tags;

    /**
     * History is loaded only when tags is non-empty. With an empty list no request is made and the
     * listener is never called. tags must not be null, since size() is called on it.
     */
    public ConversationsViewModel(Context context, String atcode, String peopleId, List<String> tags, ChatsChanged listener) {
        this.mContext = context;
        this.mAtcode = atcode;
        this.listener = listener;
        this.tags = tags;

        // carga los eventos de chat
        events = new ArrayList<String>();
        events.add("sh_text_command");
        events.add("sh_img");
        events.add("sh_media");
        events.add("sh_media_audio");

        this.currentPeopleId = peopleId;

        // obtiene el atcode para buscar el listado de people del evento
        if (tags.size() > 0) {
            // Atcode info is fetched first because findChats needs the event's people list to
            // resolve chat participants.
            Iamat.getInstance(context).getAtcodeInfo(context, mAtcode, new Iamat.AtcodeCallback() {
                @Override
                public void OnGetAtcodeSuccess(Atcode atcode) {
                    // convierte la lista de people del evento en una array-list
                    final ArrayList<Atcode.People> people = new ArrayList<>(Arrays.asList(atcode.people));

                    getChats(tags, people);
                }

                @Override
                public void OnError(RetrofitError error) {
                    Log.e("CONVERSATIONS", "getAtcodeInfo", error);
                }
            });
        }
    }

    /**
     * @param tags   lista con los tags de los chats, utilizados para filtrar las conversaciones
     * @param people listado de people del evento
     */
    public void getChats(final List<String> tags, final ArrayList<Atcode.People> people) {
        // Requests up to 50 items from "now", filtered by the chat tags and the events list.
        HistoryManager.getInstance(mAtcode, mContext).getHistoryFromServer("now", 50, "", tags, events, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray jsArray) {
                // arma las conversaciones a partir de los mensajes recibidos
                Conversation conversation = new Conversation();
                updateChats(conversation.findChats(currentPeopleId, tags, convertJsonArray(jsArray), people));
                // A new request is issued whenever the last one returned items. The chain ends
                // only on an empty response or a failure.
                if (tags.size() > 0 && jsArray.length() > 0){
                    // si todavía hay mensajes que recuperar hace un getHistoryFromServer
                    getChats(tags, people);
                }
            }

            @Override
            public void onFailureRequest(String error) {
                Log.e("CONVERSATIONS", error);
            }
        });
    }

    /**
     * Appends rather than replaces, so mConversations grows with every response. The listener
     * always receives the full accumulated list.
     */
    private void updateChats(List<ConversationModel> conversations) {
        mConversations.addAll(conversations);
        if (listener != null) {
            listener.onChatsChanged(mConversations);
        }
    }

    public interface ChatsChanged {
        void onChatsChanged(List<ConversationModel> conversations);
    }

    /**
     * Convierte un JSONArray a un ArrayList de HistoryItems. Evalúa cada jsonobject y detecta su
     * tipo según el evento; los de tipo desconocido se descartan.
     *
     * @param jsArray el JSONArray recuperado del getHistoryFromServer();
     * @return retorna el ArrayList de HistoryItems ya listo
     */
    public ArrayList<HistoryItem> convertJsonArray(JSONArray jsArray) {
        ArrayList<HistoryItem> toReturn = new ArrayList<HistoryItem>();

        // recorre el JSONArray de atrás hacia adelante
        for (int i = jsArray.length(); i > 0; i--) {
            JSONObject js = jsArray.optJSONObject(i - 1);

            // Devuelve el tipo genérico dependiendo del tipo de mensaje
            Type type = getTypeGeneric(js);
            if (null != type) {
                // Convierte el JSONObject en HistoryItem.class para acceder a los ítems
                String stObject = js.toString();
                // The TypeToken type carries the concrete model, so Gson deserializes the item's
                // data into that model class.
                HistoryItem historyItem = new Gson().fromJson(stObject, type);
                toReturn.add(historyItem);
            }
        }
        return toReturn;
    }

    /**
     * Maps an item's event to the generic HistoryItem type used by Gson. Any event not listed,
     * including a missing "event" key, yields null, and callers drop those items.
     */
    public static Type getTypeGeneric(JSONObject js) {
        Type result = null;
        String event = js.optString("event");

        if (event.equals("sh_text_command")) {
            result = new TypeToken<HistoryItem<TextModel>>() {
            }.getType();
        } else if (event.equals("sh_img")) {
            result = new TypeToken<HistoryItem<ImageModel>>() {
            }.getType();
        } else if (event.equals("sh_media_audio")) {
            result = new TypeToken<HistoryItem<AudioModel>>() {
            }.getType();
        } else if (event.equals("sh_media")) {
            // sh_media is split by data.type. Only "youtube" and "video" map; a missing data
            // object or any other type yields null.
            JSONObject data = js.optJSONObject("data");
            if (null != data) {
                String _type = data.optString("type");

                if (_type.equals("youtube")) {
                    result = new TypeToken<HistoryItem<YoutubeModel>>() {
                    }.getType();
                } else if (_type.equals("video")) {
                    result = new TypeToken<HistoryItem<VideoModel>>() {
                    }.getType();
                }
            }
        } else if (event.equals("sh_tweet_action")) {
            result = new TypeToken<HistoryItem<TweetActionModel>>() {
            }.getType();
        } else if (event.equals("poll_final_response2") || event.equals("sh_poll2") || event.equals("poll_answered_response2")) {
            result = new TypeToken<HistoryItem<Poll2>>() {
            }.getType();
        } else if (event.equals("sh_post")) {
            result = new TypeToken<HistoryItem<PostModel>>() {
            }.getType();
        } else if (event.equals("sh_featured_item")) {
            result = new TypeToken<HistoryItem<FeaturedItemModel>>() {
            }.getType();
        } else if (event.equals("sh_ad_img_link") || event.equals("sh_ad_img_store")) {
            result = new TypeToken<HistoryItem<AdsModel>>() {
            }.getType();
        } else if (event.equals("sh_card_deeplink")) {
            result = new TypeToken<HistoryItem<DeeplinkModel>>() {
            }.getType();
        }

        return result;
    }
}
