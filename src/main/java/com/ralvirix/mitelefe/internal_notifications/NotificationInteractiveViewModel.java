/*
 * Fetches the history item that a notification points to and passes it to an interactor.
 * getHistoryDetailsByID gets the HistoryManager for the application atcode and requests the
 * notification's history id. It then clears showProgress on both success and failure, and forwards
 * only the first element of a non-empty result.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.ralvirix.core.HistoryManager;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationInteractiveViewModel extends BaseObservable {

    private Context context;
    private NotificationModel.Notifications notification;
    private NotificationInteractiveInteractor interactor;
    private int zero = 0;

    /**
     * Starts as true in initValues and is set to false once either request callback runs.
     */
    public ObservableField<Boolean> showProgress;

    public NotificationInteractiveViewModel(Context context, NotificationModel.Notifications notification, NotificationInteractiveInteractor interactor) {
        this.context = context;
        this.notification = notification;
        this.interactor = interactor;

        initValues();
    }

    private void initValues() {
        showProgress = new ObservableField<>(true);
    }

    public void getHistoryDetailsByID() {
        HistoryManager historyManager = HistoryManager.getInstance(MiTelefeApplication.getAtcodeName(), context);
        String historyId = notification.getData().getHistoryId();
        historyManager.getHistoryById(historyId, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray data) {
                showProgress.set(false);
                // For a null or empty array the interactor is never called, so the screen keeps
                // whatever it was showing; zero is used as index 0.
                if (data != null && data.length() > zero) {
                    // optJSONObject returns null when element 0 is not a JSON object, and the
                    // activity treats that null as a missing notification.
                    JSONObject item = data.optJSONObject(zero);
                    interactor.displayNotificationDetails(item);
                }
            }

            @Override
            public void onFailureRequest(String msg) {
                showProgress.set(false);
            }
        });
   }
}
