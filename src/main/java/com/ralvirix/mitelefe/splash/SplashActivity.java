/*
 * Splash screen that hands itself to SplashViewModel, which loads remote config and calls back
 * onLoadAtcodeComplete. That method copies config keys into application settings, the cache and
 * the DAI singleton. It then either loads an interstitial ad, whose listener later leads to the
 * home screen, or goes on at once. openMainActivity is the one exit: it forwards any deep-link
 * extra to HomeActivity and finishes the splash.
 */
package com.ralvirix.mitelefe.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonElement;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.GoogleDaiSingleton;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.home.HomeActivity;

public class SplashActivity extends AppCompatActivity implements SplashInteractor, SplashConstants {

    private SplashViewModel viewModel;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model starts its network loading in its constructor, so creating it starts the
        // whole flow; the activity is passed both as context and as interactor, and the view model
        // casts the interactor back to Activity.
        viewModel = new SplashViewModel(this, this);
    }


    /**
     * Loads a default request into the current interstitial, so interstitial must already be
     * created, as loadInterstitial does.
     */
    private void newAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void displayInterstitial() {
        Log.d("ads", "displayInterstitial");
        // With no ad unit configured, interstitial stays null, so this branch moves straight on to
        // the home screen.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onLoadAtcodeComplete(Atcode atcode) {
        if (atcode.config != null) {
            // When an ad unit id is present, navigation happens later from the ad listener, not at
            // the end of this method.
            if (atcode.config.has(AD_UNIT_ID)) {
                String adUnitId = atcode.config.get(AD_UNIT_ID).getAsString();
                loadInterstitial(adUnitId);
            }
            if (atcode.config.has(ROLL_URL)) {
                String rollUrl = atcode.config.get(ROLL_URL).getAsString();
                new SimpleCacheController(this).save(MiTelefeApplication.getAtcodeName(), "rollUrl", rollUrl);
            }
            if (atcode.config.has(CALL_TO_ACTION_LOGIN)) {
                // If reading the flag throws NullPointerException, the login incentive is switched
                // off.
                try {
                    MiTelefeApplication.get().setShowLoginIncentive(atcode.config.get(CALL_TO_ACTION_LOGIN).getAsBoolean());
                } catch (NullPointerException e) {
                    MiTelefeApplication.get().setShowLoginIncentive(false);
                }
            }
            if (atcode.config.has(GOOGLE_DAI)) {
                try {
                    // Each array entry maps a lowercased live-section title to an asset key; a
                    // NullPointerException from a missing field ends the loop, so entries set
                    // before it stay and later ones are skipped.
                    for (JsonElement jsonElement : atcode.config.get(GOOGLE_DAI).getAsJsonArray()) {
                        GoogleDaiSingleton.getInstance().setLiveVariant(
                                jsonElement.getAsJsonObject().get(GOOGLE_DAI_KEY_TITLE_OF_LIVE_SECTION).getAsString().toLowerCase(),
                                jsonElement.getAsJsonObject().get(GOOGLE_DAI_ASSET_KEY).getAsString());

                    }
                } catch (NullPointerException e) {

                }
            }

            if (atcode.config.has(VERSION)) {
                try{
                    // Force is set before minimum; if either read throws, both are reset to not
                    // forced and VERSION_NUMBER, so a failed minimum also overwrites a force value
                    // already set.
                    MiTelefeApplication.get().setForceVersion(atcode.config.get(VERSION).getAsJsonObject().get(FORCE).getAsBoolean());
                    MiTelefeApplication.get().setMinimumVersion(atcode.config.get(VERSION).getAsJsonObject().get(MINIMUM).getAsString());
                } catch (NullPointerException e) {
                    MiTelefeApplication.get().setForceVersion(false);
                    MiTelefeApplication.get().setMinimumVersion(VERSION_NUMBER);
                }
            }
        }
        // Without an ad unit no listener will ever navigate, so displayInterstitial is called now;
        // with interstitial null it goes to openMainActivity.
        if (atcode.config == null || !atcode.config.has(AD_UNIT_ID)) {
            displayInterstitial();
        }
    }

    private void loadInterstitial(String adUnitId) {
        Log.d("ads", "loadInterstitial " + adUnitId);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adUnitId);
        newAdRequest();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is true at this point, so displayInterstitial shows the ad rather than
                // navigating.
                SplashActivity.this.displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                // The home screen opens only once the user closes the ad.
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("Ads", "error " + i);
                // A failed load must still navigate, or the user would stay on the splash screen.
                openMainActivity();
            }
        });
    }

    @Override
    public void openMainActivity() {
        Intent intent = HomeActivity.getIntent(this);
        // The deep-link section from the launching intent is passed on so the home screen can open
        // that section.
        if (getIntent().hasExtra(DEEP_LINK)) {
            String sectionName = getIntent().getExtras().getString(DEEP_LINK);
            intent.putExtra(DEEP_LINK, sectionName);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message, Snackbar.Callback callback) {

    }

    @Override
    public void showMessage(int resId) {

    }

}
