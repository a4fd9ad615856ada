package com.ralvirix.mitelefe.sections.ddsolteros;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Usado para determinar si un chat fue leído o no.
 * Solo guarda la fecha del ultimo mensaje visto de cada conversación leída.
 */
public class ChatsStatusHelper{

    /**
     * Listener que se notifica cuando se leyó un chat (Se actualiza el SharedPref).
     * Para ser informado de las lecturas, las clases deben añadir una instancia al helper.
     */
    public interface ChatReadCallback{
        void onChatRead(String chatTag);
    }

    /**
     * Listener que se notifica cuando se modificó la lista de favs.
     */
    public interface FavoritedChatCallback{
        void onFavsChanged();
    }

    private static final String FAV_SHARED_KEY = "com.ralvirix.mitelefe.sections.ddsolteros.favoritedchats";
    private static final String CHATS_FAV_KEY = "FAVORITED_CHATS";
    private static final String CHATS_SEPARATOR = "@@";
    /**
     * Holds the first instance for the life of the process, along with the Context it was created
     * with.
     */
    private static ChatsStatusHelper instance = null;
    private SharedPreferences sharedPref;
    private Context context;
    private List<ChatReadCallback> listeners;
    private List<FavoritedChatCallback> favListeners;
    private String favoritedChatsString;



    /** Singletones con constructor privado **/
    private ChatsStatusHelper(Context c) {
        context = c;
        sharedPref = context.getSharedPreferences(FAV_SHARED_KEY, Context.MODE_PRIVATE);
        // Favourites stay cached in this string, so reads never go back to SharedPreferences after
        // construction.
        favoritedChatsString = sharedPref.getString(CHATS_FAV_KEY, "");
        listeners = new ArrayList<>();
        favListeners = new ArrayList<>();
    }

    /**
     * Only the first call's Context is used; later calls ignore c and return the existing
     * instance.
     */
    public static ChatsStatusHelper getInstance(Context c){
        if(instance!=null)
            return instance;
        instance = new ChatsStatusHelper(c);
        return instance;
    }

    /**
     * Guarda el id de un nuevo chat favoriteado.
     * No puede tener el separador porque rompe get favs.
     */
    public void addFavorite(String fav){
        if(!favoritedChatsString.contains(CHATS_SEPARATOR + fav + CHATS_SEPARATOR)){
            // Each id is wrapped in separators on both sides, e.g. "" then "@@a1b2@@" then
            // "@@a1b2@@@@c3d4@@".
            String concatenatedFavs = favoritedChatsString + CHATS_SEPARATOR + fav + CHATS_SEPARATOR;
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(CHATS_FAV_KEY, concatenatedFavs);
            // apply() writes asynchronously, so the cached string is updated as well and later
            // reads see the change at once.
            editor.apply();
            favoritedChatsString = concatenatedFavs;
            // Listeners fire only when the list actually changed.
            notifyAllFavsChanged();
        }
    }


    /**
     * Borra el string del fav del shared.
     */
    public void removeFavorite(String unFav){
        if(favoritedChatsString.contains(unFav)){
            // Removes only the separator-wrapped form, so the surrounding entries keep their own
            // separators.
            String concatenatedFavs = favoritedChatsString.replace(CHATS_SEPARATOR+unFav+CHATS_SEPARATOR, "");
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(CHATS_FAV_KEY, concatenatedFavs);
            editor.apply();
            favoritedChatsString = concatenatedFavs;
            notifyAllFavsChanged();
        }
    }

    public boolean isFav(String isFav){
        return favoritedChatsString.contains(CHATS_SEPARATOR + isFav + CHATS_SEPARATOR);
    }

    /**
     * Returns a new list on each call, so callers can change it without touching the stored
     * favourites.
     */
    public List<String> getFavs(){

        // Splitting "@@chat1@@@@chat2@@" gives "", "chat1", "", "chat2"; the empty pieces come
        // from the paired separators.
        List<String> favs = Arrays.asList(favoritedChatsString.split(CHATS_SEPARATOR));
        List<String> favsCopy = new ArrayList<>();
        for (int x = 0; x < favs.size(); x++) {
            // Keeps only pieces longer than 3 characters, which drops the empty ones.
            if(favs.get(x).length() > 3)
                favsCopy.add(favs.get(x));
        }

        return favsCopy;
    }

    /**
     * Retorna si se leyo o no este chat.
     * Funciona gracias al chatTag.
     *
     * @param chatTag tag del chat. Ver conversationModel
     * @return es leido o no
     */
    public boolean isChatRead(String chatTag, Date lastMessageDate){
        Date lastReadDate = new Date();
        // A chat never marked as seen reads as 0, the epoch, so it counts as unread for any later
        // message date.
        lastReadDate.setTime(sharedPref.getLong(chatTag, 0));
        // A last-seen date equal to the last message date counts as read.
        return !lastReadDate.before(lastMessageDate);
    }

    /**
     * Guarda la fecha del ultimo mensaje visto en el chat.
     *
     * @param chatTag tag del chat. Ver conversationModel
     * @param time ultimo mensaje
     */
    public void setChatLastSeenMessage(String chatTag, Date time){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(chatTag, time.getTime());
        editor.apply();
        // Listeners are told after the write is queued; chatTag is also the preference key.
        notifyAllChats(chatTag);
    }

    public SharedPreferences getSharedPref() {
        return sharedPref;
    }

    /**
     * Modificadores de listeners
     **/
    public void addChatReadListener(ChatReadCallback notifListner){
        listeners.add(notifListner);
    }

    public void addFavsChangesListener(FavoritedChatCallback favListener){
        favListeners.add(favListener);
    }

    public void removeChatReadListener(ChatReadCallback notifListner){
        listeners.remove(notifListner);
    }

    public void removeFavsChangesListener(FavoritedChatCallback favListener){
        favListeners.remove(favListener);
    }

    private void notifyAllChats(String chatTag){
        for(ChatReadCallback chatRaadCB : listeners){
            chatRaadCB.onChatRead(chatTag);
        }
    }

    private void notifyAllFavsChanged(){
        for(FavoritedChatCallback favoritedChatCallback : favListeners){
            favoritedChatCallback.onFavsChanged();
        }
    }

}
