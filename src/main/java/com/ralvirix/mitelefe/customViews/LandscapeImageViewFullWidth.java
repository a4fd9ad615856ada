package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that takes all the width it is given and a 16:9 height.
 */
public class LandscapeImageViewFullWidth extends ImageView {

    public LandscapeImageViewFullWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 9 / 16);
    }
}
