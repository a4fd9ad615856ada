package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The highlight ("giro") card: as wide as it is given, 16:9 tall, so its texts sit over the
 * banner image that fills it.
 */
public class GiroRelativeLayout extends RelativeLayout {

    public GiroRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
