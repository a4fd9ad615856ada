/*
 * Maps layout resources to their binding classes. getLayoutId turns a view's tag string of the
 * form "layout/<name>_0" into an R.layout id. getDataBinder turns that id plus an inflated View
 * into the matching binding by calling the binding class's static bind(view, bindingComponent).
 * convertBrIdToString turns a numeric id into a name by indexing a fixed array. Each layout id
 * that getLayoutId can return has a case in getDataBinder, so the result of the tag lookup can go
 * straight into the binder lookup. No instance state is kept, so the methods can be called in any
 * order.
 */
package android.databinding;

import android.view.View;

import com.ralvirix.interactivo.databinding.FragmentInteractivoCardBinding;
import com.ralvirix.interactivo.databinding.FragmentInteractivoCardDislikeBinding;
import com.ralvirix.interactivo.databinding.FragmentShowDeeplinkBinding;
import com.ralvirix.interactivo.databinding.FragmentShowInstagramBinding;
import com.ralvirix.interactivo_v2.databinding.FragmentTimeLineBinding;
import com.ralvirix.interactivo_v2.databinding.TimelineToogleDislikeBinding;
import com.ralvirix.interactivo_v2.databinding.TimelineToogleLikeBinding;
import com.ralvirix.mitelefe.databinding.ActivityBuscarBinding;
import com.ralvirix.mitelefe.databinding.ActivityDddChatProfileBinding;
import com.ralvirix.mitelefe.databinding.ActivityInteractiveBinding;
import com.ralvirix.mitelefe.databinding.ActivityInteractivoBinding;
import com.ralvirix.mitelefe.databinding.ActivityMicroSitioBinding;
import com.ralvirix.mitelefe.databinding.ActivityNotificationInteractiveBinding;
import com.ralvirix.mitelefe.databinding.ActivityRankingBinding;
import com.ralvirix.mitelefe.databinding.ActivitySyncBinding;
import com.ralvirix.mitelefe.databinding.ActivityVideoPlayerBinding;
import com.ralvirix.mitelefe.databinding.BuscarResultadoBinding;
import com.ralvirix.mitelefe.databinding.CapituloBackBinding;
import com.ralvirix.mitelefe.databinding.CapituloFrontBinding;
import com.ralvirix.mitelefe.databinding.CapituloItemBinding;
import com.ralvirix.mitelefe.databinding.CardDestacadoBinding;
import com.ralvirix.mitelefe.databinding.CarouselBinding;
import com.ralvirix.mitelefe.databinding.CarouselItemBinding;
import com.ralvirix.mitelefe.databinding.ChatItemAudioBinding;
import com.ralvirix.mitelefe.databinding.ChatItemImageBinding;
import com.ralvirix.mitelefe.databinding.ChatItemTextBinding;
import com.ralvirix.mitelefe.databinding.ChatItemYoutubeBinding;
import com.ralvirix.mitelefe.databinding.FavoritoItemBinding;
import com.ralvirix.mitelefe.databinding.FavoritosBinding;
import com.ralvirix.mitelefe.databinding.FragmentContainerBinding;
import com.ralvirix.mitelefe.databinding.FragmentFavoritosListBinding;
import com.ralvirix.mitelefe.databinding.FragmentGrillaBinding;
import com.ralvirix.mitelefe.databinding.FragmentScheduleBinding;
import com.ralvirix.mitelefe.databinding.FragmentShowLiveBinding;
import com.ralvirix.mitelefe.databinding.FragmentVideoListBinding;
import com.ralvirix.mitelefe.databinding.FragmentViendoListBinding;
import com.ralvirix.mitelefe.databinding.GiroBinding;
import com.ralvirix.mitelefe.databinding.HeroSliderBinding;
import com.ralvirix.mitelefe.databinding.IncludeInfoCreatorHistoryBinding;
import com.ralvirix.mitelefe.databinding.InteractiveItemEmptyBinding;
import com.ralvirix.mitelefe.databinding.ItemGrillaBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryEmptyBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryPostBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryVideoBinding;
import com.ralvirix.mitelefe.databinding.ItemSliderBinding;
import com.ralvirix.mitelefe.databinding.NotificationItemBinding;
import com.ralvirix.mitelefe.databinding.RankingItem2Binding;
import com.ralvirix.mitelefe.databinding.VideoItemBinding;
import com.ralvirix.mitelefe.databinding.VideolistBinding;
import com.ralvirix.mitelefe.databinding.ViendoBinding;
import com.ralvirix.mitelefe.databinding.ViendoCarouselItemBinding;
import com.ralvirix.mitelefe.databinding.ViendoItemBinding;

