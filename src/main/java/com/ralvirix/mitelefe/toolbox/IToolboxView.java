package com.ralvirix.mitelefe.toolbox;

import com.ralvirix.mitelefe.toolbox.model.UserDevice;
import com.ralvirix.mitelefe.toolbox.model.UserTokenCreate;

/**
 * What a cable-provider (toolbox) screen shows; ToolboxPresenter calls back into it.
 */
public interface IToolboxView {

    void findAndInitializeViews();

    void showProgress(String message);

    void hideProgress();

    /**
     * Answer of the device check: null or a device with an error means the device has no token
     * for this user yet.
     */
    void checkLogin(UserDevice userDevice);

    void getLoginHtml(String response);

    /**
     * Answer of the device creation; null when it failed.
     */
    void onDeviceTokenCreated(UserTokenCreate userTokenCreate);
}
