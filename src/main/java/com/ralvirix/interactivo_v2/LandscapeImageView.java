package com.ralvirix.interactivo_v2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The timeline's name for the 16:9 image of the interactive cards.
 */
public class LandscapeImageView extends com.ralvirix.interactivo.LandscapeImageView {

    public LandscapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
