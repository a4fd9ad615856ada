package com.ralvirix.mitelefe.toolbox.view.login;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Added to the toolbox web views as "HTML": a page can hand its markup back with
 * window.HTML.showHTML(html).
 */
public class JSInterface {

    private final Activity activity;

    public JSInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        Log.d("Toolbox", activity.getClass().getSimpleName() + " page: " + html);
    }
}
