/*
 * A content model for an ad slot that always reports the type ADS and holds the unit id the mapper
 * sets.
 */
package com.ralvirix.mitelefe.sections.container.ads.model;

import com.ralvirix.useCases.section.ContentModel;

public class AdPresentationModel extends ContentModel {

  public static final String TYPE = "ADS";
  public static final int SMALL = 0;
  public static final int SQUARE = 1;
  private String unitId;

  public void setUnitId(String unitId) {
    this.unitId = unitId;
  }

  @Override
  public String getType() {
    return TYPE;
  }

  public String getUnitId() {
    return unitId;
  }
}
