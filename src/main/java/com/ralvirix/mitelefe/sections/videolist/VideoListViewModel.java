/*
 * Loads one section's videos through LoadVideosUseCase and passes them to the interactor, while
 * the bindable flags drive the progress and empty views. The constructor builds the use case from
 * the videos, favourites and watching repositories and starts a load at once. Each load picks a
 * token, cancels the previous subscription, runs on the background scheduler and delivers on the
 * main thread. After onStop the interactor is null, so later results only update the flags.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.repository.videos.IVideosRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.videos.LoadVideosUseCase;
import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VideoListViewModel {

    private final LoadVideosUseCase useCase;
    private Subscription subscription = null;
    private VideoListViewModelInteractor interactor;
    /**
     * Starts as true and turns false after the first result. On an error it turns false only while
     * an interactor is attached.
     */
    public ObservableField<Boolean> showProgress = new ObservableField<>(true);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    private ISectionVideo model;
    private final Context context;

    public VideoListViewModel(Context context, ISectionVideo model, VideoListViewModelInteractor videoListViewModelInteractor, ISimpleCacheController cacheController) {
        this.interactor = videoListViewModelInteractor;
        this.model = model;
        this.context = context;
        useCase = new LoadVideosUseCase(
                IVideosRepository.Factory.create(context, cacheController),
                IFavoritosRepository.Factory.create(context, new SimpleCacheController(context)),
                IViendoRepository.Factory.create(new SimpleCacheController(context))
        );
        loadVideos();
    }

    public void loadVideos() {
        String auth0TokenId;
        // In the TelefePlay build the token comes from shared preferences under
        // "toolbox_user_token". Otherwise it is the id token of the stored credentials. Both go
        // through Util.getFormatedToken.
        if (MiTelefeApplication.isTelefePlay()) {
            auth0TokenId = Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");
        } else {
            auth0TokenId = CredentialsManager.getCredentials(context).getIdToken();
        }
        auth0TokenId = Util.getFormatedToken(auth0TokenId);
        // Cancelling the running load lets only the latest request reach the screen, for example
        // when setModel runs while a load is still running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The load runs on the default subscribe scheduler and its results are handled on the main
        // thread, where the views and bound fields are updated.
        Observable<List<Video>> ret = useCase.load(model, auth0TokenId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());

        subscription = ret.subscribe(new Subscriber<List<Video>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // With no interactor an error leaves both flags unchanged.
                if (interactor != null) {
                    interactor.showMessage(e.getMessage());
                    showProgress.set(false);
                    showEmpty.set(true);
                }
            }

            @Override
            public void onNext(List<Video> videos) {
                Log.d("VideoList", "size " + videos.size());
                // An empty list sets showEmpty and does not call the interactor, so any list shown
                // earlier stays in place.
                if (videos.size() > 0) {
                    // the interactor is released in onStop
                    if (interactor != null) {
                        interactor.showVideos(videos);
                    }
                    showEmpty.set(false);
                } else {
                    showEmpty.set(true);
                }
                showProgress.set(false);
            }
        });
    }

    /**
     * Replaces the section and reloads it at once, cancelling any load that is still running.
     */
    public void setModel(ISectionVideo param) {
        this.model = param;
        this.loadVideos();
    }

    public void onStop() {
        interactor = null;
    }
}
