/*
 * Registration form that checks name, email and password, signs the user up through Auth0Helper,
 * then registers the same identity with Iamat and posts extra profile fields. The birthdate lives
 * in the static mDay, mMonth and mYear, which are shared with the nested DatePickerFragment. That
 * dialog writes the chosen date back to them and refreshes the label through the static rootView.
 * A full success finishes the host activity with RESULT_OK. A failure at either step dismisses the
 * wait dialog and shows a toast. mMonth is 1-based (1..12), while DatePicker months are 0-based,
 * so every crossing between them shifts by one.
 */
package com.ralvirix.mitelefe.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.core.models.ParseCredentials;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.ErrorMessageMapper;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.social.Auth0Helper;
import com.ralvirix.social.Auth0User;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import retrofit.RetrofitError;

public class RegistrarseFragment extends Fragment {
    /**
     * Static so DatePickerFragment.onDateSet can reach the birthdate label; it holds the most
     * recently inflated layout until that view is destroyed.
     */
    static View rootView;
    /**
     * Birthdate parts shared by all instances and the date picker; the defaults show "01 - " plus
     * the first month name plus " - 1980".
     */
    static int mDay = 1;
    static int mMonth = 1;
    static int mYear = 1980;
    /**
     * Created in onCreateView, so it is bound to the thread that inflates the view; onFailure
     * posts its toast through it.
     */
    Handler mHandler;
    /**
     * Holds only the latest dialog shown, so a second showWaitDialog replaces the reference and
     * dismissWaitDialog then closes only the newest one.
     */
    private ProgressDialog dialog;

    public static RegistrarseFragment newInstance() {
        return new RegistrarseFragment();
    }

    /**
     * Any exception while creating the dialog is logged and swallowed, and dialog keeps its
     * previous value.
     */
    public void showWaitDialog(String message) {
        try {
            dialog = ProgressDialog.show(getContext(), "", message);
            dialog.setCancelable(false);
            Log.d("dialog", "show wait dialog");
        } catch (Exception ex) {
            Log.e("HomeFragment", "showWaitDialog", ex);
        }
    }

