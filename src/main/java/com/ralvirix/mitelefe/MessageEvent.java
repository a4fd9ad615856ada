package com.ralvirix.mitelefe;

import android.content.Intent;

/**
 * EventBus message: scroll direction ("up", "down", "") or "Login" with the intent to open after
 * logging in.
 */
public class MessageEvent {

    private final String message;
    private Intent intent;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
