/*
 * Runs the login hub, which offers email sign-in and registration, Facebook, Google and anonymous
 * entry, and finishes with RESULT_OK once a route completes. Email sign-in and registration open
 * IngresarActivity for a result. Facebook and Google each trade a provider token for an Auth0
 * login, register the user with Iamat, mark the cache as a social login and close through
 * displayInterstitial. Anonymous entry closes at once. Child activities, Facebook and the Google
 * helper all report through onActivityResult, which routes them by request code, and one wait
 * dialog held in a field spans the asynchronous steps.
 */
package com.ralvirix.mitelefe.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.plus.Plus;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.FacebookCredentials;
import com.ralvirix.core.models.GoogleCredentials;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.mitelefe.CacheController;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.social.Auth0Helper;
import com.ralvirix.social.Auth0User;
import com.ralvirix.social.FacebookHelper;
import com.ralvirix.social.FacebookUser;
import com.ralvirix.social.GooglePlusHelperOld;
import com.ralvirix.social.GoogleUser;

import java.io.IOException;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ConectateActivity extends AppCompatActivity {

    /**
     * Request code for IngresarActivity; a RESULT_OK under this code in onActivityResult closes
     * the hub through openHome.
     */
    public static final int USER_PROFILE = 10;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    static final int MY_PERMISSIONS_REQUEST_GET_ACCOUNTS = 111;
    /**
     * Google profile set by the GooglePlusHelperOld callback before the token flow starts; the
     * Auth0 success handler reads its id, name, image URL and email to build GoogleCredentials.
     */
    GoogleUser mGoogleUser;
    /**
     * Only the most recent wait dialog is kept, since showing another overwrites this reference,
     * so dismissWaitDialog closes just the last one shown.
     */
    private ProgressDialog dialog;
    Button facebookLogin;
    /**
     * Created and loaded only in loadInterstitial; newAdRequest expects it to be set already.
     */
    private InterstitialAd interstitial;
    /**
     * Request code for the consent screen carried by UserRecoverableAuthException; it is kept
     * apart from the others so onActivityResult can retry the token fetch instead of passing the
     * result on to the helpers.
     */
    int UserRecoverableAuthExceptionActivityResult = 54321;

    /**
     * Shows a non-cancelable progress dialog so the user cannot back out mid-login; any exception
     * while showing it is logged and swallowed.
     */
    public void showWaitDialog(String message) {
        try {
            dialog = ProgressDialog.show(this, "", message);
            dialog.setCancelable(false);
            Log.d("dialog", "show wait dialog");
        } catch (Exception ex) {
            Log.e("HomeFragment", "showWaitDialog", ex);
        }
    }
    /**
     * Does nothing when no dialog has been shown, and a failure while dismissing is logged rather
     * than thrown, so every failure path can call it without checks.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conectate);
        final TextView ingresar = (TextView) findViewById(R.id.ingresar);
        ingresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "position" extra is the only difference between the two buttons: 0 here, 1
                // for registration.
                Intent intent = IngresarActivity.getIntent(ConectateActivity.this);
                intent.putExtra("position", 0);
                startActivityForResult(intent, USER_PROFILE);
            }
        });
        TextView registrarse = (TextView) findViewById(R.id.registrarse);
        registrarse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IngresarActivity.getIntent(ConectateActivity.this);
                intent.putExtra("position", 1);
                startActivityForResult(intent, USER_PROFILE);
            }
        });
        TextView anonymousLogin = (TextView) findViewById(R.id.anonymous_login);
        anonymousLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous entry makes no login call at all and closes the hub with RESULT_OK.
                displayInterstitial();
            }
        });

        // Registers the Facebook result callback once, at creation; the button below only starts
        // the login, and onActivityResult passes activity results to FacebookHelper.
        FacebookHelper.initializeFacebook(this, new FacebookHelper.FacebookUserCallback() {
            @Override
            public void onFinishRequest(final FacebookUser facebookUser) {
                Log.d("auth0", "FacebookOK!!");
                Log.d("auth0", "data: " + facebookUser.last_name);
                // The dialog stays up across the Auth0 and Iamat calls and is closed by openHome
                // on success or by the failure handlers.
                showWaitDialog(getString(R.string.login_espere));
                // Saved before the Auth0 login runs; only a failed iamat registration clears it.
                MiTelefeApplication.saveAccessTypeAndUserAuth0("Facebook", facebookUser.id);
                Auth0Helper.loginWithFacebook(ConectateActivity.this, facebookUser.sessionToken, new Auth0Helper.Auth0UserCallback() {
                    @Override
                    public void onSuccess(Auth0User user) {
                        // The Facebook profile fields, not the Auth0 user, fill the credentials
                        // sent to Iamat.
                        FacebookCredentials facebookCredentials = new FacebookCredentials(facebookUser.id,
                                                                                          facebookUser.first_name, facebookUser.last_name, facebookUser.middle_name);
                        facebookCredentials.facebook.email = facebookUser.email;
                        facebookCredentials.facebook.gender = facebookUser.gender;
                        facebookCredentials.facebook.birthday = facebookUser.birthday;
                        Iamat.getInstance(ConectateActivity.this).registerUser(ConectateActivity.this, facebookCredentials, new Iamat.RegisterUserCallback() {
                            @Override
                            public void OnRegisterUser(IamatUser user) {
                                // Marks this login as social; the email sign-in stores false under
                                // the same key.
                                new CacheController<Boolean>(ConectateActivity.this).save("mitelefe", "is_social_network", true);
                                displayInterstitial();
                            }

                            @Override
                            public void OnError(RetrofitError e) {
                                dismissWaitDialog();
                                MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
                                Toast.makeText(ConectateActivity.this, R.string.error_unknown, Toast.LENGTH_LONG).show();
                            }
                        });
                        Log.d("auht0", "Success in ConectateActivity");
                    }

                    @Override
                    public void onFailure (String e){
                        Log.d("auht0", "Fail in ConectateActivity =" + e);
                        // No message reaches the user on an Auth0 failure; the reason only goes to
                        // the log.
                        dismissWaitDialog();
                    }
                });

            }

            // Facebook errors and cancellation are only logged; no dialog is open yet, because
            // showWaitDialog runs only in onFinishRequest.
            @Override
            public void onFailureRequest(FacebookException exception) {
                Log.d("auth0","Facebook failure!");
            }

            @Override
            public void onCancel() {
                Log.d("auth0","Facebook canceled!");
            }
        });
        facebookLogin = (Button) findViewById(R.id.facebook_login);
        facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Facebook login; the outcome arrives in the callback registered above.
                FacebookHelper.registerWithFacebook(ConectateActivity.this);
            }
        });
        Button googleLogin = (Button) findViewById(R.id.google_login);
        googleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google login first needs GET_ACCOUNTS; the connection starts here when it is
                // already granted, otherwise from onRequestPermissionsResult.
                checkPermissionAccounts();
            }
        });
        // Registered during onCreate so that a Google profile from the helper reaches
        // getTokenAndLoginToAuth0andIamat.
        initializeAndRegisterGooglePlusCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from a child activity counts the screen again.
        MiTelefeApplication.sendAnalyticsAndCommscore("Login");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Every successful route ends here: it closes the dialog, reports RESULT_OK to the caller and
     * finishes the hub.
     */
    private void openHome() {
        dismissWaitDialog();
        setResult(RESULT_OK);
        finish();
    }


    private void newAdRequest() {
        // Builds a request with the test device id from resources and loads it into the
        // interstitial, which must already exist.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.ads_test_device)).build();
        interstitial.loadAd(adRequest);
    }

    // The interstitial is not shown; this goes straight to home.
    public void displayInterstitial() {
        openHome();
    }

    /**
     * Creates the interstitial, starts loading, then attaches the listener; closing the ad opens
     * home, while a load failure is only logged with its error code.
     */
    private void loadInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("/6499/example/interstitial");
        newAdRequest();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                openHome();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("Ads", "error " + errorCode);
            }
        });
    }

    /**
     * Intent for this hub; callers that want its RESULT_OK must start it for a result.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ConectateActivity.class);
    }


    private void checkPermissionAccounts() {
        //PERMISSION_GRANTED : 0
        //checkSelfPermission: hay q chequear constantemente, por que pudo haber cambiado desde la configuracion del sistema!
        int permis = ContextCompat.checkSelfPermission(this,
                                                       Manifest.permission.GET_ACCOUNTS);
        Log.d("PERMISSION", permis+ "");

        // While the permission is missing, both branches below request it, and the Google
        // connection waits for onRequestPermissionsResult.
        if( permis != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                                                    Manifest.permission.GET_ACCOUNTS)) {

                // When a rationale is due, the toast is shown and the permission is requested
                // again.
                Toast.makeText(this, String.format(getString(R.string.msg_no_permission_get_accounts), getString(R.string.app_name)), Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,
                                                  new String[]{Manifest.permission.GET_ACCOUNTS},
                                                  MY_PERMISSIONS_REQUEST_GET_ACCOUNTS);

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                                                  new String[]{Manifest.permission.GET_ACCOUNTS},
                                                  MY_PERMISSIONS_REQUEST_GET_ACCOUNTS);

                // MY_PERMISSIONS_REQUEST_GET_ACCOUNTS is an
                // app-defined int constant. The callback method gets the
                // result of the request.
            }

        }
        else {
            // Already granted, so connect at once; the callback set in
            // initializeAndRegisterGooglePlusCallback is where the profile is expected.
            GooglePlusHelperOld.getInstance(this).connectWithGoogle();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the accounts request code is handled; any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_GET_ACCOUNTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, connect with Google.
                    GooglePlusHelperOld.getInstance(this).connectWithGoogle();
                } else {
                    // A denial or a cancelled request shows the same message as the rationale
                    // toast and does not ask again.
                    Toast.makeText(this, String.format(getString(R.string.msg_no_permission_get_accounts), getString(R.string.app_name)), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        Log.d("googleplus","rc+" + requestCode + " rsc=" + resultCode);


        // The consent screen's result is handled here alone: RESULT_OK retries the whole token
        // fetch, and any other result ends the Google login with no message.
        if(requestCode == UserRecoverableAuthExceptionActivityResult) {
            if (resultCode == RESULT_OK) {
                getTokenAndLoginToAuth0andIamat();
            }
        }
        else {
            // Every other result is passed to the Facebook and Google helpers first, and only then
            // checked for the email route.
            super.onActivityResult(requestCode, resultCode, data);
            FacebookHelper.onActivityResult(requestCode, resultCode, data);
            GooglePlusHelperOld.getInstance(this).onActivityResult(requestCode, resultCode, data);
            // The email sign-in or registration succeeded.
            if (requestCode == USER_PROFILE && resultCode == RESULT_OK) {
                openHome();
            }
        }

    }


    /**
     * Runs the token exchange on a new thread because GoogleAuthUtil.getToken blocks and must not
     * run on the main thread; mGoogleUser must be set first, since the Auth0 success handler reads
     * it.
     */
    private void getTokenAndLoginToAuth0andIamat() {
        showWaitDialog(getString(R.string.login_espere));

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
               // The token is requested for the account of the helper's connected GoogleApiClient.
               String accountName = Plus.AccountApi.getAccountName(GooglePlusHelperOld.getInstance(ConectateActivity.this).mGoogleApiClient);
                Log.d("googletoken", "success email: " + accountName);
                // GoogleAuthUtil takes scopes in this "oauth2:" form, with the space-separated
                // scopes granted together in one token.
                final String scope = "oauth2:https://www.googleapis.com/auth/plus.login https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/plus.profile.agerange.read";


                try {
                    String token = GoogleAuthUtil.getToken(ConectateActivity.this, accountName, scope);
                    Log.d("googletoken", "success token received");
                    Auth0Helper.loginWithGoogle(ConectateActivity.this, token, new Auth0Helper.Auth0UserCallback() {
                        @Override
                        public void onSuccess(Auth0User user) {
                            GoogleCredentials credentials = new GoogleCredentials(mGoogleUser.id, mGoogleUser.name, mGoogleUser.profile_image_url, mGoogleUser.email);
                            // Unlike the Facebook path, the access type is saved only after Auth0
                            // succeeds.
                            MiTelefeApplication.saveAccessTypeAndUserAuth0("Google", mGoogleUser.id);
                            Iamat.getInstance(ConectateActivity.this).registerUser(ConectateActivity.this, credentials, new Iamat.RegisterUserCallback() {
                                @Override
                                public void OnRegisterUser(IamatUser user) {
                                    new CacheController<Boolean>(ConectateActivity.this).save("mitelefe", "is_social_network", true);
                                    displayInterstitial();
                                }

                                @Override
                                public void OnError(RetrofitError e) {
                                    dismissWaitDialog();
                                    MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
                                    Toast.makeText(ConectateActivity.this, R.string.error_unknown, Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String e) {
                            dismissWaitDialog();
                        }
                    });

                } catch (UserRecoverableAuthException ue) {
                    // The user must grant access on a system screen; its result returns to
                    // onActivityResult under UserRecoverableAuthExceptionActivityResult, which
                    // retries on RESULT_OK.
                    Log.d("googletoken", "UserRecoverableAuthException");
                    dismissWaitDialog();
                    startActivityForResult(ue.getIntent(), UserRecoverableAuthExceptionActivityResult);

                } catch (IOException ex) {
                    // Network failures and non-recoverable auth errors are logged and close the
                    // wait dialog.
                    Log.d("googletoken", "IOException");
                    ex.printStackTrace();
                    dismissWaitDialog();
                } catch (GoogleAuthException ex) {
                    Log.d("googletoken", "GoogleAuthException");
                    ex.printStackTrace();
                    dismissWaitDialog();
                }


            }

        });
        thread.start();

    }

    private void initializeAndRegisterGooglePlusCallback() {

        GooglePlusHelperOld.getInstance(this).setOnregisterUserCallback(new GooglePlusHelperOld.GoogleUserCallback() {
            @Override
            public void onFinishRequest(GoogleUser user) {
                // Stores the profile before starting the token flow, because that flow reads
                // mGoogleUser in its Auth0 success handler.
                mGoogleUser = user;
                getTokenAndLoginToAuth0andIamat();
            }

            @Override
            public void onFailureRequest(String failure) {
                // A Google failure is only logged.
                Log.d("google", "failed");
            }

        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for Calligraphy so the activity's views use its configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
