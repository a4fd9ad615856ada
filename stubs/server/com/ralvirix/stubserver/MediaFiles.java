// Replacement server for the app's backends: images, video playlists and web pages the app loads.
package com.ralvirix.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Placeholders made on request, nothing fetched:
 * <ul>
 * <li>{@code /images/<name>.<size>.<ext>}: a solid PNG whose colour comes from {@code <name>} (so
 * different pictures look different) and whose pixel size comes from {@code <size>};</li>
 * <li>{@code /media/<name>.m3u8}: an HLS playlist of three 10-second segments ({@code live}: a
 * sliding live window that moves with the clock); {@code /media/<name>-<n>.ts}: a segment made of
 * MPEG-TS null packets;</li>
 * <li>{@code /pages/<file>}: the web pages in data/pages (iframe tabs).</li>
 * </ul>
 */
final class MediaFiles {

    private static final Map<String, int[]> SIZES = Map.of(
            "small", new int[]{160, 90},
            "medium", new int[]{320, 180},
            "bigscreen", new int[]{960, 540},
            "original", new int[]{640, 360});
    private static final int SEGMENT_SECONDS = 10;

    private final DataFiles data;

    MediaFiles(DataFiles data) {
        this.data = data;
    }

    void register(Http http) {
        http.on("GET", "/images/([^/]+)", this::image)
                .on("GET", "/media/([A-Za-z0-9_-]+)\\.m3u8", this::playlist)
                .on("GET", "/media/([A-Za-z0-9_-]+)-([0-9]+)\\.ts", this::segment)
                .on("GET", "/pages/([A-Za-z0-9_.-]+)", this::page);
    }

    private Http.Response image(Http.Request request) throws IOException {
        String[] parts = request.group(1).split("\\.");
        String name = parts[0];
        int[] size = SIZES.getOrDefault(parts.length >= 3 ? parts[parts.length - 2] : "original", SIZES.get("original"));
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
        g.fillRect(0, 0, size[0], size[1]);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Http.Response.bytes(out.toByteArray(), "image/png");
    }

    private Http.Response playlist(Http.Request request) {
        String name = request.group(1);
        boolean live = name.startsWith("live");
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        if (!live) {
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        for (long n = first; n < first + 3; n++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(name).append('-').append(n).append(".ts\n");
        }
        if (!live) {
            m3u8.append("#EXT-X-ENDLIST\n");
        }
        return Http.Response.text(200, m3u8.toString(), "application/vnd.apple.mpegurl");
    }

    /** A segment of MPEG-TS null packets (PID 0x1FFF): valid transport stream, no picture. */
    private Http.Response segment(Http.Request request) {
        byte[] ts = new byte[188 * 16];
        for (int p = 0; p < 16; p++) {
            int o = p * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1F;
            ts[o + 2] = (byte) 0xFF;
            ts[o + 3] = 0x10;
            for (int i = 4; i < 188; i++) {
                ts[o + i] = (byte) 0xFF;
            }
        }
        return Http.Response.bytes(ts, "video/mp2t");
    }

    private Http.Response page(Http.Request request) {
        String file = "pages/" + request.group(1);
        if (!data.exists(file)) {
            return Http.Response.error(404, "no such page: " + request.group(1));
        }
        String type = file.endsWith(".html") ? "text/html; charset=utf-8"
                : file.endsWith(".xml") ? "application/xml; charset=utf-8" : "text/plain; charset=utf-8";
        return Http.Response.bytes(data.text(file, request.origin()).getBytes(StandardCharsets.UTF_8), type);
    }
}
