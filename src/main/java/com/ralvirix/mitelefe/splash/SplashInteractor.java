/*
 * Callbacks SplashViewModel uses to return results to the splash screen; implementers must also be
 * an Activity, since the view model casts them.
 */
package com.ralvirix.mitelefe.splash;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.ShowMessageInteractor;

public interface SplashInteractor extends ShowMessageInteractor {

    void onLoadAtcodeComplete(Atcode atcodeInfo);

    void openMainActivity();

    void displayInterstitial();


}
