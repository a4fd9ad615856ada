/*
 * Shared constants for the package: a -1 sentinel, game result strings, the "sh_" item type keys,
 * poll response keys and JSON field names. Fields in an interface are public, static and final
 * whether or not they are written out.
 */
package com.ralvirix.interactivo;

public interface Constants {

    /**
     * Marks an int that holds no usable value.
     */
    public static final int INVALID_NUMBER = -1;
    public static final int TWO = 2;
    public static final String RESULT_WON = "won";
    /**
     * Its value is "loser", not "lost", so comparisons should use the constant rather than a
     * literal.
     */
    public static final String RESULT_LOST = "loser";
    /**
     * Each SH_ value is a type key with the "sh_" prefix.
     */
    public static final String SH_IMAGE = "sh_img";
    public static final String SH_CARD = "sh_card";
    public static final String SH_CARD_TEAM = "sh_card_team";
    public static final String SH_CARD_PLAYER = "sh_card_player";
    public static final String SH_CARD_MATCH = "sh_card_match";
    public static final String SH_CARD_DEEP_LINK = "sh_card_deeplink";
    public static final String SH_CARD_SUBSTITUTION = "sh_card_substitution";
    public static final String SH_CARD_FANS = "sh_card_fans";
    public static final String SH_POST = "sh_post";
    public static final String SH_MEDIA = "sh_media";
    public static final String SH_MEDIA_AUDIO = "sh_media_audio";
    public static final String SH_RANKING = "sh_ranking";
    public static final String SH_WINNERS = "sh_winners";
    /**
     * These two poll keys, unlike the SH_ values, do not start with "sh_".
     */
    public static final String POLL_ANSWER_RESPONSE2 = "poll_answered_response2";
    public static final String POLL_FINAL_RESPONSE2 = "poll_final_response2";
    public static final String SH_POLL2 = "sh_poll2";
    public static final String SH_FEATURED_ITEM = "sh_featured_item";
    public static final String SH_HTML = "sh_html";
    public static final String SH_IFRAME = "sh_iframe";
    public static final String SH_AD_IMG_LINK = "sh_ad_img_link";
    public static final String SH_AD_IMG_STORE = "sh_ad_img_store";
    public static final String SH_PHOTO_ACTION = "sh_photo_action";
    public static final String SH_TWEET_ACTION = "sh_tweet_action";
    public static final String SH_FEATURED_INSTAGRAM = "sh_featured_instagram";
    public static final String SH_TEXT_COMMAND = "sh_text_command";
    public static final String SH_BANNER = "sh_banner";
    public static final String SH_POST2 = "sh_post2";
    /**
     * Key names read from JSON objects. "final static" and "static final" mean the same here.
     */
    public static final String DATA_JSON_STRING = "data";
    public final static String ROOM_JSON_STRING = "room";
    public final static String RECIPE_JSON_STRING = "recipe";
    public final static String AUDIO = "audio";
    public final static String YOUTUBE = "youtube";
    public final static String EVENT_JSON_STRING = "event";
    public static final String ID_JSON_STRING = "id";
    public static final String TIME_JSON_STRING = "time";
    public static final String PARAMETERS_JSON_STRING = "parameters";
    public static final String TYPE_JSON_STRING = "type";
    public static final String PATH_JSON_STRING = "path";
    public static final String MENU_JSON_STRING = "menu";
    public final static String URL_JSON_STRING = "url";
}
