/*
 * Request body carrying one playback time under the time key.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo;

public class PutTimeRequest {
    public long time;
}
