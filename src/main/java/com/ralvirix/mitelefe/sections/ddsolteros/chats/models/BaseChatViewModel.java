/*
 * Fills the fields shared by every chat row. setChatBaseModel passes the item to the inherited
 * setBaseModel, formats its time, sets three marker flags from the item's tags, and then uses
 * setUpView to decide whether the row belongs to the given user. Subclasses call it first and then
 * build their own fields.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.common.model.TextModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BaseChatViewModel extends BaseHistoryViewModel {
    public ObservableBoolean isSelf = new ObservableBoolean(false);
    public ObservableBoolean isFirstOfDay = new ObservableBoolean(false);
    public ObservableBoolean isFirstOfYesterday = new ObservableBoolean(false);
    public ObservableBoolean isFirstOfThisWeek = new ObservableBoolean(false);
    public ObservableField<String> timeStamp = new ObservableField<>("");
    /**
     * The item last bound by setChatBaseModel; ChatTextViewModel reads its text from here.
     */
    protected HistoryItem<TextModel> historyItem;

    public void setChatBaseModel(HistoryItem model, Context context,String atcode,String userId){
        super.setBaseModel(model,model.user,context,atcode);
        historyItem   = model;
        // The time is in milliseconds. "HH:mm" is a 24-hour clock, so 14:05 shows "14:05".
        timeStamp.set(getDate(model.time,"HH:mm"));

        // Each flag is set to true or false on every bind, so a rebound row keeps no markers from
        // its previous item.
        if(model.tags.contains("PRIMERO"))
            isFirstOfDay.set(true);
        else
            isFirstOfDay.set(false);
        if(model.tags.contains("AYER_PRIMERO"))
            isFirstOfYesterday.set(true);
        else
            isFirstOfYesterday.set(false);
        if(model.tags.contains("SEMANA_PRIMERO"))
            isFirstOfThisWeek.set(true);
        else
            isFirstOfThisWeek.set(false);
        setUpView(userId);
    }

    public void setIsFirstOfDay(boolean  isFirstOfDay){
        this.isFirstOfDay.set(isFirstOfDay);
    }

    /**
     * userData and isSelf are left untouched when the item has no user data. The "dds" entry in
     * custom must hold a personId, or this throws.
     */
    protected void setUpView(String userID) {
        if (historyItem.user != null && historyItem.user.data != null) {
            userData = getUserDataInfo(historyItem.user.data);
        }
        if(historyItem.user != null && historyItem.user.data != null ){
            String currentPeopleId = historyItem.user.data.custom.get("dds").getAsJsonObject().get("personId").getAsString();
            if(userID.equals(currentPeopleId)){
                isSelf.set(true);
            }else{
                isSelf.set(false);
            }
        }
    }

    /**
     * For a time on the current calendar day, only the formatted time is returned. Otherwise the
     * two-digit day (%td) and the abbreviated month name (%tb, default locale) come first, then a
     * newline, then the time; day 7 gives "07", the month name, "\n" and the "HH:mm" text.
     */
    protected static String getDate(long milliSeconds, String dateFormat) {
        Calendar today = Calendar.getInstance();
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);

        // The year is compared too, so the same day of the year in another year counts as a
        // different day.
        if (calendar.get(Calendar.YEAR ) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get( Calendar.DAY_OF_YEAR) ) {
            return formatter.format(calendar.getTime());
        }else {
            return  String.format("%td %tb", milliSeconds, milliSeconds)+"\n"+formatter.format(calendar.getTime());
        }
    }
}
