/*
 * Declares the callbacks that the hero slider view models use to push fetched slider data into the
 * layout binding and to open a chosen slide.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

import com.ralvirix.mitelefe.databinding.HeroSliderBinding;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderPresentationalModel;

import java.util.Timer;

public interface HeroSliderInteractor {

  /**
   * Receives the timer that HeroSliderViewModel owns; it cancels and replaces that timer whenever
   * new data arrives.
   */
  public void setHeroSliderDataToUI(HeroSliderBinding heroSliderBinding,
      HeroSliderPresentationalModel heroSliderModel, HeroSliderChildModel heroSliderChildModel, Timer timer);

  public void openHeroSliderItem(HeroSliderChildModel.Children child);
}
