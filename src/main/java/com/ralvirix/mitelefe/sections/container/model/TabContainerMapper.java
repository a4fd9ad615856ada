/*
 * Builds a TabContainerPresentationModel from a tab's JSON object. It reads the title and slug,
 * then walks the "items" array and sends each item's "data" object to the sub-mapper chosen by its
 * "type" string. Each result is appended to the model's content list in array order. The
 * "favorites" and "continue_watching" items are only added when a non-anonymous user is present.
 * Failures are logged rather than thrown, so callers always receive a model, which may be partly
 * filled.
 */
package com.ralvirix.mitelefe.sections.container.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.sections.container.ads.model.AdMapper;
import com.ralvirix.mitelefe.sections.container.ads.model.AdPresentationModel;
import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselMapper;
import com.ralvirix.mitelefe.sections.container.destacado.model.CardDestacadoMapper;
import com.ralvirix.mitelefe.sections.container.favoritos.model.FavoritosMapper;
import com.ralvirix.mitelefe.sections.container.giro.model.GiroMapper;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderMapper;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderPresentationalModel;
import com.ralvirix.mitelefe.sections.container.videolist.model.VideoListMapper;
import com.ralvirix.mitelefe.sections.container.viendo.model.ViendoMapper;
import com.ralvirix.useCases.JsonMapper;

public class TabContainerMapper extends JsonMapper<TabContainerPresentationModel, JsonElement> {
    /**
     * The sub-mappers are created once per TabContainerMapper and reused for every item of every
     * transform call.
     */
    private final GiroMapper giroMapper = new GiroMapper();
    private final CarouselMapper carouselMapper = new CarouselMapper();
    private final CardDestacadoMapper destacadoMapper = new CardDestacadoMapper();
    private final VideoListMapper videoListMapper = new VideoListMapper();
    private final FavoritosMapper favoritosMapper = new FavoritosMapper();
    private final ViendoMapper viendoMapper = new ViendoMapper();
    private final AdMapper adMapper;

    /* HERO SLIDER */
    private final HeroSliderMapper heroSliderMapper = new HeroSliderMapper();

    /**
     * Needed on each transform call to fetch the current user from Iamat.
     */
    private Context context;

    public TabContainerMapper(Context context) {
        this.context = context;
        adMapper = new AdMapper();
    }

    @Override
    public TabContainerPresentationModel transform(JsonObject container) {
        TabContainerPresentationModel tabModel = new TabContainerPresentationModel();
        try {
            // The user is fetched once per call, before the loop, so every gated item in one tab
            // sees the same login state. A null user counts as not logged in.
            UserData user = Iamat.getInstance(context).getUser(context);
            boolean isUserLogged = user != null && !user.anonymous;
            tabModel.setTitle(getStringValue(container, "title", "NO TITLE"));
            // The slug falls back to the title, so the title must be set first. For example, a
            // container without "slug" but with "title": "Inicio" gets the slug "Inicio".
            tabModel.setSlug(getStringValue(container, "slug", tabModel.getTitle()));
            // If "items" is absent, Gson returns null and items.size() throws. The outer catch
            // then logs it and returns a model with only title and slug set.
            JsonArray items = container.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                try {
                    JsonObject object = items.get(i).getAsJsonObject();
                    // Items with an unrecognised type, or with no type (read as "NO_TYPE"), match
                    // no case and are silently skipped.
                    switch (getStringValue(object, "type", "NO_TYPE")) {
                        case "carousel":
                            tabModel.content.add(carouselMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "highlight":
                            tabModel.content.add(giroMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "highlight2":
                            tabModel.content.add(destacadoMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "videolist":
                            tabModel.content.add(videoListMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "favorites":
                            // Favorites are dropped entirely for anonymous or absent users instead
                            // of being added empty.
                            if (isUserLogged)
                                tabModel.content.add(favoritosMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "ad_small":
                            AdPresentationModel adPresentationModel = adMapper.transform(getJsonObjectValue(object, "data"));
                            // Both cases share the same AdMapper.
                            adPresentationModel.setAdSize(AdPresentationModel.SMALL);
                            tabModel.content.add(adPresentationModel);
                            break;
                        case "ad_square":
                            adPresentationModel = adMapper.transform(getJsonObjectValue(object, "data"));
                            // Same mapping as "ad_small". It reuses the variable declared in that
                            // case and differs only in the size constant.
                            adPresentationModel.setAdSize(AdPresentationModel.SQUARE);
                            tabModel.content.add(adPresentationModel);
                            break;
                        case "continue_watching":
                            // Same login gate as "favorites".
                            if (isUserLogged)
                                tabModel.content.add(viendoMapper.transform(getJsonObjectValue(object, "data")));
                            break;
                        case "heroslider":
                            final HeroSliderPresentationalModel heroSliderModel = heroSliderMapper.transform(getJsonObjectValue(object, "data"));
                            tabModel.content.add(heroSliderModel);
                            break;
                    }
                } catch (Exception dEx) {
                    // The per-item catch logs a malformed item and moves on, so one bad entry does
                    // not discard the items after it.
                    Log.e("HOME", dEx.getMessage(), dEx);
                }
            }
        } catch (Exception ex) {
            Log.e("TabContainerMapper", ex.getMessage(), ex);
        }
        // Reached after either catch as well, so the model can hold only the items that mapped
        // before a failure.
        return tabModel;
    }
}
