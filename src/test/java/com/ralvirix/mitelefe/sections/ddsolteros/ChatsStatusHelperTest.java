/*
 * Exercises the ChatsStatusHelper singleton's favourite list and its per-chat read marks. Both
 * tests use the application-wide instance, add favourites, check membership and order, and remove
 * every tag they added, so each test ends with an empty list.
 */
package com.ralvirix.mitelefe.sections.ddsolteros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatsStatusHelperTest {

    @Test
    public void favouritesAndReadStateOfChats() {
        ChatsStatusHelper helper = ChatsStatusHelper.getInstance(RuntimeEnvironment.getApplication());
        int[] changes = {0};
        // The listener counts change events; the one-element array lets the lambda update the
        // count.
        helper.addFavsChangesListener(() -> changes[0]++);

        helper.addFavorite("chat1234");
        helper.addFavorite("chat5678");
        // Re-adding an existing tag adds no duplicate and fires no event: the list keeps insertion
        // order and the count stays at 2.
        helper.addFavorite("chat1234");
        assertEquals(Arrays.asList("chat1234", "chat5678"), helper.getFavs());
        assertEquals(2, changes[0]);

        helper.removeFavorite("chat1234");
        assertEquals(Collections.singletonList("chat5678"), helper.getFavs());
        assertFalse(helper.isFav("chat1234"));

        Date last = new Date(1_000_000L);
        // A chat counts as read for the same date as its stored last-seen date, and is unread
        // before any date is stored or for a later date.
        assertFalse(helper.isChatRead("chat5678", last));
        helper.setChatLastSeenMessage("chat5678", last);
        assertTrue(helper.isChatRead("chat5678", last));
        assertFalse(helper.isChatRead("chat5678", new Date(2_000_000L)));

        helper.removeFavorite("chat5678");
        assertEquals(Collections.emptyList(), helper.getFavs());
    }

    /** A chat whose tag is part of a favourite's longer tag is a chat of its own. */
    @Test
    public void favouriteWhoseTagIsPartOfAnother() {
        ChatsStatusHelper helper = ChatsStatusHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.addFavorite("chat_ana_martina");
        // Membership is by whole tag: a tag that is only a prefix of a favourite's tag is not a
        // favourite.
        assertFalse(helper.isFav("chat_ana_martin"));

        helper.addFavorite("chat_ana_martin");
        assertTrue(helper.isFav("chat_ana_martin"));
        assertEquals(Arrays.asList("chat_ana_martina", "chat_ana_martin"), helper.getFavs());

        helper.removeFavorite("chat_ana_martin");
        helper.removeFavorite("chat_ana_martina");
        assertEquals(Collections.emptyList(), helper.getFavs());
    }
}
