/*
 * Holds a tab's ordered list of content items on top of TabPresentationModel, and is marked for
 * Parceler.
 */
package com.ralvirix.mitelefe.sections.container.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.useCases.section.ContentModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TabContainerPresentationModel extends TabPresentationModel {
    /**
     * Starts empty so TabContainerMapper can append without a null check.
     */
    public List<ContentModel> content = new ArrayList<>();

}
