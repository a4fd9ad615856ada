/*
 * Shows the history list of the current atcode full screen, with a close button that finishes the
 * activity. onCreate inflates the layout, initialize reads the atcode from MiTelefeApplication and
 * wires the close button, and replaceInteractiveFragment places a ShowHistoryListFragment in the
 * frameInteractive container. That fragment gets a presentation model from setHistoryData and a
 * share link. The atcode must be read before the fragment is built, because both the model and the
 * share link use it.
 */
package com.ralvirix.mitelefe.interactivo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ShowHistoryListFragment;
import com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel;

import java.util.ArrayList;

/**
 * Muestra directamente el historial de datos del atcode actual
 */
public class FullScreenInteractiveActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivClose;
    private String atcode;
    private TabShowHistoryListPresentationModel tabHistoryModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_interactive);

        // Order matters: initialize sets atcode, which replaceInteractiveFragment then puts into
        // the share link and the model.
        initialize();
        replaceInteractiveFragment();
    }

    private void initialize() {
        atcode = MiTelefeApplication.getAtcodeName();
        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
    }

    /**
     * Builds a new model on each call and keeps it in tabHistoryModel: page size 6, empty room, no
     * banner, no tags, and events from the R.array.events resource.
     */
    private TabShowHistoryListPresentationModel setHistoryData() {
        tabHistoryModel = new TabShowHistoryListPresentationModel();
        tabHistoryModel.setAtcode(atcode);
        tabHistoryModel.setEvents(getResources().getStringArray(R.array.events));
        tabHistoryModel.setPageSize(6);
        tabHistoryModel.setRoom("");
        tabHistoryModel.setShowBanner(false);
        tabHistoryModel.setTags(new ArrayList<String>());

        return tabHistoryModel;
    }

    private void replaceInteractiveFragment() {

        // No transaction is started once the activity is finishing.
        if (!isFinishing()) {
            String shareLink = getString(R.string.share_link);
            // Every literal "${atcode}" in the share_link resource is replaced, e.g. with atcode
            // "abc" each "${atcode}" becomes "abc".
            shareLink = shareLink.replace("${atcode}", atcode);
            ShowHistoryListFragment showHistoryListFragment = ShowHistoryListFragment.newInstance(setHistoryData(), shareLink);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frameInteractive, showHistoryListFragment);
            // commitAllowingStateLoss lets the commit run even after state has been saved, at the
            // cost that the change can be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;

            default:
                break;
        }
    }
}
