/*
 * Splash screen that checks the stored login, refreshes user data, applies remote configuration
 * and then opens HomeActivity. onCreate sets an application flag, builds a SplashViewModel with
 * this activity as its SplashInteractor, and loads a status JSON in a hidden WebView. When that
 * status is false, the saved token and caches are cleared. If isLoggedViaToolbox is true, onCreate
 * also runs the favourites and playback-time updates together. onLoadAtcodeComplete applies the
 * received config and either loads an interstitial ad or calls displayInterstitial directly.
 * displayInterstitial and the ad listener both lead to openMainActivity, which forwards any
 * DEEPLINK extra and finishes.
 */
package com.ralvirix.mitelefe.telefeplay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.ServerSettings;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.GoogleDaiSingleton;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.splash.SplashConstants;
import com.ralvirix.mitelefe.splash.SplashInteractor;
import com.ralvirix.mitelefe.splash.SplashViewModel;
import com.ralvirix.mitelefe.toolbox.view.login.JSInterface;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.favoritos.LoadFavoritosUseCase;
import com.ralvirix.useCases.viendo.LoadViendoUseCase;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.observables.JoinObservable;

public class PlaySplash extends AppCompatActivity implements SplashInteractor, SplashConstants {


    /**
     * Created only when the config has an adUnitId. While it is null, displayInterstitial goes
     * straight to openMainActivity.
     */
    private InterstitialAd interstitial;
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MiTelefeApplication.setTelefePlay(true);

        viewModel = new SplashViewModel(this,this);

        setContentView(R.layout.acitivty_play_splash);

        // This call only starts a page load, and its result arrives later in onPageFinished. The
        // token read below is therefore the one stored before this check.
        checkToolboxStatus();

