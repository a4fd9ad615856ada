package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvirix.core.HistoryManager;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.media.MediaManager;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.Metadata;
import com.ralvirix.core.repository.AtcodeRepository;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.ChatViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.DdsChatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * Rows are driven by tags: a tag containing "chat" is a chat row showing the latest history item
 * for that tag, and any other tag is a section title. The adapter listens to ChatsStatusHelper for
 * read and favorite changes.
 */
public class FavStickConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatsStatusHelper.ChatReadCallback, ChatsStatusHelper.FavoritedChatCallback, ChatViewModel.ChatListener {

    /*view types*/
    private static final int TYPE_CHAT = 3811;
    private static final int TYPE_TITLE = 191126;
    ArrayList<Atcode.People> peoples;
    List<String> events;
    /**
     * Latest item per chat tag, filled by convertJsonArray and looked up by tag substring.
     */
    ArrayList<HistoryItem> historyItems = new ArrayList<>();
    List<String> tags;
    private String adString;
    private final Context mContext;
    private final String mAtcode;
    ChatsStatusHelper chatsStatusHelper;


    public FavStickConversationsAdapter(Context activity, String atcode, String adString) {

        mContext = activity;
        mAtcode = atcode;
        this.adString = adString;

        // carga los eventos de chat
        events = new ArrayList<String>();
        events.add("sh_text_command");
        events.add("sh_img");
        events.add("sh_media");
        events.add("sh_media_audio");
        tags = new ArrayList<>();

        // tags stays empty, so the list shows zero rows, until the people list and then the
        // metadata have loaded. getDdsMetadata runs only after peoples is set, so chat rows can
        // resolve people.
        AtcodeRepository.getInstance(mAtcode).update(mContext, new Iamat.AtcodeCallback() {
            @Override
            public void OnGetAtcodeSuccess(Atcode atcode) {
                peoples = new ArrayList<>(Arrays.asList(atcode.people));
                getDdsMetadata();
            }

            @Override
            public void OnError(RetrofitError error) {

            }
        });

        chatsStatusHelper = ChatsStatusHelper.getInstance(mContext);
        chatsStatusHelper.addChatReadListener(this);
        chatsStatusHelper.addFavsChangesListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Titles such as "FAVORITOS" and "DESTACADOS" contain no "chat" and render as TYPE_TITLE.
        return tags.get(position).contains("chat") ? TYPE_CHAT : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vHolder;
        View view;

        if (viewType == TYPE_CHAT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_conversation_item, parent, false);
            vHolder = new ChatViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_separator_item, parent, false);
            vHolder = new TitleViewHolder(view);
        }

        return vHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vHolder, final int position) {
        if (vHolder.getItemViewType() == TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) vHolder;
            titleHolder.chatGroupTitle.setText(tags.get(position));
        } else if (vHolder.getItemViewType() == TYPE_CHAT) {
            //extract current peoples id
            final String[] splittedTag = tags.get(position).split("_");
            final ChatViewHolder chatHolder = (ChatViewHolder) vHolder;

            // obtiene el último mensaje correspondiente al tag del chat actual
            HistoryItem chat = getHistoryItemByTag(tags.get(position));

            // Both ids must be present in peoples, because the results are dereferenced for the
            // name and photo below.
            final Atcode.People people = findPeople(splittedTag[1], peoples);
            final Atcode.People people2 = findPeople(splittedTag[2], peoples);

            loadDataItemView(people, chatHolder.ivPeople);
            loadDataItemView(people2, chatHolder.ivPeople2);
            chatHolder.txtName.setText(people2.name + " - " + people.name);

            // With no history item for this tag yet, a placeholder text is shown and the read
            // indicator is hidden.
            if (chat == null || chat.user == null || chat.user.data == null) {
                chatHolder.txtMessage.setText("Aun no hay mensajes");
                chatHolder.txtDate.setText("");
                chatHolder.mView.setOnClickListener(null);
                chatHolder.readIndicator.setVisibility(View.GONE);
                return;
            }

            // The read state is keyed by the first entry in tags that occurs in the item's tag
            // text, which is not necessarily this row's tag.
            String matchingTag = findMatchingTag(chat);
            final ConversationModel conversation = ConversationModel.fromHistory(chat, people2);

            chatHolder.txtMessage.setText(conversation.getTitle());
            chatHolder.txtDate.setText(conversation.getTime("HH:mm"));


            // The unread indicator shows when the chat is not marked read at this message's time.
            if (!chatsStatusHelper.isChatRead(matchingTag, conversation.getTime())) {
                chatHolder.readIndicator.setVisibility(View.VISIBLE);
            } else {
                chatHolder.readIndicator.setVisibility(View.GONE);
            }

            chatHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent conversationDetailFragment = new Intent(mContext, DdsChatActivity.class);
                    conversationDetailFragment.putExtra("atcode", mAtcode);
                    conversationDetailFragment.putExtra("people1", people);
                    conversationDetailFragment.putExtra("people2", people2);
                    conversationDetailFragment.putExtra("ad", adString);
                    mContext.startActivity(conversationDetailFragment);
                }
            });

        }
    }

    private void loadDataItemView(Atcode.People people, final ImageView imageView) {

        // The anonymous avatar is set at once so a recycled view does not keep the previous
        // person's photo while the media request runs.
        Glide.with(mContext).load(R.drawable.avatar_usuario_anonimo).crossFade().into(imageView);
        final Object request = new Object();
        imageView.setTag(R.id.ivSpeaker, request);

        // The photo reference is resolved asynchronously, and data.src is loaded with the
        // anonymous avatar as placeholder and error image. A response without a data object throws
        // JSONException, which is only logged, leaving the default avatar.
        MediaManager.getMedia(mContext, mAtcode, people.photo, new MediaManager.MediaCallback() {
            @Override
            public void onFinishRequest(String data) {

                if (imageView.getTag(R.id.ivSpeaker) != request) {
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(data);

                    String image = jsonObj.getJSONObject("data").optString("src");
                    Log.d("URL", image);

                    Glide.with(mContext).load(image)
                            .error(R.drawable.avatar_usuario_anonimo)
                            .placeholder(R.drawable.avatar_usuario_anonimo)
                            .crossFade()
                            .into(imageView);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Issues one history request per chat tag, limited to the single latest item; title tags are
     * skipped. historyItems is emptied first; each response appends to it and refreshes the whole
     * list.
     */
    public void getChats() {

        if (tags == null || tags.isEmpty()) return;
        historyItems.clear();

        for (int x = 0; x < tags.size(); x++) {

            List<String> subTags = new ArrayList<>();
            subTags.add(tags.get(x));

            if (subTags.get(0).contains("chat"))
                HistoryManager.getInstance(mAtcode, mContext).getHistoryFromServer("now", 1, "", subTags, events, new HistoryManager.HistoryCallback() {
                    @Override
                    public void onFinishRequest(JSONArray jsArray) {
                        convertJsonArray(jsArray);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailureRequest(String error) {
                        Log.e("CONVERSATIONS", error);
                    }
                });
        }

    }

    /**
     * Matching uses the substring of the item's tag list text, so a tag contained in a longer tag
     * also matches. Returns "" when nothing matches or tags is empty.
     */
    private String findMatchingTag(HistoryItem item) {

        String matchingTag = "";
        if (tags.isEmpty()) {
            return matchingTag;
        }

        for (String tag : tags) {
            if (item.tags.toString().contains(tag)) {
                matchingTag = tag;
                break;
            }
        }

        return matchingTag;

    }

    /**
     * parsePeopleIdFromTag returns "ERROR" for tags without exactly three parts. That value
     * matches no person id here, so null is returned.
     */
    public Atcode.People findPeople(String pidChat, String tag, ArrayList<Atcode.People> people) {
        Atcode.People toBeReturned = null;

        String idOtherPerson = parsePeopleIdFromTag(pidChat, tag);

        for (Atcode.People p : people) {
            if (p._id.equals(idOtherPerson)) {
                toBeReturned = p;
                break;
            }
        }

        return toBeReturned;
    }

    public Atcode.People findPeople(String pidChat, ArrayList<Atcode.People> people) {
        Atcode.People toBeReturned = null;

        for (Atcode.People p : people) {
            if (p._id.equals(pidChat)) {
                toBeReturned = p;
                break;
            }
        }

        return toBeReturned;
    }

    /**
     * For a three-part tag, returns the id that is not firstPeopleId. For example, ("a",
     * "chat_a_b") gives "b", and ("c", "chat_a_b") gives "a".
     */
    public String parsePeopleIdFromTag(String firstPeopleId, String tag) {
        String[] parts = tag.split("_");
        String pidChat;

        int tagLength = parts.length;

        if (tagLength == 3) {

            if (parts[1].equals(firstPeopleId)) {
                pidChat = parts[2];
            } else {
                pidChat = parts[1];
            }

        } else {
            pidChat = "ERROR";
        }

        return pidChat;
    }

    /**
     * Appends into the historyItems field instead of a new list, and returns that same field.
     */
    public ArrayList<HistoryItem> convertJsonArray(JSONArray jsArray) {
        // recorre el JSONArray de atrás hacia adelante
        for (int i = jsArray.length(); i > 0; i--) {
            JSONObject js = jsArray.optJSONObject(i - 1);

            // Devuelve el tipo genérico dependiendo del tipo de mensaje
            Type type = ConversationsViewModel.getTypeGeneric(js);
            if (null != type) {
                // Convierte el JSONObject en HistoryItem.class para acceder a los ítems
                String stObject = js.toString();
                HistoryItem historyItem = new Gson().fromJson(stObject, type);
                historyItems.add(historyItem);
            }
        }
        return historyItems;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setItems(ArrayList<HistoryItem> items) {
        historyItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds tags in order: an optional "FAVORITOS" title, the favorites, the "DESTACADOS"
     * title, then one tag per featured pair. getChats then loads the latest item for each tag.
     */
    public void getDdsMetadata() {
        Iamat.getInstance(mContext).getMetadataByAtcode(mContext, mAtcode, new Iamat.MetadataCallback() {
            @Override
            public void OnGetMetadataSuccess(Metadata metadata) {
                Gson gson = new Gson();
                String meta = gson.toJson(metadata);
                JsonElement jelement = new JsonParser().parse(meta);
                JsonObject jobject = jelement.getAsJsonObject();
                // Metadata is round-tripped through Gson to walk atcodes[0].context.featured. Each
                // step of that path must exist, or the accessors throw.
                JsonArray jarray = jobject.getAsJsonArray("atcodes").get(0).getAsJsonObject().get("context").getAsJsonObject().get("featured").getAsJsonArray();

                // The favorites title is added only when there is at least one favorite.
                if (chatsStatusHelper.getFavs().size() != 0) {
                    tags.add("FAVORITOS");
                }

                tags.addAll(chatsStatusHelper.getFavs());
                tags.add("DESTACADOS");
                tags.addAll(tagMaker(jarray));
                getChats();
            }


            @Override
            public void OnError(RetrofitError error) {
            }

        });
    }

    /**
     * Each featured entry is a two-element array of people ids. The ids are ordered
     * case-insensitively so a pair yields the same tag either way; for example, ["b", "A"] gives
     * "chat_A_b".
     */
    private List<String> tagMaker(JsonArray jarray) {

        List<String> result = new ArrayList<>();
        String idPerson1;
        String idPerson2;

        for (JsonElement item : jarray) {

            idPerson1 = item.getAsJsonArray().get(0).getAsString();
            idPerson2 = item.getAsJsonArray().get(1).getAsString();
            String tag = "chat_";

            if (idPerson1 != null && idPerson2 != null) {
                if (idPerson1.compareToIgnoreCase(idPerson2) < 0) {
                    tag += idPerson1 + "_" + idPerson2;
                } else {
                    tag += idPerson2 + "_" + idPerson1;
                }
            }

            result.add(tag);
        }


        return result;
    }

    private HistoryItem getHistoryItemByTag(String tag) {

        HistoryItem toBeReturned = null;

        // Returns the first item whose tag text contains the tag, or null when none does.
        for (HistoryItem item : historyItems) {
            if (item.tags.toString().contains(tag)) {
                toBeReturned = item;
                break;
            }
        }

        return toBeReturned;

    }

    @Override
    public void onChatRead(String chatTag) {
        notifyDataSetChanged();
    }

    @Override
    public void onMessageReceived(HistoryItem jitem) {
        // reemplaza el último mensaje del chat correspondiente por el recibido
        Log.d("FAVSTICK", "NEW MESSAGE RECIEVED");

        int itemToReplace = 0;
        boolean foundItemToReplace = false;

        // Only messages whose first tag already has a stored item are applied; others are ignored.
        HistoryItem item = getHistoryItemByTag(jitem.tags.get(0).toString());
        if (item == null) {
            return;
        }

        for (int x = 0; x < tags.size(); x++) {
            if (item.tags.toString().contains(tags.get(x))) {
                itemToReplace = historyItems.indexOf(item);
                foundItemToReplace = true;
            }
        }

        if (foundItemToReplace) {
            // Replacing at the same index keeps the order of historyItems unchanged.
            historyItems.remove(itemToReplace);
            historyItems.add(itemToReplace, jitem);
            // The refresh is posted to the main looper so it runs on the main thread whatever
            // thread delivers this callback.
            Handler mainHandler = new Handler(mContext.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public void onFavsChanged() {
        // tags is emptied and rebuilt from metadata, so the adapter reports zero rows until that
        // completes; getChats then loads historyItems again.
        tags = new ArrayList<>();
        notifyDataSetChanged();
        getDdsMetadata();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView txtName;
        public final TextView txtMessage;
        public final TextView txtDate;
        public final ImageView ivPeople;
        public final ImageView ivPeople2;
        public final ImageView readIndicator;

        public ChatViewHolder(View view) {
            super(view);
            mView = view;


            txtName = (TextView) view.findViewById(R.id.txtName);
            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            ivPeople = (ImageView) view.findViewById(R.id.ivSpeaker);
            ivPeople2 = (ImageView) view.findViewById(R.id.ivSpeaker2);
            readIndicator = (ImageView) view.findViewById(R.id.item_ddd_chat_indicator);


        }

        @Override
        public String toString() {
            return super.toString() + " '" + txtMessage.getText() + "'";
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView chatGroupTitle;

        public TitleViewHolder(View view) {
            super(view);
            mView = view;

            chatGroupTitle = (TextView) view.findViewById(R.id.chat_group_title);
        }


    }
}
