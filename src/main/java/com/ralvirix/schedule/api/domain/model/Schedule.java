package com.ralvirix.schedule.api.domain.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's schedule: its days in order. ScheduleNulo stands for "no schedule".
 */
public class Schedule {
    private List<Fecha> fechas = new ArrayList<>();

    public boolean isNull() {
        return false;
    }

    public List<Fecha> getFechas() {
        return fechas;
    }

    public void setFechas(List<Fecha> fechas) {
        this.fechas = fechas;
    }

    /**
     * The show on air now, looked up at call time over every day (a show that started before
     * midnight is listed on the previous day); null when nothing is on.
     */
    public Show getCurrentShow() {
        for (Fecha fecha : fechas) {
            for (Show show : fecha.getShows()) {
                if (show.isCurrent()) {
                    return show;
                }
            }
        }
        return null;
    }
}
