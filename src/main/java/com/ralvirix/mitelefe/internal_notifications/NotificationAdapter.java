/*
 * Shows each notification in a data-bound row whose item model is a NotificationListItemViewModel.
 * The list passed to the constructor is kept by reference. updateNotificationListItems diffs it
 * against a new list with NotificationDiffCallback, refills it in place and dispatches the changes
 * to this adapter. Item interactions reach the NotificationItemInteractor passed into each row's
 * view model.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.NotificationItemBinding;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import java.util.List;

/**
 * this class manages the notification items
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    /**
     * Same list object the caller passed in; updateNotificationListItems mutates it in place.
     */
    private List<NotificationModel.Notifications> notifications;
    private NotificationItemInteractor interactor;
    private Context context;

    public NotificationAdapter(Context context,
                               List<NotificationModel.Notifications> notifications,
                               NotificationItemInteractor interactor) {
        this.notifications = notifications;
        this.interactor = interactor;
        this.context = context;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NotificationItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.notification_item
                , parent, false);

        return new NotificationHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        holder.bindRepository(notifications.get(position), interactor);
    }

    public void updateNotificationListItems(List<NotificationModel.Notifications> newNotifications) {
        // The diff is computed while this.notifications still holds the old items, so it must come
        // before the clear below.
        final NotificationDiffCallback diffCallback = new NotificationDiffCallback(this.notifications, newNotifications);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        notifications.clear();
        notifications.addAll(newNotifications);
        // Dispatching after the refill lets the RecyclerView read the new contents for the changed
        // positions.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    class NotificationHolder extends RecyclerView.ViewHolder {
        private NotificationItemBinding binding;

        public NotificationHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void bindRepository(NotificationModel.Notifications notification,
                                      NotificationItemInteractor interactive) {

            // The first bind of a binding creates its view model; a reused binding only gets the
            // new notification through setNotificationData.
            if (binding.getItemModel() == null) {
                binding.setItemModel(new NotificationListItemViewModel(itemView.getContext(), notification, interactive));
            } else {
                binding.getItemModel().setNotificationData(notification);
            }
            // Marks the holder as not recyclable, so RecyclerView does not return it to the
            // recycled view pool.
            setIsRecyclable(false);
        }
    }
}
