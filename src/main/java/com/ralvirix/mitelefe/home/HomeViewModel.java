/*
 * Drives the home screen: loads the home JSON through a use case, maps it to tabs and hands them
 * to the SectionsInteractor, while exposing a showProgress flag for data binding. The constructor
 * builds the repository and use case for the given atcode, then registers socket handlers and
 * starts the shared socket. Card-deeplink and context-change events from that socket also go to
 * the interactor. onStop stops the socket client and onRestart registers the handlers and starts
 * it again. loadHome may be called repeatedly, and only the latest call's subscription is kept.
 */
package com.ralvirix.mitelefe.home;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ralvirix.core.HistoryManager;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.home.model.HomeMapper;
import com.ralvirix.mitelefe.home.model.HomePresentationModel;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationMapper;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;
import com.ralvirix.mitelefe.sections.SectionsInteractor;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.destacado.CardDestacado;
import com.ralvirix.useCases.home.ILoadHomeUseCase;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeViewModel {
    private final SectionsInteractor interactor;
    /**
     * Bound to the view; it is true while a load is pending and is set to false by HomeSubscriber
     * on data, completion or error.
     */
    public ObservableField<Boolean> showProgress;
    private final ILoadHomeUseCase homeUseCase;
    private final HomeMapper mapper;
    private final String atcodeName;
    private final Context context;
    /**
     * Subscription from the latest loadHome call, kept so the next call can cancel it.
     */
    private Subscription subscription;

    public HomeViewModel(Context context, String atcodeName, SectionsInteractor interactor,
                         ISimpleCacheController simpleCacheController) {
        this.interactor = interactor;
        Atcode atcode = new Atcode();
        atcode.name = atcodeName;
        this.atcodeName = atcodeName;
        IMenuRepository homeRepository = IMenuRepository.Factory.create(simpleCacheController);
        this.homeUseCase = ILoadHomeUseCase.Factory.create(homeRepository, atcode);
        this.mapper = new HomeMapper(context);
        this.context = context;
        showProgress = new ObservableField<>();
        showProgress.set(true);
        connectToSocket(atcodeName);
    }

    public Observable<JsonObject> loadHome() {
        showProgress.set(true);
        // Cancelling the previous load stops an older, slower response from overwriting the tabs
        // of a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        MiTelefeApplication application = MiTelefeApplication.get();
        // Work runs on the application's default scheduler and results arrive on the main thread,
        // where showProgress and the interactor are updated.
        Observable<JsonObject> ret =
                homeUseCase.load().observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.defaultSubscribeScheduler());
        subscription = ret.subscribe(new HomeSubscriber());
        return ret;
    }


    private void connectToSocket(final String atcode) {
        Log.d("socket","Home.connectToSocket"+atcode);
        // All handlers go on the same per-atcode SocketSingleton instance and are set before start
        // is called at the end. The "Subscribed" event triggers a time sync whose completion is
        // ignored.
        SocketSingleton.getInstance(atcode).setEventReceiver("Subscribed", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String value) {
                SocketSingleton.getInstance(atcode).Sync(context, new SyncTime.SyncFinishedListener() {
                    @Override
                    public void OnSyncFinished() {

                    }
                });
            }
        });

        SocketSingleton.getInstance(atcode).setEventReceiver("SocketAlive", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String value) {
            }
        });

        SocketSingleton.getInstance(atcode).setCardDeeplinkEventReceived(new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String value) {
                Log.d("HISTORY","ultimo "+value);
                // The card is read from the args object of the event JSON and passed on unchanged.
                JsonObject parsedJson = new GsonBuilder().create().fromJson(value, JsonObject.class);
                JsonObject deepHistory = parsedJson.getAsJsonObject("args");
                CardDestacado cardDestacado = new GsonBuilder().create().fromJson(deepHistory, CardDestacado.class);
                showSync(cardDestacado);
            }
        });

        // The event name comes from a string resource, and both the parsed notifications list and
        // the raw JSON are handed to the interactor.
        SocketSingleton.getInstance(atcode).setEventReceiver(context.getString(R.string.change_context_event), new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String value) {
                NotificationModel notificationModel = NotificationMapper.parseNotificationJson(value);
                interactor.fetchedNotificationData(notificationModel.getArgs().getNotifications(),value);

            }
        });

        // Starts the connection under the client tag "Home", the tag onStop uses to stop it,
        // against the API host from resources with the current cookie string.
        SocketSingleton.getInstance(atcode).start("Home", context.getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(),"userAgent");

    }

    /*
    * Consulta el último elemento del historial de eventos y, si es un sync, lo muestra.
    * ***/
    private void verUltimoElementoDeHistoria() {
        // History is requested from "now" and only its last entry is checked. Only an
        // sh_card_deeplink event is shown, with its data string parsed as a CardDestacado. An
        // empty history does nothing.
        HistoryManager.getInstance(atcodeName, context).updateHistory("now", "", null, null, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray history) {
                if (history.length() > 0) {
                    JSONObject lastElement = history.optJSONObject(history.length() - 1);
                    Log.d("HISTORY","ultimo "+lastElement.optString("data"));
                    if (lastElement.optString("event").equals("sh_card_deeplink")) {
                        try {
                            CardDestacado cardDestacado = new GsonBuilder().create().fromJson(lastElement.optString("data"), CardDestacado.class);
                            showSync(cardDestacado);
                        } catch (Exception ex) {
                            Log.e("SYNC", ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailureRequest(String error) {}
        });
    }

    private void showSync(CardDestacado model) {
        interactor.showSync(model);
    }

    public void onStop() {
        // Stops the "Home" client on the instance for the application's current atcode name.
        SocketSingleton.getInstance(MiTelefeApplication.getAtcodeName()).stop("Home");
    }

    /**
     * Reconnects to the atcode's socket when the screen comes back after onStop.
     */
    public void onRestart() {
        connectToSocket(atcodeName);
    }

    /**
     * Progress is cleared on data, on completion and on error alike, so the flag is false once the
     * stream delivers or ends.
     */
    private final class HomeSubscriber extends Subscriber<JsonObject> {

        HomeSubscriber() {
        }

        @Override
        public void onCompleted() {
            showProgress.set(false);
        }

        @Override
        public void onError(Throwable e) {
            showProgress.set(false);
            Log.e("HOMEVIEWMODEL", "" + e.getMessage());
        }

        @Override
        public void onNext(JsonObject home) {
            Log.d("HomeViewModel", "Llego ");

            // Each emitted home JSON is mapped, and its tabs are passed to interactor.setupTabs.
            HomePresentationModel homePresentationModel = mapper.transform(home);
            interactor.setupTabs(homePresentationModel.tabs);
            showProgress.set(false);
        }
    }
}
