package com.ralvirix.interactivo;

import android.util.TypedValue;
import android.view.View;

public class Utilities {

    /**
     * Despite its name it turns a size in dp into pixels for the view's screen: 300 at density 1.5
     * gives 450.
     */
    public static int pixelsToDP(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}
