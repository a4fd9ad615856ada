/*
 * Shows a full-screen overlay for one CardDestacado passed in the launch intent, binds it to a
 * SyncViewModel, and acts as that view model's SyncViewModelInteractor. The container slides in on
 * creation. When the view model calls Cerrar, on its timer or on a click, the container slides out
 * and the end of that hide animation finishes the activity. openDeeplink sends a call-to-action
 * link to an in-app screen, the video player, an external app or a custom tab, depending on the
 * link's form.
 */
package com.ralvirix.mitelefe.sync;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.databinding.ActivitySyncBinding;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.destacado.CardDestacado;
import com.ralvirix.useCases.videos.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SyncActivity extends AppCompatActivity implements SyncViewModelInteractor {

    ActivitySyncBinding binding;

    Animation animMoveShow;
    Animation animMoveHide;

    Bitmap background = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sync);

        // The window is made full-screen and kept on, so the overlay stays visible for its whole
        // timed duration without the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The key must match the one getLaunchIntent writes. The model is used below without a
        // null check, so the activity has to be started with an intent built by getLaunchIntent.
        CardDestacado model = Parcels.unwrap(getIntent().getParcelableExtra("MODEL"));

        // The view model posts its auto-close while it is being constructed. That close runs as a
        // later main-thread message, after onCreate returns, so animMoveHide is already loaded
        // even when the duration is zero.
        binding.setViewModel(new SyncViewModel(model, this));

        // The analytics hit is sent only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            MiTelefeApplication.sendAnalyticsAndCommscore("Sync."+ Util.configureStringForAnalitycs(model.title));
        }

        animMoveShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_up_down);
        animMoveHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down_up);

        // The show animation is attached before the container is made visible, so the container
        // slides in when it is first drawn.
        binding.syncContainer.setAnimation(animMoveShow);
        binding.syncContainer.setVisibility(View.VISIBLE);

        // Finishing from onAnimationEnd lets the slide-out play before the activity goes away.
        // Cerrar depends on this listener to actually close the screen.
        animMoveHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Wraps the model with Parceler under "MODEL", which is the key onCreate unwraps.
     */
    public static Intent getLaunchIntent(final Context context, CardDestacado model) {
        final Intent intent = new Intent(context, SyncActivity.class);

        intent.putExtra("MODEL", Parcels.wrap(model));



        return intent;
    }

    /**
     * Attaching the hide animation and hiding the container starts the slide-out. The listener set
     * in onCreate then calls finish(), so Cerrar never finishes the activity directly.
     */
    @Override
    public void Cerrar() {
        binding.syncContainer.setAnimation(animMoveHide);
        binding.syncContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openDeeplink(String deeplink, String deeplinkTitle) {
        // A null link does nothing. When the card has no call to action, the view model passes ""
        // rather than null, and "" takes the first branch below.
        if (deeplink != null) {
            if (!deeplink.contains("http://") && !deeplink.contains("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                String pkg = getApplicationContext().getPackageName();
                intent.setPackage(pkg);
                startActivity(intent);
            } else {
                // split drops trailing empty strings, so a link ending in "video/" gives one
                // element and falls through to the next test. For a link ending in
                // "video/abc-123", strings[1] is "abc-123". That value becomes both the permalink
                // and the HLS value of a one-item playlist that starts at index 0.
                if (deeplink.contains("video/") && deeplink.split("video/").length > 1) {
                    String[] strings = deeplink.split("video/");
                    List<Video> mItems = new ArrayList<>();
                    Video video = new Video();
                    video.setPermaLink(strings[1]);
                    video.setHLS(strings[1]);
                    video.setTitulo(deeplinkTitle);
                    mItems.add(video);
                    Intent intent = VideoPlayerActivity.getLaunchIntent(this, mItems, 0, "Sync", "Home", null);
                    startActivity(intent);
                } else if (deeplink.contains("external/") && deeplink.split("external/").length > 1) {
                    String[] strings = deeplink.split("external/");
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strings[1]));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                } else {

                    // Any other web link opens in a custom tab with the app's toolbar colour and
                    // back icon. Any exception here shows a short toast and is logged instead of
                    // ending the activity.
                    try {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(getResources().getColor(R.color.black_telefe));


                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.back);
                        builder.setCloseButtonIcon(icon);

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(this, Uri.parse(deeplink));
                    } catch (Exception exep) {
                        Toast.makeText(getBaseContext(), "Url no soportada", Toast.LENGTH_SHORT).show();
                        Log.d("SYNC",exep.getMessage());
                    }

                }

            }


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
