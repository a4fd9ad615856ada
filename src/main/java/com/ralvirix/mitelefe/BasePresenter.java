/*
 * Holds the context and atcode name that presenters share.
 */
package com.ralvirix.mitelefe;

import android.content.Context;

public class BasePresenter {
    public String atcodeName;
    public Context context;

    public BasePresenter(Context context, String atcodeName) {
        this.context = context;
        this.atcodeName = atcodeName;
    }
}
