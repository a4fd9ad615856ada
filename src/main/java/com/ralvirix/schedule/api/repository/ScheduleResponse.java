/*
 * Public fields that Gson fills by JSON name and writes back for the cache. start and end stay
 * text for ScheduleMapper, and absent booleans stay false.
 */
package com.ralvirix.schedule.api.repository;

import java.util.List;

/**
 * Body of GET channels/{channel}/schedule (stubs/server/API-schedule.md).
 */
public class ScheduleResponse {
    public String channel;
    public List<Day> days;

    public static class Day {
        public String date;
        public List<ShowItem> shows;
    }

    public static class ShowItem {
        public String id;
        public String name;
        public String start;
        public String end;
        public boolean live;
        public boolean streaming;
    }
}
