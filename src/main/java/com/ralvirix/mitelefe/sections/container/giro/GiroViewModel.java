/*
 * Holds the bindable text and image of a Giro section card and, on click, opens its call-to-action
 * deeplink through the given ContentInteractor. The esNulo flag records whether the last model
 * given was null.
 */
package com.ralvirix.mitelefe.sections.container.giro;

import android.databinding.ObservableField;
import android.view.View;

import com.ralvirix.mitelefe.sections.container.giro.model.GiroPresentationModel;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;

public class GiroViewModel {

    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> callToActionText = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<Boolean> esNulo;

    private String deeplink;
    private final ContentInteractor interactor;

    /**
     * The text, image and deeplink fields are filled here when a non-null model is given.
     * Otherwise they stay empty until setModel receives one.
     */
    public GiroViewModel(GiroPresentationModel Giro, ContentInteractor interactor) {
        this.interactor = interactor;
        this.esNulo = new ObservableField<>();
        this.esNulo.set(Giro == null);
        if (Giro != null) {
            this.subtitle = new ObservableField<>(Giro.getSubtitle());
            this.title = new ObservableField<>(Giro.getTitle());
            this.callToActionText = new ObservableField<>(Giro.getCallToAction());
            this.image = new ObservableField<>(Giro.getBackgroun());
            deeplink = Giro.getCalltoActionDeeplink();
        }
    }

    /**
     * Values are set into the existing fields so bound views keep observing the same objects. A
     * null model only flips esNulo and leaves the previous text, image and deeplink in place.
     */
    public void setModel(GiroPresentationModel Giro) {
        this.esNulo.set(Giro == null);
        if (Giro != null) {
            this.subtitle.set(Giro.getSubtitle());
            this.title.set(Giro.getTitle());
            this.callToActionText.set(Giro.getCallToAction());
            this.image.set(Giro.getBackgroun());
            deeplink = Giro.getCalltoActionDeeplink();
        }
    }

    public void click(View v) {
        // Passes the deeplink of the last non-null model, or null if no model was ever given.
        interactor.openDeeplink(deeplink);
    }
}
