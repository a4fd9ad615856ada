/*
 * Lets a signed-in user edit name, email, gender and birth date, prefilled from the stored
 * UserData and its "telefe" custom JSON object, and ask for a password-change email. The birth
 * date lives in three static fields shared with the nested date-picker fragment: onCreate seeds
 * them from the stored "dd/MM/yyyy" string, the picker overwrites them, and the save handler reads
 * them. Saving runs in sequence: a blocking wait dialog, an Auth0 profile update whose result is
 * ignored, Iamat.registerUser, then postUserFields with the "telefe" object. Only after that last
 * call succeeds is the returned user stored locally and the screen closed. The password request
 * reports back through this activity's own BaseCallback methods.
 */
package com.ralvirix.mitelefe.userProfile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.social.Auth0Helper;
import com.ralvirix.social.Auth0User;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditarMyPerfilActivity extends AppCompatActivity implements BaseCallback {
    /**
     * Birth date parts, with the month 1-based (1 to 12). They are static so the nested static
     * fragment can read and write them, and they keep their values across instances of this screen
     * in the same process. The defaults give 01/01/1980 when no stored date parses.
     */
    static int mDay = 1;
    static int mMonth = 1;
    static int mYear = 1980;
    /**
     * Modal progress dialog created by showWaitDialog and closed by dismissWaitDialog. It is not
     * cancelable, so every save outcome must dismiss it.
     */
    private ProgressDialog dialog;
    EditText email;
    private View progressBar;

    /**
     * onCreate assigns toolbar before calling this. The navigation icon acts as the back key.
     */
    protected void setupToolbar() {
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
        }
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.back_icon);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        final Activity activity = this;
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Any exception from showing the dialog is logged and swallowed, and dialog keeps its earlier
     * value.
     */
    public void showWaitDialog(String message) {
        try {
            this.dialog = ProgressDialog.show(this, "", message);
            this.dialog.setCancelable(false);
            Log.d("dialog", "show wait dialog");
        } catch (Exception ex) {
            Log.e("HomeFragment", "showWaitDialog", ex);
        }
    }

    /**
     * Does nothing when no dialog was ever shown. Dismissal errors are logged, not thrown, and the
     * field keeps its reference afterwards.
     */
    public void dismissWaitDialog() {
        Log.d("dialog", "mProgressDialog " + (this.dialog != null));
        try {
            if (this.dialog != null) {
                Log.d("dialog", "dismiss wait dialog");
                this.dialog.dismiss();
            }
        } catch (Exception ex) {
            Log.e("HomeFragment", "dismissWaitDialog", ex);
        }
    }

    private Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_perfil);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        // Current user as cached by Iamat. Its id and email go into the save request, and its
        // email into the password-change request.
        final UserData userData = Iamat.getInstance(this).getUser(this);
        final EditText nombre = (EditText) findViewById(R.id.nombre);
        nombre.setText(userData.name);
        this.email = (EditText) findViewById(R.id.email);
        final TextView birthdate = (TextView) findViewById(R.id.birthdate);
        final RadioButton male = (RadioButton) findViewById(R.id.male_radiobutton);
        final RadioButton female_radiobutton = (RadioButton) findViewById(R.id.female_radiobutton);
        final View changePass = findViewById(R.id.changePass);
        this.progressBar = findViewById(R.id.progressBar);
        // Prefill needs custom.telefe. A missing key or an unparseable date throws inside the try
        // and skips every later step, so a bad birthDate also leaves gender unset.
        if (userData.custom != null) {
            JsonObject objTelefe = userData.custom.getAsJsonObject("telefe");
            if (objTelefe != null) {
                try {
                    String date = objTelefe.get("birthDate").getAsString();
                    Log.d("auth0", "custom: " + userData.custom.toString());
                    Log.d("auth0", "date:" + date);
                    Date d2 = new SimpleDateFormat("dd/MM/yyyy").parse(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d2);
                    // Calendar field 1 is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH.
                    // For example, "07/03/1990" gives mYear=1990, mMonth=3 (MONTH 2 plus one) and
                    // mDay=7.
                    mYear = cal.get(1);
                    mMonth = cal.get(2) + 1;
                    mDay = cal.get(5);
                    Log.d("auth0", "date -> day: " + mDay + " Month: " + mMonth + " Year: " + mYear);
                    // Uses the default locale's month names, indexed from zero, so mMonth 3 shows
                    // as "07 - March - 1990" in English.
                    birthdate.setText(String.format("%02d", new Object[]{Integer.valueOf(mDay)}) + " - " + new DateFormatSymbols().getMonths()[mMonth - 1] + " - " + mYear);
                    String gender = objTelefe.get("gender").getAsString();
                    // Any gender value other than "male" or "female" leaves both radio buttons
                    // unchecked.
                    if (gender.equals("male")) {
                        male.toggle();
                    } else if (gender.equals("female")) {
                        female_radiobutton.toggle();
                    }
                } catch (Exception e) {
                    Log.e("auth0", "error", e);
                    e.printStackTrace();
                }
            }
        }
        changePass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditarMyPerfilActivity.this.changePass(userData);
            }
        });
        // Same view as male, looked up again. The save handler reads its checked state.
        final RadioButton maleRadioButton = (RadioButton) findViewById(R.id.male_radiobutton);
        // The picker opens at the current static date fields and writes the chosen date back into
        // them and into this label.
        birthdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerFragment().show(EditarMyPerfilActivity.this.getSupportFragmentManager(), "datePicker");
            }
        });
        // Email is read from the top-level custom object, while saving writes it into the "telefe"
        // object.
        if (userData.custom != null && userData.custom.has("email")) {
            this.email.setText(userData.custom.get("email").getAsString());
        }
        Gson gson = new Gson();
        Log.d("perfil", "userdata: " + gson.toJson(userData));
        findViewById(R.id.cancelar_regitration).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditarMyPerfilActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.guardar_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditarMyPerfilActivity.this.showWaitDialog("Guardando Cambios");
                // Name, email and user id are read from the form at click time. The second
                // constructor argument is passed as null.
                ParseCredentials parseCredentials = new ParseCredentials(nombre.getText().toString(), null, EditarMyPerfilActivity.this.email.getText().toString(), userData.id);
                // Gender becomes "female" whenever the male button is not checked, including when
                // neither button is checked.
                if (maleRadioButton.isChecked()) {
                    parseCredentials.parse.gender = "male";
                } else {
                    parseCredentials.parse.gender = "female";
                }
                parseCredentials.setTelefeBirthDate(EditarMyPerfilActivity.mDay, EditarMyPerfilActivity.mMonth, EditarMyPerfilActivity.mYear);
                parseCredentials.setAuth0IdentityProvider(userData.email);
                final JsonObject telefe = new JsonObject();
                // Zero-padded "dd/MM/yyyy", the same format onCreate parses. For example, day 7,
                // month 3, year 1990 gives "07/03/1990".
                String birthDate = String.format("%02d", new Object[]{Integer.valueOf(EditarMyPerfilActivity.mDay)}) + "/" + String.format("%02d", new Object[]{Integer.valueOf(EditarMyPerfilActivity.mMonth)}) + "/" + EditarMyPerfilActivity.mYear;
                telefe.addProperty("birthDate", birthDate);
                telefe.addProperty("gender", parseCredentials.parse.gender);
                telefe.addProperty("email", EditarMyPerfilActivity.this.email.getText().toString());
                Gson gson = new Gson();
                Log.d("auth0", "register to iamat success " + gson.toJson(parseCredentials));
                // Both methods are empty, so the Auth0 outcome changes nothing on screen, and the
                // save goes on without waiting for it.
                Auth0Helper.Auth0UserCallback auth0UserCallback = new Auth0Helper.Auth0UserCallback() {
                    public void onSuccess(Auth0User auth0User) {
                    }

                    public void onFailure(String error) {
                    }
                };
                Auth0Helper.saveUserDataToAuth0(EditarMyPerfilActivity.this, nombre.getText().toString(), birthDate, parseCredentials.parse.gender, auth0UserCallback);
                // Registration must succeed before the custom "telefe" fields are posted. Each
                // failure branch only dismisses the dialog and logs, leaving the form open for
                // another try.
                Iamat.getInstance(EditarMyPerfilActivity.this).registerUser(EditarMyPerfilActivity.this, parseCredentials, new Iamat.RegisterUserCallback() {
                    public void OnRegisterUser(IamatUser iamatUser) {
                        IamatServerApi.getInstance().service.postUserFields("telefe", telefe, new com.twitter.sdk.android.core.Callback<UserData>() {
                            public void success(Result<UserData> userDataResult) {
                                Gson gson = new Gson();
                                Log.d("auth0", "register to iamat success " + gson.toJson(userDataResult));
                                // Replaces the locally stored user with the one the server
                                // returned after accepting the fields.
                                Iamat.getInstance(EditarMyPerfilActivity.this.getBaseContext()).setUser(EditarMyPerfilActivity.this.getBaseContext(), userDataResult.data);
                                // Marks the account as not a social-network login.
                                // UserProfileActivity reads this flag to decide whether its edit
                                // item is shown.
                                new CacheController<>(EditarMyPerfilActivity.this.getBaseContext()).save("mitelefe", "is_social_network", Boolean.valueOf(false));
                                EditarMyPerfilActivity.this.dismissWaitDialog();
                                // The screen closes only on this path, after the server accepted
                                // the fields.
                                EditarMyPerfilActivity.this.onBackPressed();
                            }

                            public void failure(TwitterException e) {
                                EditarMyPerfilActivity.this.dismissWaitDialog();
                                Log.d("auth0", "failure in postUserFields");
                            }
                        });
                    }

                    public void OnError(RetrofitError error) {
                        EditarMyPerfilActivity.this.dismissWaitDialog();
                        Log.d("auth0", "failure in OnRegisterUser = " + error.getMessage());
                        error.printStackTrace();
                    }
                });
            }
        });
    }

    protected void onResume() {
        super.onResume();
        MiTelefeApplication.sendAnalyticsAndCommscore("Perfil.Editar");
    }

    /**
     * The progress bar stays visible until this activity's onSuccess or onFailure hides it.
     */
    private void changePass(UserData userData) {
        this.progressBar.setVisibility(View.VISIBLE);
        Auth0Helper.changePasswordRequest(this, userData.email, this);
    }

    /**
     * Wraps the base context so the Calligraphy library can apply its fonts to inflated views.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, EditarMyPerfilActivity.class);
    }

    /**
     * Result of the password-change request. Hiding the bar is posted with runOnUiThread, so it
     * works whichever thread delivers the callback.
     */
    public void onSuccess(Object payload) {
        runOnUiThread(new Runnable() {
            public void run() {
                EditarMyPerfilActivity.this.progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // The snackbar stays until the user taps OK. The action listener is empty, so the tap only
        // dismisses it.
        Snackbar.make(this.toolbar, "Te enviamos un email para cambiar tu contrase\u00f1a", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            public void onClick(View view) {
            }
        }).show();
    }

    public void onFailure(Auth0Exception error) {
        runOnUiThread(new Runnable() {
            public void run() {
                EditarMyPerfilActivity.this.progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // The failure is reported to Crashlytics and logged, then shown to the user.
        Crashlytics.logException(error);
        Log.e("AUth password error", error.toString());
        Snackbar.make(this.toolbar, "Hubo un error al intentar cambiar tu contrase\u00f1a", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            public void onClick(View view) {
            }
        }).show();
    }

    /**
     * Static, so the framework can recreate it. It talks to the activity only through the shared
     * static date fields and the activity's birthdate view.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar.getInstance();
            // DatePickerDialog months are zero-based, so mMonth is lowered by one here and raised
            // again in onDateSet.
            return new DatePickerDialog(getActivity(), 3, this, mYear, mMonth - 1, mDay);
        }

        /**
         * Example: picking 9 June 2001 arrives as month 5, which is shown with getMonths()[5] and
         * stored as mMonth 6.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            TextView birthdate = (TextView) getActivity().findViewById(R.id.birthdate);
            birthdate.setText(String.format("%02d", new Object[]{Integer.valueOf(day)}) + " - " + new DateFormatSymbols().getMonths()[month] + " - " + year);
            mYear = year;
            mMonth = month + 1;
            mDay = day;
        }
    }
}