        if (MiTelefeApplication.isLoggedViaToolbox()) {

            SimpleCacheController simpleCacheController = new SimpleCacheController(getApplicationContext());
            IViendoRepository iViendoRepository = IViendoRepository.Factory.create(simpleCacheController);
            IFavoritosRepository iFavoritoRepository = IFavoritosRepository.Factory.create(getApplicationContext(),simpleCacheController);


            // Actualizar favoritos
            LoadFavoritosUseCase favoritosCase = new LoadFavoritosUseCase(
                    iFavoritoRepository,
                    iViendoRepository);

            // Both updates read the same stored token from shared preferences under the atcode
            // name and format it with Util.getFormatedToken.
            Observable<List<String>> obsFavoritos = favoritosCase.updateFavoritos(
                    Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getApplicationContext(), MiTelefeApplication.getAtcodeName(), "toolbox_user_token"))
            );


            // Actualizar tiempos
            LoadViendoUseCase viendoCaseUseCase = new LoadViendoUseCase(
                    iViendoRepository);
            Observable<Status> obsTiemposReproduccion = viendoCaseUseCase.updateTiempos(
                    Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getApplicationContext(), MiTelefeApplication.getAtcodeName(), "toolbox_user_token"))
            );


            // JoinObservable pairs one emission from each update into a single value. The pairing
            // function and the subscriber both ignore the results. The subscription only makes
            // both updates run on the default subscribe scheduler, with delivery on the main
            // thread.
            JoinObservable.when(
                    JoinObservable.from(obsFavoritos).and(obsTiemposReproduccion)
                            .then(new Func2<List<String>, Status, Status>() {
                                @Override
                                public Status call(List<String> results1, Status results2) {

                                    return null;

                                }
                            }))
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                    .subscribe(new Subscriber<Status>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Status status) {

                        }
                    });
        }
    }

    private void checkToolboxStatus () {

        // The WebView is built in code and never added to the layout. JavaScript must be on for
        // the HTML read-back in onPageFinished and for the "HTML" interface, and LOAD_NO_CACHE
        // forces a fresh status on each load.
        WebView wvPostLogin = new WebView(this);
        WebSettings webSettings =  wvPostLogin.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient webViewClient = getWebViewClient();
        wvPostLogin.setWebViewClient(webViewClient);
        JSInterface jsInterface = new JSInterface(this);
        wvPostLogin.addJavascriptInterface(jsInterface, "HTML");

        wvPostLogin.loadUrl(ServerSettings.url("https://sp-cert.tbxnet.com/v2/auth/viacom/status.json"));

    }

    /**
     * Used by both checkToolboxStatus and openMainActivity, and each call returns a new client.
     */
    private WebViewClient getWebViewClient() {

        return new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // Below API 19, evaluateJavascript is not available, so the status is not read and
                // this WebView is not destroyed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // evaluateJavascript returns the script's result as a JSON-encoded string, so
                    // the page text arrives with its quotes escaped.
                    view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String html) {
                                    try {
                                        // The body is cut from the first "{" to the last "}".
                                        // Literal \n sequences then become newlines and every
                                        // remaining backslash is removed to undo the escaping. For
                                        // example, {\"status\":false} becomes {"status":false}.
                                        // With no "{" the substring call throws, and a missing
                                        // status field throws on getAsBoolean. Both are caught
                                        // below.
                                        String jsonStr = html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1);
                                        final JsonObject jsonObject = new Gson().fromJson(jsonStr.replaceAll("\\\\n", "\n").replaceAll("\\\\", ""), JsonObject.class);
                                        boolean status = jsonObject.get("status").getAsBoolean();
                                        // A false status empties the saved token and clears both
                                        // the favourites cache and the viewing cache.
                                        if (!status) {
                                            Utilities.saveStringToSharedPrefs(PlaySplash.this, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", "");
                                            IFavoritosRepository iFavoritoRepository = IFavoritosRepository.Factory.create(PlaySplash.this,new SimpleCacheController(PlaySplash.this));
                                            iFavoritoRepository.clearCache();
                                            IViendoRepository iViendoRepository = IViendoRepository.Factory.create(new SimpleCacheController(PlaySplash.this));
                                            iViendoRepository.clearCache();
                                        }

                                        Log.d("LOGIN TOKEN STATUS", jsonObject.toString());
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The WebView is destroyed after each read, whether parsing
                                    // succeeded or failed.
                                    view.destroy();


                                }
                            });
                }
            }
        };
    }


    private void newAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Called from onLoadAtcodeComplete when there is no ad unit, and from onAdLoaded. It shows the
     * ad if one is loaded and otherwise moves on at once.
     */
    @Override
    public void displayInterstitial() {
        Log.d("ads", "displayInterstitial");
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onLoadAtcodeComplete(Atcode atcode) {
        // Each config key is optional and handled separately. For the guarded keys below, a
        // NullPointerException from a missing nested value gives a default and does not stop the
        // rest.
        if (atcode.config != null) {
            if (atcode.config.has("adUnitId")) {

                String adUnitId = atcode.config.get("adUnitId").getAsString();
                loadInterstitial(adUnitId);
            }

            // The roll URL is stored in SimpleCacheController under the atcode name.
            if(atcode.config.has("rollUrl")){
                String rollUrl = atcode.config.get("rollUrl").getAsString();
                SimpleCacheController simpleCache = new SimpleCacheController(this);
                simpleCache.save(MiTelefeApplication.getAtcodeName(), "rollUrl", rollUrl);
            }

            if(atcode.config.has("callToActionLogin")){
                try {
                    MiTelefeApplication.get().setShowLoginIncentive(atcode.config.get("callToActionLogin").getAsBoolean());
                } catch (NullPointerException ex) {
                    MiTelefeApplication.get().setShowLoginIncentive(false);
                }
            }

            // Each entry supplies a title and an assetkey, and the title is lower-cased. For
            // [{"title":"Live","assetkey":"k1"}] this calls setLiveVariant("live", "k1"). A
            // missing field ends the loop, and entries already set are kept.
            if(atcode.config.has("googleDAI")) {
                try {
                    for (JsonElement variantInfo : atcode.config.get("googleDAI").getAsJsonArray()) {
                        GoogleDaiSingleton.getInstance().setLiveVariant(
                                variantInfo.getAsJsonObject().get("title").getAsString().toLowerCase(),
                                variantInfo.getAsJsonObject().get("assetkey").getAsString());
                    }
                } catch (NullPointerException ex) { }
            }

            // force is set before minimum is read. A version object that has force but no minimum
            // therefore ends with force reset to false and minimum set to "1.0.0".
            if(atcode.config.has("version")) {
                try {
                    MiTelefeApplication.get().setForceVersion(atcode.config.get("version").getAsJsonObject().get("force").getAsBoolean());
                    MiTelefeApplication.get().setMinimumVersion(atcode.config.get("version").getAsJsonObject().get("minimum").getAsString());
                } catch (NullPointerException ex) {
                    MiTelefeApplication.get().setForceVersion(false);
                    MiTelefeApplication.get().setMinimumVersion("1.0.0");
                }
            }

        }

        // Without an ad unit no interstitial is loaded, so navigation continues from here. With an
        // ad unit, the ad listener drives it instead.
        if (atcode.config == null || !atcode.config.has("adUnitId")) {
            displayInterstitial();
        }
    }

    /**
     * The listener handles three outcomes. A loaded ad is shown through displayInterstitial, and
     * both closing the ad and failing to load open the home screen.
     */
    private void loadInterstitial(String adUnitId) {
        Log.d("ads", "loadInterstitial " + adUnitId);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adUnitId);

        newAdRequest();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("Ads", "error " + errorCode);
                openMainActivity();
            }
        });

    }

    @Override
    public void openMainActivity() {

        // Before leaving, the status page is loaded again in a new hidden WebView with the same
        // parsing client, so the token check runs a second time.
        WebView wvPostLogin = new WebView(this);
        WebSettings webSettings =  wvPostLogin.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient webViewClient = getWebViewClient();
        wvPostLogin.setWebViewClient(webViewClient);
        wvPostLogin.loadUrl(ServerSettings.url("https://sp-cert.tbxnet.com/v2/auth/viacom/status.json"));

        Intent intent = HomeActivity.getIntent(this);

        // A DEEPLINK extra received by the splash is passed through unchanged to HomeActivity.
        if (getIntent().hasExtra("DEEPLINK")) {
            String sectionName = getIntent().getExtras().getString("DEEPLINK");
            intent.putExtra("DEEPLINK", sectionName);

        }

        // finish() removes the splash, so pressing back from the home screen does not return to
        // it.
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the String overload shows a toast. This resource overload and the Snackbar overload do
     * nothing.
     */
    @Override
    public void showMessage(int resource) {}

    @Override
    public void showMessage(String s, Snackbar.Callback callback) {

    }

}
