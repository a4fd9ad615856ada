/*
 * Turns the server's ScheduleResponse into a Schedule of Fecha days and Show items, parsing the
 * text dates into Date values. A date that is absent or does not parse becomes null rather than an
 * error.
 */
package com.ralvirix.schedule.api.repository;

import com.ralvirix.schedule.api.domain.model.Fecha;
import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleNulo;
import com.ralvirix.schedule.api.domain.model.Show;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleMapper {

    /**
     * Days keep the server's order; a missing body or day list gives ScheduleNulo.
     */
    public Schedule transform(ScheduleResponse source) {
        if (source == null || source.days == null) {
            return new ScheduleNulo();
        }
        List<Fecha> fechas = new ArrayList<>();
        for (ScheduleResponse.Day day : source.days) {
            Fecha fecha = new Fecha();
            // Parsed as midnight in the device's default time zone, which Fecha.isCurrent compares
            // against the device's calendar.
            fecha.setDate(parse(day.date, "yyyy-MM-dd"));
            List<Show> shows = new ArrayList<>();
            // A day without a show list still gets an empty one.
            if (day.shows != null) {
                for (ScheduleResponse.ShowItem item : day.shows) {
                    Show show = new Show();
                    show.setId(item.id);
                    show.setName(item.name);
                    show.setInicio(parseTime(item.start));
                    show.setFin(parseTime(item.end));
                    // reminded is not in the response and stays false here.
                    show.setVivo(item.live);
                    show.setActivateStreaming(item.streaming);
                    shows.add(show);
                }
            }
            fecha.setShows(shows);
            fechas.add(fecha);
        }
        Schedule schedule = new Schedule();
        schedule.setFechas(fechas);
        return schedule;
    }

    // "2024-05-06T06:00:00-0300"; an offset written "-03:00" or "Z" is accepted too.
    private static Date parseTime(String value) {
        if (value == null) {
            return null;
        }
        // For example "2024-01-02T20:30:00Z" becomes "2024-01-02T20:30:00+0000", and an ending
        // "+05:30" becomes "+0530". That is the colon-free offset form the Z pattern letter reads.
        String normalized = value.endsWith("Z") ? value.substring(0, value.length() - 1) + "+0000"
                : value.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        return parse(normalized, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            // Locale.US keeps digit parsing independent of the device's language. A new formatter
            // per call shares no parse state between callers.
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
