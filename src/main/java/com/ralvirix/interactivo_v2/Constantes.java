/*
 * String constants shared across the app: a like type, action keys prefixed with sh_ or poll, and
 * poll status values.
 */
package com.ralvirix.interactivo_v2;

public class Constantes {

    /**
     * The same literal that LikesViewModel passes as the type of its like and dislike requests.
     */
    public static final String HISTORY_LIKE = "historyLike";

    // Action Keys
    public static final String SH_TEXT_COMMAND = "sh_text_command";
    public static final String SH_IMAGE = "sh_img";
    public static final String SH_AD_IMG_STORE = "sh_ad_img_store";
    public static final String SH_AD_IMG_LINK = "sh_ad_img_link";
    public static final String SH_POST = "sh_post";
    public static final String SH_POST2 = "sh_post2";
    public static final String POLL2 = "sh_poll2";
    /**
     * The constant names carry no 2 suffix, but these values and the value of POLL2 do, so
     * matching must use the values.
     */
    public static final String POLL_FINAL_RESPONSE = "poll_final_response2";
    public static final String POLL_ANSWERED_RESPONSE = "poll_answered_response2";
    /**
     * The values are all lowercase with no separators, for example "alreadyvoted".
     */
    public static final String POLL_STATUS_ALREADY_VOTED = "alreadyvoted";
    public static final String POLL_STATUS_NONE = "none";
    public static final String POLL_STATUS_NOT_PARTICIPATED = "notparticipated";
    public static final String POLL_STATUS_WON = "won";
    public static final String POLL_STATUS_LOSER = "loser";
    public static final String SH_TWEET_ACTION = "sh_tweet_action";

    /**
     * "sh_media" is a prefix of "sh_media_audio", so keys must be compared whole, not by prefix.
     */
    public static final String SH_HTML = "sh_html";
    public static final String SH_MEDIA_AUDIO = "sh_media_audio";
    public static final String SH_FEATURED_ITEM = "sh_featured_item";
    public static final String SH_MEDIA = "sh_media";
    public static final String SH_IFRAME = "sh_iframe";
    public static final String SH_BANNER = "sh_banner";
    public static final String SH_CARD_DEEPLINK = "sh_card_deeplink";
    public static final String SH_FEATURED_INSTAGRAM = "sh_featured_instagram";
    public static final String SH_RANKING = "sh_ranking";

}
