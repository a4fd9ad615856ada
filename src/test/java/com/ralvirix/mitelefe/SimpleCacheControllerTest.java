/*
 * Exercises two caches against the Robolectric application. One is a string cache addressed by
 * section and key. The other is a generic cache that stores a list of models and reads it back
 * with a Gson type token.
 */
package com.ralvirix.mitelefe;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.ralvirix.core.models.Atcode;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleCacheControllerTest {

    @Test
    public void readsBackWhatItSavedAndEmptyWhenMissing() {
        SimpleCacheController cache = new SimpleCacheController(RuntimeEnvironment.getApplication());
        // A missing entry reads as an empty string rather than null.
        assertEquals("", cache.read("MITELEFE", "ETag"));

        cache.save("MITELEFE", "ETag", "\"v1\"");
        // Sections are case-sensitive here, so this write to "mitelefe" leaves the "MITELEFE"
        // value intact, and a second instance still reads it back.
        cache.save("mitelefe", "ETag", "other section");
        assertEquals("\"v1\"", new SimpleCacheController(RuntimeEnvironment.getApplication()).read("MITELEFE", "ETag"));

        // Saving null reads back as empty, the same as a missing key.
        cache.save("MITELEFE", "ETag", null);
        assertEquals("", cache.read("MITELEFE", "ETag"));
        cache.clear("mitelefe", "ETag");
        assertEquals("", cache.read("mitelefe", "ETag"));
    }

    @Test
    public void readsBackAListOfModels() {
        CacheController<Atcode.People> cache = new CacheController<>(RuntimeEnvironment.getApplication());
        // People is an inner class, so an Atcode instance is needed to construct it.
        Atcode.People ana = new Atcode().new People();
        ana.name = "Ana";
        cache.save("mitelefe", "people", Collections.singletonList(ana));
        // The TypeToken keeps the full List<Atcode.People> type that erasure would drop, so the
        // read returns typed models whose fields can be used.
        assertEquals("Ana", cache.read("mitelefe", "people", new TypeToken<List<Atcode.People>>() {}.getType()).get(0).name);
    }
}
