/*
 * Drives the email form: the sign-in button chains an Auth0 login, an Iamat registration and a
 * user-field post, and the forgot-password link sends a reset request. Callbacks capture the email
 * and Auth0 values in final locals, since later steps run after onCreateView has returned. Success
 * calls openMain, which joins two reload streams and then finishes the hosting activity with
 * RESULT_OK, while failures dismiss the wait dialog and show a toast or snackbar. Screen analytics
 * fire from onResume or setUserVisibleHint, whichever one finds the fragment both visible and
 * resumed.
 */
package com.ralvirix.mitelefe.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.auth0.android.Auth0Exception;
import com.auth0.android.callback.BaseCallback;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.core.models.ParseCredentials;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.CacheController;
import com.ralvirix.mitelefe.ErrorMessageMapper;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.Auth0Helper;
import com.ralvirix.social.Auth0User;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.favoritos.LoadFavoritosUseCase;
import com.ralvirix.useCases.viendo.LoadViendoUseCase;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

import java.util.List;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.observables.JoinObservable;

/**
 * Email/password sign-in: Auth0 login, then Iamat registration and user fields, then favourites
 * and watch times are reloaded before the login hub gets RESULT_OK. Also sends password reset emails.
 */
public class IngresarFragment extends Fragment {

    /**
     * Email field, read by both the sign-in button and the reset link and used as the snackbar
     * anchor.
     */
    EditText usuario;
    /**
     * Only the latest wait dialog is referenced; showing a second one replaces this field.
     */
    private ProgressDialog dialog;
    private View rootView;
    /**
     * Captured in onCreateView; the Iamat and user-field callbacks use it instead of calling
     * getActivity().
     */
    Context mContext;
    /**
     * Visible only while a password reset request is pending.
     */
    private View progressBar;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * relies on it too.
     */
    public IngresarFragment() {
    }

    public static IngresarFragment newInstance() {
        IngresarFragment fragment = new IngresarFragment();
        return fragment;
    }

    public void showWaitDialog(String message) {
        try {
            // Built on mContext, so it works only after onCreateView has set that field.
            dialog = ProgressDialog.show(mContext, "", message);
            dialog.setCancelable(false);
            Log.d("dialog", "show wait dialog");
        } catch (Exception ex) {
            Log.e("HomeFragment", "showWaitDialog", ex);
        }
    }

