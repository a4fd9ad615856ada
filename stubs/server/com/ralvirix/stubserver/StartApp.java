// The start: runs the app under Robolectric (its host) against the replacement server, from the launcher to the home screen.
package com.ralvirix.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}: starts the replacement
 * server, launches SplashActivity, follows each activity the app starts and runs the main looper until
 * the home screen shows its tabs with content, then prints the tab titles and the texts of the first
 * tab's rows and saves the screen to target/home.png. Its name is outside surefire's test patterns, so
 * a plain {@code mvn test} skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer.start(0, 0);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(current instanceof HomeActivity) || rows((HomeActivity) current).isEmpty()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the home screen did not show content; now at " + current);
            }
            run(100);
            Intent next = shadowOf(current.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        // Rows that load their own content (carousels, lists) get a moment more.
        run(3000);
        HomeActivity home = (HomeActivity) current;

        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Home screen tabs: " + titles);
        System.out.println("First tab (" + tabs.getTabAt(0).getText() + ") rows:");
        for (String row : rows(home)) {
            System.out.println("  - " + row);
        }

        View root = home.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Runs the main looper (where the app's network and socket replies arrive) for ms of real and clock time. */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts on screen of each row of the first tab's list. */
    private static List<String> rows(HomeActivity home) {
        List<String> rows = new ArrayList<>();
        if (home.getmTabs() == null || home.getmTabs().isEmpty()) {
            return rows;
        }
        Fragment page = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + home.getmViewPager().getId() + ":0");
        RecyclerView list = page == null || page.getView() == null ? null : firstList(page.getView());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.length() > 0) {
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.append(out.length() == 0 ? "" : " · ").append(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
