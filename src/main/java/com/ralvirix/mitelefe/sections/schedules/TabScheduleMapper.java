/*
 * Turns a tab's JSON object into a TabSchedulePresentationModel holding its title, its slug and a
 * ScheduleSection named after the deep link's last path segment.
 */
package com.ralvirix.mitelefe.sections.schedules;

import com.google.gson.JsonObject;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;
import com.ralvirix.useCases.JsonMapper;

import java.util.Date;
import java.util.TimeZone;

public class TabScheduleMapper extends JsonMapper<TabSchedulePresentationModel, JsonObject> {

    @Override
    public TabSchedulePresentationModel transform(JsonObject origin) {
        TabSchedulePresentationModel destination = new TabSchedulePresentationModel();
        destination.setTitle(getStringValue(origin, "title", "NO TITLE"));

        ScheduleSection scheduleSection = new ScheduleSection();
        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        int offsetFromUtc = tz.getOffset(new Date().getTime()) / 1000 / 60;
        // Example: a deepLink of "a/b/canal" names the section "canal"; with no deepLink the
        // default "telefe" has no slash and is used whole.
        String[] deeplink = getStringValue(origin, "deepLink", "telefe").split("/");
        scheduleSection.setName(deeplink[deeplink.length - 1]);

        destination.setSection(scheduleSection);

        // The slug defaults to the title already resolved above, which may itself be the "NO
        // TITLE" default.
        destination.setSlug(getStringValue(origin, "slug", destination.getTitle()));

        return destination;
    }
}
