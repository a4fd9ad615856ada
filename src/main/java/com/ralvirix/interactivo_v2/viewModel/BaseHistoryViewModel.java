package com.ralvirix.interactivo_v2.viewModel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.core.models.Metadata;
import com.ralvirix.core.models.UserData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of every timeline item's view model: the creator block (name, avatar, date), the context
 * and atcode of the item, and the listener its clicks go to.
 */
public class BaseHistoryViewModel extends BaseObservable {

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> date = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableInt showInfoUser = new ObservableInt(View.GONE);

    protected Context context;
    protected String atcode;
    protected UserData userData;
    private DataListener dataListener;

    /**
     * The creator block shows only when the item asks for it and carries its user.
     */
    public void setBaseModel(HistoryItem item, Metadata.User user, Context context, String atcode) {
        this.context = context;
        this.atcode = atcode;
        userData = user != null ? getUserDataInfo(user.data) : null;
        if (userData != null) {
            userName.set(userData.name);
            avatar.set(userData.photo_url);
        } else {
            userName.set("");
            avatar.set("");
        }
        date.set(item.time > 0 ? new SimpleDateFormat("dd/MM HH:mm").format(new Date(item.time)) : "");
        showInfoUser.set(item.showInfoUser && userData != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The user shown for an item: the one the item carries.
     */
    protected UserData getUserDataInfo(UserData data) {
        return data;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void onClickInfoUser(View view) {
        if (dataListener != null && userData != null) {
            dataListener.onClickInfoUser(view, userData);
        }
    }

    public interface DataListener {
        void onClickInfoUser(View view, UserData userData);
    }
}
