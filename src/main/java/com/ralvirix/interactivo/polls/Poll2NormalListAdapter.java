/*
 * Builds one text row per poll answer, with an optional percentage and a result mark. The event
 * string chooses the state: "sh_poll2" marks only the answer stored as this user's choice,
 * "poll_answered_response2" marks selected answers and can show partial percentages when the
 * resource flag allows it, and "poll_final_response2" shows percentages and marks the user's pick
 * as won, lost or neutral, or else the correct answer. The layout, drawables and colors can be
 * replaced through an AdapterAssetProvider. Each call hides the mark and the percentage first, so
 * only the current state turns them on.
 */
package com.ralvirix.interactivo.polls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.interactivo.AdapterAssetProvider;
import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.polls.models.Poll2;
import com.ralvirix.interactivo.polls.models.PollAnswer;

public class Poll2NormalListAdapter extends BaseAdapter{

    private Context mContext;
    PollAnswer[] mAnswers;
    String mEvent;
    /**
     * Only "won" and "loser" are told apart in the final state; any other non-null value gives the
     * neutral selection look.
     */
    String mResult;
    String mQuestionId;

    //default layouts
    private int layoutId 			= R.layout.poll2_normal_list_item;
    private int poll2UserSelection  = R.drawable.poll2_user_selection;
    private int poll2Correcta   	= R.drawable.poll2_correcta;
    private int poll2Fallo 			= R.drawable.poll2_fallo;
    private int poll2Acierto 		= R.drawable.poll2_acierto;

    private int pollCorrectTextColor    = R.color.poll2_text_option_correct;
    private int pollSelectedTextColor   = R.color.poll2_text_option_selected;
    private int pollFailTextColor       = R.color.poll2_text_option_fail;

    public Poll2NormalListAdapter(Context context,PollAnswer[] answers,String event, String result, String questionId){
        mContext = context;
        mAnswers = answers;
        mEvent = event;
        mResult = result;
        mQuestionId = questionId;
    }

    /**
     * Call this before rows are built; rows already inflated are reused as they are.
     */
    public void setAdapterLayout(AdapterAssetProvider adapterAssetProvider){
        layoutId 			    = adapterAssetProvider.getAdapterLayout();
        pollCorrectTextColor 	= adapterAssetProvider.getAnswerCorrectColor();
        pollSelectedTextColor 	= adapterAssetProvider.getItemSelectedColor();
        pollFailTextColor 		= adapterAssetProvider.getAnswerIncorrectColor();
        poll2UserSelection   	= adapterAssetProvider.getPoll2UserSelection();
        poll2Correcta 			= adapterAssetProvider.getPoll2Correcta();
        poll2Fallo 				= adapterAssetProvider.getPoll2Fallo();
        poll2Acierto 			= adapterAssetProvider.getPoll2Acierto();
    }

    @Override
    public int getCount() {
        return mAnswers.length;
    }

    @Override
    public Object getItem(int position) {
        return mAnswers[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row must come from layoutId with a LinearLayout root, or this cast throws
        // outside the try below.
        LinearLayout view = (LinearLayout) convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = (LinearLayout) inflater.inflate(layoutId, parent, false);
        }

        // A position past the array returns the row unchanged.
        if (mAnswers.length > position) {

            try {
                PollAnswer answer = mAnswers[position];

                TextView text = (TextView) view.findViewById(R.id.txtOption);
                text.setText(answer.text);

                TextView txtPercentage =  (TextView) view.findViewById(R.id.txtPercentage);
                // Index of the answer stored as this user's choice, compared with the row position
                // below.
                int alreadyAnswer = Poll2.checkIfPollAlreadyAnswered(mQuestionId);

                Log.d("poll2","already answer "+ alreadyAnswer);
                Log.d("poll2","already position "+ position);

                ImageView resultImg = (ImageView) view.findViewById(R.id.optionResult);
                // Both views are hidden on every call, so a recycled row keeps no mark or
                // percentage from another answer; the later branches only ever show them.
                resultImg.setVisibility(View.GONE);
                txtPercentage.setVisibility(View.GONE);

                // An answer with an smsTo target is not marked while the poll is open; it falls
                // through, matches neither later event and returns with both views hidden.
                boolean shouldPollBeAnswered = mEvent.equals("sh_poll2");
                if (shouldPollBeAnswered) {
                    if ((answer.smsTo == null) || (answer.smsTo.isEmpty())) {

                        // For example, a stored choice of 0 marks only the first row.
                        if (alreadyAnswer == position) {
                            resultImg.setVisibility(View.VISIBLE);
                            resultImg.setImageResource(poll2UserSelection);
                        }
                        return view;
                    }
                }

                if (mEvent.equals("poll_answered_response2")) {

                    //show partial percentage if added to the event and partial results are enabled
                    if (answer.percentage !=null && mContext.getResources().getBoolean(R.bool.poll2_show_partial_results)){
                        txtPercentage.setVisibility(View.VISIBLE);
                        txtPercentage.setText(answer.percentage+mContext.getString(R.string.percent_sign));
                    }

                    if (answer.selected) {

                        // A selected answer with an smsTo target returns without a mark.
                        if ((answer.smsTo != null) && !(answer.smsTo.isEmpty())) {
                            return view;
                        }
                        resultImg.setVisibility(View.VISIBLE);
                        resultImg.setImageResource(poll2UserSelection); // icono de palomita
                    }
                } else if (mEvent.equals("poll_final_response2")){

                    //show percentage if added to the event and is in final response status
                    if (answer.percentage !=null){
                        txtPercentage.setVisibility(View.VISIBLE);
                        txtPercentage.setText(answer.percentage+mContext.getString(R.string.percent_sign));
                    }

                    // The user's own non-SMS pick takes precedence over the correct-answer mark on
                    // the same row; for example, the result "loser" shows poll2Fallo and the fail
                    // color.
                    if (answer.selected && ((answer.smsTo == null) || (answer.smsTo.isEmpty()))){

                        resultImg.setVisibility(View.VISIBLE);
                        if (mResult.equals("won")) {
                            resultImg.setImageResource(poll2Acierto); // imagen de pallomita
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollCorrectTextColor));
                        } else if (mResult.equals("loser")) {
                            resultImg.setImageResource(poll2Fallo); // cruz
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollFailTextColor));
                        } else {
                            resultImg.setImageResource(poll2UserSelection); //poll2_userselection
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollSelectedTextColor));
                        }

                    } else if (answer.correct){
                        resultImg.setVisibility(View.VISIBLE);
                        resultImg.setImageResource(poll2Correcta); //poll2_correcta
                        txtPercentage.setTextColor(mContext.getResources().getColor(pollCorrectTextColor));
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing view or a null event or result, is logged, and
                // the row is returned as far as it was filled.
                Log.e("Poll2ImageGridAdapter","getView",e);
            }
        }
        return view;
    }
}
