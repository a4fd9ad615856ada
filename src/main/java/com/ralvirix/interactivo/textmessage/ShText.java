package com.ralvirix.interactivo.textmessage;

/**
 * A text message item's data: {text}.
 */
public class ShText {
    public String text;
}
