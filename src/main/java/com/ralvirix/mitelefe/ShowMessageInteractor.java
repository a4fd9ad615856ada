package com.ralvirix.mitelefe;

import android.support.design.widget.Snackbar;

/**
 * A screen that can show a short message to the user.
 */
public interface ShowMessageInteractor {

    void showMessage(String message);

    void showMessage(String message, Snackbar.Callback callback);

    void showMessage(int resId);
}
