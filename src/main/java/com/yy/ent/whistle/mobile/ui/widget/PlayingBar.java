/*
 * Bar that shows the current song's album cover and spins it while music plays, opening the play
 * screen when the cover is tapped. PlayingBarReceiver drives it from player broadcasts after
 * register is called, and unregister detaches that receiver and pauses the spin. The rotation uses
 * one ValueAnimator wrapped in a PausableAnimator, both created lazily on the first start, so
 * later starts resume from the current angle.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenbenor.android.R;
import com.yy.android.bass.util.anim.AnimUtils;
import com.yy.android.bass.util.anim.PausableAnimator;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.imageview.CircleImageView;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * Only a context constructor exists, so the bar is created in code rather than inflated from XML.
 */
public class PlayingBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Package-visible so PlayingBarRotationListener can rotate it.
     */
    CircleImageView albumImage;
    private PlayingBarReceiver playReceiver = new PlayingBarReceiver(this);
    private ValueAnimator rotateAnimator;
    private PausableAnimator rotateController;

    public PlayingBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_playing_bar, this);
        albumImage = (CircleImageView) findViewById(R.id.album_image);
        albumImage.setOnClickListener(this);
    }

    final void startRotation() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // Both objects are built once; after that, start only resumes the existing controller.
        if (rotateAnimator == null) {
            rotateAnimator = AnimUtils.createRotationAnimator();
        }
        if (rotateController == null) {
            rotateController = new PausableAnimator(rotateAnimator);
            // The listener copies each animated value onto the cover as its rotation.
            rotateController.setUpdateListener(new PlayingBarRotationListener(this));
            rotateController.start();
        } else {
            rotateController.resume();
        }
    }

    final void pauseRotation() {
        Logger2.debug("bgAnimator", "pauseRotateBg");
        if (rotateController != null) {
            rotateController.pause();
        }
    }

    public final void register() {
        PlayerController.registerReceiver2(getContext(), playReceiver);
        // The bar is hidden when there is no play service or no current song. Otherwise it shows
        // that song's cover and spins only if playback is active.
        if (PlayerController.playService == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            PlaySong playSong = PlayerController.playService.getCurPlaySong();
            if (playSong != null) {
                setPlayingSong(playSong.getAlbumCover(), PlayerController.isPlaying());
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public final void unregister() {
        PlayerController.unregisterReceiver2(getContext(), playReceiver);
        // Pausing on unregister keeps the animation from running while no broadcasts arrive.
        pauseRotation();
    }

    public final void resumeRotation() {
        // Does nothing until startRotation has created the controller.
        if (rotateController != null) {
            rotateController.resume();
        }
    }

    public final void stopRotation() {
        // Stopping is the same as pausing, so the cover keeps its current angle.
        pauseRotation();
    }

    @Override
    public void onClick(View v) {
        // Navigates only when a playlist exists and the context is an Activity; otherwise the tap
        // is ignored.
        if (PlayerController.playService != null && PlayerController.playService.getCurPlayListInfo() != null
                && (getContext() instanceof Activity)) {
            AppNavigator.openPlay(getContext(), PlayerController.playService.getCurPlayListInfo());
        }
    }

    /**
     * The cover is loaded first, then the spin is started or paused to match isPlaying.
     */
    public void setPlayingSong(String imageUrl, boolean isPlaying) {
        ImageLoaders.displayImage(imageUrl, albumImage);
        if (isPlaying) {
            startRotation();
        } else {
            pauseRotation();
        }

    }
}
