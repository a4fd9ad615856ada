/*
 * Holds one row of the conversation list: tag, read flag, the other person and their name and id,
 * a preview title and the message time. fromHistory builds a row from a HistoryItem and the
 * matched person, choosing the title by the item's data type. getTime(String) formats the stored
 * time relative to today for display. fromHistory does not set the read flag, so it stays false
 * unless setLeido is called.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.common.model.TextModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.common.model.youtube.YoutubeModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConversationModel {

    private String tag;
    private boolean leido;
    private String name;
    private String title;
    private Date time;
    private Atcode.People people;
    private String peopleId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isLeido() {
        return leido;
    }

    public void setLeido(boolean leido) {
        this.leido = leido;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static ConversationModel fromHistory(HistoryItem item, Atcode.People people) {

        ConversationModel ret = new ConversationModel();

        ret.setPeople(people);

        // The item's first tag becomes the row's tag. ConversationsAdapter later matches incoming
        // messages by comparing this value with the new item's first tag.
        ret.setTag(item.tags.get(0).toString());

        // Text items show their text. Image, audio, YouTube and video items fall back to a fixed
        // label when their text is null or empty. Any other data type leaves the title null.
        if(item.data instanceof TextModel) {
            TextModel textModel = (TextModel) item.data;
            ret.setTitle(textModel.text);
        } else if (item.data instanceof ImageModel) {
            ImageModel imageModel = (ImageModel) item.data;
            if (imageModel.text == null || imageModel.text.isEmpty()) {
                ret.setTitle("Imagen");
            } else {
                ret.setTitle(imageModel.text);
            }
        } else if (item.data instanceof AudioModel) {
            AudioModel audioModel = (AudioModel) item.data;
            if (audioModel.text == null || audioModel.text.isEmpty()) {
                ret.setTitle("Audio");
            } else {
                ret.setTitle(audioModel.text);
            }
        } else if (item.data instanceof YoutubeModel) {
            YoutubeModel youtubeModel = (YoutubeModel) item.data;
            if (youtubeModel.text == null || youtubeModel.text.isEmpty()) {
                ret.setTitle("Video");
            } else {
                ret.setTitle(youtubeModel.text);
            }
        } else if (item.data instanceof VideoModel) {
            VideoModel videoModel = (VideoModel) item.data;
            if (videoModel.text == null || videoModel.text.isEmpty()) {
                ret.setTitle("Video");
            } else {
                ret.setTitle(videoModel.text);
            }
        }

        // The Date constructor takes item.time as milliseconds since the epoch.
        ret.setTime(new Date(item.time));
        // people is dereferenced here, so a null person throws. findChats skips null people before
        // calling this.
        ret.setName(people.name);
        ret.setPeopleId(people._id);

        return ret;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    //Formato de Fecha, usar SimpleDateFormat
    public String getTime(String format) {
        String ret = "";
        // When no time is set, the result is the empty string.
        if (time != null) {
            // Today and yesterday come from the device clock and default time zone at each call.
            // On 1 January, add(DATE, -1) gives 31 December of the previous year, which the year
            // plus day-of-year check still matches.
            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd/MM");

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.getTime().getTime());
            // A message from today uses the caller's format, e.g. "HH:mm" gives "14:05". One from
            // yesterday gives "AYER". Anything older gives day/month such as "03/07", with no
            // year, so a date a year back looks the same.
            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                ret = formatter.format(calendar.getTime());
            } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                ret = "AYER";
            } else {
                ret = formatterDay.format(calendar.getTime());
            }
        }
        return ret;
    }

    public Atcode.People getPeople() {
        return people;
    }

    public void setPeople(Atcode.People people) {
        this.people = people;
    }

}
