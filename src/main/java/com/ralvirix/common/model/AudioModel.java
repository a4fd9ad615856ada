/*
 * Serializable audio entry: id, source, text, type and float duration.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class AudioModel implements Serializable {
    public String id;
    public String src;
    public String text;
    public String type;
    public float duration;
}
