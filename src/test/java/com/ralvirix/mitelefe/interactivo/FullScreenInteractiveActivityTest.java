package com.ralvirix.mitelefe.interactivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.stubserver.ReplacementServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class FullScreenInteractiveActivityTest {

    /** The app atcode's latest six items of the interactive events as cards, newest on top. */
    @Test
    public void showsTheLatestItemsAsCardsNewestFirst() throws Exception {
        ReplacementServer.start(0, 0);
        Iamat.getInstance(RuntimeEnvironment.getApplication());
        IamatServerApi.getInstance().initHttps(RuntimeEnvironment.getApplication(), "ua", "key");
        FullScreenInteractiveActivity activity = Robolectric.buildActivity(FullScreenInteractiveActivity.class).setup().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.frameInteractive);

        ViewGroup cards = null;
        for (int i = 0; i < 250 && (cards == null || cards.getChildCount() < 6); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            cards = list.getView() != null ? (ViewGroup) list.getView().findViewById(R.id.history_cards) : null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, cards.getChildCount());
        long previous = Long.MAX_VALUE;
        for (int i = 0; i < cards.getChildCount(); i++) {
            Fragment card = list.getChildFragmentManager().findFragmentById(cards.getChildAt(i).getId());
            JSONObject item = new JSONObject(card.getArguments().getString("historyItem"));
            assertTrue(item.getLong("time") < previous);
            previous = item.getLong("time");
            if (item.getString("event").equals("sh_text_command")) {
                TextView text = (TextView) cards.getChildAt(i).findViewById(R.id.sh_text_recieved);
                assertEquals(item.getJSONObject("data").getString("text"), text.getText().toString());
            }
        }
    }
}
