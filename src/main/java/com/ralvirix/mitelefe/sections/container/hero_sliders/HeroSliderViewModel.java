package com.ralvirix.mitelefe.sections.container.hero_sliders;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.databinding.HeroSliderBinding;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildrenMapper;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderPresentationalModel;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads a hero slider's children from its node and passes them to the interactor, along with the
 * current Timer.
 */
public class HeroSliderViewModel {

	private Context context;
	private HeroSliderPresentationalModel heroSliderModel;
	private HeroSliderBinding binding;
	private HeroSliderInteractor interactor;
	private AtomicBoolean isHeroSliderRunning;
	private Timer timer;

	public HeroSliderViewModel(Context context, HeroSliderPresentationalModel presentationalModel,
			HeroSliderBinding heroSliderBinding, HeroSliderInteractor interactor) {

		this.context = context;
		this.binding = heroSliderBinding;
		this.interactor = interactor;
		this.isHeroSliderRunning = new AtomicBoolean(false);
		// A Timer starts its own background thread as soon as it is created, so it is created
		// only when the first slider data arrives.
		this.timer = null;
		setModel(presentationalModel);
	}

	void setHeroSlider(HeroSliderChildModel heroSliderChildModel) {

		// A cancelled Timer cannot take new tasks. Each reload therefore cancels the old one and
		// hands a fresh one to the interactor.
		if (isHeroSliderRunning.get()) {
			// stop timer and assign new timer
			timer.cancel();
			timer = new Timer();
		} else if (timer == null) {
			timer = new Timer();
		}

		// On the first load, a timer is created here.
		isHeroSliderRunning.set(true);
		interactor.setHeroSliderDataToUI(binding, heroSliderModel, heroSliderChildModel, timer);
	}

	public void setModel(HeroSliderPresentationalModel heroSliderModel) {
		this.heroSliderModel = heroSliderModel;
		// Every model change triggers a new fetch, and each successful response resets the
		// slider's timer.
		fetchChildrensInHeroSlider();
	}

	/**
	 * Fetches the node named by heroSliderModel.getSlider() and hands the
	 * mapped children to the slider; failures are ignored.
	 */
	void fetchChildrensInHeroSlider() {

		Iamat.getInstance(context).getNode(MiTelefeApplication.getAtcodeName(), heroSliderModel.getSlider(),
				new Callback<JsonObject>() {

					@Override
					public void failure(RetrofitError error) {
					}

					@Override
					public void success(JsonObject res, Response response) {
						// The response is turned back into a string because the mapper parses
						// text.
						HeroSliderChildModel heroSliderChildModel = HeroSliderChildrenMapper
								.heroSliderMapper(res.toString());

						setHeroSlider(heroSliderChildModel);
					}
				});
	}

}
