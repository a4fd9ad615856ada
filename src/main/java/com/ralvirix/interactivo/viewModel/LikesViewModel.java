/*
 * Keeps the like and dislike state for one item as observable fields for data binding, and sends
 * like or dislike requests through Iamat. doLike and doDislike always tell the DataListener first,
 * then send a request only when none is pending. The success callback adjusts the counts and the
 * two status flags, while the failure callback fills hasError and errorMessage. flagGanzabal is
 * cleared when a request starts and set back in either callback, so presses made in the meantime
 * reach only the listener. Counts come from setCantLikes and setCantDislikes, and the item id
 * comes from setParentId, which should be called before a press.
 */
package com.ralvirix.interactivo.viewModel;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.LikePutResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LikesViewModel {
    public String atcode;
    /**
     * True when no like or dislike request is in flight. Both actions share it, so a pending like
     * also blocks a dislike.
     */
    boolean flagGanzabal = true;
    private String parentId;
    /**
     * Integer copies of the displayed counts, used for the arithmetic in the callbacks.
     */
    private int totalLikes;
    private int totalDislikes;

    public ObservableField<Boolean> isLike;
    public ObservableField<Boolean> isDislike;
    public ObservableField<String> cantLikes;
    public ObservableField<String> cantDislikes;
    public ObservableField<String> errorMessage;
    public ObservableField<Boolean> hasError;

    public ObservableField<Boolean> allowLikes;

    private DataListener dataListener;

    private final Context context;

    public LikesViewModel(Context context, String atcode, DataListener dl) {
        this.atcode = atcode;
        this.context = context;
        //init the binding
        isLike = new ObservableField<>();
        isLike.set(false);
        isDislike = new ObservableField<>();
        isDislike.set(false);
        cantLikes = new ObservableField<>();
        cantLikes.set("");
        cantDislikes = new ObservableField<>();
        cantDislikes.set("");
        errorMessage = new ObservableField<>();
        errorMessage.set("");
        hasError = new ObservableField<Boolean>();
        hasError.set(false);
        allowLikes = new ObservableField<Boolean>();
        allowLikes.set(false);
        // Left without a value, so get() returns null until setCustomLayoutAvailable is called.
        isCustomLayoutAvailable = new ObservableField<>();

        this.dataListener = dl;
    }

    public ObservableField<Boolean> isCustomLayoutAvailable;

    public void setCustomLayoutAvailable(boolean isCustomLayoutAvailable) {
        this.isCustomLayoutAvailable.set(isCustomLayoutAvailable);
    }

    public void setCantLikes(int cantLikes) {
        // Negative counts clamp to 0, so decrementing from 0 still shows "0"; for example,
        // setCantLikes(-1) stores 0.
        totalLikes = Math.max(cantLikes, 0);
        this.cantLikes.set(String.valueOf(totalLikes));
    }

    public void setCantDislikes(int cantDislikes) {
        totalDislikes = Math.max(cantDislikes, 0);
        this.cantDislikes.set(String.valueOf(totalDislikes));
    }

    public void doLike(View v) {
        if (this.dataListener != null) {
            // The listener is told even when the request below is skipped because another one is
            // still pending.
            this.dataListener.onLikePress(v, this.parentId);
        }

                if (flagGanzabal) {
                    flagGanzabal = false;
                    // The type string equals Constantes.HISTORY_LIKE. parentId is sent as it was
                    // set, or null if setParentId was never called.
                    Iamat.getInstance(context).like(atcode, "historyLike", parentId, new Callback<LikePutResponse>() {
                        @Override
                        public void success(LikePutResponse likePutResponse, Response response) {
                            flagGanzabal = true;
                            // Example: with 4 likes, 2 dislikes and the item disliked, the counts
                            // become 5 and 1 and the status flips to liked.
                            try {
                                //increase likes
                                setCantLikes(totalLikes + 1);
                                //Remove dislike
                                if (isDislike.get())
                                    setCantDislikes(totalDislikes - 1);
                                //Set like status
                                isLike.set(true);
                                isDislike.set(false);
                            } catch (Exception ex) {
                                Log.e("Like", ex.getMessage(), ex);
                                hasError.set(true);
                                errorMessage.set(ex.getMessage());
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Counts and status stay as they were; only the guard is reset so the
                            // user can retry.
                            flagGanzabal = true;
                            hasError.set(true);
                            errorMessage.set(error.getMessage());
                        }
                    });
                }
    }

    public void doDislike(View v) {
        if (this.dataListener != null) {
            this.dataListener.onDislikePress(v, this.parentId);
        }

                if (flagGanzabal) {
                    flagGanzabal = false;
                    Iamat.getInstance(context).dislike(atcode, "historyLike", parentId, new Callback<LikePutResponse>() {
                        @Override
                        public void success(LikePutResponse likePutResponse, Response response) {
                            flagGanzabal = true;
                            // Mirror of the like case: 4 likes, 2 dislikes and the item liked
                            // become 3 likes and 3 dislikes, with the status set to disliked.
                            try {
                                //Add dislike
                                setCantDislikes(totalDislikes + 1);
                                //Remove like
                                if (isLike.get())
                                    setCantLikes(totalLikes - 1);
                                //set like status
                                isLike.set(false);
                                isDislike.set(true);
                            } catch (Exception ex) {
                                Log.e("Dislike", ex.getMessage(), ex);
                                hasError.set(true);
                                errorMessage.set(ex.getMessage());
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            flagGanzabal = true;
                            hasError.set(true);
                            errorMessage.set(error.getMessage());
                        }
                    });
                }
    }

    public void undoLike(View v) {
        // Undoing a like sends a dislike request, so it also adds one dislike rather than only
        // removing the like.
        doDislike(v);
    }

    public void undoDislike(View v) {
        // The same mapping the other way: undoing a dislike sends a like.
        doLike(v);
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public interface DataListener {

        /**
         * Receives the view and the current parentId before any request is sent.
         */
        void onLikePress(View view, String historyId);
        void onDislikePress(View view, String historyId);
    }
}
