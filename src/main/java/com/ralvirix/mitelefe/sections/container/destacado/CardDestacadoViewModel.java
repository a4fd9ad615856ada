/*
 * A view model for a featured card. It exposes the card's title, description and call-to-action
 * label, an observable medium-size image URL, and two flags: one shows the banner when the card
 * has an image, the other shows the call-to-action when the card has one. Clicking the
 * call-to-action opens a deep link through the interactor.
 */
package com.ralvirix.mitelefe.sections.container.destacado;

import android.databinding.ObservableField;
import android.view.View;

import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.useCases.destacado.CardDestacado;

public class CardDestacadoViewModel {

  public static final String TYPE = "DESTACADO";
  private final ContentInteractor interactor;
  public ObservableField<String> image;
  public ObservableField<Boolean> showBanner;
  public ObservableField<Boolean> showCallToAction;
  private CardDestacado model;

  public CardDestacadoViewModel(CardDestacado cardDestacadoPresentationModel,
                                ContentInteractor interactor) {
    this.interactor = interactor;
    // The observable fields are created before setModel because setModel writes into them.
    showBanner = new ObservableField<>(false);
    showCallToAction = new ObservableField<>(false);
    image = new ObservableField<>();
    setModel(cardDestacadoPresentationModel);
  }

  public String getTitle() {
    return model.title;
  }

  public String getCallToAction() {
    // A card with no call-to-action gives an empty label instead of null.
    return model.callToAction != null ? model.callToAction.title : "";
  }

  public String getShow() {
    return model.description;
  }

  public void callToActionClick(View view) {
    // Prefer the deep link object, then the call to action's own link, then the card's link
    String deeplink = (model.callToAction.deepLinkObject == null
      || model.callToAction.deepLinkObject.deeplink == null) ?
      model.callToAction.deepLink != null ? model.callToAction.deepLink : model.deepLink
      : model.callToAction.deepLinkObject.deeplink;
    // For example, with no deep link object and no call-to-action deepLink, the card's own
    // deepLink is opened.
    interactor.openDeeplink(deeplink);
  }

  public void setModel(CardDestacado model) {
    this.model = model;
    if (model.image != null) {
      this.image.set(model.image.getURL("medium"));
      this.showBanner.set(true);
    }
    if (model.callToAction != null) {
      this.showCallToAction.set(true);
    }
  }
}
