/*
 * Loads the videos for one list section and exposes the title, progress and empty-state values for
 * data binding. The constructor builds a LoadVideosUseCase over the videos, favorites and watching
 * repositories and starts the first load; setModel swaps the section and reloads. Each load reads
 * the user token, cancels any pending subscription and runs the use case on a background
 * scheduler. Results are delivered on the main thread, where a non-empty list gets a new
 * VideoListAdapter attached to the RecyclerView. As that adapter's interactor, it also reports
 * played videos to analytics.
 */
package com.ralvirix.mitelefe.sections.container.videolist;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.repository.videos.IVideosRepository;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.sections.container.videolist.model.VideoListPresentationModel;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.section.ContentModel;
import com.ralvirix.useCases.videos.LoadVideosUseCase;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VideoListViewModel implements VideoListInteractor {

  public static final String TYPE = "VIDEOLIST";

  public ObservableField<String> title;
  /**
   * showProgress and showEmpty hold View visibility constants and start as VISIBLE and GONE, so a
   * spinner shows until the first result.
   */
  public ObservableInt showProgress;
  public ObservableInt showEmpty;
  public VideoListAdapter horizontalAdapter;
  private final Context context;
  private LoadVideosUseCase useCase;
  private VideoListPresentationModel model;
  private final RecyclerView recyclerView;
  private Subscription subscription = null;

  public VideoListViewModel(Context context, VideoListPresentationModel model, RecyclerView recyclerView,
      ISimpleCacheController cacheController) {
    this.context = context;
    this.model = model;
    title = new ObservableField<>(model.getTitle());
    showProgress = new ObservableInt(View.VISIBLE);
    showEmpty = new ObservableInt(View.GONE);
    this.recyclerView = recyclerView;
    useCase = new LoadVideosUseCase(IVideosRepository.Factory.create(context, cacheController), IFavoritosRepository.Factory.create(context, new SimpleCacheController(context)),
            IViendoRepository.Factory.create(new SimpleCacheController(context)));

    loadVideos();
  }

  private void loadVideos() {


    //check if have the user token here and send to the usecase
    String auth0token;
    // The token source depends on the app flag: a token stored in shared preferences under the
    // atcode name, or otherwise the id token from saved credentials. Both go through
    // Util.getFormatedToken.
    if (MiTelefeApplication.isTelefePlay()) {
      auth0token = Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");
    } else {
      auth0token = CredentialsManager.getCredentials(context).getIdToken();
    }
    auth0token = Util.getFormatedToken(auth0token);


    // Cancels an earlier load still in flight, so a late result for a previous model cannot
    // replace the adapter after setModel.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    Observable<List<Video>> ret = useCase.load(model, auth0token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());
    subscription = ret.subscribe(new Subscriber<List<Video>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // On failure the spinner is hidden and the empty view shown; the RecyclerView's visibility
        // is left as it was.
        showProgress.set(View.GONE);
        showEmpty.set(View.VISIBLE);
      }

      @Override
      public void onNext(List<Video> videos) {
        // Each emission installs a fresh adapter. The title at that moment becomes the section
        // name sent to the player.
        if (videos.size() > 0) {
          horizontalAdapter = new VideoListAdapter(videos, context, VideoListViewModel.this, title.get());
          recyclerView.setAdapter(horizontalAdapter);
          recyclerView.setVisibility(View.VISIBLE);
        } else {
          // showEmpty is only ever set back to GONE in setModel, not when a later emission has
          // videos.
          showEmpty.set(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        }
        showProgress.set(View.GONE);

      }

    });

  }

  public void setModel(VideoListPresentationModel model) {
    this.model = model;
    title.set(model.getTitle());
    // Both flags are cleared before reloading, so no spinner shows while the new section loads.
    showProgress.set(View.GONE);
    showEmpty.set(View.GONE);
    loadVideos();
  }

  public ContentModel getModel() {
    return model;
  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void onChanged(Video item) {

  }

  @Override
  public void playVideo(Video video) {
    //Analytics
    try {


      String permalink = video.getPermaLink();

      // Null or empty permalinks send nothing. Otherwise the fixed site prefix is stripped and
      // then one leading slash, so "/show/ep1" is sent as "show/ep1".
      if (permalink != null && !permalink.isEmpty()) {
        if (permalink.startsWith("http://telefe.com/")) {
          permalink = permalink.replace("http://telefe.com/", "");
        }

        if (permalink.startsWith("/")) {
          permalink = permalink.substring(1);
        }
        MiTelefeApplication.sendAnalyticsAndCommscore(permalink);

      }
    }catch (Exception ex){
      // Any failure in the analytics path is logged and swallowed, so it never reaches the
      // adapter's click handling.
      Log.e("analytics","playVideo", ex);
    }

  }
}
