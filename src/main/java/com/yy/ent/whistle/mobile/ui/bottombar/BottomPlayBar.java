/*
 * Fragment that shows the current song's title, artists, cover, play state and progress, read from
 * the static PlayerController service. onActivityCreated wires the views, registers a broadcast
 * receiver that calls back into updateStatus, updatePlayButton and the progress handler, and binds
 * to the play service; onDestroyView undoes both. updateStatus records whether a song is loaded
 * and notifies the callback, so the owner can show or hide the bar. Progress ticks run from
 * onResume to onPause, and play events also start and stop them.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeHandler;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeListener;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public class BottomPlayBar extends Fragment implements ServiceConnection, PlayTimeListener {

    ProgressBar progressBar;

    PlayTimeHandler progressUpdater;

    private BottomPlayBarCallback callback;

    private boolean hasSong;

    private View playPauseButton;

    private View stopButton;

    private ImageView albumCover;

    private TextView titleText;

    private TextView artistText;

    /**
     * 封装绑定服务返回的IBinder对象；
     */
    private DownloadServiceBinder serviceConnection;

    /**
     * The button's selected state mirrors isPlaying; nothing happens while the service is null.
     */
    final void updatePlayButton() {
        if (PlayerController.playService != null) {
            Logger2.info(this, "updatePlayButton: %b", PlayerController.playService.isPlaying());
            playPauseButton.setSelected(PlayerController.playService.isPlaying());
        }
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onStatusChanged();
        }
    }

    /**
     * Refreshes every song view and resets progress to zero. hasSong is set before the callback
     * runs, so the callback reads the new value through hasSong(). When the service is null
     * nothing runs and hasSong keeps its old value.
     */
    public final void updateStatus() {
        Logger2.info(this, "updateStatus");
        if (PlayerController.playService != null) {
            PlaySong playSong = PlayerController.playService.getCurPlaySong();
            if (playSong != null) {
                titleText.setText(playSong.getName());

                String artist = ArtistTextUtils.joinNames(playSong.getArtists());
                artistText.setText(artist);

                progressBar.setProgress(0);
                // Max is the duration times 1000, so a duration of 215 gives 215000;
                // onPlayTimeUpdate writes its times straight into setProgress on this scale.
                progressBar.setMax((int) (playSong.getDuration() * 1000L));

                ImageLoaders.displayImage(playSong.getAlbumCover(), R.drawable.default_album_cover_small,
                        albumCover);

                hasSong = true;
                notifyCallback();
            } else {
                hasSong = false;
                notifyCallback();
            }
            updatePlayButton();
        }
    }

    /**
     * Keeps a reference back to this fragment so broadcast events can drive its views and progress
     * handler.
     */
    private final BroadcastReceiver playServiceReceiver = new PlayServiceReceiver(this);

    public final void setCallback(BottomPlayBarCallback callback) {
        this.callback = callback;
    }

    public final boolean hasSong() {
        return hasSong;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();

        playPauseButton = rootView.findViewById(R.id.bottombar_play);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));

        stopButton = rootView.findViewById(R.id.bottombar_playnext);
        stopButton.setOnClickListener(new StopClickListener(this));

        albumCover = (ImageView) rootView.findViewById(R.id.bottombar_album_cover);

        titleText = (TextView) rootView.findViewById(R.id.bottombar_title);

        artistText = (TextView) rootView.findViewById(R.id.bottombar_artists);

        progressBar = (ProgressBar) rootView.findViewById(R.id.bottombar_playback_progressbar);

        progressUpdater = new PlayTimeHandler(this);

        rootView.setOnClickListener(new PlayListClickListener(this));

        // Both the receiver and the binding are released in onDestroyView.
        PlayerController.registerReceiver2(getActivity(), playServiceReceiver);

        // The returned binder wrapper is kept so that onDestroyView can pass it to unbind.
        serviceConnection = PlayerController.bindWithConnection(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation, so onActivityCreated runs again on the new
        // activity and registers and binds anew; onDestroyView releases the old registration
        // before that happens.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_bottombar, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerController.unregisterReceiver2(getActivity(), playServiceReceiver);
        PlayerController.unbind(serviceConnection);

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(this, "onPause");
        // Ticks stop whenever the fragment leaves the foreground. onResume restarts them even when
        // nothing plays, and the first tick then stops them again.
        progressUpdater.stopUpdates();
    }

    @Override
    public void onPlayTimeUpdate(long newTime) {
        if (PlayerController.playService != null) {
            progressBar.setProgress((int) newTime);
        }

        // Further ticks stop only when the service exists and is not playing; with no service the
        // ticks keep running, but the bar is left unchanged.
        if (!(PlayerController.playService == null || PlayerController.isPlaying())) {
            progressUpdater.stopUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(this, "onResume");
        progressUpdater.startUpdates();
    }

    /**
     * 绑定服务成功后的回调方法；
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.info(this, "onServiceConnected");
        if (PlayerController.playService != null) {
            // Queries the play list only if the static service is already set.
            PlayerController.playService.queryPlayListInfoAndList();
        }

    }

    /**
     * 与服务断开连接后的回调方法；
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.info(this, "onServiceDisconnected");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
