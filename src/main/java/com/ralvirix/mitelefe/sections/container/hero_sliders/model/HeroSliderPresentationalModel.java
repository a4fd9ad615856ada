package com.ralvirix.mitelefe.sections.container.hero_sliders.model;

import com.ralvirix.useCases.section.ContentModel;

/**
 * Hero slider row: slider is the id of the node whose children are the slides, duration the
 * seconds between automatic page changes (0: none).
 */
public class HeroSliderPresentationalModel extends ContentModel {

    private String title;
    private int duration;
    private String slider;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSlider() {
        return slider;
    }

    public void setSlider(String slider) {
        this.slider = slider;
    }
}
