/*
 * Runs splash startup from its constructor: it fetches metadata for the app's atcode, caches it as
 * JSON in shared preferences, and branches on whether the user is anonymous. Anonymous users go
 * straight to getAtcodeInfo. Signed-in users first have their token checked, then favourites and
 * playback times synced in actualizarDatosDelUsuario, which calls getAtcodeInfo once both finish.
 * When the metadata request fails, the cached copy read by getMetadataLocal decides the same
 * branch. getAtcodeInfo ends the chain by giving the loaded atcode to the interactor.
 */
package com.ralvirix.mitelefe.splash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.auth0.android.result.Credentials;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.Metadata;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.favoritos.LoadFavoritosUseCase;
import com.ralvirix.useCases.viendo.LoadViendoUseCase;

import java.util.List;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.observables.JoinObservable;

public class SplashViewModel  {

    private final Context context;
    private SplashInteractor interactor;
    private Activity mActivity;

    public SplashViewModel(Context contexto, SplashInteractor interactor) {
        this.context = contexto;
        this.interactor = interactor;
        // The cast throws ClassCastException if the interactor is not an Activity; the activity is
        // needed to post toasts with runOnUiThread.
        mActivity = (Activity) interactor;

        // There is no separate start method; work begins as soon as the object is built.
        Iamat.getInstance(contexto).getMetadataByAtcode(contexto, MiTelefeApplication.getAtcodeName(), new Iamat.MetadataCallback() {
            @Override
            public void OnGetMetadataSuccess(Metadata metadata) {
                Gson gson = new Gson();
                String meta = gson.toJson(metadata);
                // Caching here is what lets OnError fall back to local metadata on a later launch
                // without network.
                Utilities.saveStringToSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "metadata", meta);

                if (metadata.user.data.anonymous) {
                    getAtcodeInfo();
                } else {
                    // A valid token and a refreshed one lead to the same step, syncing the user's
                    // data before the atcode is loaded.
                    CredentialsManager.checkTokenExpiration(context, new CredentialsManager.Auth0ValidCredentialCallback() {
                        @Override
                        public void onSuccess(Credentials myCredentials) {
                            actualizarDatosDelUsuario();
                            Log.d("auth0", "token NOT expired");
                        }

                        @Override
                        public void OnExpired(Credentials newCredentials) {
                            Log.d("auth0", "token expired, refreshed");
                            actualizarDatosDelUsuario();
                        }

                        @Override
                        public void onFailure(String e) {
                            // The Toast is posted through runOnUiThread so it shows on the main
                            // thread whichever thread runs onFailure.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "failed checking token info", Toast.LENGTH_LONG).show();
                                }
                            });
                            // On token failure the stored credentials are deleted and the user
                            // logged out, then metadata is fetched again so the cached copy
                            // matches the signed-out session; the sync step is skipped.
                            CredentialsManager.deleteCredentials(contexto);
                            Iamat.getInstance(contexto).logOut(contexto);
                            Log.e("auth0", "failed checking token info");

                            Iamat.getInstance(context).getMetadataByAtcode(context, MiTelefeApplication.getAtcodeName(), new Iamat.MetadataCallback() {
                                @Override
                                public void OnGetMetadataSuccess(Metadata metadata) {
                                    Gson gson = new Gson();
                                    String meta = gson.toJson(metadata);
                                    Utilities.saveStringToSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "metadata", meta);

                                    getAtcodeInfo();
                                }

                                @Override
                                public void OnError(RetrofitError error) {
                                    // If this second fetch fails, the flow stops with only a
                                    // message and no atcode is loaded.
                                    interactor.showMessage(context.getString(R.string.info_no_internet_conexion));
                                    error.printStackTrace();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void OnError(RetrofitError error) {
                // Offline, the last cached metadata picks the branch; with nothing cached the user
                // gets a message and nothing further loads.
                Metadata localMetadata = getMetadataLocal();
                if (localMetadata != null) {
                    if (localMetadata.user.data.anonymous) {
                        getAtcodeInfo();
                    } else {
                        actualizarDatosDelUsuario();
                    }
                } else {
                    interactor.showMessage(R.string.info_no_internet_conexion);
                }
                error.printStackTrace();
            }
        });
    }

    private void actualizarDatosDelUsuario() {
        SimpleCacheController simpleCache = new SimpleCacheController(context);
        IViendoRepository viendoRepository = IViendoRepository.Factory.create(simpleCache);
        // Both use cases share one viewing repository and cache instance and send the stored ID
        // token, formatted by Util.getFormatedToken.
        final Observable<List<String>> obsFavoritos = new LoadFavoritosUseCase(IFavoritosRepository.Factory.create(context, simpleCache), viendoRepository)
                .updateFavoritos(
                        Util.getFormatedToken(CredentialsManager.getCredentials(context).getIdToken()));
        final Observable<Status> obsTiemposReproduccion = new LoadViendoUseCase(viendoRepository)
                .updateTiempos(
                        Util.getFormatedToken(CredentialsManager.getCredentials(context).getIdToken()));

        // The join pairs the n-th item of each observable, so each pair fires onNext and one
        // getAtcodeInfo call; an error in either stream goes to onError and the atcode is never
        // loaded. Work runs on the default subscribe scheduler while results come back on the main
        // thread, so interactor calls run on the UI thread.
        JoinObservable.when(JoinObservable.from(obsFavoritos)
                .and(obsTiemposReproduccion)
                .then(new Func2<List<String>, Status, Status>() {
                    @Override
                    public Status call(List<String> strings, Status status) {
                        // The combined value is ignored; only the fact that both streams emitted
                        // matters.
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
                    public void onError(Throwable e) {
                        // An error only shows its message; the flow does not go on to the atcode.
                        interactor.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Status status) {
                        getAtcodeInfo();
                    }
                });
    }

    /**
     * On success the atcode goes to the interactor, which applies its config and navigates; on
     * failure only a no-connection message is shown and the splash stays.
     */
    public void getAtcodeInfo() {
        Iamat.getInstance(context).getAtcodeInfo(context, MiTelefeApplication.getAtcodeName(), new Iamat.AtcodeCallback() {
            @Override
            public void OnGetAtcodeSuccess(Atcode atcodeInfo) {
                interactor.onLoadAtcodeComplete(atcodeInfo);
            }

            @Override
            public void OnError(RetrofitError error) {
                interactor.showMessage(context.getString(R.string.info_no_internet_conexion));
                error.printStackTrace();
            }
        });
    }

    /**
     * Reverses the cache write in OnGetMetadataSuccess: the stored JSON string is parsed back into
     * Metadata, and a missing or empty entry gives null.
     */
    private Metadata getMetadataLocal() {
        Metadata metadata;
        String meta = Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "metadata");
        if (meta != null && !meta.isEmpty()) {
            JsonParser parser = new JsonParser();
            JsonElement tradeElement = parser.parse(meta);
            Gson gson = new GsonBuilder().create();
            metadata = gson.fromJson(tradeElement, Metadata.class);
        } else {
            metadata = null;
        }
        return metadata;
    }

}
