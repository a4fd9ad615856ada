package com.ralvirix.mitelefe.sections.container.viendo.model;

import com.ralvirix.useCases.section.ContentModel;

/**
 * Continue-watching row of a container; its shows are loaded for the user when the row is shown.
 */
public class ViendoPresentationModel extends ContentModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
