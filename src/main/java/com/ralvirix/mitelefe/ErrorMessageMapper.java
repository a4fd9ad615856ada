/*
 * Maps a raw server error message to a localized string resource and falls back to the generic
 * unknown-error text.
 */
package com.ralvirix.mitelefe;

import android.content.Context;

public class ErrorMessageMapper {

    private static final String USER_EXISTS = "Theuseralreadyexists";
    private static final String NO_VERIFIED_EMAIL = "Pleaseverifyyouremailbeforeloggingin";
    private static final String UNKNOWN = "Failedwithunknownerror";
    private static final String WRONGEMAILORPASSWORD = "Wrongemailorpassword";

    public static String mapError(Context context,String error_message){
        // Removes every non-word character, so "The user already exists." becomes
        // "Theuseralreadyexists". The first two checks ignore case and the last two do not. A null
        // message throws NullPointerException here.
        String filterErrorMessage = error_message.replaceAll("[^\\w]", "");
        if(filterErrorMessage.equalsIgnoreCase(USER_EXISTS)){
            return context.getResources().getString(R.string.error_user_exists_message);
        } else if (filterErrorMessage.equalsIgnoreCase(NO_VERIFIED_EMAIL)){
            return context.getResources().getString(R.string.error_email_verify_message);
        } else if (filterErrorMessage.equals(UNKNOWN)){
            return context.getResources().getString(R.string.error_unknown);
        } else if (filterErrorMessage.equals(WRONGEMAILORPASSWORD)){
            return context.getResources().getString(R.string.wrong_email_or_password);
        } else {
            return context.getResources().getString(R.string.error_unknown);
        }
    }
}
