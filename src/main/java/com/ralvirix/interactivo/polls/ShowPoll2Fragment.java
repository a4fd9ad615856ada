/*
 * Builds a poll card from an event name and the poll's data JSON. poll2Selector parses the data,
 * picks the list or the image-grid class and saves the event, JSON and atcode as arguments.
 * onCreate wraps the poll in a HistoryItem for a BasePollViewModel, and onCreateView and the show
 * methods read every displayed value from that view model. A callback on the timer's progress
 * keeps the bar and the time current until onDestroyView removes it, and row taps go through
 * onAnswerSelected.
 */
package com.ralvirix.interactivo.polls;

import android.content.res.Resources;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo.AdapterAssetProvider;
import com.ralvirix.interactivo.BaseFragment;
import com.ralvirix.interactivo.ImageHelper;
import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.polls.models.Poll2;
import com.ralvirix.interactivo.polls.models.Poll2Factory;
import com.ralvirix.interactivo.polls.models.PollAnswer;
import com.ralvirix.interactivo_v2.viewModel.polls.BasePollViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a poll item ("sh_poll2", "poll_answered_response2", "poll_final_response2"): question,
 * picture, the options, the state badge, the points and the time left to vote. Tapping an
 * option votes through the socket ("poll_answered2") while the poll takes votes; an option answered
 * by SMS goes to the SMS listener instead. Polls whose options have pictures use
 * ShowPoll2nImageFragment.
 */
public class ShowPoll2Fragment extends BaseFragment {

    /**
     * poll2Selector writes the event, the data JSON and the atcode under these keys, and onCreate
     * reads them back, also in a fragment rebuilt from its arguments.
     */
    private static final String ARG_EVENT = "event";
    private static final String ARG_DATA = "data";
    private static final String ARG_ATCODE = "atcode";

    /**
     * Set by poll2Selector; a fragment built another way, as when the framework restores it, has
     * null here until onCreate parses the saved JSON.
     */
    protected Poll2 poll;
    private HistoryItem<com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2> historyItem;
    private BasePollViewModel pollViewModel;
    private OnVoteSMSListener onVoteSMSListener;
    private BaseAdapter answersAdapter;
    /**
     * showAnswers, showTimer and showStatus look their views up here, so they work only after
     * onCreateView.
     */
    private View myView;
    private Observable.OnPropertyChangedCallback timerCallback;

