/*
 * Binds a poll history item to observable question, image, SMS comment and visibility fields, and
 * leaves the status badge and countdown to two child view models. The constructor fills the fields
 * directly, but the children only receive data in setStatusViewModel, which setModel calls last.
 * sendVote records the choice locally, decrements a vote counter kept in shared preferences under
 * the poll's consumable item key, and sends a poll_answered2 JSON command over the socket for the
 * atcode. canVoteSocket and isOpen combine the timer child, the socket's time-sync state and that
 * stored counter to decide whether voting is allowed.
 */
package com.ralvirix.interactivo_v2.viewModel.polls;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvirix.core.Utilities;
import com.ralvirix.interactivo_v2.BR;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.interactivo_v2.viewModel.polls.model.AnsweredTiming;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswered2;
import com.ralvirix.socketIO.SocketSingleton;

import java.util.ArrayList;

public class BasePollViewModel extends BaseHistoryViewModel {
    public ObservableInt showImage,showInfoSMS;
    public ObservableField<String> image, question, comment;
    HistoryItem<Poll2> historyItem;

    /**
     * Copied from the item's timing in the constructor; they stay 0 when timing is null.
     */
    protected long mServerTime, mTimeToRespond, mTimeToStart;
    Context context;
    String atcode;
    @Bindable
    public PollStatusViewModel statusViewModel;

    @Bindable
    public PollTimerViewModel timerViewModel;


    public BasePollViewModel(HistoryItem<Poll2> historyItem, Context c, String atcode) {
        this.context = c;
        this.atcode = atcode;
        this.historyItem = historyItem;

        // Must exist before setSMSComment runs, because that method writes into it.
        comment = new ObservableField<>("");
        setSMSComment(historyItem);
        // Built empty here; their data arrives only through setStatusViewModel.
        this.statusViewModel = new PollStatusViewModel(c);
        this.timerViewModel = new PollTimerViewModel(c);

        if (historyItem.data.timing != null) {
            this.mServerTime = historyItem.data.timing.start;
            this.mTimeToStart = historyItem.data.timing.countdown;
            this.mTimeToRespond = historyItem.data.timing.open;
        }

        showImage = new ObservableInt(View.GONE);
        showInfoSMS=new ObservableInt(View.GONE);

        question = new ObservableField<>(historyItem.data.question);
        image = new ObservableField<>("");
        // The image is shown only when basePath is non-null and non-empty, and the URL is
        // requested at the "medium" size.
        if (historyItem.data.image != null && historyItem.data.image.basePath != null && !historyItem.data.image.basePath.isEmpty()) {
            showImage.set(View.VISIBLE);
            image.set(historyItem.data.image.getURL("medium"));
        }

    }

    public interface DataListener extends BaseHistoryViewModel.DataListener {
    }

    /**
     * Rebinds this view model to another item; setStatusViewModel then calls setBaseModel again
     * with the context and atcode stored by the constructor, not c and at.
     */
    public void setModel(HistoryItem<Poll2> item, Context c, String at) {
        super.setBaseModel(item, item.user, c, at);

        question.set(item.data.question);
        this.historyItem = item;
        // Reset first so the SMS info shows only if this item has at least one answer with an
        // smsTo value.
        showInfoSMS.set(View.GONE);
        // answers must be non-null here, since the loop dereferences it without a check.
        for (PollAnswer pollAnswer : historyItem.data.answers) {
            if (pollAnswer.metadata != null && pollAnswer.metadata.smsTo != null && !pollAnswer.metadata.smsTo.isEmpty()) {
                // Each qualifying answer gets a fresh one-element list wrapping its metadata
                // value, replacing any earlier list.
                pollAnswer.smsTo = new ArrayList<>();
                pollAnswer.smsTo.add(pollAnswer.metadata.smsTo);
                showInfoSMS.set(View.VISIBLE);
            }

            if (pollAnswer.metadata != null && pollAnswer.metadata.smsMessage != null && !pollAnswer.metadata.smsMessage.isEmpty()) {
                pollAnswer.smsMessage = new ArrayList<>();
                pollAnswer.smsMessage.add(pollAnswer.metadata.smsMessage);

            }
        }

        if (historyItem.data.image != null && historyItem.data.image.basePath != null && !historyItem.data.image.basePath.isEmpty()) {
            showImage.set(View.VISIBLE);
            image.set(historyItem.data.image.getURL("medium"));
        } else {
            showImage.set(View.GONE);
            image.set("");
        }
        // When the new item has no comment, the previous item's comment text stays in place.
        setSMSComment(item);
        setStatusViewModel(item);


    }

    private void setSMSComment(HistoryItem<Poll2> item){

        if(item.data.metadata!=null && item.data.metadata.comment!=null){
            // Only these exact lowercase tags are removed: "<p>Send A</p>" becomes "Send A", but a
            // tag with attributes such as <p class="x"> stays in the text.
            String formatted_comment=item.data.metadata.comment.replace("<p>","")
                    .replace("</p>","")
                    .replace("<div>","")
                    .replace("</div>","");

            comment.set(formatted_comment);
        }
    }

