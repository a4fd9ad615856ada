/*
 * Drives a microsite screen for one section name. The constructor builds a validation use case and
 * a load use case over the shared cache. loadSection checks the id first and loads the section
 * JSON only if the check passes. The mapped title, banner and tabs go to the bound fields and the
 * interactor, and then the section's socket is opened. Featured cards from socket events or from
 * the history reply reach the interactor through showSync. onStop and onRestart close and reopen
 * that same socket under the "Micrositio" tag.
 */
package com.ralvirix.mitelefe.micrositio;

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
import com.ralvirix.mitelefe.micrositio.model.MicrositioMapper;
import com.ralvirix.mitelefe.micrositio.model.MicrositioPresentationModel;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.destacado.CardDestacado;
import com.ralvirix.useCases.section.ILoadSectionUseCase;
import com.ralvirix.useCases.section.IValidarSectionUseCase;
import com.ralvirix.useCases.section.SectionDeeplink;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MicrositioViewModel {
    /**
     * Bound by the layout; showProgress starts true and is cleared only by the error or load
     * callbacks.
     */
    public ObservableField<String> title;
    public ObservableField<String> image;
    public ObservableField<Boolean> showProgress;
    /**
     * Receives every outward effect: error messages, tabs, featured cards and the request to close
     * on an invalid section.
     */
    private final MicroSitioInteractor interactor;
    /**
     * The section name is the key for the socket instance, the history and the use cases' Atcode.
     */
    private final String atcodeName;
    private final ILoadSectionUseCase sectionUseCase;
    private final IValidarSectionUseCase validarSectionUseCase;
    private final MicrositioMapper mapper;
    /**
     * Holds the validation subscription and loadSubscription holds the inner load, so a later
     * loadSection can cancel both.
     */
    private Subscription subscription;
    private Subscription loadSubscription;
    private final Context context;

    /**
     * Each use case gets its own repository, but both repositories are built over the same
     * simpleCache. Title and image start as empty strings, so bindings never see null.
     */
    public MicrositioViewModel(Context context, String sectionName, String sectionDeepLink, MicroSitioInteractor interactor, ISimpleCacheController simpleCache) {
        this.interactor = interactor;
        this.atcodeName = sectionName;
        Atcode atcode = new Atcode();
        atcode.name = sectionName;
        SectionDeeplink sectionDeeplink = new SectionDeeplink();
        sectionDeeplink.setDeeplink(sectionDeepLink);
        this.mapper = new MicrositioMapper(context);
        this.sectionUseCase = ILoadSectionUseCase.Factory.create(IMenuRepository.Factory.create(simpleCache), atcode, sectionDeeplink);
        this.validarSectionUseCase = IValidarSectionUseCase.Factory.create(IMenuRepository.Factory.create(simpleCache), atcode);
        this.context = context;
        showProgress = new ObservableField<>();
        showProgress.set(true);
        title = new ObservableField<>("");
        image = new ObservableField<>("");
    }

    /**
     * Registers three receivers on the per-section socket instance and then starts it.
     * "Subscribed" triggers a time sync whose completion is ignored, "SocketAlive" is accepted
     * with no action, and card deeplink events are turned into featured cards.
     */
    private void connectToSocket(final String sectionName) {
        Log.d("socket", "Micrositio.connectToSocket" + sectionName);
        SocketSingleton.getInstance(sectionName).setEventReceiver("Subscribed", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
                SocketSingleton.getInstance(sectionName).Sync(context, new SyncTime.SyncFinishedListener() {
                    @Override
                    public void OnSyncFinished() {

                    }
                });
            }
        });

        SocketSingleton.getInstance(sectionName).setEventReceiver("SocketAlive", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
            }
        });

        SocketSingleton.getInstance(sectionName).setCardDeeplinkEventReceived(new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
                //data = {"args": card destacado}.
                JsonObject parsedJson = new GsonBuilder().create().fromJson(data, JsonObject.class);
                // The card sits under the "args" key of the payload, so it is parsed in two steps:
                // first the envelope, then that inner object as a CardDestacado.
                CardDestacado cardDestacado = new GsonBuilder().create().fromJson(parsedJson.getAsJsonObject("args"), CardDestacado.class);
                showSync(cardDestacado);

            }
        });

        // Started with the tag "Micrositio", which onStop passes to stop(). It also sends the API
        // host from resources and the current session cookie.
        SocketSingleton.getInstance(sectionName).start("Micrositio", context.getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(), "userAgent");
    }

    /**
     * Asks the history for the "now" window and shows the most recent "sh_card_deeplink" entry, if
     * there is one. Failures are ignored, so on error nothing is shown.
     */
    private void verUltimoElementoDeHistoria() {
        HistoryManager.getInstance(atcodeName, context).updateHistory("now", "", null, null, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray jsonResponse) {

                if (jsonResponse.length() > 0) {
                    // Walk from the newest entry and show the latest card deeplink
                    for (int i = jsonResponse.length() - 1; i >= 0; i--) {
                        final JSONObject obj = jsonResponse.optJSONObject(i);
                        Log.d("HISTORY", "ultimo " + obj.optString("data"));
                        // Example: for entries [card, other, card] the loop starts at index 2,
                        // shows that card and returns, so the card at index 0 is never parsed.
                        if (obj.optString("event").equals("sh_card_deeplink")) {
                            //data = card destacado.
                            CardDestacado cardDestacado = new GsonBuilder().create().fromJson(obj.optString("data"), CardDestacado.class);
                            showSync(cardDestacado);
                            return;
                        }
                    }
                }

            }

            @Override
            public void onFailureRequest(String message) {

            }
        });
    }

    private void showSync(CardDestacado card) {
        interactor.showSync(card);
    }

    /**
     * Two-stage load: the validation result decides between loading the section and closing the
     * screen.
     */
    public void loadSection(String id) {
        showProgress.set(true);
        final MiTelefeApplication application = MiTelefeApplication.get();
        // Both the validation and the inner load subscription are stored, and a previous run is
        // dropped before a new one starts.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // Work runs on the app's default scheduler, and results come back on the main thread
        // because they write bound fields and call the interactor.
        subscription = validarSectionUseCase.validar(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MicrositioViewModel", e.getMessage(), e);
                        showProgress.set(false);
                        // The message is the exception's own text, so it may be null.
                        interactor.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean isValid) {
                        if (isValid) {
                            final MiTelefeApplication application = MiTelefeApplication.get();
                            // Stored separately so the cancellation at the top of loadSection also
                            // reaches this nested load.
                            loadSubscription = sectionUseCase.load()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(application.defaultSubscribeScheduler())
                                    .subscribe(new SectionSubscriber());
                        } else {
                            // On an invalid section, showProgress is left true because the screen
                            // is being closed.
                            interactor.cerrarPorInvalido();
                        }
                    }
                });

    }

    /**
     * Each emitted section JSON replaces the title, banner and tabs, hides the progress bar, and
     * then connects the socket.
     */
    private final class SectionSubscriber extends Subscriber<JsonObject> {
        @Override
        public void onCompleted() {
            showProgress.set(false);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("MicrositioViewModel", e.getMessage(), e);
            showProgress.set(false);
            interactor.showMessage(e.getMessage());
        }

        @Override
        public void onNext(JsonObject home) {
            Log.d("MicrositioViewModel", "Llego ");
            MicrositioPresentationModel homePresentationModel = mapper.transform(home);
            title.set(homePresentationModel.getTitle());
            image.set(homePresentationModel.getBanner());
            interactor.setupTabs(homePresentationModel.tabs);
            showProgress.set(false);

            // The socket opens only after a section has been rendered. Each further emission calls
            // connectToSocket again, which re-registers the receivers and restarts the socket.
            connectToSocket(atcodeName);

        }
    }

    /**
     * Stops only the "Micrositio" use of this section's socket.
     */
    public void onStop() {
        SocketSingleton.getInstance(atcodeName).stop("Micrositio");
    }

    /**
     * Reconnects with fresh receivers, because onStop stopped the socket.
     */
    public void onRestart() {
        Log.d("Lifecycle", "InteractivoActivity.onRestart");
        connectToSocket(atcodeName);
    }
}
