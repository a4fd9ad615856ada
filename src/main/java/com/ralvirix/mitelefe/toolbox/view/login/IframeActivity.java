/*
 * Runs the web sign-in for a chosen operator inside a WebView and turns a redirect to the return
 * address into a stored user token. getLoginHtml configures the WebView and loads either the
 * operator's login page or, when already signed in, the status page. The custom WebViewClient
 * watches navigations. Reaching the return host saves the token, reports RESULT_OK, refreshes
 * favourites and watch times, fetches the customer id and closes the activity. Other pages load
 * with the JavaScript bridge attached or removed by host. A pending play-after-login request is
 * held locally during the flow and handed back only on success.
 */
package com.ralvirix.mitelefe.toolbox.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.ralvirix.core.ServerSettings;
import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.toolbox.model.UserDevice;
import com.ralvirix.mitelefe.toolbox.model.UserTokenCreate;
import com.ralvirix.mitelefe.toolbox.presenter.login.ToolboxPresenter;
import com.ralvirix.mitelefe.toolbox.repository.ToolboxRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.favoritos.LoadFavoritosUseCase;
import com.ralvirix.useCases.viendo.LoadViendoUseCase;

import java.net.URLEncoder;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.observables.JoinObservable;

public class IframeActivity extends Activity implements IiframeView {

    private final static String ARG_PROVEEDOR = "proveedor";

    public static final int RQ_LOGIN_TOOLBOX = 222;

    /**
     * The proveedor extra is read in onCreate and inserted as the idp query value of the login
     * URL.
     */
    public static Intent getCallingIntent(Context context, String proveedor){
        Intent intent = new Intent(context, IframeActivity.class);
        intent.putExtra(ARG_PROVEEDOR, proveedor);
        return intent;
    }

