/*
 * Inflates each listed data-binding layout through DataBindingUtil under the app theme, runs its
 * pending bindings, and checks that the binding class is named after the layout. Failures are
 * collected rather than thrown, so a single run reports every broken layout together.
 */
package com.ralvirix.mitelefe.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralvirix.mitelefe.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Resource names looked up by reflection on R.layout; a name with no matching field throws and
     * is recorded as a failure for that layout.
     */
    private static final String[] LAYOUTS = {
            "activity_buscar", "activity_ddd_chat_profile", "activity_interactive", "activity_interactivo",
            "activity_micro_sitio", "activity_notification_interactive", "activity_ranking", "activity_sync",
            "activity_video_player", "buscar_resultado", "capitulo_back", "capitulo_front", "capitulo_item",
            "card_destacado", "carousel", "carousel_item", "chat_item_audio", "chat_item_image", "chat_item_text",
            "chat_item_youtube", "favorito_item", "favoritos", "fragment_container", "fragment_favoritos_list",
            "fragment_grilla", "fragment_interactivo_card", "fragment_interactivo_card_dislike", "fragment_schedule",
            "fragment_show_deeplink", "fragment_show_instagram", "fragment_show_live", "fragment_time_line",
            "fragment_video_list", "fragment_viendo_list", "giro", "hero_slider", "include_info_creator_history",
            "interactive_item_empty", "item_grilla", "item_history_empty", "item_history_post", "item_history_video",
            "item_slider", "notification_item", "ranking_item_2", "timeline_toogle_dislike", "timeline_toogle_like",
            "video_item", "videolist", "viendo", "viendo_carousel_item", "viendo_item"};

    /** Every binding layout inflates into the binding class of its name and binds with no variables. */
    @Test
    public void everyBindingLayoutInflatesIntoItsBindingClass() throws Exception {
        // Inflating with AppTheme lets theme attributes used in the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout parameters for each root view; attachToRoot is false, so it
        // stays empty across the loop.
        FrameLayout parent = new FrameLayout(context);
        List<String> failures = new ArrayList<>();
        for (String layout : LAYOUTS) {
            try {
                // Reads the static int id of the generated R.layout field with the given name.
                int id = R.layout.class.getField(layout).getInt(null);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                // A null binding means no binding is registered for this layout id; it is recorded
                // and the loop moves on.
                if (binding == null) {
                    failures.add(layout + ": DataBinderMapper gives no binding");
                    continue;
                }
                // Executing the pending bindings runs each binding with no variables set, so
                // expressions that fail on unset variables show up here.
                binding.executePendingBindings();
                assertEquals(className(layout), binding.getClass().getSimpleName());
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
            }
        }
        // The message lists one failure per line and is only shown when at least one layout
        // failed.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * Capitalises each underscore-separated part and adds "Binding", e.g. "fragment_show_live"
     * becomes "FragmentShowLiveBinding" and "ranking_item_2" becomes "RankingItem2Binding".
     */
    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