import telefe.app.R;

/**
 * Package-private, with a public no-argument constructor and no instance fields. Every instance
 * therefore answers the same way, and each result depends only on the arguments passed in.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Selects the binding class from layoutId and hands off to that class's static bind. bind
   * receives the view, which must already be inflated, and the component, which is passed along
   * unchanged. This method does not inflate anything. The caller must pass a view that was
   * inflated from the layout named by layoutId, and nothing here checks that the two agree. For
   * example, getDataBinder(c, v, R.layout.giro) returns GiroBinding.bind(v, c).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Switching on an int is legal here only because the R.layout fields are compile-time
    // constants. Every case returns directly, so control never falls from one case into the next.
    switch(layoutId) {
                // Each layout name maps to a class named as its CamelCase form plus Binding. For
                // example, activity_buscar maps to ActivityBuscarBinding and ranking_item_2 maps
                // to RankingItem2Binding. Following this pattern makes it easy to find the class
                // when adding a case.
                case R.layout.activity_buscar:
                    return ActivityBuscarBinding.bind(view, bindingComponent);
                case R.layout.activity_ddd_chat_profile:
                    return ActivityDddChatProfileBinding.bind(view, bindingComponent);
                case R.layout.activity_interactive:
                    return ActivityInteractiveBinding.bind(view, bindingComponent);
                case R.layout.activity_interactivo:
                    return ActivityInteractivoBinding.bind(view, bindingComponent);
                case R.layout.activity_micro_sitio:
                    return ActivityMicroSitioBinding.bind(view, bindingComponent);
                case R.layout.activity_notification_interactive:
                    return ActivityNotificationInteractiveBinding.bind(view, bindingComponent);
                case R.layout.activity_ranking:
                    return ActivityRankingBinding.bind(view, bindingComponent);
                case R.layout.activity_sync:
                    return ActivitySyncBinding.bind(view, bindingComponent);
                case R.layout.activity_video_player:
                    return ActivityVideoPlayerBinding.bind(view, bindingComponent);
                case R.layout.buscar_resultado:
                    return BuscarResultadoBinding.bind(view, bindingComponent);
                case R.layout.capitulo_back:
                    return CapituloBackBinding.bind(view, bindingComponent);
                case R.layout.capitulo_front:
                    return CapituloFrontBinding.bind(view, bindingComponent);
                case R.layout.capitulo_item:
                    return CapituloItemBinding.bind(view, bindingComponent);
                case R.layout.card_destacado:
                    return CardDestacadoBinding.bind(view, bindingComponent);
                case R.layout.carousel:
                    return CarouselBinding.bind(view, bindingComponent);
                case R.layout.carousel_item:
                    return CarouselItemBinding.bind(view, bindingComponent);
                case R.layout.chat_item_audio:
                    return ChatItemAudioBinding.bind(view, bindingComponent);
                case R.layout.chat_item_image:
                    return ChatItemImageBinding.bind(view, bindingComponent);
                case R.layout.chat_item_text:
                    return ChatItemTextBinding.bind(view, bindingComponent);
                case R.layout.chat_item_youtube:
                    return ChatItemYoutubeBinding.bind(view, bindingComponent);
                case R.layout.favorito_item:
                    return FavoritoItemBinding.bind(view, bindingComponent);
                case R.layout.favoritos:
                    return FavoritosBinding.bind(view, bindingComponent);
                case R.layout.fragment_container:
                    return FragmentContainerBinding.bind(view, bindingComponent);
                case R.layout.fragment_favoritos_list:
                    return FragmentFavoritosListBinding.bind(view, bindingComponent);
                case R.layout.fragment_grilla:
                    return FragmentGrillaBinding.bind(view, bindingComponent);
                // The binding classes come from three packages: interactivo, interactivo_v2 and
                // mitelefe. All of them are still keyed by ids from the single R class imported
                // from telefe.app, so each of these layouts must exist in that R class.
                case R.layout.fragment_interactivo_card:
                    return FragmentInteractivoCardBinding.bind(view, bindingComponent);
                case R.layout.fragment_interactivo_card_dislike:
                    return FragmentInteractivoCardDislikeBinding.bind(view, bindingComponent);
                case R.layout.fragment_schedule:
                    return FragmentScheduleBinding.bind(view, bindingComponent);
                case R.layout.fragment_show_deeplink:
                    return FragmentShowDeeplinkBinding.bind(view, bindingComponent);
                case R.layout.fragment_show_instagram:
                    return FragmentShowInstagramBinding.bind(view, bindingComponent);
                case R.layout.fragment_show_live:
                    return FragmentShowLiveBinding.bind(view, bindingComponent);
                // Adding a layout needs both a case here and a matching tag case in getLayoutId.
                // If either is missing, a tag for the new layout ends in 0 from getLayoutId or in
                // null from this method.
                case R.layout.fragment_time_line:
                    return FragmentTimeLineBinding.bind(view, bindingComponent);
                case R.layout.fragment_video_list:
                    return FragmentVideoListBinding.bind(view, bindingComponent);
                case R.layout.fragment_viendo_list:
                    return FragmentViendoListBinding.bind(view, bindingComponent);
                case R.layout.giro:
                    return GiroBinding.bind(view, bindingComponent);
                case R.layout.hero_slider:
                    return HeroSliderBinding.bind(view, bindingComponent);
                case R.layout.include_info_creator_history:
                    return IncludeInfoCreatorHistoryBinding.bind(view, bindingComponent);
                case R.layout.interactive_item_empty:
                    return InteractiveItemEmptyBinding.bind(view, bindingComponent);
                case R.layout.item_grilla:
                    return ItemGrillaBinding.bind(view, bindingComponent);
                case R.layout.item_history_empty:
                    return ItemHistoryEmptyBinding.bind(view, bindingComponent);
                case R.layout.item_history_post:
                    return ItemHistoryPostBinding.bind(view, bindingComponent);
                case R.layout.item_history_video:
                    return ItemHistoryVideoBinding.bind(view, bindingComponent);
                case R.layout.item_slider:
                    return ItemSliderBinding.bind(view, bindingComponent);
                case R.layout.notification_item:
                    return NotificationItemBinding.bind(view, bindingComponent);
                case R.layout.ranking_item_2:
                    return RankingItem2Binding.bind(view, bindingComponent);
                // timeline_toogle_dislike and timeline_toogle_like are spelled as shown. Their
                // binding classes, like the one for fragment_time_line, are imported from the
                // interactivo_v2 package rather than mitelefe.
                case R.layout.timeline_toogle_dislike:
                    return TimelineToogleDislikeBinding.bind(view, bindingComponent);
                case R.layout.timeline_toogle_like:
                    return TimelineToogleLikeBinding.bind(view, bindingComponent);
                case R.layout.video_item:
                    return VideoItemBinding.bind(view, bindingComponent);
                case R.layout.videolist:
                    return VideolistBinding.bind(view, bindingComponent);
                case R.layout.viendo:
                    return ViendoBinding.bind(view, bindingComponent);
                case R.layout.viendo_carousel_item:
                    return ViendoCarouselItemBinding.bind(view, bindingComponent);
                case R.layout.viendo_item:
                    return ViendoItemBinding.bind(view, bindingComponent);
        }
    // Reached for any layout id without a case, such as 0 from a failed getLayoutId lookup.
    // Callers must therefore handle a null result rather than assume a binding was created.
    return null;
  }
  /**
   * This overload takes an array of root views and returns null for every layout id and every
   * array. No layout gets a binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a view tag to a layout id in two steps. First, the tag's String.hashCode picks a
   * case. Then equals confirms the exact text, because different strings can share a hash. Only
   * names ending in _0 are listed. So "layout/giro_0" gives R.layout.giro, while "layout/giro_1",
   * "giro_0" and the empty string all fall through to 0.
   */
  int getLayoutId(String tag) {
    // This check must come before hashCode is called below, because calling hashCode on a null tag
    // would throw a NullPointerException. A view with no tag therefore maps to 0.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and then switched on. As a result, only the single case that
    // matches runs an equals comparison, instead of the tag being compared against every layout
    // name in turn.
    final int code = tag.hashCode();
    switch(code) {
      // Every case has the same shape. A full text match returns the layout id. A hash match whose
      // text differs breaks out to the final return 0 and does not try any other case, since no
      // other case can hold the same hash.
      case -2056680839: {
        if(tag.equals("layout/activity_ddd_chat_profile_0")) {
          return R.layout.activity_ddd_chat_profile;
        }
        // This break is what keeps a hash collision from being accepted as a match. Without it,
        // control would fall into the next case block and compare the tag against an unrelated
        // name.
        break;
      }
      case -1988047312: {
        if(tag.equals("layout/viendo_carousel_item_0")) {
          return R.layout.viendo_carousel_item;
        }
        break;
      }
      case -1969463793: {
        if(tag.equals("layout/activity_micro_sitio_0")) {
          return R.layout.activity_micro_sitio;
        }
        break;
      }
      case -1939767408: {
        if(tag.equals("layout/activity_buscar_0")) {
          return R.layout.activity_buscar;
        }
        break;
      }
      case -1702463015: {
        if(tag.equals("layout/item_slider_0")) {
          return R.layout.item_slider;
        }
        break;
      }
      case -1572376387: {
        if(tag.equals("layout/fragment_viendo_list_0")) {
          return R.layout.fragment_viendo_list;
        }
        break;
      }
      case -1340217206: {
        if(tag.equals("layout/activity_notification_interactive_0")) {
          return R.layout.activity_notification_interactive;
        }
        break;
      }
      case -1328891694: {
        if(tag.equals("layout/hero_slider_0")) {
          return R.layout.hero_slider;
        }
        break;
      }
      case -1288167896: {
        if(tag.equals("layout/chat_item_text_0")) {
          return R.layout.chat_item_text;
        }
        break;
      }
      case -1177068072: {
        if(tag.equals("layout/favorito_item_0")) {
          return R.layout.favorito_item;
        }
        break;
      }
      case -1120158051: {
        if(tag.equals("layout/include_info_creator_history_0")) {
          return R.layout.include_info_creator_history;
        }
        break;
      }
      case -1067755845: {
        if(tag.equals("layout/capitulo_front_0")) {
          return R.layout.capitulo_front;
        }
        break;
      }
      case -1025924760: {
        if(tag.equals("layout/activity_interactive_0")) {
          return R.layout.activity_interactive;
        }
        break;
      }
      // activity_interactive and activity_interactivo differ by a single letter. Their case
      // constants are different, and equals checks the full text, so a tag for one layout never
      // returns the other's id.
      case -1025915150: {
        if(tag.equals("layout/activity_interactivo_0")) {
          return R.layout.activity_interactivo;
        }
        break;
      }
      case -860093603: {
        if(tag.equals("layout/viendo_0")) {
          return R.layout.viendo;
        }
        break;
      }
      case -747949316: {
        if(tag.equals("layout/timeline_toogle_dislike_0")) {
          return R.layout.timeline_toogle_dislike;
        }
        break;
      }
      case -719210601: {
        if(tag.equals("layout/capitulo_back_0")) {
          return R.layout.capitulo_back;
        }
        break;
      }
      case -668565510: {
        if(tag.equals("layout/buscar_resultado_0")) {
          return R.layout.buscar_resultado;
        }
        break;
      }
      case -594622012: {
        if(tag.equals("layout/fragment_interactivo_card_dislike_0")) {
          return R.layout.fragment_interactivo_card_dislike;
        }
        break;
      }
      case -521914691: {
        if(tag.equals("layout/chat_item_audio_0")) {
          return R.layout.chat_item_audio;
        }
        break;
      }
      case -520207266: {
        if(tag.equals("layout/fragment_interactivo_card_0")) {
          return R.layout.fragment_interactivo_card;
        }
        break;
      }
      case -501198141: {
        if(tag.equals("layout/capitulo_item_0")) {
          return R.layout.capitulo_item;
        }
        break;
      }
      case -304677129: {
        if(tag.equals("layout/viendo_item_0")) {
          return R.layout.viendo_item;
        }
        break;
      }
      case -275582595: {
        if(tag.equals("layout/fragment_video_list_0")) {
          return R.layout.fragment_video_list;
        }
        break;
      }
      case -103715397: {
        if(tag.equals("layout/item_grilla_0")) {
          return R.layout.item_grilla;
        }
        break;
      }
      case -93320788: {
        if(tag.equals("layout/item_history_empty_0")) {
          return R.layout.item_history_empty;
        }
        break;
      }
      case -20228588: {
        if(tag.equals("layout/interactive_item_empty_0")) {
          return R.layout.interactive_item_empty;
        }
        break;
      }
      // The order of the cases follows their numeric hash constants, not the layout names. The
      // order has no effect on the result, so a new case can go anywhere in this switch as long as
      // its constant is unique among the cases.
      case 236403682: {
        if(tag.equals("layout/timeline_toogle_like_0")) {
          return R.layout.timeline_toogle_like;
        }
        break;
      }
      case 324915571: {
        if(tag.equals("layout/notification_item_0")) {
          return R.layout.notification_item;
        }
        break;
      }
      case 383462677: {
        if(tag.equals("layout/giro_0")) {
          return R.layout.giro;
        }
        break;
      }
      case 434656114: {
        if(tag.equals("layout/fragment_schedule_0")) {
          return R.layout.fragment_schedule;
        }
        break;
      }
      case 617830871: {
        if(tag.equals("layout/activity_sync_0")) {
          return R.layout.activity_sync;
        }
        break;
      }
      case 621025864: {
        if(tag.equals("layout/fragment_container_0")) {
          return R.layout.fragment_container;
        }
        break;
      }
      case 739544124: {
        if(tag.equals("layout/activity_ranking_0")) {
          return R.layout.activity_ranking;
        }
        break;
      }
      case 742935413: {
        if(tag.equals("layout/fragment_show_live_0")) {
          return R.layout.fragment_show_live;
        }
        break;
      }
      case 831488421: {
        if(tag.equals("layout/videolist_0")) {
          return R.layout.videolist;
        }
        break;
      }
      case 840317963: {
        if(tag.equals("layout/fragment_show_instagram_0")) {
          return R.layout.fragment_show_instagram;
        }
        break;
      }
      case 853581099: {
        if(tag.equals("layout/fragment_favoritos_list_0")) {
          return R.layout.fragment_favoritos_list;
        }
        break;
      }
      case 1058326189: {
        if(tag.equals("layout/fragment_time_line_0")) {
          return R.layout.fragment_time_line;
        }
        break;
      }
      case 1178259786: {
        if(tag.equals("layout/chat_item_youtube_0")) {
          return R.layout.chat_item_youtube;
        }
        break;
      }
      case 1354182925: {
        if(tag.equals("layout/video_item_0")) {
          return R.layout.video_item;
        }
        break;
      }
      case 1411350750: {
        if(tag.equals("layout/carousel_item_0")) {
          return R.layout.carousel_item;
        }
        break;
      }
      case 1455534233: {
        if(tag.equals("layout/favoritos_0")) {
          return R.layout.favoritos;
        }
        break;
      }
      case 1550576431: {
        if(tag.equals("layout/card_destacado_0")) {
          return R.layout.card_destacado;
        }
        break;
      }
      case 1657122070: {
        if(tag.equals("layout/carousel_0")) {
          return R.layout.carousel;
        }
        break;
      }
      case 1974775535: {
        if(tag.equals("layout/fragment_show_deeplink_0")) {
          return R.layout.fragment_show_deeplink;
        }
        break;
      }
      case 1976413859: {
        if(tag.equals("layout/item_history_post_0")) {
          return R.layout.item_history_post;
        }
        break;
      }
      // item_history_post and item_history_video share a prefix. Each has its own case constant,
      // and the equals check decides the result. A tag such as "layout/item_history_0" matches
      // neither and ends in 0.
      case 1983284570: {
        if(tag.equals("layout/item_history_video_0")) {
          return R.layout.item_history_video;
        }
        break;
      }
      case 2035309793: {
        if(tag.equals("layout/activity_video_player_0")) {
          return R.layout.activity_video_player;
        }
        break;
      }
      case 2051274498: {
        if(tag.equals("layout/chat_item_image_0")) {
          return R.layout.chat_item_image;
        }
        break;
      }
      case 2083747230: {
        if(tag.equals("layout/fragment_grilla_0")) {
          return R.layout.fragment_grilla;
        }
        break;
      }
      case 2108207717: {
        if(tag.equals("layout/ranking_item_2_0")) {
          return R.layout.ranking_item_2;
        }
        break;
      }
    }
    // Reached in three situations: the tag is unknown, the hash matched but the text did not, or
    // the tag was null. Android layout resource ids are never 0, so callers can read 0 as meaning
    // no layout was found.
    return 0;
  }
  /**
   * Converts a numeric id to its name by direct array lookup. Id 0 gives "_all", id 1 gives
   * "audioViewModel" and id 17 gives "viewModel". There is no switch or hashing here, so the
   * position of each name in sKeys is the whole mapping.
   */
  String convertBrIdToString(int id) {
    // The bounds check runs before indexing, so a negative or too-large id returns null instead of
    // throwing ArrayIndexOutOfBoundsException. With the 18 names listed, id -1 and id 18 both
    // return null, while ids 0 through 17 return a name.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the array element itself. A caller that compares the result should use equals, and
    // should still expect null for ids outside the array's range.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The array is held in a nested static class so that it is built when InnerBrLookup is first
   * used. Under Java class initialization, that happens on the first convertBrIdToString call
   * rather than when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The order of the names is the contract. The name at position i is the one returned for id i.
     * The names are sorted with "_all" first and the rest in alphabetical order, with
     * "likeViewModel" before "likesViewModel". Inserting or removing a name shifts the id of every
     * name after it, so existing numeric ids would then map to different names.
     */
    static String[] sKeys = new String[]{
      "_all",
      "audioViewModel",
      "carousel",
      "chatImageViewModel",
      "chatTextViewModel",
      "commentViewModel",
      "dddChatProfileViewModel",
      "favViewModel",
      "flipViewModel",
      "heroViewModel",
      "hideProgress",
      "itemModel",
      "likeViewModel",
      "likesViewModel",
      "ordenViewModel",
      "statusViewModel",
      "timerViewModel",
      "viewModel"};
  }
}