    WebView loginIframe;
    ToolboxPresenter presenter;
    String proveedor;
    JSInterface jsInterface;
    private boolean originatedFromPlay = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iframe);
        proveedor = getIntent().getStringExtra(ARG_PROVEEDOR);
        findAndInitializeViews();
        presenter = new ToolboxPresenter(this, MiTelefeApplication.getAtcodeName(), this);

        // obtener si la actividad se origino en play y avisar a llegada de nuevo play
        if (MiTelefeApplication.isPlayLiveAfterLogin()) {
            // The global flag is cleared now and set again only after a token arrives, so leaving
            // the login without one drops the pending play request.
            originatedFromPlay = true;
            MiTelefeApplication.setPlayLiveAfterLogin(false);
        }

        // The argument is ignored; the URL is built from proveedor and the server settings.
        getLoginHtml("");

    }

    @Override
    public void findAndInitializeViews() {
        loginIframe = (WebView)findViewById(R.id.webView);
    }




    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    boolean flag = false;

    @Override
    public void onDeviceTokenCreated(UserTokenCreate userTokenCreate) {

    }

    @Override
    public void checkLogin(UserDevice userDevice) {

    }


    @Override
    public void getLoginHtml(String url) {


        WebSettings ws = loginIframe.getSettings();
        ws.setJavaScriptEnabled(true);
        // With no cache, each visit fetches the login and status pages from the server again.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient wb = getWebViewClient();
        loginIframe.setWebViewClient(wb);

        // The return address is URL-encoded because it travels as a query value; the WebViewClient
        // later recognises completion by matching its scheme and host.
        String urlreturn = "&return="+ URLEncoder.encode("http://portal.example");
        // ServerSettings.url resolves the configured base, so a proveedor of "abc" gives the base
        // followed by the login path with idp=abc and then the encoded return value.
        String login_url = String.format("%sauth/viacom/login.html?idp=%s", ServerSettings.url(getString(R.string.toolbox_base_url)), proveedor) + urlreturn;

        Log.d("TNTSPORT", login_url);

        // An already signed-in session loads the status page instead of the login form.
        if (MiTelefeApplication.isLoggedViaToolbox()){
            String toolbox_status_url = ServerSettings.url("https://sp-cert.tbxnet.com/v2/auth/viacom/status.json");

            loginIframe.loadUrl(toolbox_status_url);


        } else {
            loginIframe.loadUrl(login_url);

        }


        // The bridge is registered after loadUrl, and shouldOverrideUrlLoading later adds or
        // removes it for each navigated host.
        jsInterface = new JSInterface(IframeActivity.this);
        loginIframe.addJavascriptInterface(jsInterface, "HTML");
    }

    private WebViewClient getWebViewClient() {

        WebViewClient wb = new WebViewClient(){
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            // Returning true stops the WebView from loading the URL; returning false lets it
            // proceed.
            public boolean shouldOverrideUrlLoading(final WebView view, String url){
                Log.d("redirect", "shouldOverrideUrlLoading: " + url.split("\\?")[0]);


                Uri returnUri = Uri.parse("http://portal.example");
                Uri uri = Uri.parse(url);
                // String.valueOf turns a missing scheme or host into the text "null", so URLs
                // without them fail the match instead of throwing.
                if (returnUri.getScheme().equalsIgnoreCase(String.valueOf(uri.getScheme()))
                        && returnUri.getHost().equalsIgnoreCase(String.valueOf(uri.getHost()))){ //login completo

                    // An absent parameter yields null; then nothing is saved and the activity
                    // finishes with the default cancelled result.
                    final String token =  uri.getQueryParameter("toolbox_user_token");
                    Log.d("ToolboxToken", "Token received: " + (token != null));
                    if (token != null){
                        //se guarda el token de toolbox
                        Utilities.saveStringToSharedPrefs(IframeActivity.this, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", token);
                        setResult(RESULT_OK);

                        // Restores the play request that onCreate cleared, now that login
                        // succeeded.
                        if (originatedFromPlay){
                            MiTelefeApplication.setPlayLiveAfterLogin(true);
                            originatedFromPlay =false;
                        }

                        SimpleCacheController controller = new SimpleCacheController(getApplicationContext());
                        IViendoRepository iViendoRepository = IViendoRepository.Factory.create(controller);
                        LoadFavoritosUseCase favoritosUseCase = new LoadFavoritosUseCase(IFavoritosRepository.Factory.create(IframeActivity.this.getApplicationContext(), controller), iViendoRepository);
                        // Both refreshes read back the token just saved to preferences, formatted
                        // by Util.getFormatedToken.
                        Observable<List<String>> favoritos = favoritosUseCase.updateFavoritos(Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getApplicationContext(), MiTelefeApplication.getAtcodeName(), "toolbox_user_token")));


                        LoadViendoUseCase viendoUseCase = new LoadViendoUseCase(iViendoRepository);
                        Observable<Status> tiempos = viendoUseCase.updateTiempos(Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getApplicationContext(), MiTelefeApplication.getAtcodeName(), "toolbox_user_token")));

                        // The join emits only once favoritos and tiempos have each produced an
                        // item. The combined value is not used, and the empty subscriber below
                        // only starts the work.
                        Observable<Status> observable = JoinObservable.when(JoinObservable.from(favoritos).and(tiempos).then(new Func2<List<String>, Status, Status>()
                        {
                            @Override
                            public Status call(final List<String> stringList, final Status status)
                            {
                                return null;
                            }
                        })).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());


                        observable.subscribe(new Subscriber<Status>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(final Throwable e)
                            {

                            }

                            @Override
                            public void onNext(final Status status)
                            {
                            }
                        });


                        ToolboxRepository toolboxRepository = new ToolboxRepository(IframeActivity.this);
                        // Work is subscribed on the shared background scheduler and observed on
                        // the main thread.
                        Observable<JsonObject> rep = toolboxRepository.getUserId(token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());
                        rep.subscribe(new Subscriber<JsonObject>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(final Throwable e)
                            {
                                Log.d("Recover Toolbox User Id", "error: " + e);
                            }

                            @Override
                            public void onNext(final JsonObject userId)
                            {
                                // Expects a response with a customer object holding an id. That id
                                // is stored together with the access type "Toolbox".
                                String toolboxUser = userId.get("customer").getAsJsonObject().get("id").getAsString();
                                MiTelefeApplication.saveAccessTypeAndUserAuth0("Toolbox", toolboxUser);
                                Log.d("Recover Toolbox User Id", "user: " + toolboxUser);

                            }
                        });


                    }
                    // Reached whether or not a token came back, so any arrival at the return host
                    // ends the activity.
                    finish();
                    return true;
                }

                // The "HTML" object is exposed only to pages on the toolbox host.
                String toolboxHost = Uri.parse(ServerSettings.url(getString(R.string.toolbox_base_url))).getHost();
                // The host comes from the same configured base URL as the login page. If that host
                // cannot be parsed and is null, the bridge is removed for every page.
                if (toolboxHost != null && toolboxHost.equalsIgnoreCase(uri.getHost())) {
                    view.addJavascriptInterface(jsInterface, "HTML");
                } else {
                    view.removeJavascriptInterface("HTML");
                }

                return false;
            }

            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view, url);

            }

        };

        return wb;
    }


}
