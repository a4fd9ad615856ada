/*
 * Loads the shows the user is currently watching and exposes the title plus Boolean progress and
 * empty flags for data binding. The constructor sets up a LoadViendoUseCase over the watching
 * repository and a section-finding use case built with the app's atcode name, then starts the
 * load; setModel reloads. Results arrive on the main thread, and a non-empty list gets a new
 * ViendoListAdapter that shares the interactor and section finder. The final empty state is
 * decided in onCompleted, from whether the last emission held any shows.
 */
package com.ralvirix.mitelefe.sections.container.viendo;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.sections.container.viendo.model.ViendoPresentationModel;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.section.ContentModel;
import com.ralvirix.useCases.section.IFindSectionUseCase;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.viendo.LoadViendoUseCase;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ViendoViewModel {

  public static final String TYPE = "CONTINUE_WATCHING";
  private final Context context;
  /**
   * Records whether the most recent onNext list was non-empty, for onCompleted to read. It starts
   * false, so a stream that completes without emitting shows the empty state.
   */
  private boolean hayVideos=false;

  public ObservableField<String> title;
  public ObservableField<Boolean> showProgress;
  public ObservableField<Boolean> showEmpty;
  public ViendoListAdapter horizontalAdapter;
  private LoadViendoUseCase useCase;
  private ContentModel model;
  private final RecyclerView recyclerView;
  private Subscription subscription = null;
  private ContentInteractor viendoInteractor;
  private IFindSectionUseCase findSectionViewModel;

  public ViendoViewModel(Context context, ViendoPresentationModel model, RecyclerView recyclerView, ContentInteractor viendoInteractor) {
    this.context = context;
    this.model = model;
    title = new ObservableField<>(model.getTitle());
    showProgress = new ObservableField<>(true);
    showEmpty = new ObservableField<>(false);
    this.recyclerView = recyclerView;
    useCase = new LoadViendoUseCase(IViendoRepository.Factory.create( new SimpleCacheController(context)));
    // Only the name is set on this Atcode before it goes to the section-finding use case.
    Atcode code = new Atcode();

    code.name = MiTelefeApplication.getAtcodeName();
    this.viendoInteractor = viendoInteractor;
    findSectionViewModel = IFindSectionUseCase.Factory.create(IMenuRepository.Factory.create( new SimpleCacheController(context)), code);

    loadVideos();
  }

  private void loadVideos() {


    //check if have the user token here and send to the usecase
    String auth0token;
    // Same token rule as the video list: the stored token when the app flag is set, otherwise the
    // credentials' id token, then formatted.
    if (MiTelefeApplication.isTelefePlay()) {
      auth0token = Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");
    } else {
      auth0token = CredentialsManager.getCredentials(context).getIdToken();
    }
    auth0token = Util.getFormatedToken(auth0token);


    // Drops any load still in flight, so only the newest subscription updates the list.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    Observable<List<Show>> ret = useCase.loadShows(auth0token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());
    subscription = ret.subscribe(new Subscriber<List<Show>>() {
      @Override
      public void onCompleted() {
        Log.d("viendo", "completed");
        // The spinner is hidden only here and in onError, not in onNext, so it stays visible until
        // the stream ends.
        showProgress.set(false);
        showEmpty.set(!hayVideos);
      }

      @Override
      public void onError(Throwable e) {
        Log.e("viendo", e.getMessage(), e);

        showProgress.set(false);
        showEmpty.set(true);
      }

      @Override
      public void onNext(List<Show> videos) {
        hayVideos = videos.size()>0;
        if (videos.size() > 0) {
          horizontalAdapter = new ViendoListAdapter(videos, context, viendoInteractor, findSectionViewModel);
          recyclerView.setAdapter(horizontalAdapter);
          recyclerView.setVisibility(View.VISIBLE);
        } else {
          // An empty list shows the empty view at once and hides the RecyclerView; onCompleted
          // then confirms it through hayVideos.
          showEmpty.set(true);
          recyclerView.setVisibility(View.GONE);
        }


      }

    });

  }



  public void setModel(ViendoPresentationModel model) {
    this.model = model;
    // loadShows takes only the token, so the new model is stored for getModel but does not change
    // what is fetched.
    loadVideos();
  }

  public ContentModel getModel() {
    return model;
  }

}
