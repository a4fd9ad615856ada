/*
 * Holds the observable text, colors, icons, backgrounds and points for a poll's status badge,
 * chosen from the socket event name and the poll data. setStatus first hides and clears the points
 * and then dispatches on the event. sh_poll2 shows "sending" or "not participated" from the local
 * answered record, and poll_answered_response2 depends on whether any answer is selected.
 * poll_final_response2 maps the result string to one of several looks. Any other event changes
 * nothing beyond the points.
 */
package com.ralvirix.interactivo_v2.viewModel.polls;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralvirix.interactivo_v2.R;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;

public class PollStatusViewModel {
    Context context;

    public ObservableField<String> status, points;
    public ObservableField<Drawable> background,background2;
    public ObservableInt showIconStatus;
    public ObservableInt showStatus;
    public ObservableInt showPoints;
    /**
     * Holds a color resource id, not a resolved color, so the binding must resolve it; iconStatus
     * likewise holds a drawable resource id.
     */
    public ObservableInt statusTextColor;
    public ObservableInt iconStatus;


    public PollStatusViewModel(Context context) {
        this.context = context;

        this.status = new ObservableField<>("");
        this.points = new ObservableField<>("");
        this.showIconStatus = new ObservableInt(View.GONE);
        this.showStatus = new ObservableInt(View.GONE);
        this.showPoints = new ObservableInt(View.GONE);

        // Starts with the grey text and the closed icon until setStatus picks a state.
        this.statusTextColor = new ObservableInt(R.color.poll2_text_gray);

        this.iconStatus = new ObservableInt(R.drawable.feedback_ico_cerrada);
        this.background = new ObservableField<>(context.getResources().getDrawable(R.drawable.poll2_state_background));
        this.background2 = new ObservableField<>(context.getResources().getDrawable(R.drawable.poll2_state_background_2));


    }

    public void setStatus(Poll2 pollModel, String event) {
        showPoints.set(View.GONE);
        points.set("");

        // event must be non-null; at most one of these branches can match.
        if (event.equals("sh_poll2")) {
            setStatusPoll2(pollModel);
        }

        if (event.equals("poll_answered_response2")) {
            setStatusAnsweredResponse(pollModel);
        }

        if (event.equals("poll_final_response2")) {
            setStatusFinalResponse(pollModel.result, pollModel);
        }


    }

    private void setStatusPoll2(Poll2 pollModel) {
        // INVISIBLE keeps the badge's layout space, unlike the GONE used for the icon.
        showStatus.set(View.INVISIBLE);
        showIconStatus.set(View.GONE);

        // A result of -2 means no local answer, as canVoteSocket also treats it; any larger value
        // is shown as a vote being sent.
        if (Poll2.checkIfPollAlreadyAnswered(pollModel.id) > -2) {
            showStatus.set(View.VISIBLE);
            status.set(context.getString(R.string.poll2_status_sending));
            statusTextColor.set(R.color.poll2_state_text_sending);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_sending));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_sending_2));
        } else {
            status.set(context.getString(R.string.poll2_status_opened_not_participated));
            statusTextColor.set(R.color.poll2_state_text_not_participated);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_not_participated));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_not_participated));
        }


    }

    private void setStatusAnsweredResponse(Poll2 pollModel) {
        showStatus.set(View.VISIBLE);

        // With null answers the badge is made visible but keeps whatever text and colors it had
        // before.
        if (pollModel.answers != null) {
            // Defaults to "time finished" and is overwritten when any answer is selected; several
            // selected answers just repeat the same settings.
            status.set(context.getString(R.string.poll2_status_time_finished));
            statusTextColor.set(R.color.poll2_state_text_not_participated);


            for (int i = 0; i < pollModel.answers.size(); i++) {

                PollAnswer pollAnswer = pollModel.answers.get(i);


                if (pollAnswer.selected) {
                    status.set(context.getString(R.string.poll2_status_vote_sent));
                    statusTextColor.set(R.color.poll2_state_text_vote_sent);
                    background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_sending));
                    background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_sending_2));
                }

            }

            // Points appear only when positive, formatted into the poll2_status_points string with
            // p as its argument.
            long p = pollModel.points;
            if (p > 0) {
                showPoints.set(View.VISIBLE);
                points.set(String.format(context.getString(R.string.poll2_status_points), p));
            }
        }
    }

    private void setStatusFinalResponse(String result, Poll2 pollModel) {
        showStatus.set(View.VISIBLE);


        // result must be non-null; a value matching none of these strings leaves the previous
        // text, icon and colors. "alreadyvoted" and "none" share the same look.
        if (result.equals("notparticipated")) {
            status.set(context.getString(R.string.poll2_status_not_participated));
            iconStatus.set(R.drawable.feedback_ico_cerrada);

            statusTextColor.set(R.color.poll2_state_text_not_participated);

            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_not_participated));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_not_participated_2));

            showIconStatus.set(View.VISIBLE);

        } else if (result.equals("won")) {
            status.set(context.getString(R.string.poll2_status_won));
            iconStatus.set(R.drawable.feedback_ico_acierto);

            statusTextColor.set(R.color.poll2_state_text_won);

            showIconStatus.set(View.VISIBLE);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_won));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_won_2));


        } else if (result.equals("loser")) {
            status.set(context.getString(R.string.poll2_status_loser));
            iconStatus.set(R.drawable.feedback_ico_falla);

            statusTextColor.set(R.color.poll2_state_text_loser);
            showIconStatus.set(View.VISIBLE);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_loser));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_loser_2));

        } else if (result.equals("alreadyvoted")) {
            status.set(context.getString(R.string.poll2_status_already_participated));
            iconStatus.set(R.drawable.feedback_ico_cerrada);

            statusTextColor.set(R.color.poll2_state_text_already_voted);
            showIconStatus.set(View.VISIBLE);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_already_voted));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_already_voted_2));

        } else if (result.equals("none")) {
            status.set(context.getString(R.string.poll2_status_already_participated));
            iconStatus.set(R.drawable.feedback_ico_cerrada);

            statusTextColor.set(R.color.poll2_state_text_already_voted);
            showIconStatus.set(View.VISIBLE);
            background.set(context.getResources().getDrawable(R.drawable.poll2_state_background_already_voted));
            background2.set(context.getResources().getDrawable(R.drawable.poll2_state_background_already_voted_2));

        }

        // Points are shown for every final result, including not participated, whenever they are
        // positive.
        long p = pollModel.points;
        if (p > 0) {
            showPoints.set(View.VISIBLE);
            points.set(String.format(context.getString(R.string.poll2_status_points), p));
        }


    }


}
