/*
 * MediaController that shows and hides an optional fullscreen button together with its own
 * controls and, when asked, hides the host activity's action bar while the controls are visible
 * and shows it again when they hide.
 */
package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

public class CustomMediaController extends MediaController {
    private static final String TAG = "CustomMediaController";

    private ImageView fullscreen;
    private Context context;
    /**
     * Set only by the four-argument constructor; the others leave it false, so the action bar is
     * never touched for them.
     */
    private boolean hideToolbar;

    public CustomMediaController(Context context) {
        super(context);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMediaController(Context context, ImageView fullscrean) {
        super(context);
        this.fullscreen = fullscrean;
        this.context = context;
        hideToolbar = false;
    }

    public CustomMediaController(Context context, ImageView fullscrean, boolean hideToolbar) {
        super(context);
        this.fullscreen = fullscrean;
        this.context = context;
        this.hideToolbar = hideToolbar;
    }

    @Override
    public void hide() {
        super.hide();
        if(fullscreen != null) {
            fullscreen.setVisibility(View.GONE);
        }
        if (hideToolbar){
            // A context that is not an AppCompatActivity, or one with no action bar, makes this
            // throw; the exception is swallowed and the bar is left as it was.
            try {
                ((AppCompatActivity) context).getSupportActionBar().show();
            } catch (Exception e){

            }
        }
    }

    @Override
    public void show() {
        super.show();
        if(fullscreen != null) {
            fullscreen.setVisibility(View.VISIBLE);
        }
        if (hideToolbar){
            try {
                ((AppCompatActivity) context).getSupportActionBar().hide();
            } catch (Exception e){

            }
        }
    }
}
