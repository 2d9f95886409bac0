/*
 * Drives one MV screen from request to playback. newInstance stores the id in the arguments, and
 * onActivityCreated reads it, registers with EventBus and calls requestMv, which asks MvApiCore
 * for the details and keeps the returned request id. onGetMv hops to the main-thread handler and,
 * when the reply matches that id, play sets the URI, starts the VideoView and broadcasts
 * ACTION_MV_PLAY. The MediaPlayer callbacks then fill in the times and the play button. The
 * favourite toggle runs on praiseTask and posts its outcome back through the same handler, and
 * onDestroy clears both.
 */
package com.yy.ent.whistle.mobile.ui.play.mv;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseRepository;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.ent.whistle.api.result.base.MvResult;
import com.yy.ent.whistle.mobile.R;

import java.util.Collections;

/**
 * Plays one MV: asks the server for its details, plays its media URL, and offers play/pause, the
 * time, a favourite button and controls that a tap on the video shows or hides. Music playing in
 * the play service is paused when the video starts.
 */
public class VideoFragment extends Fragment implements MvApiCore.MvClient, View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String TAG = VideoFragment.class.getSimpleName();

    /** Broadcast on start; MediaButtonIntentReceiver pauses the music on it. */
    static final String ACTION_MV_PLAY = "com.yy.ent.whistle.mobile.broadcast.action.MV_PLAY_ACTION";

    /**
     * Argument key under which newInstance stores the MV id and onActivityCreated reads it back.
     */
    private static final String ARG_MV_ID = "mv_id";

    /**
     * Bound to the main looper so replies from the request thread and the praise task touch views
     * only on the UI thread; onDestroy drops whatever is still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TaskExecutor praiseTask = new TaskExecutor("MvPraiseTask");

    private String mvId;
    /**
     * Id of the latest detail request; replies carrying any other id are ignored, so a stale reply
     * cannot replace the current MV.
     */
    private String requestId;
    /**
     * Set only once details arrive; until then the play button will not start the video and the
     * favourite button does nothing.
     */
    private MvVo mv;

    private VideoView videoView;
    private View ctrlView;
    private View loadingView;
    private TextView titleView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private View playButton;
    private View likeButton;

    private VideoCtrlVisibilityListener visibilityListener;

    public static VideoFragment newInstance(String mvId) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MV_ID, mvId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnVideoCtrlVisibilityChangeListener(VideoCtrlVisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video, container, false);
        videoView = (VideoView) root.findViewById(R.id.surface);
        ctrlView = root.findViewById(R.id.video_ctrl);
        loadingView = root.findViewById(R.id.buffering_bar);
        titleView = (TextView) root.findViewById(R.id.text_title);
        currentTimeView = (TextView) root.findViewById(R.id.text_time_current);
        totalTimeView = (TextView) root.findViewById(R.id.text_time_total);
        playButton = root.findViewById(R.id.btn_center_play);
        likeButton = root.findViewById(R.id.btn_mv_like);

        root.findViewById(R.id.vlc_video_container).setOnClickListener(this);
        playButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments leave the id null, which requestMv turns into the error toast instead
        // of a request.
        mvId = getArguments() != null ? getArguments().getString(ARG_MV_ID) : null;
        EventBus.register(this);
        requestMv();
    }

    private void requestMv() {
        if (mvId == null) {
            showError();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Anonymous users ask with an empty token, and a failed token lookup also falls back to it
        // rather than aborting the request.
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            try {
                token = UserManager.getInstance().getToken();
            } catch (LoginException e) {
                Logger2.error(this, e);
            }
        }
        try {
            // If the call throws, requestId keeps its old value and showError hides the loading
            // bar again.
            requestId = CoreManager.getCore(MvApiCore.class).getMvDetail(mvId, token);
        } catch (CoreException e) {
            Logger2.error(this, e);
            showError();
        }
    }

    /**
     * Arrives on the request's thread; the views are updated on the main thread.
     */
    @Override
    public void onGetMv(final String reqId, final MvResult mvResult, final Exception error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // getActivity() is null once the fragment is detached, so late replies are dropped
                // before any view or context is used.
                if (reqId == null || !reqId.equals(requestId) || getActivity() == null) {
                    return;
                }
                // Any of these counts as failure: a transport error, no result, a server-reported
                // failure, or a success without data.
                if (error != null || mvResult == null || !mvResult.isSuccess() || mvResult.getData() == null) {
                    showError();
                    return;
                }
                play(mvResult.getData());
            }
        });
    }

    private void play(MvVo vo) {
        mv = vo;
        titleView.setText(vo.getTitle());
        videoView.setVideoURI(Uri.parse(vo.getMediaUrl()));
        // VideoView begins once the stream is prepared, so updatePlayButton below may still show
        // paused; onPrepared refreshes it.
        videoView.start();
        // Music and video do not play at once.
        getActivity().sendBroadcast(new Intent(ACTION_MV_PLAY).setPackage(getActivity().getPackageName()));
        updatePlayButton();
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        ToastUtil.show(getActivity(), R.string.mv_load_failed);
    }

    private void updatePlayButton() {
        playButton.setSelected(videoView.isPlaying());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation ends the buffering phase, so the loading bar hides here rather than in
        // play().
        loadingView.setVisibility(View.GONE);
        totalTimeView.setText(DateUtils.formatDuration(videoView.getDuration()));
        currentTimeView.setText(DateUtils.formatDuration(videoView.getCurrentPosition()));
        updatePlayButton();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the full duration at the end and brings the controls back so the video can be
        // restarted.
        currentTimeView.setText(DateUtils.formatDuration(videoView.getDuration()));
        updatePlayButton();
        setCtrlVisibility(View.VISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger2.warn(this, "video error what:%d extra:%d", what, extra);
        showError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vlc_video_container) {
            setCtrlVisibility(ctrlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.btn_center_play) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else if (mv != null) {
                videoView.start();
                getActivity().sendBroadcast(new Intent(ACTION_MV_PLAY).setPackage(getActivity().getPackageName()));
            }
            // Refreshes the position shown, which otherwise changes only on prepare and
            // completion.
            currentTimeView.setText(DateUtils.formatDuration(videoView.getCurrentPosition()));
            updatePlayButton();
        } else if (v.getId() == R.id.btn_mv_like) {
            toggleFavorite();
        }
    }

    private void setCtrlVisibility(int visibility) {
        // The listener hears only real changes, so showing controls that are already visible, as
        // on completion, notifies nobody.
        if (ctrlView.getVisibility() != visibility) {
            ctrlView.setVisibility(visibility);
            if (visibilityListener != null) {
                visibilityListener.onVideoCtrlVisibilityChange(visibility);
            }
        }
    }

    /**
     * Adds the MV to the favourites, or takes it out when the button shows it as one; the button
     * changes only when the server agrees.
     */
    private void toggleFavorite() {
        if (mv == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            ToastUtil.show(getActivity(), R.string.mv_favor_need_login);
            return;
        }
        // Captured before the request; a second tap while it runs reads the unchanged button and
        // sends the same method again.
        final boolean favorite = !likeButton.isSelected();
        final PraiseArguments arguments = new PraiseArguments();
        arguments.setVos(Collections.singletonList(new MvInfo(mv)));
        arguments.setIds(Collections.singletonList(mv.getId()));
        arguments.setType(800);
        // Method 1 adds the favourite and 2 removes it, following favorite.
        arguments.setMethod(favorite ? 1 : 2);
        praiseTask.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    PraiseResult result = PraiseRepository.loadPraise(arguments);
                    // A null result, a failed result or either exception below all leave success
                    // false and lead to the failure toast.
                    success = result != null && result.isSuccess();
                } catch (LoginException e) {
                    Logger2.error(this, e);
                } catch (CoreException e) {
                    Logger2.error(this, e);
                }
                final boolean done = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The request may outlive the fragment's attachment, and a detached
                        // fragment skips the update.
                        if (getActivity() == null) {
                            return;
                        }
                        if (done) {
                            likeButton.setSelected(favorite);
                        } else {
                            ToastUtil.show(getActivity(), R.string.mv_favor_failed);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video that is playing, so leaving the screen stops playback and the button
        // shows paused on return.
        if (videoView.isPlaying()) {
            videoView.pause();
            updatePlayButton();
        }
    }

    /**
     * Back leaves the MV screen.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        // Drops pending detail replies and favourite outcomes so none runs against a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
        praiseTask.stop();
        super.onDestroy();
    }
}
