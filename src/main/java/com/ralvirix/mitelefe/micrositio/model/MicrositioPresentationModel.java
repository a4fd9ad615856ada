package com.ralvirix.mitelefe.micrositio.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A micrositio as the screen shows it: its title, its banner image URL and its tabs.
 */
public class MicrositioPresentationModel {

    public List<TabPresentationModel> tabs;
    private String title;
    private String banner;

    /**
     * Starts with an empty tab list, never null, so mappers can add directly.
     */
    public MicrositioPresentationModel() {
        tabs = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
