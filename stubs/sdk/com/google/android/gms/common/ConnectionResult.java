// Stand-in for Google Play services: why a GoogleApiClient did not connect.
package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Keeps only a code and a resolution; the real class also offers hasResolution.
 */
public final class ConnectionResult {

    public static final int CANCELED = 13;
    public static final int API_UNAVAILABLE = 16;

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
