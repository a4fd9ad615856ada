/*
 * Untitled dialog shown for a blocked video, with the video's image in its header and two buttons.
 * The negative button clears the play-live-after-login flag and closes. The positive button sets
 * that flag for videos whose extras are "live", posts a "Login" MessageEvent on the default
 * EventBus carrying the intent given to the constructor, and closes. What happens next is up to
 * whichever subscriber receives that event.
 */
package com.ralvirix.mitelefe.customViews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BloquedContentDialog extends Dialog implements View.OnClickListener{

    private Video videoItem;
    private ImageView imageView;

    /**
     * Not used here beyond being attached to the Login event for its subscriber.
     */
    private Intent intent;

    public BloquedContentDialog(@NonNull Context context, Video vi, Intent afterLogInIntent) {
        super(context);
        videoItem = vi;
        intent = afterLogInIntent;

        // Must come before setContentView, because a Dialog rejects window feature requests once
        // content is set; it removes the system title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bloqued_content_custom_dialog);

        findViewById(R.id.bloqued_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiTelefeApplication.setPlayLiveAfterLogin(false);
                dismiss();
            }
        });

        findViewById(R.id.bloqued_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only extras equal to "live" set the flag; any other value leaves it as it was.
                if(videoItem.getExtras().equals("live")){
                    MiTelefeApplication.setPlayLiveAfterLogin(true);
                }
                MessageEvent messageEvent = new MessageEvent("Login");
                messageEvent.setIntent(intent);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });

        TextView positiveText = (TextView) findViewById(R.id.bloqued_positive_text);
        positiveText.setTypeface(Typeface.DEFAULT_BOLD);

        imageView = (ImageView) findViewById(R.id.bloqued_image_view);

        // Without an image the header keeps the layout's default; with one, the placeholder colour
        // shows while loading, the source is cached on disk and the picture fades in over 300 ms.
        if (videoItem != null && videoItem.getImage() != null) {
            Glide.with(context).load(videoItem.getImage())
                    .placeholder(R.color.brownish_grey)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade(300)
                    .into(imageView);
        }
    }

    /**
     * Dialog-level click handler does nothing; each button has its own listener above.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Supplies no keyboard shortcuts for this dialog.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }
}
