/*
 * Drives a favorites section. On construction it builds a use case from the favorites and viendo
 * repositories and starts loading the user's favorite videos with an auth token. Progress, empty
 * and title state are exposed as observable fields for binding. A loaded list is shown through a
 * FavoritosListAdapter set on the given RecyclerView, and this view model is that adapter's
 * interactor, so each started video sends an analytics page name. The single subscription is
 * cancelled when the owning Activity is destroyed.
 */
package com.ralvirix.mitelefe.sections.container.favoritos;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.sections.container.favoritos.model.FavoritosPresentationModel;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.favoritos.LoadFavoritosUseCase;
import com.ralvirix.useCases.section.ContentModel;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FavoritosViewModel implements VideoListInteractor {

    public static final String TYPE = "FAVORITES";
    private Subscription subscription = null;
    public ObservableField<String> title;

    private ContentModel model;


    private final RecyclerView recyclerView;
    private final Activity context;
    private LoadFavoritosUseCase useCase;
    public ObservableField<Boolean> showProgress;
    public ObservableField<Boolean> showEmpty;

    /**
     * True si se detectó que hay videos a mostrar
     */
    private boolean hayVideos = false;
    /**
     * A new adapter replaces this one each time a non-empty list arrives.
     */
    public FavoritosListAdapter horizontalAdapter;

    public static final int REQ_START_STANDALONE_PLAYER = 20;

    public FavoritosViewModel(final Activity activity, FavoritosPresentationModel model, final RecyclerView horizontalAdapter) {
        this.context = activity;
        this.model = model;
        this.title = new ObservableField<>(model.getTitle());
        this.showProgress = new ObservableField<>(true);
        this.showEmpty = new ObservableField<>(false);
        this.recyclerView = horizontalAdapter;
        // Both repositories share one cache controller built from the Activity.
        SimpleCacheController cacheController = new SimpleCacheController(context);
        useCase = new LoadFavoritosUseCase(IFavoritosRepository.Factory.create(activity, cacheController), IViendoRepository.Factory.create(cacheController));
        // The destroy hook reads the subscription field only when the Activity dies, so it cancels
        // whatever load is current at that moment.
        releaseOnDestroy();
        loadVideos();
    }

    /**
     * Cancels any running load when the owning Activity is destroyed.
     */
    private void releaseOnDestroy() {
        // Application-level callbacks fire for every Activity, so the handler filters by identity
        // against this view model's Activity.
        context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != context) return;
                if (subscription != null && !subscription.isUnsubscribed())
                    subscription.unsubscribe();
                // Unregistering drops the Application's reference to this callback, and through it
                // to the view model, once the Activity is gone.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    /**
     * Se llama al caso de uso que obtiene los videos favoritos del usuario usando su token.
     */
    private void loadVideos() {
        final String auth0token;
        // The token source depends on the app flavor: a stored preference under the atcode name,
        // or the id token from the social credentials. Either one passes through
        // Util.getFormatedToken before use.
        if (MiTelefeApplication.isTelefePlay()) {
            auth0token = Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");
        } else {
            auth0token = CredentialsManager.getCredentials(context).getIdToken();
        }
        final String auth0tokenFinal = Util.getFormatedToken(auth0token);

        // A previous load is cancelled so that an older subscriber cannot keep writing to the same
        // fields.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        // The load runs on the shared default scheduler, and results are delivered on the main
        // thread, where the RecyclerView and the binding fields may be touched.
        Observable<List<Video>> ret = useCase.loadFavoritos(auth0tokenFinal).observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());

        subscription = ret.subscribe(new Subscriber<List<Video>>() {
            @Override
            public void onCompleted() {
                Log.d("favoritos", "completed");
                showProgress.set(false);
                // The empty view follows the last list emitted. After a non-empty list it is
                // hidden; after an empty one it stays shown.
                showEmpty.set(!hayVideos);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("favoritos", e.getMessage(), e);
                showProgress.set(false);
                // Any failure hides the spinner and shows the empty view, with no retry.
                showEmpty.set(true);
            }

            @Override
            public void onNext(List<Video> videos) {
                // Nos aseguramos de que hayan videos
                hayVideos = videos.size() > 0;
                if(videos.size()>0){
                    horizontalAdapter = new FavoritosListAdapter(videos, context, FavoritosViewModel.this);
                    recyclerView.setAdapter(horizontalAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    showEmpty.set(true);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }


    public void setModel(FavoritosPresentationModel model) {
        this.model = model;
    }

    public ContentModel getModel() {
        return model;
    }

    @Override
    public void playVideo(Video video) {
        try {
            // Builds the analytics page name from the permalink. A permalink with the site prefix
            // checked below followed by show/ep1 becomes show/ep1, and /show/ep1 loses its leading
            // slash. A null or empty permalink sends nothing.
            String playPage = video.getPermaLink();
            if (playPage != null && !playPage.isEmpty()) {
                if (playPage.startsWith("http://telefe.com/")) {
                    playPage = playPage.replace("http://telefe.com/", "");
                }
                if (playPage.startsWith("/")) {
                    playPage = playPage.substring(1);
                }

                MiTelefeApplication.sendAnalyticsAndCommscore(playPage);
            }
        } catch (Exception e) {
            Log.e("analytics", "playVideo", e);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onChanged(Video item) {

    }
}
