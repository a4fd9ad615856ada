/*
 * Callbacks for a video list: play a chosen video, show the empty state, and react to favorite
 * changes.
 */
package com.ralvirix.mitelefe.sections;

import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.useCases.videos.model.Video;

public interface VideoListInteractor extends FavoritoActionViewModel.IFavoritosChanged {
    void playVideo(Video video);
    void showEmptyView();
}
