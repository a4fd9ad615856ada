package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class DdsChatActivityTest {

    /** The chat of a pair, as the profile and chats screens open it, and its favourite toggle. */
    @Test
    public void showsThePairsChatAndTogglesFavourite() {
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DdsChatActivity.class)
                .putExtra("atcode", "mitelefe")
                .putExtra("people1", gson.fromJson("{'_id':'p2','name':'Ana','photo':'m1'}", Atcode.People.class))
                .putExtra("people2", gson.fromJson("{'_id':'P1','name':'Beto','photo':'m2'}", Atcode.People.class))
                .putExtra("ad", "{'basePath':'http://127.0.0.1:9/','filename':'ad','ext':'png'}");
        DdsChatActivity activity = Robolectric.buildActivity(DdsChatActivity.class, intent).setup().get();

        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dds_chat_container);
        assertEquals(Collections.singletonList("chat_P1_p2"), chat.getArguments().getStringArrayList("tags"));

        RoboMenuItem fav = new RoboMenuItem(R.id.action_fav);
        activity.onOptionsItemSelected(fav);
        assertTrue(ChatsStatusHelper.getInstance(activity).isFav("chat_P1_p2"));
        activity.onOptionsItemSelected(fav);
        assertFalse(ChatsStatusHelper.getInstance(activity).isFav("chat_P1_p2"));
    }
}
