/*
 * Keeps a 16:9 frame by ignoring the height spec and deriving the height from the width.
 */
package com.ralvirix.interactivo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose height is 9/16 of the width it is given.
 */
public class LandscapeImageView extends ImageView {

    public LandscapeImageView(Context context) {
        super(context);
    }

    public LandscapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math rounds down: a width of 1080 gives 9720/16, which is 607.
        setMeasuredDimension(width, width * 9 / 16);
    }
}
