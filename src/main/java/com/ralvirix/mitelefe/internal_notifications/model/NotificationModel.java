package com.ralvirix.mitelefe.internal_notifications.model;

import com.ralvirix.core.models.Atcode;

import org.parceler.Parcel;

import java.util.List;

/**
 * Gson model of the "change_context" socket payload:
 * {args:{notifications:[{data:{type, section, historyId, title, description, base}}]}}.
 * A notification travels between screens wrapped with Parceler.
 */
public class NotificationModel {

    private Args args;

    public Args getArgs() {
        return args;
    }

    public static class Args {
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }

    @Parcel
    public static class Notifications {
        Data data;

        public Data getData() {
            return data;
        }
    }

    /**
     * type is "link" (open section), "history" (open the history item historyId) or "null".
     */
    @Parcel
    public static class Data {
        String type;
        String section;
        String historyId;
        String title;
        String description;
        Atcode.Base base;

        public String getType() {
            return type;
        }

        public String getSection() {
            return section;
        }

        public String getHistoryId() {
            return historyId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Atcode.Base getBase() {
            return base;
        }
    }
}
