// Stand-in for Twitter Kit: the API client (see the services' stand-ins).
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.FavoriteService;
import com.twitter.sdk.android.core.services.StatusesService;

public class TwitterApiClient {

    private final StatusesService statusesService = new StatusesService();
    private final FavoriteService favoriteService = new FavoriteService();

    public StatusesService getStatusesService() {
        return statusesService;
    }

    public FavoriteService getFavoriteService() {
        return favoriteService;
    }
}
