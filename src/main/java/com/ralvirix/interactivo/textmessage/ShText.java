package com.ralvirix.interactivo.textmessage;

import com.ralvirix.common.model.TextModel;

/**
 * A text message item's data, {text}: the card's name for the timeline's TextModel.
 */
public class ShText extends TextModel {

    public ShText() {
        super(null, false);
    }
}
