/*
 * Wraps the interactivo_v2 TimeLineFragment so it can serve as an IBaseFragment, with empty
 * setSection and sendToAnalytics. newInstance packs atcode, page size, room, tags and events into
 * the arguments bundle under the string keys shown.
 */
package com.ralvirix.mitelefe.interactivo;

import android.os.Bundle;

import com.ralvirix.interactivo_v2.timeline.TimeLineFragment;
import com.ralvirix.mitelefe.IBaseFragment;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;

public class TLFTimeLineFragment extends TimeLineFragment implements IBaseFragment {

    @Override
    public void setSection(TabPresentationModel section) {

    }

    @Override
    public void sendToAnalytics(TabPresentationModel section) {

    }

    /**
     * The keys used here must match those read from the arguments; tags and events are stored as
     * string array lists.
     */
    public static TLFTimeLineFragment newInstance(String atcode, int pageSize, String room, ArrayList<String> tags, ArrayList<String> events) {
        TLFTimeLineFragment fragment = new TLFTimeLineFragment();
        Bundle args = new Bundle();
        args.putString("atcode", atcode);
        args.putInt("pageSize", pageSize);
        args.putStringArrayList("tags", tags);
        args.putStringArrayList("events", events);
        args.putString("room", room);
        fragment.setArguments(args);
        return fragment;
    }
}
