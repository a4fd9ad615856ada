package com.ralvirix.mitelefe.sections.container.favoritos.model;

import com.ralvirix.useCases.section.ContentModel;

/**
 * Favourites row of a container; its items are loaded for the user when the row is shown.
 */
public class FavoritosPresentationModel extends ContentModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
