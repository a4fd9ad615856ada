/*
 * Fetches one history item by id through HistoryManager and hands the first result to an
 * InteractiveInteractor. showProgress starts true and becomes false when the request finishes or
 * fails. Failures and empty results never reach the interactor, so the screen shows nothing for
 * them.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

import android.content.Context;
import android.databinding.ObservableField;

import com.ralvirix.core.HistoryManager;
import com.ralvirix.mitelefe.MiTelefeApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractiveViewModel {

    /* ATTRIBUTES */
    private Context context;
    private String historyId;
    private InteractiveInteractor interactor;
    // UI Observables
    public ObservableField<Boolean> showProgress;

    /* CONSTRUCTORS */
    public InteractiveViewModel(Context context, String historyId, InteractiveInteractor interactor) {
        this.context = context;
        this.historyId = historyId;
        this.interactor = interactor;

        initValues();
    }

    /* METHODS */
    private void initValues() {
        showProgress = new ObservableField<>(true);
    }

    public void getHistoryDetailsByID() {
        // The manager is looked up by the app-wide atcode, not by the history item.
        HistoryManager historyManager = HistoryManager.getInstance(MiTelefeApplication.getAtcodeName(), context);
        historyManager.getHistoryById(historyId, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray historyArray) {
                showProgress.set(false);
                // Only the first element is used; a null or empty array leaves the screen
                // unchanged.
                if (historyArray != null && historyArray.length() > 0) {
                    JSONObject historyObj = historyArray.optJSONObject(0);
                    interactor.displayInteractiveDetails(historyObj);
                }
            }

            @Override
            public void onFailureRequest(String failure) {
                // The failure text is dropped; only the progress flag changes.
                showProgress.set(false);
            }
        });
    }
}
