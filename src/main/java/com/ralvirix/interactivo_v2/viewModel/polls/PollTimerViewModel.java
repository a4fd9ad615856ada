package com.ralvirix.interactivo_v2.viewModel.polls;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.CountDownTimer;
import android.view.View;

import com.ralvirix.interactivo_v2.viewModel.polls.model.Timing;
import com.ralvirix.socketIO.SocketSingleton;

/**
 * A poll's voting window on the server clock: it opens countdown ms after start and stays open for
 * open ms. While open, timeLeft counts down each second and progress holds the share of the window
 * still left (100 to 0).
 */
public class PollTimerViewModel {

    private final Context context;
    private Timing timing;
    private String event;
    private String atcode;
    private CountDownTimer countDownTimer;

    public ObservableField<String> timeLeft = new ObservableField<>("");
    public ObservableInt progress = new ObservableInt(0);
    public ObservableInt showTimer = new ObservableInt(View.GONE);

    public PollTimerViewModel(Context context) {
        this.context = context;
    }

    public void setData(Timing timing, String event, String atcode, String pollId) {
        this.timing = timing;
        this.event = event;
        this.atcode = atcode;
    }

    private long serverNow() {
        return System.currentTimeMillis() + SocketSingleton.getInstance(atcode).getServerOffset(context);
    }

    /**
     * Milliseconds left to vote; 0 without timing, once the window has passed, or when the poll's
     * final result is out.
     */
    public long getCurrentOpenTime() {
        if (timing == null || "poll_final_response2".equals(event)) {
            return 0;
        }
        long closesAt = timing.start + timing.countdown + timing.open;
        return Math.max(0, closesAt - serverNow());
    }

    /**
     * True once the countdown has passed and while the window is still open.
     */
    public boolean isAvailableToVote() {
        return timing != null && serverNow() >= timing.start + timing.countdown && getCurrentOpenTime() > 0;
    }

    /**
     * Restarts the countdown of the window left; with nothing left the timer is hidden.
     */
    public void initTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long left = getCurrentOpenTime();
        if (left <= 0) {
            showTimer.set(View.GONE);
            progress.set(0);
            timeLeft.set("");
            return;
        }
        showTimer.set(View.VISIBLE);
        update(left);
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                update(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                update(0);
                showTimer.set(View.GONE);
            }
        }.start();
    }

    private void update(long left) {
        long seconds = (left + 999) / 1000;
        timeLeft.set(String.format("%d:%02d", seconds / 60, seconds % 60));
        long window = timing.open > 0 ? timing.open : 1;
        progress.set((int) Math.min(100, left * 100 / window));
    }
}
