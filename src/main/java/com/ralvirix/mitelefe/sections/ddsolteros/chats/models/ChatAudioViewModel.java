/*
 * Drives one audio message row, with play, pause and progress controls bound through observable
 * visibility fields. Each bind creates a fresh MediaPlayer and starts preparing the item's src
 * asynchronously. Pressing play either waits for preparation behind a progress indicator or starts
 * at once. While audio plays, a Handler polls the player every 50 ms to move the seek bar and the
 * elapsed-time text, and the binding's seek bar is chosen by whether the row belongs to the given
 * user.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.interactivo_v2.viewModel.audio.AudioViewModel;
import com.ralvirix.mitelefe.databinding.ChatItemAudioBinding;

import java.io.IOException;

public class ChatAudioViewModel extends BaseChatViewModel implements MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener  {
    public ObservableInt
            showPlay,
            showPause,
            showProgress,
            showText;
    public ObservableField<String> text;
    /**
     * Duration in milliseconds, taken first from the item's data.
     */
    public ObservableField<Integer> maxProgress;
    public ObservableField<String> timeAdvance;
    MediaPlayer mediaPlayer;
    /**
     * All progress polls go through this one Handler, so removeCallbacksAndMessages(null) cancels
     * every pending poll.
     */
    private final Handler handler = new Handler();
    /**
     * Starts false for each new player and turns true only in a prepared callback; onClickPlay
     * branches on it.
     */
    boolean mediaIsPrepared;
    /**
     * Stays null when the item has no user data, which is why every use checks it.
     */
    private SeekBar seekBar;
    AudioViewModel.DataListener dataListener;
    HistoryItem<AudioModel> historyItem;
    private ChatItemAudioBinding audioBinding;

    public ChatAudioViewModel(HistoryItem<AudioModel> model, Context context, String atcode, String userId,ChatItemAudioBinding binding) {
        super.setChatBaseModel(model,context,atcode,userId);
        historyItem     = model;
        showPlay        = new ObservableInt(View.VISIBLE);
        showPause       = new ObservableInt(View.INVISIBLE);
        showProgress    = new ObservableInt(View.INVISIBLE);
        text            = new ObservableField<>(model.data.text);
        showText        = new ObservableInt(model.data.text!=null && !model.data.text.isEmpty()?View.VISIBLE:View.GONE);
        // The duration is truncated to int milliseconds; 65000 shows "1:05" until the player
        // reports its own duration.
        int milliSecond = (int) model.data.duration;
        maxProgress     = new ObservableField<>(milliSecond);
        timeAdvance     = new ObservableField<>(getTimeFormated(milliSecond));
        // The binding must be stored before setUpAudioView runs, because that method takes a seek
        // bar from it.
        audioBinding    = binding;
        configureMediaPlayer();
        setUpAudioView(userId);
    }


    /**
     * Rebinds this row to another item: visibilities return to the idle play state, and the
     * previous player is released before a new one prepares the new src.
     */
    public void setModel(HistoryItem<AudioModel> model, Context context, String atcode, String userId, ChatItemAudioBinding binding) {
        super.setChatBaseModel(model,context,atcode,userId);
        historyItem=model;
        showPlay.set(View.VISIBLE);
        showPause.set(View.INVISIBLE);
        showProgress.set(View.INVISIBLE);
        text.set(model.data.text);
        showText.set(model.data.text!=null && !model.data.text.isEmpty()?View.VISIBLE:View.GONE);
        int milliSecond =(int) model.data.duration;
        maxProgress     = new ObservableField<>(milliSecond);
        timeAdvance.set( getTimeFormated(milliSecond));
        audioBinding    = binding;
        configureMediaPlayer();
        setUpAudioView(userId);
    }


    protected void setUpAudioView(String userID) {
        if(historyItem.user != null && historyItem.user.data != null ) {
            userData = getUserDataInfo(historyItem.user.data);
        }
        if(historyItem.user != null && historyItem.user.data != null ){
            String currentPeopleId = historyItem.user.data.custom.get("dds").getAsJsonObject().get("personId").getAsString();
            if(userID.equals(currentPeopleId)){
                isSelf.set(true);
                // Self rows use chatAudioSeekbar, and other rows use chatAudioSeekbar2.
                seekBar =   audioBinding.chatAudioSeekbar;
            }else{
                isSelf.set(false);
                seekBar =   audioBinding.chatAudioSeekbar2;
            }
            seekBar.setProgress(0);
            seekBar.setMax(maxProgress.get());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player; the poller's own setProgress calls report
                    // fromUser as false and are ignored.
                    if (fromUser) mediaPlayer.seekTo(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }




    /**
     * Reschedules itself every 50 ms while the player is playing. Once playback has stopped, the
     * chain ends and pause is called.
     */
    public void startPlayProgressUpdater() {
        if (seekBar != null) seekBar.setProgress(mediaPlayer.getCurrentPosition());
        timeAdvance.set(getTimeFormated(mediaPlayer.getCurrentPosition()));
        if (mediaPlayer.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    startPlayProgressUpdater();
                }
            };
            handler.postDelayed(notification, 50);
        } else {
            mediaPlayer.pause();
        }
    }

    /**
     * After the pause, the next poll sees the player not playing and stops rescheduling.
     */
    public void onClickPause(View view){
            tooglePlayIcon(true);
            mediaPlayer.pause();
    }

    private void configureMediaPlayer(){
        if (mediaPlayer != null) {
            // Pending polls are cancelled before release, so none of them reach the released
            // player.
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.release();
        }
        mediaIsPrepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC );
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        prepare(historyItem.data.src);
    }

    public void onClickPlay(View view) {

        // Preparation is still running: the play icon gives way to a progress indicator, and the
        // prepared listener is replaced with one that finishes setup and starts playback once the
        // player is ready.
        if(!mediaIsPrepared){
            showPlay.set(View.INVISIBLE);
            showProgress.set(View.VISIBLE);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    maxProgress.set(mediaPlayer.getDuration());
                    showProgress.set(View.INVISIBLE);
                    showPlay.set(View.VISIBLE);
                    if (seekBar != null) seekBar.setProgress(0);
                    mediaIsPrepared=true;
                    tooglePlayIcon(false);
                    timeAdvance.set(getTimeFormated(mediaPlayer.getDuration()));
                    playAudio();
                }
            });
        }else {
            playAudio();
            tooglePlayIcon(false);
        }

    }

    public void prepare(String src) {
        try {
            mediaPlayer.setDataSource(src);
            // The result arrives through onPrepared or the listener set in onClickPlay. An
            // IOException from setDataSource is only printed, and the player then never becomes
            // prepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * The prepared handler used when play has not been pressed yet: it sets the seek bar range to
     * the real duration and shows the total time.
     */
    @Override
    public void onPrepared(MediaPlayer player) {

        if(seekBar!=null) {
            seekBar.setProgress(0);
            seekBar.setMax(player.getDuration());
        }
        mediaIsPrepared=true;
        timeAdvance.set(getTimeFormated(mediaPlayer.getDuration()));
    }

    public void playAudio() {
        timeAdvance.set("0:00");
        mediaPlayer.start();
        startPlayProgressUpdater();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        tooglePlayIcon(true);
        if (seekBar != null) seekBar.setProgress(0);
        handler.removeCallbacksAndMessages(null);
    }

    private void tooglePlayIcon(boolean toogle){
        if(toogle) {
            showPlay.set(View.VISIBLE);
            showPause.set(View.INVISIBLE);
        }else{
            showPlay.set(View.INVISIBLE);
            showPause.set(View.VISIBLE);
        }
    }

    /**
     * Minutes are not padded, seconds are padded to two digits, and partial seconds are dropped:
     * 125000 gives "2:05" and 1999 gives "0:01".
     */
    private String getTimeFormated(int milliSeconds){
        int sec      = milliSeconds/1000;
        String minutos  =String.valueOf(sec/60);
        String segundos = String.format("%02d",sec%60);
        return String.format("%s:%s",minutos,segundos);
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener{
        void onPlayAudio(View view, String id);
        void onPauseAudio(View view, String id);
    }

    /**
     * The listener is stored as AudioViewModel.DataListener, not as this class's DataListener.
     */
    public void   setDataListener(AudioViewModel.DataListener dataListener){
        super.setDataListener(dataListener);
        this.dataListener=dataListener;
    }
}
