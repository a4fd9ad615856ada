/*
 * Exposes one hero slider child to data binding as an observable image URL and title, and forwards
 * clicks on it to the HeroSliderInteractor. The constructor creates both fields once, and
 * setChildData later updates them in place so that existing bindings see the change.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.view.View;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildModel;

public class HeroSliderChildViewModel extends BaseObservable {

	public ObservableField<String> imageUrl;

	public ObservableField<String> title;
	private HeroSliderChildModel.Children child;
	private HeroSliderInteractor interactor;
	private Context context;

	/**
	 * Creates the observable fields, so it must run before setChildData, which calls set on them;
	 * without a base, imageUrl starts empty.
	 */
	private void initParameters() {
		Atcode.Base base = child.getParameters().getBase();
		if (base != null) {
			// The image size is chosen by the string resource R.string.medium, which is passed to
			// getURL.
			imageUrl = new ObservableField<>(base.getURL(context.getString(R.string.medium)));
		} else {
			imageUrl = new ObservableField<>();
		}
		title = new ObservableField<>(child.getTitle());
	}

	public HeroSliderChildViewModel(HeroSliderChildModel.Children child, HeroSliderInteractor interactor,
			Context context) {
		this.child = child;
		this.interactor = interactor;
		this.context = context;
		initParameters();
	}

	/**
	 * Updates the stored child and the bound fields. A child without a base keeps
	 * the previous image.
	 */
	public void setChildData(HeroSliderChildModel.Children child) {
		this.child = child;
		title.set(child.getTitle());
		Atcode.Base base = child.getParameters().getBase();
		if (base != null) {
			imageUrl.set(base.getURL(context.getString(R.string.medium)));
		}
	}

	/**
	 * The View argument is not used; the click opens whichever child was most recently set.
	 */
	public void openHeroSliderSlide(View view) {
		interactor.openHeroSliderItem(child);
	}

}
