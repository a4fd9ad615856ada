/*
 * Keys read from the remote config JSON and from the launch intent extras, plus the fallback
 * minimum version used when the version block cannot be read.
 */
package com.ralvirix.mitelefe.splash;

public interface SplashConstants {

    String AD_UNIT_ID = "adUnitId";

    String DEEP_LINK = "DEEPLINK";

    String ROLL_URL = "rollUrl";

    String CALL_TO_ACTION_LOGIN = "callToActionLogin";

    String GOOGLE_DAI = "googleDAI";

    String GOOGLE_DAI_KEY_TITLE_OF_LIVE_SECTION = "title";

    String GOOGLE_DAI_ASSET_KEY = "assetkey";

    String VERSION = "version";

    String FORCE = "force";

    String MINIMUM = "minimum";

    String VERSION_NUMBER = "1.0.0";
}
