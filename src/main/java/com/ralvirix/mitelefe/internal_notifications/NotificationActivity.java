/*
 * Lists notifications and routes taps on them by their data type. The first list comes from the
 * launching intent, unwrapped with Parceler, and initView shows it or an empty-state text.
 * NotificationListViewModel then fetches fresh data and calls back displayNotifications, which on
 * the UI thread either builds the adapter or diffs the new list into it. openNotification sends a
 * tap to a deep link, to a result for HomeActivity, to the interactive screen or to
 * EmptyMessageActivity. Back and the back arrow return the current list to the caller as the
 * activity result.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.customViews.DividerItemDecoration;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import java.util.List;

import org.parceler.Parcels;

/**
 * This activity publishes all notifications sent from backend
 */
public class NotificationActivity extends AppCompatActivity implements NotificationInteractor, NotificationItemInteractor,
        View.OnClickListener {

    /**
     * One key serves both the incoming extra and the list returned in the result intent.
     */
    private static final String NOTIFICATION_ARRAY = "NOTIFICATION_ARRAY";
    private Toolbar toolbar;
    private ImageView ivBack;
    private RecyclerView rvNotifications;
    private TextView txtNoNotification;

    /**
     * Starts as the list from the launching intent and is replaced by each non-null list given to
     * displayNotifications; this field is what goes back in the result.
     */
    private List<NotificationModel.Notifications> notifications;
    /**
     * Stays null until the first non-empty list is shown; displayNotifications checks it to choose
     * between creating and updating.
     */
    private NotificationAdapter notificationAdapter;
    private NotificationListViewModel notificationListViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Extras must be read before initView, which picks the list or the empty view from them.
        getExtrasFromBundle();
        initView();
        // Created after initView, so a list delivered to displayNotifications finds the views
        // already bound.
        notificationListViewModel = new NotificationListViewModel(this, this, MiTelefeApplication.getAtcodeName());
        notificationListViewModel.fetchNotificationData();
    }

    private void getExtrasFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, notifications stays null and initView shows the empty view.
            notifications = Parcels.unwrap(bundle.getParcelable(NOTIFICATION_ARRAY));
        }
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        rvNotifications = (RecyclerView) findViewById(R.id.rvNotifications);
        txtNoNotification = (TextView) findViewById(R.id.txtNoNotifications);

        ivBack.setOnClickListener(this);
        setSupportActionBar(toolbar);

        if (notifications != null && !notifications.isEmpty()) {
            setNotificationList(notifications);
        } else
            setEmptyView();
    }

    private void setEmptyView() {
        txtNoNotification.setVisibility(View.VISIBLE);
        rvNotifications.setVisibility(View.GONE);
    }

    private void setNotificationListView() {
        txtNoNotification.setVisibility(View.GONE);
        rvNotifications.setVisibility(View.VISIBLE);
    }

    private void setNotificationList(List<NotificationModel.Notifications> notifications) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNotifications.setLayoutManager(linearLayoutManager);
        // Adds one divider decoration per call; both callers reach this only while
        // notificationAdapter is null, so it runs at most once per activity instance.
        rvNotifications.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelSize(R.dimen.sixteen_dp)));
        // The adapter keeps this same list object; later updates clear and refill it in place.
        notificationAdapter = new NotificationAdapter(this, notifications, this);
        rvNotifications.setAdapter(notificationAdapter);
    }

    public static Intent getLauncherIntent(Context context, List<NotificationModel.Notifications> notifications) {

        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(NOTIFICATION_ARRAY, Parcels.wrap(notifications));

        return intent;
    }

    @Override
    public void displayNotifications(final List<NotificationModel.Notifications> updatedNotifications) {

        // A null list is ignored; a non-null one replaces the field before the UI work is posted.
        if (updatedNotifications != null) {
            notifications = updatedNotifications;
            // runOnUiThread keeps all view changes on the main thread, whatever thread delivers
            // the list.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (notifications.size() == 0) {
                        setEmptyView();
                    } else {
                        setNotificationListView();

                        // The first non-empty list builds the adapter; later lists are diffed into
                        // the existing one.
                        if (notificationAdapter == null)
                            setNotificationList(updatedNotifications);
                        else {
                            notificationAdapter.updateNotificationListItems(updatedNotifications);
                            // Rebinds every row on top of the diff updates already dispatched by
                            // updateNotificationListItems.
                            notificationAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void openNotification(NotificationModel.Notifications notification) {
        // Null data or a null type does nothing; the type is lower-cased first, so "LINK" and
        // "Link" both match "link".
        NotificationModel.Data notificationData = notification.getData();
        if (notificationData != null) {
            String notificationType = notificationData.getType();
            if (notificationType != null)
                switch (notificationType.toLowerCase()) {

                    case "link":
                        openLinkActivity(notification);
                        break;

                    case "history":
                        openInteractiveActivity(notification);
                        break;

                    //if "type" is "null"
                    case "null":
                        // Matches the text "null" sent as the type, not a Java null, which is
                        // filtered out above.
                        Intent intent = EmptyMessageActivity.getIntent(this, getString(R.string.null_notification_message));
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                sendUpdatedNotificationList();
                break;

            default:
                break;
        }
    }

    private void openLinkActivity(NotificationModel.Notifications notification) {
        String notificationSection = notification.getData().getSection();

        if (notificationSection != null) {
            String deepLink[] = notificationSection.split("/");
            if (notificationSection.contains("home")) {
                sendTabIDToHomeActivity(deepLink);
            } else {
                // String.split drops trailing empty strings, so "abc/" splits to ["abc"] and the
                // section becomes "abc".
                if (deepLink.length == 1) {
                    notificationSection = deepLink[0];
                }
                String URL = "mitelefe://section/" + notificationSection;

                Util.openActivityFromActionCategory(this, URL);
                finish();
            }
        }
    }

    /**
     * Cuando se recibe un HOME, se envia el tab location data
     * (la última ubicación dentro del mismo)
     *
     * @param deepLink
     */
    private void sendTabIDToHomeActivity(String deepLink[]) {

        Intent intent = new Intent(NotificationActivity.this, HomeActivity.class);
        intent.putExtra(NOTIFICATION_ARRAY, Parcels.wrap(notifications));
        // The last path segment becomes the tab id: "home/news" gives "news", and a plain "home"
        // gives "home".
        intent.putExtra("tab_id_for_notification", deepLink[deepLink.length - 1]);
        // The intent is only delivered as the result to the calling activity; naming HomeActivity
        // does not start it.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * If type is "history",
     * open the interactive activity
     *
     * @param notification
     */
    private void openInteractiveActivity(NotificationModel.Notifications notification) {
        Intent intent = NotificationInteractiveActivity.getIntent(this, notification);
        startActivity(intent);
    }

    /**
     * Send the updated list to home activity
     */
    private void sendUpdatedNotificationList() {
        // Wraps the current list, including any update from displayNotifications, under the same
        // key the caller used.
        Intent intent = new Intent(NotificationActivity.this, HomeActivity.class);
        intent.putExtra(NOTIFICATION_ARRAY, Parcels.wrap(notifications));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finishing so the caller receives it;
        // sendUpdatedNotificationList already calls finish.
        sendUpdatedNotificationList();
        super.onBackPressed();
    }
}