    /**
     * The fragment for a poll: the picture grid when an option has a picture, else the list.
     * adapterAssetProvider, when given, skins the options.
     */
    public static ShowPoll2Fragment poll2Selector(String event, String dataJson, String atcode, Poll2Factory factory, AdapterAssetProvider adapterAssetProvider) throws JSONException {
        // Parsed only as a check: malformed JSON throws JSONException here, before Gson reads it,
        // and the object is then dropped.
        new JSONObject(dataJson);
        Poll2 poll = factory.factory(event, dataJson);
        // If any option carries at least one image format, the grid subclass is used; options
        // without images, or with empty format arrays, give the list.
        ShowPoll2Fragment fragment = poll.hasImageAnswers() ? new ShowPoll2nImageFragment() : new ShowPoll2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT, event);
        args.putString(ARG_DATA, dataJson);
        args.putString(ARG_ATCODE, atcode);
        fragment.setArguments(args);
        fragment.poll = poll;
        if (adapterAssetProvider != null) {
            fragment.setAdapterLayout(adapterAssetProvider);
        }
        return fragment;
    }

    public void setOnVoteSMSListener(OnVoteSMSListener onVoteSMSListener) {
        this.onVoteSMSListener = onVoteSMSListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String event = getArguments().getString(ARG_EVENT);
        String atcode = getArguments().getString(ARG_ATCODE);
        // This fallback uses a new Poll2Factory, not the factory that was given to poll2Selector.
        if (poll == null) {
            poll = new Poll2Factory().factory(event, getArguments().getString(ARG_DATA));
        }
        // The view model reads its display values from this item, and onAnswerSelected hands the
        // item back to rebuild the status after a vote.
        historyItem = new HistoryItem<>();
        historyItem.event = event;
        historyItem.id = poll.historyId;
        historyItem.time = poll.time;
        historyItem.tags = new ArrayList<>();
        historyItem.data = poll;
        pollViewModel = new BasePollViewModel(historyItem, getContext(), atcode);
        pollViewModel.setModel(historyItem, getContext(), atcode);
    }

    protected int getDefaultLayout() {
        return R.layout.fragment_show_poll2_normal;
    }

    protected BaseAdapter createAnswersAdapter(PollAnswer[] answers) {
        Poll2NormalListAdapter adapter = new Poll2NormalListAdapter(getContext(), answers, poll.event, poll.result, poll.id);
        if (hasAdapterLayout()) {
            adapter.setAdapterLayout(getAdapterLayout());
        }
        return adapter;
    }

    /**
     * A provider whose row layout is 0 leaves the adapter's own rows, though it still styles the
     * progress bar and the status.
     */
    protected boolean hasAdapterLayout() {
        return getAdapterLayout() != null && getAdapterLayout().getAdapterLayout() != 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(getLayout() != 0 ? getLayout() : getDefaultLayout(), container, false);
        ((TextView) myView.findViewById(R.id.sh_title)).setText(poll.question);
        ImageView image = (ImageView) myView.findViewById(R.id.sh_image);
        // The view model supplies a visibility constant, which is used as is; the image is fetched
        // only when that constant is VISIBLE.
        image.setVisibility(pollViewModel.showImage.get());
        if (pollViewModel.showImage.get() == View.VISIBLE) {
            ImageHelper.getImage(getContext(), pollViewModel.image.get(), image, null);
        }
        TextView comment = (TextView) myView.findViewById(R.id.sh_text);
        comment.setText(pollViewModel.comment.get());
        comment.setVisibility(pollViewModel.comment.get().isEmpty() ? View.GONE : View.VISIBLE);

        answersAdapter = createAnswersAdapter(poll.getAnswers());
        showAnswers();

        ProgressBar progressBar = (ProgressBar) myView.findViewById(R.id.sh_progress);
        if (getAdapterLayout() != null) {
            // With a provider, the final-response event takes the finish style and every other
            // event takes the normal one; a style of 0 leaves the layout's own drawable.
            int style = "poll_final_response2".equals(poll.event) ? getAdapterLayout().getProgressStyleFinish() : getAdapterLayout().getProgressStyle();
            if (style != 0) {
                progressBar.setProgressDrawable(getResources().getDrawable(style));
            }
        }
        // Each progress change redraws the bar and the time; the direct showTimer call below fills
        // them before the first change arrives.
        timerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showTimer();
            }
        };
        pollViewModel.timerViewModel.progress.addOnPropertyChangedCallback(timerCallback);
        showTimer();
        showStatus();
        return myView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops progress changes from redrawing a destroyed view and drops the view
        // model's hold on this callback.
        pollViewModel.timerViewModel.progress.removeOnPropertyChangedCallback(timerCallback);
        super.onDestroyView();
    }

    /**
     * An SMS option hands its numbers and texts to the listener; any other option is voted through
     * the socket when the poll still takes this vote, and the poll then shows it as sent.
     */
    void onAnswerSelected(PollAnswer answer, int position) {
        // SMS options are checked first, so an option with an SMS number never votes through the
        // socket; with no listener set, tapping it does nothing.
        if (answer.smsTo != null && !answer.smsTo.isEmpty()) {
            if (onVoteSMSListener != null) {
                // A missing message list becomes one empty text, so the listener never receives
                // null texts.
                List<String> texts = answer.smsMessage != null ? answer.smsMessage : Collections.singletonList("");
                onVoteSMSListener.OnVote(answer.smsTo, texts);
            }
        } else if (pollViewModel.canVoteSocket()) {
            pollViewModel.sendVote(position);
            // The status is rebuilt only after sendVote, and both the rows and the status are then
            // redrawn from the updated models.
            pollViewModel.setStatusViewModel(historyItem);
            showAnswers();
            showStatus();
        }
    }

    /**
     * One row per option, each from the options adapter (rows are reused on later calls); a tap
     * selects that option.
     */
    private void showAnswers() {
        final PollAnswer[] answers = poll.getAnswers();
        ViewGroup answersView = (ViewGroup) myView.findViewById(R.id.sh_answers);
        for (int i = 0; i < answers.length; i++) {
            // The child at index i is offered for reuse; on the first call there is none, so each
            // row is appended, and later calls let the adapter refill the rows in place.
            View old = answersView.getChildAt(i);
            View row = answersAdapter.getView(i, old, answersView);
            if (old == null) {
                answersView.addView(row);
            }
            // Copied to a final local so each listener keeps its own index; the listeners are set
            // again on every call.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAnswerSelected(answers[position], position);
                }
            });
        }
    }

    private void showTimer() {
        ProgressBar progressBar = (ProgressBar) myView.findViewById(R.id.sh_progress);
        TextView timeLeft = (TextView) myView.findViewById(R.id.sh_time);
        progressBar.setVisibility(pollViewModel.timerViewModel.showTimer.get());
        progressBar.setProgress(pollViewModel.timerViewModel.progress.get());
        timeLeft.setVisibility(pollViewModel.timerViewModel.showTimer.get());
        timeLeft.setText(pollViewModel.timerViewModel.timeLeft.get());
    }

    private void showStatus() {
        TextView status = (TextView) myView.findViewById(R.id.sh_status);
        status.setText(pollViewModel.statusViewModel.status.get());
        status.setVisibility(pollViewModel.statusViewModel.showStatus.get());
        // A provider decides the text colour and selects the view model's first background;
        // without a provider, the view model's own colour and its second background are used.
        int color = getAdapterLayout() != null ? getAdapterLayout().getPollStatusTextColor() : pollViewModel.statusViewModel.statusTextColor.get();
        status.setTextColor(resolveColor(color));
        status.setBackgroundDrawable(getAdapterLayout() != null ? pollViewModel.statusViewModel.background.get() : pollViewModel.statusViewModel.background2.get());
        TextView points = (TextView) myView.findViewById(R.id.sh_points);
        points.setText(pollViewModel.statusViewModel.points.get());
        points.setVisibility(pollViewModel.statusViewModel.showPoints.get());
    }

    /**
     * Colours come as resource ids; one that is no resource is taken as the colour itself.
     */
    private int resolveColor(int color) {
        try {
            return getResources().getColor(color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    @Override
    public String getFragmentPageName() {
        return "ShowPoll2Fragment";
    }

    /**
     * Called with the option's SMS numbers and texts; when called from onAnswerSelected, the
     * numbers are non-empty and the texts are non-null.
     */
    public interface OnVoteSMSListener {
        void OnVote(List<String> phoneNumbers, List<String> textMessages);
    }
}
