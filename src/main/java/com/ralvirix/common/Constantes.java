/*
 * Collects string keys in one place as public static final fields: sh_-prefixed identifiers, a
 * history key, social action targets, ranking types, and poll response and status values.
 */
package com.ralvirix.common;

/**
 * Clase contenedora de constantes
 */
public class Constantes {

    public final static String SH_POST = "sh_post";
    public final static String HISTORY_LIKE = "historyLike";
    public final static String SH_POST2 = "sh_post2";
    public final static String SH_CARD_DEEPLINK = "sh_card_deeplink";
    public final static String SH_BANNER = "sh_banner";
    public final static String SH_EMBED_SOCIAL = "sh_embed";
    public final static String SH_IFRAME = "sh_iframe";
    public final static String SH_MEDIA_AUDIO = "sh_media_audio";
    public final static String SH_MEDIA_UPLOAD = "sh_media_upload";
    public static final String SH_AD_IMG_STORE = "sh_ad_img_store";
    public static final String SH_AD_IMG_LINK = "sh_ad_img_link";
    public static final String SH_IMAGE = "sh_img";
    public static final String SH_MEDIA = "sh_media";
    public static final String SH_HTML = "sh_html";
    public static final String SH_FEATURED_ITEM = "sh_featured_item";
    public static final String SH_FEATURED_INSTAGRAM = "sh_featured_instagram";
    public static final String SH_FEATURED_FACEBOOK = "sh_featured_facebook";
    public static final String SH_TWEET_ACTION = "sh_tweet_action";
    public static final String SH_SOCIAL_ACTION = "sh_social_action";
    /**
     * The social action values are bare network names without the sh_ prefix.
     */
    public static final String SOCIAL_ACTION_TWITTER = "twitter";
    public static final String SOCIAL_ACTION_FACEBOOK = "facebook";
    public static final String SH_TEXT_COMMAND = "sh_text_command";
    public static final String SH_RANKING = "sh_ranking";
    /**
     * These three values equal the lowercased names of the RankingType enum constants.
     */
    public static final String RANKING_TYPE_TOTAL = "total";
    public static final String RANKING_TYPE_PERIOD = "period";
    public static final String RANKING_TYPE_FRIENDS = "friends";
    /**
     * POLL2 and both poll response keys end in 2, unlike the other keys.
     */
    public static final String POLL2 = "sh_poll2";
    public static final String POLL_ANSWERED_RESPONSE = "poll_answered_response2";
    public static final String POLL_FINAL_RESPONSE = "poll_final_response2";
    /**
     * Poll statuses are lowercase words with no separators, such as alreadyvoted and
     * notparticipated.
     */
    public static final String POLL_STATUS_WON = "won";
    public static final String POLL_STATUS_LOSER = "loser";
    public static final String POLL_STATUS_ALREADY_VOTED = "alreadyvoted";
    public static final String POLL_STATUS_NONE = "none";
    public static final String POLL_STATUS_NOT_PARTICIPATED = "notparticipated";
}
