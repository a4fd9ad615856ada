/*
 * Holds the mapped home tabs; the list starts empty, never null, so mappers can add to it
 * directly.
 */
package com.ralvirix.mitelefe.home.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;
import java.util.List;

public class HomePresentationModel {

    public List<TabPresentationModel> tabs;

    public HomePresentationModel() {
        tabs = new ArrayList<>();
    }
}
