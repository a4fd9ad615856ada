/*
 * Checks that a container section parsed from JSON gives one row layout for each supported item
 * type, and that the rows change once a signed-in user is set. The JSON goes through SectionMapper
 * into a tab model, and that model's content feeds ContainerAdapter. Each position's view type is
 * turned into a row view, which is named by its data binding class or, for the ad container view,
 * by the item's ad size.
 */
package com.ralvirix.mitelefe.sections.container;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonParser;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.SectionMapper;
import com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel;
import com.ralvirix.useCases.section.ContentModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class ContainerAdapterTest {

    /**
     * Ten items: nine known types and one unknown. The anonymous run expects seven rows, so
     * favorites, continue_watching and unknown give no row there; ad_small and ad_square become ad
     * sizes 0 and 1, in that order.
     */
    private static final String CONTAINER = "{'title':'Destacados','items':["
            + "{'type':'heroslider','data':{'title':'Lo más visto','duration':'5','slider':'home-slider'}},"
            + "{'type':'carousel','data':{'title':'Programas','items':[]}},"
            + "{'type':'highlight','data':{'title':'Cocina'}},"
            + "{'type':'highlight2','data':{'title':'Estreno','description':'Hoy'}},"
            + "{'type':'videolist','data':{'title':'Videos','sectionId':'videos-todos'}},"
            + "{'type':'favorites','data':{'title':'Mis favoritos'}},"
            + "{'type':'continue_watching','data':{'title':'Seguir viendo'}},"
            + "{'type':'ad_small','data':{}},{'type':'ad_square','data':{}},{'type':'unknown','data':{}}]}";

    /** Each item type gets its own row layout; favourites and continue-watching only for a logged user. */
    @Test
    public void rowLayoutPerItemType() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("[HeroSlider, Carousel, Giro, CardDestacado, Videolist, ad 0, ad 1]", rows(activity));

        UserData user = new UserData();
        user.id = "u1";
        user.anonymous = false;
        // Setting a non-anonymous user on the shared core instance between the two mappings is
        // what adds the Favoritos and Viendo rows.
        Iamat.getInstance(activity).setUser(activity, user);
        assertEquals("[HeroSlider, Carousel, Giro, CardDestacado, Videolist, Favoritos, Viendo, ad 0, ad 1]", rows(activity));
    }

    private static String rows(AppCompatActivity activity) {
        // The JSON is mapped afresh on each call, so the second call sees the user set in between.
        TabContainerPresentationModel tab = (TabContainerPresentationModel) new SectionMapper(activity)
                .transform("container", new JsonParser().parse(CONTAINER).getAsJsonObject());
        ContainerAdapter adapter = new ContainerAdapter(tab.content, null, activity, null);
        FrameLayout parent = new FrameLayout(activity);
        List<String> layouts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).itemView;
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            // The ad size is read from the content item at the same index, so adapter positions
            // must line up with tab.content positions.
            ContentModel item = tab.content.get(i);
            // A bound row is named by its binding class minus the Binding suffix, e.g.
            // HeroSliderBinding gives HeroSlider. An unbound view with the ad container id becomes
            // "ad " plus the size, and anything else shows as a question mark so the assertion
            // fails visibly.
            layouts.add(binding != null ? binding.getClass().getSimpleName().replace("Binding", "")
                    : row.getId() == R.id.adViewContainer ? "ad " + item.getAdSize() : "?");
        }
        return layouts.toString();
    }
}
