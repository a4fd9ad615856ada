package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The banner behind a highlight ("giro") card: as wide as the card and 16:9 tall like it, with
 * the image cropped to it.
 */
public class GiroImageView extends ImageView {

    public GiroImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 9 / 16);
    }
}
