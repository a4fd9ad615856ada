/*
 * Holds the visibility state of a live-stream screen as observable fields for data binding, and
 * forwards user actions to a DataListener supplied by the owning view. loadAtcodeInfo records the
 * atcode, opens a socket session on the "Live" channel for it and then notifies the listener.
 * onStop closes that same channel using the recorded atcode, so it expects loadAtcodeInfo to have
 * run first. Playback, clicked or automatic, passes a gate: when
 * MiTelefeApplication.isTelefePlay() is true and the user is not logged via toolbox, a
 * blocked-content dialog showing bloquedImage appears instead of playback.
 */
package com.ralvirix.mitelefe.sections.live;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.core.IamatServerApi;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.BloquedContentDialog;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;
import com.ralvirix.useCases.videos.model.Video;

public class ShowLiveViewModel {

    private final Context context;
    /**
     * Optional, and every callback checks it for null, so without a listener the view model runs
     * and simply skips the notifications.
     */
    DataListener dataBinding;

    public ObservableInt showScrimButtons;
    public ObservableInt showVideo;
    public ObservableInt showImageHeader;
    public ObservableField<Boolean> showVideoContainer;
    public ObservableField<Boolean> showNotActivateStreaming;
    public ObservableField<Boolean> showBannerCollapse;
    /**
     * Image handed to the blocked-content dialog; it stays null until setBloquedImage is called.
     */
    String bloquedImage;

    /**
     * Set by loadAtcodeInfo and reused by onStop to reach the same SocketSingleton instance.
     */
    private String atcodeName;

    public ShowLiveViewModel(final Context context, DataListener dataBinding) {
        this.context = context;
        this.dataBinding = dataBinding;

        // All flags start hidden or false, so nothing video-related shows until the view sets
        // them.
        this.showScrimButtons = new ObservableInt(View.GONE);
        this.showVideo = new ObservableInt(View.GONE);
        this.showImageHeader = new ObservableInt(View.GONE);
        this.showVideoContainer = new ObservableField<>(false);
        this.showNotActivateStreaming = new ObservableField<>(false);
        this.showBannerCollapse = new ObservableField<>(false);
    }

    public void setShowScrimButtons(boolean showScrimButtons) {
        // ViewGroup inherits VISIBLE and GONE from View, so these are the same constants the
        // constructor uses.
        this.showScrimButtons.set(showScrimButtons?ViewGroup.VISIBLE:ViewGroup.GONE);
    }

    public void setShowVideoContainer(boolean showVideoContainer) {
        this.showVideoContainer.set(showVideoContainer);
        // Container and collapse banner are kept mutually exclusive: showing one hides the other.
        this.showBannerCollapse.set(!showVideoContainer);
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo.set(showVideo?ViewGroup.VISIBLE:ViewGroup.GONE);
        // Video and header image swap places, so exactly one of the two is VISIBLE.
        this.showImageHeader.set(showVideo?ViewGroup.GONE:ViewGroup.VISIBLE);
    }

    public void setShowNotActivateStreaming(boolean showBanner) {
        this.showNotActivateStreaming.set(showBanner);
    }

    public void setShowBannerCollapse(boolean showBannerCollapse) {
        this.showBannerCollapse.set(showBannerCollapse);
    }

    public void loadAtcodeInfo(String atcodeName){
        // Stored before connecting so onStop can later stop the same socket instance.
        this.atcodeName = atcodeName;
        connectToSocket(atcodeName);
        if (dataBinding != null){
            dataBinding.onLoadActodeInfo(atcodeName);
        }
    }

    /**
     * Both event receivers are registered before start is called, so their handlers are in place
     * before the session begins.
     */
    private void connectToSocket(final String atcode) {
        SocketSingleton.getInstance(atcode)
                .setEventReceiver("Subscribed", new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String json) {
                        // Once the "Subscribed" event arrives, a time sync is started with this
                        // view model's context.
                        SocketSingleton.getInstance(atcode)
                                .Sync(context, new SyncTime.SyncFinishedListener() {
                                    @Override
                                    public void OnSyncFinished() {
                                    }
                                });
                    }
                });
        SocketSingleton.getInstance(atcode).setEventReceiver("SocketAlive", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String json) {

            }
        });
        // Starts the "Live" channel with the API host from resources and the current cookie
        // string; onStop passes the same channel name to stop.
        SocketSingleton.getInstance(atcode).start("Live",context.getString(R.string.iamat_api_host),
                IamatServerApi.getInstance().getCookieString(),"userAgent");
    }

    /**
     * Without a listener nothing happens, not even the dialog. Example: isTelefePlay true and
     * isLoggedViaToolbox false gives a Video with bloquedImage and extras "live" shown in
     * BloquedContentDialog, and onVideoPlay is not called; every other case calls onVideoPlay.
     */
    public void onClickPlay(View view){
        if (dataBinding != null) {
            if (MiTelefeApplication.isTelefePlay()) {
                if (MiTelefeApplication.isLoggedViaToolbox()) {
                    dataBinding.onVideoPlay();
                } else{
                    Video video = new Video();
                    video.setImage(bloquedImage);
                    video.setExtras("live");
                    BloquedContentDialog dialog = new BloquedContentDialog(context,video,null);
                    dialog.show();
                }
            } else {
                dataBinding.onVideoPlay();
            }
        }
    }

    /**
     * Same decision as onClickPlay, for playback started by code rather than by a click.
     */
    public void autoPlayVideo(){
        if (dataBinding != null) {
            if (MiTelefeApplication.isTelefePlay()) {
                if (MiTelefeApplication.isLoggedViaToolbox()) {
                    dataBinding.onVideoPlay();
                } else{
                    Video video = new Video();
                    video.setImage(bloquedImage);
                    video.setExtras("live");
                    BloquedContentDialog dialog = new BloquedContentDialog(context,video,null);
                    dialog.show();
                }
            } else {
                dataBinding.onVideoPlay();
            }
        }
    }

    public void onClickPause(View view){
        if (dataBinding != null) {
            dataBinding.onVideoPause();
        }
    }

    public void onClickFullscreen(View view){
        if (dataBinding != null) {
            dataBinding.onFullscreen(true);
        }
    }

    /**
     * Toggle: from true the container hides, the banner shows and the listener gets
     * onCollapse(false); from false the reverse. Unboxing get() is safe to rely on because the
     * constructor starts the field at false.
     */
    public void onClickCollapse(View view){
        boolean isCollapse = showVideoContainer.get().booleanValue();
        showVideoContainer.set(!isCollapse);
        setShowBannerCollapse(isCollapse);
        if (dataBinding != null) {
            dataBinding.onCollapse(!isCollapse);
        }
    }

    public String getBloquedImage() {
        return bloquedImage;
    }

    public void setBloquedImage(String bloquedImage) {
        this.bloquedImage = bloquedImage;
    }

    /**
     * Depends on the atcode stored by loadAtcodeInfo.
     */
    public void onStop(){
        SocketSingleton.getInstance(atcodeName).stop("Live");
    }

    /**
     * Implemented by the view that owns this model to receive play, pause, fullscreen, collapse
     * and atcode-loaded notifications.
     */
    public interface DataListener {
        void onVideoPlay();
        void onVideoPause();
        void onFullscreen(boolean full);
        void onCollapse(boolean collapse);
        void onLoadActodeInfo(String atcodeName);
    }

}
