/*
 * Adds ad and atcode strings to the shared tab fields. Being marked @Parcel, it is copied field by
 * field by its wrapper, which first creates it with the no-argument constructor.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import org.parceler.Parcel;

@Parcel
public class TabParticipantsPresentationModel extends TabPresentationModel {

	private String ad;
	private String atcode;

	public TabParticipantsPresentationModel() {
		super();

	}


	public String getAd() {
		return ad;
	}

	public void setAd(String ad) {
		this.ad = ad;
	}



	public String getAtcode() {
		return atcode;
	}

	public void setAtcode(String atcode) {
		this.atcode = atcode;
	}

}
