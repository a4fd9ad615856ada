/*
 * Holds a text history item for binding, passing the item, its user, a context and the atcode to
 * BaseHistoryViewModel.setBaseModel. The constructor and setModel do the same work, so one
 * instance can be rebound to another item.
 */
package com.ralvirix.mitelefe.interactivo.models;

import android.content.Context;
import android.databinding.ObservableField;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.common.model.TextModel;

public class EmptyModel extends BaseHistoryViewModel {

    public ObservableField<String> text;

    HistoryItem<TextModel> historyItem;

    public EmptyModel(HistoryItem<TextModel> historyItem, Context context, String atcode) {
        // historyItem must not be null, since historyItem.user is read before setBaseModel runs.
        super.setBaseModel(historyItem, historyItem.user, context, atcode);
        this.historyItem = historyItem;
    }

    public void setModel(HistoryItem<TextModel> historyItem, Context context, String atcode) {
        super.setBaseModel(historyItem, historyItem.user, context, atcode);
        this.historyItem = historyItem;
    }
}
