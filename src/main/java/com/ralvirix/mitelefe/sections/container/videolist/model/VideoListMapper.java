/*
 * Turns a section's JSON object into a VideoListPresentationModel tagged with
 * VideoListViewModel.TYPE, so it is paired with that view model.
 */
package com.ralvirix.mitelefe.sections.container.videolist.model;

import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.sections.container.videolist.VideoListViewModel;
import com.ralvirix.useCases.JsonMapper;

public class VideoListMapper extends JsonMapper<VideoListPresentationModel, JsonObject> {

  @Override
  public VideoListPresentationModel transform(JsonObject source) {

    VideoListPresentationModel model;
    model = new VideoListPresentationModel();
    model.setType(VideoListViewModel.TYPE);
    // Missing fields fall back to placeholder text. The query defaults to empty when orderQuery is
    // absent.
    model.setTitle(getStringValue(source, "title", "NO TITLE"));
    model.setSectionId(getStringValue(source,"sectionId","NO SECTION"));
    model.setQuery(getStringValue(source, "orderQuery", ""));

    return model;
  }



}
