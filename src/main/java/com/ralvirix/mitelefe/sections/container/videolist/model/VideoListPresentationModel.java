/*
 * Holds the title, section id and query of one video list section. The getters required by
 * ISectionVideo let the model be passed directly to LoadVideosUseCase.load, and the title feeds
 * VideoListViewModel.
 */
package com.ralvirix.mitelefe.sections.container.videolist.model;

import com.ralvirix.useCases.section.ContentModel;
import com.ralvirix.useCases.videos.model.ISectionVideo;

public class VideoListPresentationModel extends ContentModel implements ISectionVideo {

  private String title;
  private String sectionId;
  private String query;

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setSectionId(String sectionId) {
    this.sectionId = sectionId;
  }

  @Override
  public String getSectionId() {
    return sectionId;
  }

  @Override
  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }
}