    public void setStatusViewModel(HistoryItem<Poll2> item) {
        super.setBaseModel(item, item.user, context, atcode);

        // Copies the history id into the poll data before the children read it.
        item.data.historyId=item.id;
        this.statusViewModel.setStatus(item.data, item.event);

        // setData must come before initTimer so the timer starts from this item's timing and
        // event.
        this.timerViewModel.setData(item.data.timing, item.event,atcode,item.data.id);
        this.timerViewModel.initTimer();

        // Notifies the binding so expressions that use the children are evaluated again after
        // their data changed.
        notifyPropertyChanged(BR.statusViewModel);
        notifyPropertyChanged(BR.timerViewModel);

    }

    /**
     * Records the answer locally and decrements the counter before sending, so canVoteSocket
     * reflects the vote even before the server replies.
     */
    public void sendVote(int optionSelectedId) {
        Poll2.addPollAnswerToList(historyItem.data.id,optionSelectedId);
        consumeVote(historyItem.data);
        AnsweredTiming answeredTiming = new AnsweredTiming(System.currentTimeMillis(), SocketSingleton.getInstance(atcode).getServerOffset(context));
        // The option id travels as a string, and the timing pairs the local clock with the
        // socket's server offset.
        PollAnswered2 socketCommandPollAnswered2 = new PollAnswered2(atcode, historyItem.data.id, optionSelectedId + "", answeredTiming);

        Gson gson = new GsonBuilder().create();
        String answerStr = gson.toJson(socketCommandPollAnswered2);
        SocketSingleton.getInstance(atcode).sendOrder("poll_answered2", answerStr);

    }


    /**
     * The counter is a decimal string in shared preferences, keyed by atcode and consumable item.
     * A missing, empty or unparsable value counts as 0, and nothing is written then. For example,
     * "3" becomes "2", while "0" stays "0".
     */
    private void consumeVote(Poll2 poll){
        Log.d("poll2",poll.id+" consumeVote item "+poll.consumableItem);
        if (poll.consumableItem != null && !poll.consumableItem.isEmpty()) {

            int availableVotes = 0;
            try {
                String availableVotesStr = Utilities.loadStringFromSharedPrefs(context, atcode, historyItem.data.consumableItem);
                if (availableVotesStr != null && !availableVotesStr.isEmpty()) {
                    availableVotes = Integer.parseInt(availableVotesStr);
                }
            }catch (Exception e) {
                Log.e("poll2", "availableVotesStr error");
            }

            Log.d("poll2",poll.id+" consumeVote availableVotes "+availableVotes);

            if(availableVotes>0){
                Utilities.saveStringToSharedPrefs(context,atcode, poll.consumableItem,String.valueOf(availableVotes-1));
            }

        }
    }

    /**
     * Returns false unless the timer allows voting, open time is positive and the socket's time
     * sync has finished. A multivote poll outside the final response is then allowed when it has
     * no consumable item, or when its stored counter is above 0. Any other poll is allowed only
     * for the sh_poll2 event and when it has no local answer. For example, a multivote counter of
     * "1" allows one vote, and after sendVote the "0" blocks the next.
     */
    public boolean canVoteSocket() {
        boolean canVote = false;

        if (!timerViewModel.isAvailableToVote()) {
            Log.d("poll2",historyItem.data.id+" canVoteSocket false");


        }else if (timerViewModel.getCurrentOpenTime() > 0) {

            if(!SocketSingleton.getInstance(atcode).isSyncTimeFinished()  ){
                Log.d("poll2",historyItem.data.id+" canVoteSocket isSyncTimeFinished false");


            }else if(!historyItem.event.equals("poll_final_response2") && historyItem.data.multivote){

                Log.d("poll2",historyItem.data.id+" canVoteSocket multivote consumableItem "+historyItem.data.consumableItem);

                if (historyItem.data.consumableItem != null && !historyItem.data.consumableItem.isEmpty()) {

                    int availableVotes = 0;
                    try {
                        String availableVotesStr = Utilities.loadStringFromSharedPrefs(context, atcode, historyItem.data.consumableItem);
                        if (availableVotesStr != null && !availableVotesStr.isEmpty()) {
                            availableVotes = Integer.parseInt(availableVotesStr);
                        }

                        Log.d("poll2",historyItem.data.id+" canVoteSocket multivote availableVotes "+availableVotes);

                    } catch (Exception e) {
                        Log.e("poll2", "availableVotesStr error");
                    }

                    if (availableVotes > 0){
                        canVote = true;
                    }



                }else{
                    canVote = true;

                }

            }else{
                Log.d("poll2",historyItem.data.id+" canVoteSocket checkIfPollAlreadyAnswered "+(Poll2.checkIfPollAlreadyAnswered(historyItem.data.id) == -2));
                if(historyItem.event.equals("sh_poll2") && Poll2.checkIfPollAlreadyAnswered(historyItem.data.id) == -2 ) {//the poll has not been voted
                    canVote = true;

                }



            }


        }

        return canVote;

    }

    /**
     * True only when the event is not the final response, open time is positive and time sync has
     * finished; it ignores counters and earlier answers, unlike canVoteSocket.
     */
    public boolean isOpen(){
        boolean isOpen = false;
        if(!historyItem.event.equals("poll_final_response2") ) {
            if(timerViewModel.getCurrentOpenTime() <= 0) {
                Log.d("poll2",historyItem.id+" canVoteSocket "+(timerViewModel.getCurrentOpenTime() <= 0));
            }else if(!SocketSingleton.getInstance(atcode).isSyncTimeFinished() ){
                Log.d("poll2",historyItem.id+" canVoteSocket isSyncTimeFinished false");

            }else {
                isOpen = true;
            }
        }
        return isOpen;
    }

}
