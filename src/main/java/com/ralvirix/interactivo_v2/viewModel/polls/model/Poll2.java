/*
 * Represents one poll as a Serializable set of public fields. It also keeps one static JSON
 * object, shared by every instance in the process, that maps a poll id to the option id chosen for
 * it. addPollAnswerToList writes that map and checkIfPollAlreadyAnswered reads it, so a lookup
 * only finds answers recorded earlier in the same process. Because the map is static, it is not
 * written out when a Poll2 is serialized.
 */
package com.ralvirix.interactivo_v2.viewModel.polls.model;

import android.util.Log;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Poll2 implements Serializable{

    public String type;
    public String historyId;
    public String question;
    public boolean multivote;
    public String consumableItem;
    public long points;
    public String response_type;
    public String result;
    public  ArrayList<PollAnswer> answers;
    public Timing timing;
    public Metadata metadata;
    public String room;
    public String event;
    public String id;
    public Atcode.Base image;
    public long time;
    /**
     * Created by the first addPollAnswerToList call; until then every lookup returns -2.
     */
    public static JSONObject pollAnsweredList;

    /**
     * True as soon as one answer has a non-empty smsTo list; a null answers list, or no such
     * answer, gives false.
     */
    public boolean checkIfSMS(){

        boolean isSMS = false;
        if(answers != null) {
            for(int i =0; i<answers.size(); i++){
                PollAnswer answer = answers.get(i);
                if(answer.smsTo != null && !answer.smsTo.isEmpty()){
                    isSMS = true;
                    Log.d("poll2","SMS TRUE");
                    break;
                }
            }
        }
        return isSMS;
    }


    // Returns -2 when no answer has been stored for the poll
    public static int checkIfPollAlreadyAnswered(String pollId){
        int result = -2;
        if(pollAnsweredList != null && pollAnsweredList.has(pollId)){
            try {
                // A stored value that cannot be read as an int is logged, and the -2 default is
                // returned.
                result = pollAnsweredList.getInt(pollId);
            } catch (JSONException e) {
                Log.e("AtcodeManager", "checkIfPollAlreadyAnswered", e);            }
        }
        return result;

    }

    public static void addPollAnswerToList(String pollId,int optionAnswerId){
        if(pollAnsweredList == null){
            pollAnsweredList = new JSONObject();
        }
        try {
            // Recording a poll id again replaces the option stored for it earlier.
            pollAnsweredList.put(pollId,optionAnswerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class Metadata implements Serializable {
        public boolean multiVote;
        public String comment;
        public String consume;
    }
}
