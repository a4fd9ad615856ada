/*
 * Derives chat tags and conversation rows from a context's list of chat pairs and a message
 * history. getTags keeps the pairs that include the current person and turns each into a
 * "chat_x_y" tag, with the ids in case-insensitive order and duplicates dropped. findChats walks
 * the history items and uses removeTag to take out the first still-pending tag each item carries.
 * parsePeopleIdFromTag and findPeople then recover the other person from that tag, and the item
 * becomes a ConversationModel. Because a matched tag leaves the list, each tag yields at most one
 * row.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.util.Log;

import com.google.gson.JsonArray;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.common.model.HistoryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class Conversation {

    public List<String> getTags(String currentPeopleId, JsonArray chats){
        List<String> ret = new ArrayList<>();

        if (chats == null || currentPeopleId == null) {
            return ret;
        }

        for (int i = 0; i < chats.size(); i++){
            JsonArray chat = chats.get(i).getAsJsonArray();
            // Each chat entry is read as an array whose indices 0 and 1 are person ids. Only pairs
            // that hold the current person at either index produce a tag.
            if (chat.get(0).getAsString().equals(currentPeopleId) || chat.get(1).getAsString().equals(currentPeopleId)){
                ret.add(getTagFromIds(chat.get(0).getAsString(), chat.get(1).getAsString()));
            }
        }

        // LinkedHashSet drops duplicates but keeps first-seen order, e.g. [chat_a_b, chat_a_c,
        // chat_a_b] becomes [chat_a_b, chat_a_c].
        return new ArrayList<>(new LinkedHashSet<>(ret));
    }

    public String getTagFromIds(String peopleId1, String peopleId2){
        String tag = "chat_";
        // Ordering makes the tag independent of argument order. ("bob", "Ana") compares positive,
        // so the else branch gives "chat_Ana_bob", the same as ("Ana", "bob").
        if (peopleId1.compareToIgnoreCase(peopleId2) < 0) {
            tag += peopleId1 + "_" + peopleId2;
        } else {
            tag += peopleId2 + "_" + peopleId1;
        }
        return tag;
    }

    /**
     * Mutates tags: each matched tag is removed. Only the first history item carrying a given tag
     * becomes a conversation, and later items with that tag are skipped. A tag whose other person
     * is not in peopleList gives no conversation.
     */
    public List<ConversationModel> findChats(String currentUserId, List<String> tags, List<HistoryItem> jsonArray, ArrayList<Atcode.People> peopleList){
        List<ConversationModel> ret = new ArrayList<>();

        if (tags != null && jsonArray != null) {
            List<HistoryItem> history = jsonArray;
            for(int i = 0; i < history.size(); i++) {

                HistoryItem item = history.get(i);

                //Remuevo el tag de la lista de tags
                String tagEncontrado = removeTag(item, tags);

                // An empty result means none of this item's tags were still pending, so the item
                // adds no row.
                if (!tagEncontrado.isEmpty()) {
                    Atcode.People people = findPeople(currentUserId, tagEncontrado, peopleList);
                    if (people == null) {
                        continue;
                    }

                    ConversationModel conversationModel = ConversationModel.fromHistory(item, people);

                    ret.add(conversationModel);

                }
            }
        }

        return ret;
    }

    public Atcode.People findPeople(String currentUserId, String tagEncontrado, ArrayList<Atcode.People> peopleList) {
        Atcode.People people = null;
        String peopleId = parsePeopleIdFromTag(currentUserId, tagEncontrado);

        // Linear scan that stops at the first person whose _id equals the parsed id. If nothing
        // matches, the result stays null.
        for (Atcode.People p : peopleList){
            if(p._id.equals(peopleId)){
                people = p;
                break;
            }
        }
        return people;
    }

    public String parsePeopleIdFromTag(String currentUserId, String tagEncontrado) {
        // Splitting on "_" expects exactly three parts: "chat" and two ids. An id that itself
        // contains "_" gives more parts, and the method returns "ERROR", which findPeople then
        // compares against the ids like any other value.
        String[] partes = tagEncontrado.split("_");
        if (partes.length == 3){
            // If the first id is the current user, the other person is the second. Otherwise the
            // first is taken, e.g. "chat_u1_u2" with current user "u2" gives "u1".
            if (partes[1].equals(currentUserId)){
                return partes[2];
            } else {
                return partes[1];
            }
        }
        return "ERROR";//this shouldn't happen
    }

    public String removeTag(HistoryItem history, List<String> tags) {
        List<String> itemTags = history.tags;

        for (int j = 0; j < itemTags.size(); j++) {
            Log.d("TAGS", "tag elemento " + itemTags.get(j));
            // contains is checked first, so the iterator walk runs only for a tag that is present.
            // The iterator removes just the first equal entry and returns it, so duplicate entries
            // would be consumed one match at a time.
            if (tags.contains(itemTags.get(j))) {
                Iterator<String> iTags = tags.iterator();
                while(iTags.hasNext()){
                    String s = iTags.next();
                    Log.d("TAGS", "tag buscado " + s);
                    if(s.equals(itemTags.get(j))) {
                        iTags.remove();
                        return s;
                    }
                }
            }
        }
        return "";
    }
}
