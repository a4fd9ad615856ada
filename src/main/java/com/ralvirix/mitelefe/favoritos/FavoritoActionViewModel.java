/*
 * Manages the favorite toggle for one Video. The favorito field mirrors the item's flag for the
 * UI, and doFavorito and undoFavorito change it at once, then send the add or remove request
 * through AgregarFavoritosUseCase, running it on the default scheduler and handling results on the
 * main thread. An error reverts the change; a result notifies the optional listener. Anonymous
 * users not logged in through the toolbox get a Snackbar offering a login screen from doFavorito
 * instead, and nothing changes.
 */
package com.ralvirix.mitelefe.favoritos;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.login.ConectateActivity;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.telefeplay.ToolBoxLoginActivity;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.favoritos.AgregarFavoritosUseCase;
import com.ralvirix.useCases.videos.model.Video;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FavoritoActionViewModel {
    
    /**
     * Observable for the UI; false whenever item is null.
     */
    public ObservableField<Boolean> favorito;
    private IFavoritosChanged listener;
    private Context context;


    IFavoritosRepository iFavoritosRepository;


    private AgregarFavoritosUseCase agregarFavoritosUseCase;

    private Video item;                        // Video actual

    public FavoritoActionViewModel(Video item, Context context, IFavoritosChanged listener) {

        this.listener = listener;
        this.context = context;

        this.item = item;
        this.favorito = new ObservableField<>();
        this.favorito.set(item != null && item.isFavorito());

        // A new repository and use case are built for each instance.
        iFavoritosRepository = IFavoritosRepository.Factory.create(context, new SimpleCacheController(context));

        agregarFavoritosUseCase = new AgregarFavoritosUseCase(iFavoritosRepository);
    }


    public void doFavorito(View view) {

        UserData userData = Iamat.getInstance(context).getUser(context);

        // Only adding is gated on login; undoFavorito sends its request without this check.
        if (userData.anonymous && !MiTelefeApplication.isLoggedViaToolbox()) {


            // When isTelefePlay() is true the action opens ToolBoxLoginActivity; otherwise it
            // opens ConectateActivity for a result.
            if (MiTelefeApplication.isTelefePlay()) {


                Snackbar.make(view, "Conectate para agregar favoritos.", Snackbar.LENGTH_LONG)
                        .setAction("INGRESÁ", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Intent intent = new Intent(context, ToolBoxLoginActivity.class);
                                context.startActivity(intent);


                            }
                        }).show();

            } else {

                // The tap handler casts context to AppCompatActivity, so this path needs an
                // activity context; the result comes back with request code 10.
                Snackbar.make(view, "Conectate para agregar favoritos.", Snackbar.LENGTH_LONG)
                        .setAction("ACCEDÉ", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent;

                                intent = ConectateActivity.getIntent(context);
                                ((AppCompatActivity)context).startActivityForResult(intent, 10);
                            }
                        }).show();
            }

            return;
        }

        // Captures the item this request is for, so the error handler reverts that Video even if
        // setItem has replaced item meanwhile; favorito is reset only while it still shows that
        // item.
        final Video target = item;
        // Requires a non-null item; the constructor accepts null, but this line dereferences it.
        item.setFavorito(true);
        favorito.set(true);


        String idToken;

        // The token source follows the same isTelefePlay() switch as the login prompt, and the raw
        // value always passes through Util.getFormatedToken before use.
        if (MiTelefeApplication.isTelefePlay()) {


            idToken=Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");


        } else {

            idToken = CredentialsManager.getCredentials(context).getIdToken();


        }
        idToken = Util.getFormatedToken(idToken);
        // Results are observed on the main thread, so favorito and the listener are updated on the
        // UI thread.
        agregarFavoritosUseCase.agregar(item, idToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<Status>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (target != null) target.setFavorito(false);
                        if (target == item) favorito.set(false);
                    }

                    @Override
                    public void onNext(Status status) {


                        // The listener is optional and is told only on a successful result, never
                        // on error.
                        if (listener != null) {
                            listener.onChanged(item);
                        }

                    }
                });

    }

    /**
     * The mirror of doFavorito: it clears the flag at once, and an error sets it back to true.
     */
    public void undoFavorito(View view) {
        final Video target = item;
        item.setFavorito(false);
        favorito.set(false);


        String idToken;
        if (MiTelefeApplication.isTelefePlay()) {

            idToken=Utilities.loadStringFromSharedPrefs(context, MiTelefeApplication.getAtcodeName(), "toolbox_user_token");

        } else {
            idToken = CredentialsManager.getCredentials(context).getIdToken();

        }

        idToken = Util.getFormatedToken(idToken);
        agregarFavoritosUseCase.eliminar(item, idToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<Status>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (target != null) target.setFavorito(true);
                        if (target == item) favorito.set(true);
                    }

                    @Override
                    public void onNext(Status status) {


                        if (listener != null) {
                            listener.onChanged(item);
                        }

                    }
                });
    }


    public void setItem(Video item) {
        // onNext from a pending request reads item when it runs, so it reports whichever item
        // is set at that time. onError acts on the item the request was made for.
        this.item = item;
        // Resyncs the observable with the new item, false for null.
        this.favorito.set(item != null && item.isFavorito());
    }
    /**
     * Called on the main thread after each successful add or remove, with whichever item is
     * current at that moment.
     */
    public interface IFavoritosChanged {
        void onChanged(Video favorito);
    }
}
