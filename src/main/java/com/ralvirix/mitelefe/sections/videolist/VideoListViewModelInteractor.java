/*
 * Callbacks the list view model uses to send loaded videos or error text to its screen.
 */
package com.ralvirix.mitelefe.sections.videolist;

import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

public interface VideoListViewModelInteractor {
    public void showVideos(List<Video> videos);

    public void showMessage(String message);
}
