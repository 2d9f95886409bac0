/*
 * Shows the playing song's album cover in a circular image, rotates a background view while music
 * plays, and drives a single-line lyric view. onActivityCreated finds the views, builds the
 * LyricController and registers PlayHomeReceiver. The receiver then calls updateAlbumBg,
 * startRotateBg and pauseRotateBg as play events arrive. onResume and onPause resume and pause the
 * lyrics and the rotation, and onDestroy unregisters, releases and finishes them. The rotation
 * shares one lazily built animator and PausableAnimator across every start and pause, so pausing
 * and starting continue the same animation.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.yy.android.bass.util.anim.AnimUtils;
import com.yy.android.bass.util.anim.PausableAnimator;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.imageview.CircleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricConfig;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricController;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricView;
import com.yy.ent.whistle.mobile.ui.play.lyric.MinLyricView;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 播放Lyric页面
 */
public class PlayHomeFragment extends BaseFragment implements
        SeekBar.OnSeekBarChangeListener {

    /**
     * Built with the field so it exists before onActivityCreated registers it; it keeps a
     * reference to this fragment to call back into it.
     */
    private PlayHomeReceiver mReceiver = new PlayHomeReceiver(this);

    /**
     * Package-private because RotateAnimationListener sets its rotation on every animation frame.
     */
    View mAlbumBgImg;
    private CircleImageView mAlbumImg;
    private MinLyricView minLyricView;

    /**
     * Set in init. The pause, resume, selection, seek and destroy paths use it without a null
     * check, so onActivityCreated must have run first.
     */
    private LyricController mLyricManager;

    private ValueAnimator bgAnimator;

    /**
     * Null until the first startRotateBg; it wraps bgAnimator and owns the start, pause and resume
     * state.
     */
    private PausableAnimator animManager;

    private boolean isFromCopy(String inMsg) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(getView());

        // Unregistering before registering keeps a repeated onActivityCreated from stacking a
        // second registration of the same receiver.
        PlayerController.unregisterReceiver2(getActivity(), mReceiver);
        PlayerController.registerReceiver2(getActivity(), mReceiver);
    }

    @Override
    public void onDestroy() {
        Logger2.debug(this, "onDestroy");
        PlayerController.unregisterReceiver2(getActivity(), mReceiver);
        mLyricManager.release();
        endRotateBg();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_playing;
    }

    @Override
    public void onPageScrollComplete(int position) {
    }

    @Override
    public void onPause() {
        Logger2.debug(this, "onPause");
        super.onPause();
        mLyricManager.pause();
        pauseRotateBg();
    }

    @Override
    public void onResume() {
        Logger2.debug(this, "onResume");
        super.onResume();
        // Play state may have changed while the fragment was paused, so the rotation and cover are
        // synced from the controller again before the lyrics resume.
        updateRotateAnim();
        updateAlbumBg();
        mLyricManager.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.debug(this, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug(this, "onStop");
    }

    @Override
    public void onSelected(int position) {
        // With no lyric view yet, lyrics are requested. Otherwise the lyrics jump to the service's
        // current position, which is skipped when the service is absent.
        if (!mLyricManager.hasLyricView()) {
            LyricController.requestLyric();
        } else if (PlayerController.playService != null) {
            mLyricManager.updatePlayTime(PlayerController.playService
                    .position(), true);
        }
    }

    @Override
    public void onUnSelected(int position) {

    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the release of the seek bar moves the lyrics; progress changes while dragging are
        // ignored.
        mLyricManager.updatePlayTime(seekBar.getProgress(), true);
    }

    public void onShowDanmuChanged(boolean isShow) {
    }

    private void hideProgress() {
    }

    private void showProgress() {
    }

    // 底层旋转
    final void pauseRotateBg() {
        Logger2.debug("bgAnimator", "pauseRotateBg");
        if (animManager != null) {
            animManager.pause();
        }
    }

    /**
     * The first call builds the animator and the wrapper, attaches the frame listener and starts
     * it. Later calls resume the existing wrapper, so the angle continues rather than restarting.
     */
    final void startRotateBg() {
        if (bgAnimator == null) {
            bgAnimator = AnimUtils.createRotationAnimator();
        }
        if (animManager == null) {
            animManager = new PausableAnimator(bgAnimator);
            animManager.setUpdateListener(new RotateAnimationListener(this));
            animManager.start();
        } else {
            animManager.resume();
        }
    }

    private void endRotateBg() {
        if (animManager != null) {
            animManager.finish();
        }
    }

    private void loadSongInfo() {
        updateAlbumBg();
    }

    /**
     * Does nothing while the service or its current song is null; otherwise it passes the song's
     * cover URL to the overload below.
     */
    final void updateAlbumBg() {
        Logger2.debug(this, "updateAlbumBg");
        if (PlayerController.playService != null
                && PlayerController.playService.getCurPlaySong() != null) {
            updateAlbumBg(PlayerController.playService.getCurPlaySong()
                    .getAlbumCover());
        }
    }

    private void updateAlbumBg(String pic) {
        Logger2.debug(this, "updateAlbumBg url:%s", pic);
        // Skips the update before init has found the views, and while the fragment is not added,
        // since getResources needs an attached fragment.
        if (mAlbumImg == null || !isAdded()) {
            return;
        }

        // A null or empty URL hides the image; any other value shows it with a border and hands
        // the URL to the image loader.
        if (!StringUtils2.isEmpty((CharSequence) pic)) {
            mAlbumImg.setVisibility(View.VISIBLE);

            mAlbumImg.setBorderColor(getResources().getColor(
                    R.color.common_text_inverted));

            ImageLoaders
                    .displayImage(pic, 0, mAlbumImg);
        } else {
            mAlbumImg.setVisibility(View.GONE);
        }
    }

    private void updateRotateAnim() {
        if (PlayerController.isPlaying()) {
            startRotateBg();
        } else {
            pauseRotateBg();
        }
    }

    /**
     * The height check is attached before the lyric view is configured. An earlier LyricController
     * is released before being replaced, so a second run does not leave the old one active.
     */
    private void init(View fragmentView) {
        mAlbumImg = (CircleImageView) fragmentView
                .findViewById(R.id.details_album_img);
        mAlbumBgImg = fragmentView.findViewById(R.id.details_album_bg_img);
        minLyricView = (MinLyricView) fragmentView
                .findViewById(R.id.details_lyric);
        checkLyricViewHeightEnough(minLyricView);
        initLyricView(minLyricView);
        if (mLyricManager != null) {
            mLyricManager.release();
        }
        mLyricManager = new LyricController(minLyricView);
    }

    /**
     * The config is read from the view, changed, and written back with setConfig. This sets
     * highlight size 15, tight and compact spacing, brand and gold colors, one line, and no
     * scrolling.
     */
    private void initLyricView(LyricView lyricView) {
        LyricConfig config = lyricView.getConfig();
        config.setHighlightSize(15);
        config.setTightSpacing();
        config.setCompactMode();
        config.setHighlightColor(getResources().getColor(
                R.color.common_brand_highlight));
        config.setNormalColor(getResources().getColor(R.color.secondary_gold_transparent_40));
        config.setSingleLine();
        config.disableScroll();
        lyricView.setConfig(config);
    }

    private void checkLyricViewHeightEnough(View lyricView) {
        lyricView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LyricViewLayoutListener(this, lyricView));
    }

}
