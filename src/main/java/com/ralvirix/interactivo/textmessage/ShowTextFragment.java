/*
 * Displays one string from its arguments in a TextView. newInstance stores the string under "args"
 * together with an at-code, and onCreate reads the at-code back. onCreateView inflates the layout
 * and calls findAndInitViews, which shows the text field of a JSON ShText or, when parsing fails,
 * the raw string. Any exception during inflation or view setup swaps in an error layout instead.
 * refreshFragment repeats the text setup on the view kept from onCreateView.
 */
package com.ralvirix.interactivo.textmessage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvirix.interactivo.BaseFragment;
import com.ralvirix.interactivo.R;

public class ShowTextFragment extends BaseFragment {

    private static final String EMPTY_STRING = "";

    /**
     * Static, so it holds the value from whichever instance ran onCreate last.
     */
    private static String mAtCode;
    private static final String AT_CODE_STRING = "atCode";

    protected TextView shTextCommand;
    ShText mSocketCommandShText;

    private View myView;

    public ShowTextFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be set here, so the fragment has to be created through one of the
        // newInstance methods.
        mAtCode = getArguments().getString(AT_CODE_STRING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // A getLayout() of 0 means there is no layout override, so the default text layout is
            // used.
            if (getLayout() != 0)
                myView = inflater.inflate(getLayout(), container, false);
            else
                myView = inflater.inflate(R.layout.fragment_show_text, container, false);
            findAndInitViews(myView);
        } catch (Exception e) {
            // Also reached when findAndInitViews throws, for example if the inflated layout has no
            // sh_text_recieved view.
            myView = inflater.inflate(R.layout.fragment_show_error, container, false);
            Log.e("CreateViewError", "ShowTextFragment", e);
        }

        return myView;
    }

    @Override
    public String getFragmentPageName() {
        return EMPTY_STRING;
    }


    protected void findAndInitViews(View v) {
        String text = getArguments().getString("args");
        Gson gson = new GsonBuilder().create();

        try {
            // Plain text is shown as-is when it isn't a JSON ShText
            mSocketCommandShText = gson.fromJson(text, ShText.class);
            // When parsing succeeds, the parsed text replaces the raw string, even if that field
            // was missing and is therefore null.
            text = mSocketCommandShText.text;
        } catch (Exception e) {
            Log.d("socket", "text without json format");
        }
        shTextCommand = (TextView) v.findViewById(R.id.sh_text_recieved);
        shTextCommand.setText(text);
    }

    @Override
    public void refreshFragment() {
        // Needs onCreateView to have run first, since it reuses myView.
        findAndInitViews(myView);
        super.refreshFragment();
    }

    public static ShowTextFragment newInstance(String argText) {
        ShowTextFragment f = new ShowTextFragment();
        Bundle args = new Bundle();
        args.putString("args", argText);
        args.putString(AT_CODE_STRING, EMPTY_STRING);
        f.setArguments(args);
        return f;
    }

    public static ShowTextFragment newInstance(String argText, String atCode) {
        ShowTextFragment f = new ShowTextFragment();
        Bundle args = new Bundle();
        args.putString("args", argText);
        args.putString(AT_CODE_STRING, atCode);
        f.setArguments(args);
        return f;
    }
}
