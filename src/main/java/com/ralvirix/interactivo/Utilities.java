package com.ralvirix.interactivo;

import android.util.TypedValue;
import android.view.View;

public class Utilities {

    /**
     * Turns a size in dp into pixels for the view's screen: 300 at density 1.5 gives 450.
     */
    public static int dpToPixels(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}
