/*
 * Supplies the menu sections from a key-value cache and refreshes them from a Retrofit menu
 * endpoint. getAndRefreshSections first emits the cached MENU array, then fetches the menu for an
 * atcode. It parses each section into the per-section cache and a Section list and stores the raw
 * array, and the local getters read back what that pass stored. Everything lives under the
 * MITELEFE namespace with the keys MENU, MENU_<id> and MENU_SECTION_LIST, while memCache and
 * mSections hold in-memory copies that parseSections and toCacheSection keep in step.
 */
package com.ralvirix.mitelefe.repository.menu;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.repository.IamatDataStore;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.section.model.Section;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class MenuRepository implements IMenuRepository {
    private final MenuService service;
    ISimpleCacheController cacheController;
    /**
     * In-memory copies of per-section JSON, keyed as MENU_<id>; an entry is dropped whenever that
     * section is rewritten, so the next read goes back to the cache controller.
     */
    HashMap<String, JsonObject> memCache;
    /**
     * Section list held in memory, loaded lazily from MENU_SECTION_LIST and replaced on each
     * successful network parse.
     */
    private List<Section> mSections;

    protected MenuRepository(ISimpleCacheController cacheController) {
        this.service = MenuService.Factory.create(IamatDataStore.getInstance(cacheController).getRetrofit());
        this.cacheController = cacheController;
        this.memCache = new HashMap<>();
    }

    @Override
    public Observable<JsonArray> getLocalSections(Atcode atcode) {
        // The atcode is not used; a single MENU key is read, which gives an empty array when
        // nothing is stored.
        JsonArray ret = fromCache("MENU");
        return Observable.just(ret);
    }

    @Override
    public Observable<List<Section>> getLocalSectionsList(Atcode atcode) {
        if (this.mSections == null) {
            this.mSections = fromCacheSectionList();
        }
        return Observable.just(this.mSections);
    }

    @Override
    public Observable<JsonArray> getAndRefreshSections(Atcode atcode) {
        // The cached array is emitted first, even when empty. The network result follows only if
        // it is non-empty, because the skipWhile below applies to the network stream alone.
        return Observable.just(fromCache("MENU")).concatWith(this.service.get(atcode.name).map(new Func1<Result<JsonObject>, JsonObject>() {
            public JsonObject call(Result<JsonObject> jsonObjectResult) {
                // A failed call or a missing response becomes null, which the next step turns into
                // an empty array that the skipWhile then drops.
                if (jsonObjectResult.isError() || jsonObjectResult.response() == null) {
                    return null;
                }
                return jsonObjectResult.response().body();
            }
        }).map(new Func1<JsonObject, JsonArray>() {
            public JsonArray call(JsonObject jsonObject) {
                JsonArray sections;
                if (jsonObject == null || !jsonObject.has("sections")) {
                    sections = new JsonArray();
                } else {
                    Log.d("OkHttp", "no es null");
                    sections = jsonObject.getAsJsonArray("sections");
                    // Parsing runs before the change check, so the section caches and the Section
                    // list are rewritten even when the menu itself is unchanged.
                    MenuRepository.this.parseSections(sections);
                    // Unchanged menus are emitted empty so they get skipped below
                    if (!MenuRepository.this.toCache("MENU", sections)) {
                        sections = new JsonArray();
                    }
                }
                return sections;
            }
        }).skipWhile(new Func1<JsonArray, Boolean>() {
            public Boolean call(JsonArray jsonElements) {
                boolean ret;
                if (jsonElements == null || jsonElements.size() == 0) {
                    ret = true;
                } else {
                    ret = false;
                }
                return Boolean.valueOf(ret);
            }
        }));
    }

    @Override
    public Observable<JsonObject> getLocalSection(String id) {
        return Observable.just(fromCacheSection(id));
    }

    /**
     * Only entries with an id and non-null data become sections, and a missing title leaves the
     * name unset; for example, three entries where one has null data give two Sections.
     */
    private void parseSections(JsonArray sections) {
        this.mSections = new ArrayList();
        for (int i = 0; i < sections.size(); i++) {
            JsonObject json = sections.get(i).getAsJsonObject();
            if (json.has("id") && json.has("data") && !json.get("data").isJsonNull()) {
                toCacheSection(json.get("id").getAsString(), json.getAsJsonObject("data"));
                Section section = new Section();
                section.setId(json.get("id").getAsString());
                if (json.getAsJsonObject("data").get("title") != null) {
                    section.setNombre(json.getAsJsonObject("data").get("title").getAsString());
                }
                this.mSections.add(section);
            }
        }
        // The list is saved even when it is empty, replacing any earlier list.
        toCacheSectionList(this.mSections);
    }

    private void toCacheSection(String id, JsonObject section) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        String newJson = gsonBuilder.create().toJson(section);
        this.cacheController.save("MITELEFE", "MENU_" + id, newJson);
        this.memCache.remove("MENU_" + id);
    }

    private JsonObject fromCacheSection(String id) {
        JsonObject ret;
        if (this.memCache.containsKey("MENU_" + id)) {
            ret = this.memCache.get("MENU_" + id);
        } else {
            String json = this.cacheController.read("MITELEFE", "MENU_" + id);
            // The parsed object is kept in memCache, so later reads of this id skip the cache
            // controller until toCacheSection replaces it.
            ret = new GsonBuilder().create().fromJson(json, JsonObject.class);
            this.memCache.put("MENU_" + id, ret);
        }
        return ret;
    }

    protected boolean toCache(String key, JsonArray value) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        String newJson = gsonBuilder.create().toJson(value);
        String oldJson = this.cacheController.read("MITELEFE", key);
        // The serialized JSON text is compared with what is stored; identical text means no write
        // and a false result.
        boolean ret = !newJson.equals(oldJson);
        if (ret) {
            this.cacheController.save("MITELEFE", key, newJson);
        }
        return ret;
    }

    protected JsonArray fromCache(String key) {
        String json = this.cacheController.read("MITELEFE", key);
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        return new GsonBuilder().create().fromJson(json, JsonArray.class);
    }

    private List<Section> fromCacheSectionList() {
        List<Section> ret;
        String json = this.cacheController.read("MITELEFE", "MENU_SECTION_LIST");
        if (json == null || json.isEmpty()) {
            ret = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<Section>>() {
            }.getType();
            ret = (List) new GsonBuilder().create().fromJson(json, type);
        }
        return ret;
    }

    private void toCacheSectionList(List<Section> sections) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        String newJson = gsonBuilder.create().toJson(sections);
        this.cacheController.save("MITELEFE", "MENU_SECTION_LIST", newJson);
    }

    interface MenuService {
        @GET("atcodes/{atcode}/menu")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Observable<Result<JsonObject>> get(@Path("atcode") String atcode);

        public static class Factory {
            static MenuService create(Retrofit retrofit) {
                return retrofit.create(MenuService.class);
            }
        }
    }
}
