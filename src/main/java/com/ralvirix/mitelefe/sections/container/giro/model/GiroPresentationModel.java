/*
 * Holds the display data for a giro block: title, subtitle, call-to-action text, colour and deep
 * link, plus a background URL. GiroMapper fills it from JSON, and the Parceler wrapper reads and
 * writes its protected fields directly, so a field rename must be mirrored there.
 */
package com.ralvirix.mitelefe.sections.container.giro.model;

import com.ralvirix.useCases.section.ContentModel;

import org.parceler.Parcel;

/**
 * The wrapper creates instances with the implicit no-argument constructor, so adding only a
 * constructor with arguments would break reading from a parcel.
 */
@Parcel public class GiroPresentationModel extends ContentModel{

  public final static String TYPE="GIRO";

  protected String title;
  protected String subtitle;
  protected String callToAction;
  protected String backgroun;
  protected String callToActionBackground;

  protected String calltoActionDeeplink;


  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public String getCallToActionBackground() {
    return callToActionBackground;
  }

  public void setCallToActionBackground(String callToActionBackground) {
    this.callToActionBackground = callToActionBackground;
  }

  public String getBackgroun() {
    return backgroun;
  }

  public void setBackgroun(String backgroun) {
    this.backgroun = backgroun;
  }

  public void setCalltoActionDeeplink(String calltoActionDeeplink) {
    this.calltoActionDeeplink = calltoActionDeeplink;
  }

  public String getCalltoActionDeeplink() {
    return calltoActionDeeplink;
  }


  /**
   * Always returns "GIRO", even though the wrapper still saves and restores the inherited type
   * field.
   */
  @Override
  public String getType() {
    return TYPE;
  }
}
