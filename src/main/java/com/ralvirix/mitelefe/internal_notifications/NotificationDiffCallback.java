/*
 * Tells DiffUtil how two notification lists differ. Items match by the history id and section of
 * their Data. Matching items count as unchanged when type, title, description and the medium image
 * URL all agree. Both lists are kept by reference, so they should not change while the diff runs.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.support.v7.util.DiffUtil;

import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import java.util.List;

/**
 * Compares two notification lists for DiffUtil: the same item is the same history id and section,
 * the same contents adds the same type, title, description and image.
 */
public class NotificationDiffCallback extends DiffUtil.Callback {

    private final List<NotificationModel.Notifications> oldList;
    private final List<NotificationModel.Notifications> newList;

    public NotificationDiffCallback(List<NotificationModel.Notifications> oldList, List<NotificationModel.Notifications> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        NotificationModel.Data oldData = oldList.get(oldItemPosition).getData();
        NotificationModel.Data newData = newList.get(newItemPosition).getData();
        // A null Data only matches another null Data, so two notifications that both lack Data
        // count as the same item.
        if (oldData == null || newData == null) {
            return oldData == newData;
        }
        return same(oldData.getHistoryId(), newData.getHistoryId()) && same(oldData.getSection(), newData.getSection());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        NotificationModel.Data oldData = oldList.get(oldItemPosition).getData();
        NotificationModel.Data newData = newList.get(newItemPosition).getData();
        if (oldData == null || newData == null) {
            return oldData == newData;
        }
        // The image is compared only by its "medium" URL, and a missing base counts as null, so
        // base changes that keep that URL are not seen.
        return same(oldData.getType(), newData.getType())
                && same(oldData.getTitle(), newData.getTitle())
                && same(oldData.getDescription(), newData.getDescription())
                && same(oldData.getBase() != null ? oldData.getBase().getURL("medium") : null,
                        newData.getBase() != null ? newData.getBase().getURL("medium") : null);
    }

    /**
     * Null-safe string equality: two nulls are equal, and null never equals a non-null value.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
