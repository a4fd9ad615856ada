/*
 * Keeps the whole flow of ShowPoll2Fragment and changes two hooks: the layout used when getLayout
 * gives 0, and the answers adapter, which is an image grid adapter given the same poll fields and
 * row layout.
 */
package com.ralvirix.interactivo.polls;

import android.widget.BaseAdapter;

import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.polls.models.PollAnswer;

/**
 * A poll whose options have pictures, shown as a grid.
 */
public class ShowPoll2nImageFragment extends ShowPoll2Fragment {

    @Override
    protected int getDefaultLayout() {
        return R.layout.fragment_show_poll2_nimage;
    }

    @Override
    protected BaseAdapter createAnswersAdapter(PollAnswer[] answers) {
        Poll2ImageGridAdapter adapter = new Poll2ImageGridAdapter(getContext(), answers, poll.event, poll.result, poll.id);
        if (hasAdapterLayout()) {
            adapter.setAdapterLayout(getAdapterLayout());
        }
        return adapter;
    }
}
