package com.ralvirix.mitelefe.toolbox.model;

/**
 * Answer of the device check: the device token bound to the user token, or an error.
 */
public class UserDevice {
    public DeviceToken token;
    public ToolboxError error;

    public static class DeviceToken {
        public String token;
    }

    public static class ToolboxError {
        public String code;
        public String message;
    }
}
