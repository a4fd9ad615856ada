/*
 * Pairs a text with a push flag, both given through the constructor.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class TextModel implements Serializable {
    public String text;
    public boolean push;

    public TextModel(String sText, boolean bPush) {
        text = sText;
        push = bPush;
    }
}
