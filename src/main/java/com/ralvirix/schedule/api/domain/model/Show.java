package com.ralvirix.schedule.api.domain.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

/**
 * One airing in the schedule, from inicio (inclusive) to fin (exclusive). Parcelled by
 * Show$$Parcelable, which reads and writes every field directly.
 */
@Parcel
public class Show {
    private String id;
    private String name;
    private Date inicio;
    private Date fin;
    private boolean vivo;
    private boolean activateStreaming;
    private boolean reminded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    /**
     * Returns "" when inicio is unset; otherwise formats with the device's default locale.
     */
    public String getInicio(String format) {
        String s = "";
        if (inicio != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            s = sdf.format(inicio);
        }
        return s;
    }

    public Date getFin() {
        return fin;
    }

    public void setFin(Date fin) {
        this.fin = fin;
    }

    /** The show airs live. */
    public boolean isVivo() {
        return vivo;
    }

    public void setVivo(boolean vivo) {
        this.vivo = vivo;
    }

    /** The live stream may play while this show is on. */
    public boolean isActivateStreaming() {
        return activateStreaming;
    }

    public void setActivateStreaming(boolean activateStreaming) {
        this.activateStreaming = activateStreaming;
    }

    /** A reminder alarm is set for this show. */
    public boolean isReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    /** On air now: inicio <= now < fin. */
    public boolean isCurrent() {
        long now = System.currentTimeMillis();
        return inicio != null && fin != null && inicio.getTime() <= now && now < fin.getTime();
    }

    /** Not started yet. */
    public boolean isFuture() {
        return inicio != null && System.currentTimeMillis() < inicio.getTime();
    }
}
