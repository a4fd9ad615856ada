/*
 * Holds the observable values the sync layout binds to, plus the timer that closes the screen.
 * setModel fills the image URL, banner flag and call-to-action flag from a CardDestacado, then
 * posts an auto-close after model.duration milliseconds. Both click handlers cancel every pending
 * handler callback before asking the interactor to close.
 */
package com.ralvirix.mitelefe.sync;

import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;

import com.ralvirix.useCases.destacado.CardDestacado;

public class SyncViewModel {

    public ObservableField<String> image;

    public ObservableField<Boolean> showBanner;
    public ObservableField<Boolean> showCallToAction;

    private final SyncViewModelInteractor interactor;
    private CardDestacado model;
    private Handler handler;

    public SyncViewModel(CardDestacado cardDestacadoPresentationModel, SyncViewModelInteractor interactor) {
        this.interactor = interactor;
        showBanner = new ObservableField<>(false);
        showCallToAction = new ObservableField<>(false);
        image = new ObservableField<>();
        setModel(cardDestacadoPresentationModel);
    }

    /**
     * A missing call to action or title is passed as "" rather than null.
     */
    public void callToActionClick(View sender) {
        interactor.openDeeplink(model.callToAction != null ? model.callToAction.deepLink : "",
                model.title != null ? model.title : "");
        handler.removeCallbacksAndMessages(null);
        interactor.Cerrar();
    }

    public void setModel(CardDestacado model) {
        this.model = model;

        if (model.image != null) {
            image.set(model.image.getURL("medium"));
            showBanner.set(true);
        }

        if (model.callToAction != null) {
            showCallToAction.set(true);
        }

        // The handler is created lazily on the constructing thread's looper and then reused. The
        // close it posts is what dismisses the screen when nobody taps.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                interactor.Cerrar();
            }
        }, model.duration);

    }

    public String getTitle() {
        return model.title;
    }

    public String getCallToAction() {
        return model.callToAction != null ? model.callToAction.title : "";
    }

    public void Cerrar(View animation) {
        handler.removeCallbacksAndMessages(null);
        interactor.Cerrar();
    }

}
