/*
 * Banner inviting the user to log in, visible only while the application reports the login
 * incentive on, an empty access type and isLoggedViaToolbox false. After registerEventBus, every
 * MessageEvent rechecks that visibility and may move the view: "down" and "up" fade and slide the
 * inner top container out or in, while numeric messages add to a running offset that moves the
 * whole LoginView. The static helpers compare usable and real screen size to detect a bottom
 * navigation bar.
 */
package com.ralvirix.mitelefe.customViews;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginView extends FrameLayout{

    /**
     * Running sum of numeric deltas, capped at translationDistance + 170 = 300 but with no lower
     * bound; the view is moved by twice this value.
     */
    private float translationNumber = 0;

    /**
     * True while a slide runs; slideIn and slideOut do nothing then, so a request made during the
     * 300 ms animation is dropped, not queued.
     */
    private boolean animationLock;
    private int animTime = 300;

    private TextView loginText;

    private LinearLayout topContainer;

    /**
     * How far slideOut pushes the top container down, and the base of the 300 cap on
     * translationNumber.
     */
    private int translationDistance = 130;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.login_view, this, true);

        topContainer = (LinearLayout) findViewById(R.id.login_top_view);

        setVisibility();
    }

    /**
     * A bar counts as present when usable width is at least the real width but usable height is
     * smaller; e.g. usable 1080x1794 against real 1080x1920 gives true, while a side bar (usable
     * 1794 wide against real 1920) gives false.
     */
    public static boolean hasNavBar (Context context)
    {
        Point usableSize = getAppUsableScreenSize(context);
        Point realSize = getRealScreenSize(context);

        // navigation bar at the bottom
        if (usableSize.x >= realSize.x && usableSize.y < realSize.y) {
            return true;
        }

        return false;
    }

    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Uses getRealSize on API 17 and up and getRawWidth/getRawHeight by reflection on API 14 to
     * 16; if reflection fails or the API is older the size stays 0x0, which makes hasNavBar return
     * false.
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (IllegalAccessException e) {} catch (InvocationTargetException e) {} catch (NoSuchMethodException e) {}
        }

        return size;
    }

    public void setClickListener(OnClickListener listener) {
        // The listener goes on the top container, the part that slides.
        topContainer.setOnClickListener(listener);
    }

    public void registerEventBus() {
        // EventBus keeps a reference to this view until deRegisterEventBus is called, and
        // onMessageEvent runs for every MessageEvent posted meanwhile.
        EventBus.getDefault().register(this);
    }

    public void deRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also runs from the constructor and on each event, so visibility follows the current login
     * state.
     */
    public void setVisibility() {
        if (MiTelefeApplication.get().isShowLoginIncentive() && MiTelefeApplication.getAccessType().equals("") && !MiTelefeApplication.isLoggedViaToolbox()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void slideIn() {
        // Restores full opacity and the resting position of the top container, reversing slideOut.
        if (!animationLock) {
            topContainer.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .alpha(1f)
                    .setDuration(animTime)
                    .translationY(0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            animationLock = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animationLock = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            animationLock = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }

    public void slideOut() {
        if (!animationLock) {
            topContainer.animate()
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0f)
                    .setDuration(animTime)
                    .translationY(translationDistance)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            animationLock = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animationLock = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            animationLock = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }

    /**
     * POSTING mode runs the handler on the posting thread, so the views are touched on whichever
     * thread posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {

        setVisibility();

        // "down" and "up" slide the banner and "" is ignored. Anything else is parsed as a float
        // delta; non-numeric text is ignored.
        if (event.getMessage().equals("down")) {
            slideOut();
        } else if (event.getMessage().equals("up")) {
            slideIn();
        } else if (!event.getMessage().equals("")){
            float delta;
            try {
                delta = Float.valueOf(event.getMessage());
            } catch (NumberFormatException e) {
                return;
            }
            // E.g. messages "40" then "-10" leave translationNumber at 30 and move the view to 60;
            // further positive deltas stop at 300, i.e. 600.
            translationNumber += delta;

            if (translationNumber >= (float) translationDistance + 170) {
                translationNumber = (float) translationDistance + 170;
            }

            Log.e("scroll", Float.valueOf(event.getMessage()) + " TN:" + translationNumber);

            // Moves the whole LoginView over 100 ms, on top of whatever slide the top container
            // has.
            animate()
                    .setDuration(100)
                    .translationY(translationNumber * 2)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }
}
