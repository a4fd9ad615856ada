/*
 * Builds one row per poll answer, each showing the answer's image, its text, an optional
 * percentage and a result mark. The event string fixed at construction chooses the state:
 * "sh_poll2" marks only the answer stored as this user's choice, "poll_answered_response2" marks
 * selected answers and can show partial percentages, and "poll_final_response2" shows percentages
 * and marks the user's pick as won, lost or neutral, or else marks the correct answer. The layout,
 * drawables and text colors have defaults that an AdapterAssetProvider can replace. Because rows
 * are recycled, each one is reset to its inflated state before the current state is applied.
 */
package com.ralvirix.interactivo.polls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.interactivo.AdapterAssetProvider;
import com.ralvirix.interactivo.ImageHelper;
import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.polls.models.Poll2;
import com.ralvirix.interactivo.polls.models.PollAnswer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Poll2ImageGridAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Answers in display order; a row's position indexes this array and is compared with the index
     * that Poll2.checkIfPollAlreadyAnswered returns.
     */
    PollAnswer[] mAnswers;
    String mEvent;
    /**
     * Only "won" and "loser" are told apart in the final state; any other non-null value gives the
     * neutral selection look.
     */
    String mResult;
    String mQuestionID;
    /**
     * Images are scaled exactly to the view and cached on disk only, not in memory.
     */
    DisplayImageOptions displayImageOptions;

    //default layouts
    private int layoutId 			= R.layout.poll2_image_list_item;
    private int poll2UserSelection  = R.drawable.poll2_user_selection;
    private int poll2Correcta   	= R.drawable.poll2_correcta;
    private int poll2Fallo 			= R.drawable.poll2_fallo;
    private int poll2Acierto 		= R.drawable.poll2_acierto;

    private int pollCorrectTextColor    = R.color.poll2_text_option_correct;
    private int pollSelectedTextColor   = R.color.poll2_text_option_selected;
    private int pollFailTextColor       = R.color.poll2_text_option_fail;

    public Poll2ImageGridAdapter(Context context,PollAnswer[] answers,String event, String result, String questionID){
        mContext = context;
        mAnswers = answers;
        mEvent = event;
        mResult = result;
        mQuestionID = questionID;

        displayImageOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Call this before rows are built; rows already inflated keep the old layout, because recycled
     * rows are reused and never inflated again.
     */
    public void setAdapterLayout(AdapterAssetProvider adapterAssetProvider){
        layoutId 			    = adapterAssetProvider.getAdapterLayout();
        pollCorrectTextColor 	= adapterAssetProvider.getAnswerCorrectColor();
        pollSelectedTextColor 	= adapterAssetProvider.getItemSelectedColor();
        pollFailTextColor 		= adapterAssetProvider.getAnswerIncorrectColor();

        poll2UserSelection = adapterAssetProvider.getPoll2UserSelection();
        poll2Correcta = adapterAssetProvider.getPoll2Correcta();
        poll2Fallo = adapterAssetProvider.getPoll2Fallo();
        poll2Acierto = adapterAssetProvider.getPoll2Acierto();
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
            // Remember the inflated state of the mark and percentage so recycled rows start clean.
            TextView pct = (TextView) view.findViewById(R.id.txtPercentage);
            View mark = view.findViewById(R.id.optionResult);
            if (pct != null && mark != null) {
                // The tag holds the percentage's visibility, the percentage's colors and the
                // mark's visibility as inflated; it is set only when both views exist.
                view.setTag(new Object[]{pct.getVisibility(), pct.getTextColors(), mark.getVisibility()});
            }
        }

        // A position past the array returns the row unchanged.
        if (mAnswers.length > position) {

            try {
                PollAnswer answer = mAnswers[position];

                ImageView imgAnswerOption = (ImageView) view.findViewById(R.id.optionImage);
                setImageForAnswer(imgAnswerOption, answer);

                TextView text = (TextView) view.findViewById(R.id.txtOption);
                text.setText(answer.text);

                TextView txtPercentage =  (TextView) view.findViewById(R.id.txtPercentage);
                // If the layout lacks either view there is no tag, so defaults is null and the
                // next line throws into the catch, leaving the row only partly filled.
                Object[] defaults = (Object[]) view.getTag();
                txtPercentage.setVisibility((Integer) defaults[0]);
                txtPercentage.setTextColor((ColorStateList) defaults[1]);

                //show percentage if added to the event and is in final response status
                if (answer.percentage !=null && mEvent.equals("poll_final_response2")){
                    txtPercentage.setVisibility(View.VISIBLE);
                    txtPercentage.setText(answer.percentage+mContext.getString(R.string.percent_sign));
                }

                // Index of the answer stored as this user's choice for the question, checked
                // against the row position below.
                int alreadyAnswer = Poll2.checkIfPollAlreadyAnswered(mQuestionID);
                ImageView resultImg = (ImageView) view.findViewById(R.id.optionResult);
                resultImg.setVisibility((Integer) defaults[2]);

                // An answer with an smsTo target is not marked here; it falls through, matches
                // neither later event and returns as the reset row.
                boolean shouldPollBeAnswered = mEvent.equals("sh_poll2");
                if (shouldPollBeAnswered) {
                    if ((answer.smsTo == null) || (answer.smsTo.isEmpty())) {

                        // For example, a stored choice of 2 marks only the third row.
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

                    // A selected answer with an smsTo target returns without a mark.
                    if (answer.selected) {

                        if ((answer.smsTo != null) && !(answer.smsTo.isEmpty())) {
                            return view;
                        }
                        resultImg.setVisibility(View.VISIBLE);
                        resultImg.setImageResource(poll2UserSelection);
                    }
                } else if (mEvent.equals("poll_final_response2")){

                    //show percentage if added to the event and is in final response status
                    if (answer.percentage !=null){
                        txtPercentage.setVisibility(View.VISIBLE);
                        txtPercentage.setText(answer.percentage+mContext.getString(R.string.percent_sign));
                    }

                    // The user's own non-SMS pick takes precedence, so that row gets the won, lost
                    // or neutral mark instead of the correct-answer mark, while a correct answer
                    // the user did not pick gets poll2Correcta.
                    if (answer.selected && ((answer.smsTo == null) || (answer.smsTo.isEmpty()))){
                        resultImg.setVisibility(View.VISIBLE);
                        // For example, the result "won" shows poll2Acierto and colors the
                        // percentage with the correct-answer color.
                        if (mResult.equals("won")) {
                            resultImg.setImageResource(poll2Acierto);
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollCorrectTextColor));
                        } else if (mResult.equals("loser")) {
                            resultImg.setImageResource(poll2Fallo);
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollFailTextColor));
                        } else {
                            resultImg.setImageResource(poll2UserSelection);
                            txtPercentage.setTextColor(mContext.getResources().getColor(pollSelectedTextColor));
                        }

                    } else if (answer.correct){

                        resultImg.setVisibility(View.VISIBLE);
                        resultImg.setImageResource(poll2Correcta);
                        txtPercentage.setTextColor(mContext.getResources().getColor(pollCorrectTextColor));
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing view or a null event, is logged, and the row is
                // returned as far as it was filled.
                Log.e("Poll2ImageGridAdapter", "getView", e);
            }
        }
        return view;
    }

    /**
     * Joins the path, the filename, the first format and the extension with dots; for example,
     * path "p/", name "a", format "f" and ext "jpg" give "p/a.f.jpg". An answer without an image
     * leaves the view showing whatever it showed before.
     */
    private void setImageForAnswer(View imgAnswer, PollAnswer answer){

        Atcode.Base base = answer.image;
        if (base!=null) {
            // An empty formats array throws here, and the handler in getView catches it.
            String lastFormatKey = base.formats[0];//take the first format from the array
            String lastFormat = lastFormatKey;

            String url = base.basePath + base.filename + "." + lastFormat + "." + base.ext;
            Log.d("setImageForAnswer","url: "+url);
            ImageHelper.getImage(mContext,url,(ImageView) imgAnswer,displayImageOptions);
        }
    }
}
