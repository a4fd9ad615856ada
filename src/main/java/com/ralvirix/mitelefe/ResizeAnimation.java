/*
 * Each frame sets the height between start and target by the interpolated time, e.g. start 100 and
 * target 300 at 0.5 gives 200. The constructor takes the target before the start.
 */
package com.ralvirix.mitelefe;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from startHeight to targetHeight.
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private final int targetHeight;
    private final int startHeight;

    public ResizeAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        // Changing the layout height alone does not measure the view again.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
