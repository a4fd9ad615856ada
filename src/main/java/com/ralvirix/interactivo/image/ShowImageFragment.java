/*
 * Shows one image history item. The JSON given to newInstance is kept in the fragment arguments,
 * parsed into ShImg each time the view is created, and used to fill an image and a caption. Taps
 * on the image go to the listener with the parsed item and the tapped view.
 */
package com.ralvirix.interactivo.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.interactivo.BaseFragment;
import com.ralvirix.interactivo.ImageHelper;
import com.ralvirix.interactivo.R;

/**
 * Shows an image item ("sh_img"): the picture and its text. A tap hands the item and the tapped
 * view to the listener.
 */
public class ShowImageFragment extends BaseFragment {

    private static final String ARG_ITEM = "historyItem";

    private ShImg shImg;
    private OnImageSelectedAllDataListener listener;

    public static ShowImageFragment newInstance(String historyItemJson) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle args = new Bundle();
        // Keeping the JSON in the arguments lets the framework hand it back when the fragment is
        // recreated.
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageSelectedAllDataListener(OnImageSelectedAllDataListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-zero getLayout() replaces the default layout, which must still contain sh_image
        // and sh_text for the lookups below.
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_image, container, false);
        shImg = new Gson().fromJson(getArguments().getString(ARG_ITEM), ShImg.class);
        ImageView image = (ImageView) view.findViewById(R.id.sh_image);
        TextView text = (TextView) view.findViewById(R.id.sh_text);
        if (shImg.data != null) {
            text.setText(shImg.data.text);
            // The caption is hidden when its text is null or empty.
            text.setVisibility(shImg.data.text == null || shImg.data.text.isEmpty() ? View.GONE : View.VISIBLE);
            if (shImg.data.base != null) {
                ImageHelper.getImage(getContext(), shImg.data.base.getURL("medium"), image, null);
            }
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set, and also for items with no image base.
                if (listener != null && shImg.data != null && shImg.data.base != null) {
                    listener.OnImageSelectedAllDataListener(shImg, v);
                }
            }
        });
        return view;
    }

    @Override
    public String getFragmentPageName() {
        return "ShowImageFragment";
    }

    /**
     * Only the two-argument method is called in this fragment.
     */
    public interface OnImageSelectedAllDataListener {
        void OnImageSelectedAllDataListener(ShImg shImg);

        void OnImageSelectedAllDataListener(ShImg shImg, View view);
    }
}
