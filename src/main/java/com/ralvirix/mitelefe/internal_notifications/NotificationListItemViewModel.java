/*
 * Backs one notification row through data binding. The constructor fills the title, description
 * and image URL observable fields from the notification's data. setNotificationData updates those
 * same fields when a row is reused for another notification. The imageUrl binding adapter loads
 * the URL with Glide, and openNotification forwards the tap with the row's current notification.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

public class NotificationListItemViewModel extends BaseObservable {

    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableField<String> imageUrl;

    private NotificationItemInteractor interactor;
    private NotificationModel.Notifications notification;

    private Context context;

    /**
     * Needs context already assigned, because the image URL uses the "medium" string resource as
     * its size key; the constructor sets every field before calling this.
     */
    private void initParameter(){

        NotificationModel.Data data = notification.getData();
        title =  new ObservableField<>(data.getTitle());
        description =  new ObservableField<>(data.getDescription());
        if (data.getBase() != null){
            imageUrl =  new ObservableField<>(data.getBase().getURL(context.getString(R.string.medium)));
        }else {
            // An empty field holds null, so the binding passes a null URL to loadImage.
            imageUrl =  new ObservableField<>();
        }
    }

    public NotificationListItemViewModel(Context context, NotificationModel.Notifications notification, NotificationItemInteractor interactor){

        this.notification = notification;
        this.interactor = interactor;
        this.context = context;
        initParameter();
    }

    /**
     * Rebinds an existing row. If the new notification has no base, the image URL is
     * cleared.
     */
    void setNotificationData(NotificationModel.Notifications notification){
        // Sets values on the existing field objects instead of creating new ones, so views already
        // bound to them pick up the change.
        this.notification = notification;
        title.set(notification.getData().getTitle());
        description.set(notification.getData().getDescription());

        if (notification.getData().getBase() != null){
            imageUrl.set(notification.getData().getBase().getURL(this.context.getString(R.string.medium)));
        }else {
            imageUrl.set(null);
        }
    }

    /**
     * Runs for any bound ImageView with the imageUrl attribute; the placeholder shows while Glide
     * loads.
     */
    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView imageView, String url){

        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.placeholder_notification)
                .into(imageView);
    }

    /**
     * Click handler from the layout; the view is ignored, and the notification passed is the
     * latest one given to setNotificationData.
     */
    public void openNotification(View view){
        interactor.openNotification(notification);
    }
}