    public void dismissWaitDialog() {
        Log.d("dialog", "mProgressDialog " + (dialog != null));
        try {
            if (dialog != null) {
                Log.d("dialog", "dismiss wait dialog");
                dialog.dismiss();
            }
        } catch (Exception ex) {
            Log.e("HomeFragment", "dismissWaitDialog", ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_iniciar_sesion, container, false);
        mContext = getContext();
        usuario = (EditText) rootView.findViewById(R.id.usuario);
        final EditText password = (EditText) rootView.findViewById(R.id.password);
        Button button = (Button) rootView.findViewById(R.id.ingresar_button);
        progressBar = rootView.findViewById(R.id.progressBar);
        View forgotPassword = rootView.findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = usuario.getText().toString();
                // An empty field shows a prompt instead of sending a reset request.
                if(!email.isEmpty()) {
                    forgotPassword(email);
                }else{
                    Snackbar.make(usuario, "Ingresá tu email", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = usuario.getText().toString();
                // The non-cancelable dialog blocks the form until a callback below dismisses it.
                showWaitDialog("Aguarde un instante");
                Auth0Helper.loginTelefe(getActivity(), usuario.getText().toString(), password.getText().toString(), new Auth0Helper.Auth0UserCallback() {
                    @Override
                    public void onSuccess(final Auth0User user) {
                        final String userId = user.user_id;
                        Log.d("auth0", "register to auth0 success");
                        // The typed email fills both the first and third argument; Auth0's user_id
                        // and gender fill the rest.
                        final ParseCredentials parseCredentials = new ParseCredentials(email, null, email,  user.user_id, user.gender);
                        final String birthDate = user.birthDate;
                        final String gender = user.gender;
                        // Name and gender overwrite the credential fields only when Auth0 returned
                        // a non-empty value, so null or "" keeps what the constructor set.
                        if ((user.name != null) && !user.name.isEmpty()) {
                            parseCredentials.parse.name = user.name;
                        }
                        if ((user.gender != null) && !user.gender.isEmpty()) {
                            parseCredentials.parse.gender = user.gender;
                        }
                        parseCredentials.setTelefeBirthDate(user.birthDate);
                        parseCredentials.setAuth0IdentityProvider(email);
                        // Serialised only for the debug log.
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(parseCredentials);
                        Log.d("auth0", "parseCredentials: " + jsonString);

                        Iamat.getInstance(getActivity()).registerUser(getActivity(), parseCredentials, new Iamat.RegisterUserCallback() {
                            @Override
                            public void OnRegisterUser(IamatUser user) {
                                // The access type and Auth0 id are saved only after Iamat
                                // registration succeeds, so a failed registration leaves nothing
                                // saved.
                                MiTelefeApplication.saveAccessTypeAndUserAuth0("Telefe", userId);
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(user);
                                Log.d("auth0", "register to iamat success: " + jsonString);
                                // Birth date, gender and email are posted under the "telefe" field
                                // group; Gson stores a null birth date or gender as JSON null.
                                JsonObject telefe = new JsonObject();
                                telefe.addProperty("birthDate", birthDate);
                                telefe.addProperty("gender", gender);
                                telefe.addProperty("email", email);
                                IamatServerApi.getInstance().service.postUserFields("telefe", telefe, new Callback<UserData>() {
                                    @Override
                                    public void success(Result<UserData> userDataResult) {
                                        UserData user = userDataResult.data;
                                        user.email = email;
                                        Gson gson = new Gson();
                                        String jsonString = gson.toJson(userDataResult);
                                        dismissWaitDialog();
                                        // The stored Iamat user is replaced by the server's copy
                                        // with the typed email filled in, and the cache marks this
                                        // login as non-social.
                                        Iamat.getInstance(mContext).setUser(mContext, user);
                                        new CacheController<Boolean>(mContext).save("mitelefe", "is_social_network", false);
                                        Log.d("auth0", "register to iamat success " + jsonString);
                                    }

                                    @Override
                                    public void failure(TwitterException e) {
                                        dismissWaitDialog();
                                    }
                                });
                                // openMain starts right after the post is sent, without waiting
                                // for its result, so the activity can finish before success or
                                // failure arrives.
                                openMain();
                            }

                            @Override
                            public void OnError(RetrofitError e) {
                                Log.e("auth0", "register to iamat faile", e );
                                dismissWaitDialog();
                                Toast.makeText(mContext, "Hubo un error al iniciar sesión", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onFailure(final String e) {
                        dismissWaitDialog();
                        final Activity activity = getActivity();
                        // The fragment may already be detached when Auth0 answers; then nothing is
                        // shown.
                        if (activity == null) return;
                        // The toast is posted through runOnUiThread, whatever thread delivers this
                        // callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // ErrorMessageMapper turns the raw Auth0 error string into the
                                // text shown to the user.
                                String errorMessage = ErrorMessageMapper.mapError(activity, e);
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            }
                        });
                        Log.d("auth0", "register to auth0 failed: " + e);
                    }
                });
            }
        });
        return rootView;
    }

    private void forgotPassword(String email) {
        // Stays visible until either callback hides it again.
        progressBar.setVisibility(View.VISIBLE);

        Auth0Helper.changePasswordRequest(getActivity(), email, new BaseCallback() {
            @Override
            public void onSuccess(Object payload) {
                // A detached fragment skips all feedback, and the spinner is left as it is.
                if(getActivity() == null) return;
                //HERE WE SHOULD NOTIFY THE USER
                //WE'VE SEND A LINK TO RESTORE THE PASSWORD

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

                // The snackbar stays until dismissed, and its OK action only closes it.
                Snackbar.make(usuario, "Te enviamos un email para cambiar tu contraseña", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //no need to do anything
                    }
                }).show();
            }

            @Override
            public void onFailure(Auth0Exception error) {
                if(getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

                // The Auth0 error goes to Crashlytics before the user sees the message.
                Crashlytics.logException(error);

                //HERE WE SHOULD NOTIFY THE USER
                //ERROR WHILE SENDING THE LINK, PLEASE TRY AGAIN

                Snackbar.make(usuario, "Hubo un error al intentar cambiar tu contraseña", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //no need to do anything
                    }
                }).show();
            }
        });
    }

    /**
     * Reloads favourites and watch times using the stored Auth0 id token, formatted by Util, and
     * finishes the activity only once both streams have emitted.
     */
    private void openMain() {
        SimpleCacheController cacheController = new SimpleCacheController(getActivity());
        // One viendo repository is shared by both use cases, since favourites loading takes it as
        // well.
        IViendoRepository viendoRepository = IViendoRepository.Factory.create(cacheController);

        Observable<List<String>> obsFavoritos = new LoadFavoritosUseCase(IFavoritosRepository.Factory.create(getActivity(), cacheController), viendoRepository).updateFavoritos(Util.getFormatedToken(CredentialsManager.getCredentials(getActivity()).getIdToken()));
        Observable<Status> obsTiemposReproduccion = new LoadViendoUseCase(viendoRepository).updateTiempos(Util.getFormatedToken(CredentialsManager.getCredentials(getActivity()).getIdToken()));
        // The join pairs the first emission of each stream, and the combining function ignores
        // both values and returns null, so onNext only signals that both arrived; the work runs on
        // the default subscribe scheduler and results come back on the main thread.
        JoinObservable.when(JoinObservable.from(obsFavoritos).and(obsTiemposReproduccion).then(new Func2<List<String>, Status, Status>() {
            @Override
            public Status call(List<String> s, Status status) {
                return null;
            }
        })).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler()).subscribe(new Subscriber<Status>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error from either stream is shown in a snackbar and the activity stays open,
                // although the access type was already saved after registration.
                Snackbar.make(rootView.findViewById(R.id.ingresar_button), e.getMessage(), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Status status) {
                // As the social logins do, the login hub passes RESULT_OK on to home.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is not visible is not counted here; setUserVisibleHint counts it
        // once it becomes visible.
        if (getUserVisibleHint()) {
            MiTelefeApplication.sendAnalyticsAndCommscore("Login.Telefe.IniciarSesion");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counts the screen when it becomes visible after already being resumed, the case onResume
        // misses.
        if (isVisibleToUser && isResumed()) {
            MiTelefeApplication.sendAnalyticsAndCommscore("Login.Telefe.IniciarSesion");
        }
    }
}
