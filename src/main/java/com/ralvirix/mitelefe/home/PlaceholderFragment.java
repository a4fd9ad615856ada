/*
 * Shows a single title as a page: newInstance stores the title in the fragment's arguments, and
 * onCreateView inflates the placeholder layout and copies that title into its section_label text
 * view.
 */
package com.ralvirix.mitelefe.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;

/**
 * The page of a tab whose type has no fragment of its own: it shows the tab's title.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_TITLE = "section_title";

    /**
     * The title travels in the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment through its no-argument constructor.
     */
    public static PlaceholderFragment newInstance(String title) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_placeholder, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);
        textView.setText(getArguments().getString(ARG_SECTION_TITLE));
        return rootView;
    }
}
