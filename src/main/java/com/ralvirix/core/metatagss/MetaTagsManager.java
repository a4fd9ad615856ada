/*
 * Fetches a per-atcode JSON object of tag entries through Iamat, stores its text through
 * Utilities, and answers later lookups from that stored copy instead of the network. Every public
 * method first sets the shared atcode field, and both saveToCache and loadFromCache read that
 * field. The atcode passed most recently therefore decides where data is written or read. For an
 * atcode, load must succeed, or loadMock must run, before getMetaTags or searchMetaTagsByCaption
 * can find anything. Each stored entry is keyed by its tag and holds caption and hidden, which
 * Gson maps onto MetaTag.
 */
package com.ralvirix.core.metatagss;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.Utilities;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MetaTagsManager {

    private Context context;
    private static MetaTagsManager instance;
    /**
     * Current atcode, overwritten by each public method and read whenever the cache is written or
     * read.
     */
    private String atcode;
    Iamat iamatServices;


    public interface Listener{
        public void onLoadComplete(Exception error);
    }

    public MetaTagsManager(Context context) {
        this.context=context;
        this.atcode=atcode;

        iamatServices= Iamat.getInstance(context);
    }

    /**
     * The instance is created on the first call and keeps the Context given then; later calls
     * ignore their argument.
     */
    public static MetaTagsManager getInstance(Context context){
        if(instance==null){
            instance = new MetaTagsManager(context);
        }

        return instance;
    }

    /**
     * The success callback saves using whatever atcode is current when the response arrives. If
     * another public method runs with a different atcode before then, the result is stored under
     * that one. The listener gets null on success and the RetrofitError on failure, and a failure
     * leaves the stored copy unchanged.
     */
    public void load(String atcodeName, final Listener listener){
        this.atcode=atcodeName;

        iamatServices.loadMetadata(atcode ,new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                saveToCache(jsonObject);
                if(listener!=null)
                    listener.onLoadComplete(null);
            }

            @Override
            public void failure(RetrofitError error) {
                if(listener!=null)
                    listener.onLoadComplete(error);
            }
        });
    }

    /**
     * Stores a fixed object of four tag entries, one marked hidden, as if load had succeeded, with
     * no network call and no listener.
     */
    public void loadMock(String atcodeName) {

        this.atcode=atcodeName;

        String mock="{\"UGC\":{\"caption\":\"User generate content\", \"hidden\":false}," +
                "\"Test\":{\"caption\":\"Testeo\", \"hidden\":true}, " +
                "\"botella\":{\"caption\":\"Botella\", \"hidden\":false}, " +
                "\"android\":{\"caption\":\"Solo para ANDROID\", \"hidden\":false}}";

        JsonObject js = new Gson().fromJson(mock,JsonObject.class);
        saveToCache(js);
    }

    /**
     * Entries come back in the order the tags were requested. Unknown tags are skipped, repeated
     * tags give repeated entries, and hidden entries are included. The list is empty if nothing is
     * stored or no tags are given.
     */
    public ArrayList<MetaTag> getMetaTags(String atcodeName, String ...tags){

        this.atcode=atcodeName;

        JsonObject jsData=loadFromCache();
        ArrayList<MetaTag> metaTags= new ArrayList<MetaTag>();

        if(jsData!=null && tags!=null && tags.length>0){
            for(String tag:tags){
                if(jsData.has(tag)){ //Si el js tiene  el tag buscado
                    // Gson fills caption and hidden from the entry, but tag is set from the key
                    // because the entry itself does not carry it.
                    MetaTag metaTag = new Gson().fromJson(jsData.getAsJsonObject(tag),MetaTag.class);
                    metaTag.tag=tag;
                    metaTags.add(metaTag);
                }
            }
        }

        return metaTags;
    }

    /**
     * Same lookup as the varargs overload, taking a list of tags instead.
     */
    public ArrayList<MetaTag> getMetaTags(String atcodeName, ArrayList<String> tags){

        this.atcode=atcodeName;

        JsonObject jsData=loadFromCache();
        ArrayList<MetaTag> metaTags= new ArrayList<MetaTag>();

        if(jsData!=null && tags!=null && !tags.isEmpty()){
            for(String tag:tags){
                if(jsData.has(tag)){ //Si el js tiene  el tag buscado
                    MetaTag metaTag = new Gson().fromJson(jsData.getAsJsonObject(tag),MetaTag.class);
                    metaTag.tag=tag;
                    metaTags.add(metaTag);
                }
            }
        }

        return metaTags;
    }

    /**
     * Returns null when searchText is null or empty. Otherwise it returns visible entries whose
     * caption contains the search text, with both sides lowercased and trimmed; for example,
     * "Stage " matches the caption "Main stage". Entries without a caption are skipped, and a
     * missing hidden flag counts as visible.
     */
    public ArrayList<MetaTag> searchMetaTagsByCaption(String atcodeName, String searchText){

        this.atcode=atcodeName;

        ArrayList<MetaTag> metaTags=null;


        if(searchText!=null && !searchText.isEmpty()){

            JsonObject jsData=loadFromCache();
            metaTags= new ArrayList<MetaTag>();

            if(jsData!=null){
                for (Map.Entry<String, JsonElement> entry : jsData.entrySet()) {

                    // Each stored value must be a JSON object, since getAsJsonObject throws
                    // otherwise.
                    JsonObject jsMetaTag=entry.getValue().getAsJsonObject();
                    if(jsMetaTag.has("caption")){


                        String caption = jsMetaTag.get("caption").getAsString();

                        boolean isVisible=true;
                        if(jsMetaTag.has("hidden"))
                            isVisible=!jsMetaTag.get("hidden").getAsBoolean();

                        if(isVisible && caption.toLowerCase().trim().contains(searchText.toLowerCase().trim())) {
                            MetaTag metaTag = new Gson().fromJson(entry.getValue(), MetaTag.class);
                            metaTag.tag = entry.getKey();

                            metaTags.add(metaTag);
                        }
                    }
                }
            }

            for(MetaTag mt:metaTags){
                Log.d("MetatTags","Search By Caption: "+mt.tag);
            }
        }

        return metaTags;
    }


    private void saveToCache(JsonObject data){

        Utilities.saveStringToSharedPrefs(context, atcode, "meta-tags",data.toString());
    }

    /**
     * Returns null when nothing is stored for the current atcode or when the stored text is empty.
     */
    private JsonObject loadFromCache(){

        String stData= Utilities.loadStringFromSharedPrefs(context,atcode,"meta-tags");

        JsonObject jsData=null;
        if(stData!=null && !stData.isEmpty()){
            jsData= new Gson().fromJson(stData,JsonObject.class);
        }

        return jsData;
    }
}