    /**
     * Called from several callbacks, sometimes twice for one request; a null dialog is skipped and
     * exceptions from dismiss are only logged.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_registrarse, container, false);

        mHandler = new Handler();

        final EditText nombre = (EditText) rootView.findViewById(R.id.nombre);
        final EditText usuario = (EditText) rootView.findViewById(R.id.usuario);
        final EditText password = (EditText) rootView.findViewById(R.id.password);
        final RadioButton male = (RadioButton) rootView.findViewById(R.id.male_radiobutton);
        final RadioButton female = (RadioButton) rootView.findViewById(R.id.female_radiobutton);
        TextView birthdate = (TextView) rootView.findViewById(R.id.birthdate);
        Button buttonCancel = (Button) rootView.findViewById(R.id.cancelar_regitration);

        birthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        Button registrarseButton = (Button) rootView.findViewById(R.id.registrarse_button);
        // The label starts from the static date, e.g. mDay 5 and mMonth 3 give "05 - " + the third
        // month name in the default locale + " - 1980".
        birthdate.setText(String.format("%02d", mDay) + " - " + new DateFormatSymbols().getMonths()[mMonth - 1] + " - " + mYear);
        registrarseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDataValid marks every failing field, and nothing is sent until all of them
                // pass.
                if (!isDataValid(nombre, usuario, password)) {
                    return;
                }

                showWaitDialog("Registrando, guarde un momento");

                final String email = usuario.getText().toString();
                // Sent as dd/MM/yyyy, e.g. day 5, month 3, year 1980 gives "05/03/1980".
                final String birthDate = String.format("%02d", mDay) + "/" + String.format("%02d", mMonth) + "/" + mYear;
                final String name = nombre.getText().toString();
                // Defaults to female unless the male radio button is checked, so a form with
                // neither button checked is sent as female.
                String gender = "female";
                if(male.isChecked()) {
                    gender = "male";
                }
                // Final copy so the nested callbacks can read the gender chosen at submit time.
                final String genderValue = gender;

                Auth0Helper.signUpTelefe(getActivity(), usuario.getText().toString(), password.getText().toString(), name, birthDate, gender, new Auth0Helper.Auth0UserCallback() {
                    @Override
                    public void onSuccess(Auth0User user) {
                        // Combines the form's name and email with the Auth0 user_id; gender is
                        // read again from the radio button when the callback runs.
                        ParseCredentials parseCredentials = new ParseCredentials(name, null, email, user.user_id);
                        if(male.isChecked())
                            parseCredentials.parse.gender = "male";
                        else
                            parseCredentials.parse.gender ="female";
                        // Reads the static date at callback time, so a date changed while the
                        // sign-up request is running is the one stored here.
                        parseCredentials.setTelefeBirthDate(mDay, mMonth, mYear);
                        parseCredentials.setAuth0IdentityProvider(email);
                        Log.d("auth0", "register to auth0 success");

                        // Saved before registerUser runs; OnError clears them again if the iamat
                        // registration fails.
                        MiTelefeApplication.saveAccessTypeAndUserAuth0("Telefe", user.idToken);
                        // calling to "registerUser" saves the user in iamat
                        final Iamat iamat = Iamat.getInstance(getActivity());
                        iamat.registerUser(getActivity(), parseCredentials, new Iamat.RegisterUserCallback() {
                            @Override
                            public void OnRegisterUser(final IamatUser user) {
                                // The extra profile fields reuse the same birthDate string, gender
                                // and email that were sent to Auth0.
                                JsonObject extras = new JsonObject();
                                extras.addProperty("birthDate", birthDate);
                                extras.addProperty("gender", genderValue);
                                extras.addProperty("email", email);
                                // Not awaited: the code below returns RESULT_OK and finishes
                                // this activity at once, dismissing the wait dialog first.
                                IamatServerApi.getInstance().service.postUserFields("telefe", extras, new Callback<UserData>() {
                                    @Override
                                    public void success(Result<UserData> result) {
                                        // The result is serialised only for the log line.
                                        Gson gson=new Gson();
                                        String json=gson.toJson(result);
                                        dismissWaitDialog();
                                        Log.d("auth0", "register to iamat success " + json);
                                    }
                                    @Override
                                    public void failure(TwitterException e) {
                                        dismissWaitDialog();
                                    }
                                });

                                Log.d("auth0", "register to iamat success "+user.toString());
                                dismissWaitDialog();
                                // getActivity() returns null if the fragment detached while the
                                // requests ran; in that case no result is set and nothing is
                                // finished.
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                            @Override
                            public void OnError(RetrofitError error) {
                                dismissWaitDialog();
                                MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
                                // Shows a generic message whatever the RetrofitError holds.
                                Toast.makeText(getContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                Log.d("auth0", "register to iamat failed: ");
                            }
                        });
                    }

                    @Override
                    public void onFailure(final String e) {
                        dismissWaitDialog();
                        // The toast is posted through mHandler, so it runs on the thread that
                        // built the view, whichever thread Auth0Helper calls back on.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // ErrorMessageMapper turns the raw Auth0 error string into text
                                // for the user.
                                String errorMessage = ErrorMessageMapper.mapError(getActivity(), e);
                                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        });
                        Log.d("auth0", "register to auth0 failed: "+e);
                    }
                });
            }
        });

        return rootView;
    }

    /**
     * Every check runs, so each bad field gets its own error, and the method returns false if any
     * check fails. An empty email fails both the empty check and the format check, and the format
     * message, set last, is the one left on the field.
     */
    private boolean isDataValid(EditText userName, EditText userEmail, EditText userPass) {
        boolean isValid = true;

        if (userName.getText().toString().trim().isEmpty()) {
            userName.setError("Nombre de usuario obligatorio");
            isValid = false;
        }

        if (userEmail.getText().toString().trim().isEmpty()) {
            userEmail.setError("Email obligatorio");
            isValid = false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail.getText()).matches()){
            userEmail.setError("El formato de email no es válido");
            isValid = false;
        }

        if (userPass.getText().toString().trim().isEmpty()) {
            userPass.setError("Contraseña obligatora");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint, this sends the screen event when the page is both
        // resumed and visible, whichever of the two happens last.
        if (getUserVisibleHint()) {
            MiTelefeApplication.sendAnalyticsAndCommscore("Login.Telefe.Registrarse");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears the static only if it still points at this fragment's view, so a newer instance's
        // layout is not dropped.
        if (rootView == getView()) {
            rootView = null;
        }
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            MiTelefeApplication.sendAnalyticsAndCommscore("Login.Telefe.Registrarse");
        }
    }

    /**
     * Dialog seeded from the static date; the date picked is written back to the statics and, if a
     * registration layout is alive, to its label.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            // Start the picker on the last chosen date
            int year = mYear;
            // DatePickerDialog takes 0-based months, so mMonth 3 becomes 2.
            int month = mMonth - 1;
            int day = mDay;
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), 3, this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The statics below are updated either way, so the next onCreateView shows the chosen
            // date even when no layout is alive now.
            if (rootView != null) {
                TextView textView = (TextView) rootView.findViewById(R.id.birthdate);
                // The picker's 0-based month indexes the month names directly.
                textView.setText(String.format("%02d", day) + " - " + new DateFormatSymbols().getMonths()[month] + " - " + year);
            }
            mYear = year;
            // Stored 1-based: picker month 0 becomes mMonth 1.
            mMonth = month + 1;
            mDay = day;
        }
    }
}
