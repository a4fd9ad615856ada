/*
 * Callbacks SyncViewModel uses to follow a call-to-action link and close its screen.
 */
package com.ralvirix.mitelefe.sync;

public interface SyncViewModelInteractor {

    void openDeeplink(String deeplink, String callToActionTitle);

    void Cerrar();

}
