// Replacement server for the app's backends: the programme schedule API (GET v1/channels/{channel}/schedule).
package com.ralvirix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * data/schedule.json holds, per channel, a day grid per weekday ("mon".."sun", or "default"): shows
 * with a start time "HH:mm"; each show ends when the next one starts, the last at midnight. The
 * answer is the week around today (yesterday to six days ahead) in the data's time zone, so
 * there is always a show on now and a next one.
 */
final class ScheduleApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter ID = DateTimeFormatter.ofPattern("yyyyMMdd-HHmm");

    private final DataFiles data;

    ScheduleApi(DataFiles data) {
        this.data = data;
    }

    void register(Http http) {
        http.on("GET", "/v1/channels/([^/]+)/schedule", this::schedule);
    }

    private Http.Response schedule(Http.Request request) {
        String channel = request.group(1);
        JsonObject file = data.json("schedule.json", request.origin()).getAsJsonObject();
        JsonObject grids = file.getAsJsonObject("channels").getAsJsonObject(channel);
        if (grids == null) {
            return Http.Response.error(404, "unknown channel: " + channel);
        }
        ZoneId zone = ZoneId.of(file.get("timeZone").getAsString());
        LocalDate today = LocalDate.now(zone);
        JsonArray days = new JsonArray();
        for (int d = -1; d <= 6; d++) {
            LocalDate date = today.plusDays(d);
            JsonArray grid = gridFor(grids, date.getDayOfWeek());
            JsonArray shows = new JsonArray();
            for (int i = 0; i < grid.size(); i++) {
                JsonObject slot = grid.get(i).getAsJsonObject();
                ZonedDateTime start = at(date, slot.get("start").getAsString(), zone);
                ZonedDateTime end = i + 1 < grid.size()
                        ? at(date, grid.get(i + 1).getAsJsonObject().get("start").getAsString(), zone)
                        : date.plusDays(1).atStartOfDay(zone);
                JsonObject show = new JsonObject();
                show.addProperty("id", channel + "-" + ID.format(start));
                show.addProperty("name", slot.get("name").getAsString());
                show.addProperty("start", STAMP.format(start));
                show.addProperty("end", STAMP.format(end));
                show.addProperty("live", flag(slot, "live"));
                show.addProperty("streaming", flag(slot, "streaming"));
                shows.add(show);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", DAY.format(date));
            day.add("shows", shows);
            days.add(day);
        }
        JsonObject body = new JsonObject();
        body.addProperty("channel", channel);
        body.add("days", days);
        return Http.Response.json(body);
    }

    private static JsonArray gridFor(JsonObject grids, DayOfWeek day) {
        String key = day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ROOT);
        JsonElement grid = grids.has(key) ? grids.get(key) : grids.get("default");
        return grid.getAsJsonArray();
    }

    private static ZonedDateTime at(LocalDate date, String hhmm, ZoneId zone) {
        return date.atTime(LocalTime.parse(hhmm)).atZone(zone);
    }

    private static boolean flag(JsonObject slot, String name) {
        return slot.has(name) && slot.get(name).getAsBoolean();
    }
}
