// Replacement server for the app's backends: reads the data files under stubs/server/data.
package com.ralvirix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Data files are read on every use, so an edited file is served at once (and the menu's ETag
 * changes with it). In their text, {@code ${server}} stands for this server as the client reached
 * it, so links and image addresses in the data lead back here.
 */
final class DataFiles {

    private final Path dir;

    DataFiles(Path dir) {
        this.dir = dir;
    }

    Path dir() {
        return dir;
    }

    boolean exists(String name) {
        return Files.isRegularFile(resolve(name));
    }

    String text(String name, String origin) {
        try {
            String text = new String(Files.readAllBytes(resolve(name)), StandardCharsets.UTF_8);
            return origin == null ? text : text.replace("${server}", origin);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonElement json(String name, String origin) {
        return new JsonParser().parse(text(name, origin));
    }

    private Path resolve(String name) {
        Path p = dir.resolve(name).normalize();
        if (!p.startsWith(dir)) {
            throw new IllegalArgumentException("outside the data folder: " + name);
        }
        return p;
    }
}
