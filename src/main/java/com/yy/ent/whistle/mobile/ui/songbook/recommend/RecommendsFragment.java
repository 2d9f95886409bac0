/*
 * Shows the comment-style list of recommendations for one song in a song book, with the song as
 * the list header. When a logged-in user opens it, a check runs to find out whether that user has
 * already recommended the song. Until the check answers, the recommend input is disabled. The
 * answer decides whether the guide bar is shown and then re-enables the input. The fragment
 * registers with the EventBus while attached to receive login, feedback and recommend-change
 * events. A change event reloads both the comment list and the check. Deletion, feedback reports
 * and playback are driven from comment clicks and the song header.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.IllegalCommentException;
import com.yy.android.bass.commentsdk.ui.comment.CommentRequester;
import com.yy.android.bass.commentsdk.ui.comment.CommentRequesterBuilder;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentView;
import com.yy.android.bass.commentsdk.ui.widget.CommentViewHost;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistVo;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendClient;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.songbook.item.PlayListener;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongItemAdapter;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;
import com.yy.ent.whistle.mobile.widget.dialog.RecommendMenuDialog;

import java.util.HashMap;
import java.util.Map;

public class RecommendsFragment extends BaseFragment implements View.OnClickListener,
        CommentViewHost, LoginClient, FeedbackReportClient, RecommendClient, PlayListener {
    /**
     * Key for the song passed in the arguments; SONG_BOOK_ID is also reused as the key when
     * opening the recommend editor.
     */
    public static final String SONG_KEY = "song";
    public static final String SONG_BOOK_ID = "songBookId";
    private CommentView commentView;
    private ProgressBar progressBar;

    String songBookId;
    /**
     * Read by CheckUserRecommendCallback, which builds its loader only while this is non-null.
     */
    SongBaseInfo song;
    /**
     * Set by checkRecommend when the user's own recommendation is found; it keeps its old value
     * when a later check finds none.
     */
    String recommendId;

    private CheckUserRecommendCallback checkUserDataCallback;
    AutoDismissDialogHelper progressDialog;
    private View inputRecommend;
    private View recommendBar;
    CommentRequester mController;

    private DeleteCommentListener delProgressCallback = new RecommendsCommentListener(this);
    private CommentIdProvider tokenCall = new RecommendsTicketProvider(this);

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here is paired with unregistration in onDetach, so events arrive only while
        // the fragment is attached.
        EventBus.register(this);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.layout_recommends_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        commentView = (CommentView) view.findViewById(R.id.fragment_comment_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        inputRecommend = view.findViewById(R.id.fragment_comment_input_recommend);
        recommendBar = view.findViewById(R.id.fragment_comment_input_guide);
        if (UserManager.getInstance().isLogin()) {
            // A logged-in user cannot tap the input until checkRecommend runs and showGuideBar
            // enables it.
            inputRecommend.setEnabled(false);
        }
        inputRecommend.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            songBookId = getArguments().getString(SONG_BOOK_ID);
            song = (SongBaseInfo) getArguments().getSerializable(SONG_KEY);
            // The check callback, delete progress dialog and comment controller are created only
            // for a song with a non-empty id. Without one they stay null.
            if (song != null && !StringUtils.TextChecker.isEmpty(song.getSongId())) {
                checkUserDataCallback = new CheckUserRecommendCallback(this, getActivity(),
                        songBookId, song.getSongId());
                // The delete progress dialog dismisses itself after 10000 ms if nothing closes it
                // first.
                progressDialog = new AutoDismissDialogHelper(getActivity(), getString(R.string.dialog_del_loading), 10000L);
                DeleteCommentController deleteCommentController = new DeleteCommentController(getActivity(),
                        getTargetId(), "1000", tokenCall, delProgressCallback);
                mController = CommentRequesterBuilder.create(getLoaderManager())
                        .withDeleteController(deleteCommentController)
                        .build();
            }
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitle(R.string.action_recommend);
        actionBar.setActionListener(new RecommendsMenuListener(this));
        return actionBar;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.unregister(this);
    }

    final void reloadData() {
        if (commentView != null) {
            commentView.reload();
        }
        if (UserManager.getInstance().isLogin()) {
            // Uses loader id 0, the same id as in onInitLoader, so the check is rerun with fresh
            // data. The check runs only for a logged-in user.
            restartLoader(true, 0, null, checkUserDataCallback);
        }
    }

    private void initCommentView() {
        commentView.initialize(getLoaderManager(), getActivity(), 1, tokenCall, this);
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        if (UserManager.getInstance().isLogin()) {
            initLoader(0, null, checkUserDataCallback);
        }
        // The comment view is initialised on every call, whether or not the user is logged in.
        initCommentView();
    }

    @Override
    public CommentItemBase getCustomHeader() {
        // The song becomes the custom list header, and taps on its play control come back through
        // onClickPlay.
        SongItemAdapter songItemAdapter = new SongItemAdapter(getActivity(), song);
        songItemAdapter.setPlayListener(this);
        return songItemAdapter;
    }

    @Override
    public String getTargetId() {
        // Produces "songBookId_songId"; for example, song book "42" and song "7" give "42_7". With
        // no song, the result is "42_".
        String targetId = "";
        if (song != null) {
            targetId = songBookId.concat("_").concat(song.getSongId());
        } else {
            Logger2.i(this, "song is null");
            targetId = songBookId.concat("_").concat(targetId);
        }
        return targetId;
    }

    @Override
    public void reportFeedbackResult(boolean isSuccess) {
        // Closes the progress dialog opened by onCommentReportCallback before telling the user the
        // result.
        getDialogManager().dismiss();
        if (isSuccess) {
            toast(R.string.feedback_submit_success);
        } else {
            toast(R.string.feedback_submit_fail);
        }
    }

    @Override
    public boolean showCommentBar() {
        return false;
    }

    @Override
    public boolean prepareEnvResult() {
        // The login check runs only when the network is usable, because the && short-circuits.
        return AccessChecks.isNetworkUsable() && AccessChecks.ensureLoggedIn(getActivity());
    }

    @Override
    public void onLogin(UserInfo mUser) {
        if (mUser != null) {
            // A non-null user triggers a refresh of the comments' thumb state.
            commentView.broadcastThumbComment();
        }
    }

    @Override
    public void onLogout(boolean hide) {
        if (hide) {
            commentView.broadcastThumbComment();
        }
    }

    @Override
    public void onAddCommentCallback(CommentResult commentResult, String targetId) {
        // Errors from adding, updating or fetching comments are mapped to a comment error code and
        // dispatched. A null result or a result without an exception is ignored.
        if (commentResult != null) {
            CommentException ce = commentResult.getException();
            if (ce != null) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ce));
            }
        }
    }

    public void onUpdateCommentCallback(CommentResult commentResult, String targetId) {
        if (commentResult != null) {
            CommentException ce = commentResult.getException();
            if (ce != null) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ce));
            }
        }
    }

    @Override
    public void onGetCommentsCallback(CommentResult commentResult) {
        if (commentResult != null) {
            CommentException ce = commentResult.getException();
            if (ce != null) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ce));
            }
        }
    }

    @Override
    public void onDeleteCommentCallback(CommentResult commentResult, String targetId) {
    }

    @Override
    public void onCommentReportCallback(CommentResult commentResult, String id, String type) {
        // The progress shown here is dismissed in reportFeedbackResult once the feedback
        // submission reports back.
        getDialogManager().showProgress(getActivity().getString(R.string.waiting));
        CoreManager.getCore(FeedbackApi.class).submitFeedback(id, "");
    }

    @Override
    public boolean showLoadingData() {
        return false;
    }

    @Override
    public void showSendingData() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeletingData() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClickItem(CommentViewVo vo) {
        try {
            // Only a comment owned by the current user opens the edit menu. If the comment is
            // judged illegal, a toast is shown instead.
            if (vo != null && vo.isBelongsToMe(UserManager.getInstance().getUserId())) {
                // Reads song, which is non-null whenever the comment controller was set up in
                // initParams.
                showEditMenu(song.getSongId());
            }
        } catch (IllegalCommentException e) {
            ToastUtil.show(getActivity(), R.string.comment_illegal);
        }
    }

    private void showEditMenu(String songId) {
        /**
         * Delete recommend music
         */
        RecommendMenuDialog dalog = RecommendMenuDialog.newInstance(new RecommendsDeleteListener(this, songId));
        dalog.show(getFragmentManager(), "RecommendMenuDialog");
    }

    @Override
    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }

    final void showConfirmDel(final String targetId) {
        getDialogManager().showConfirmDialog(getString(R.string.dialog_del_recommend_tip), getString(R.string.dialog_sure),
                getString(R.string.dialog_cancel), false, new RecommendsConfirmListener(this, targetId));
    }

    final void reportStatistic(String id) {
        // Sized for the single "id" entry sent with the Recommend/Delete statistics event.
        Map<String, String> statisticsMap = new HashMap<String, String>(2);
        statisticsMap.put("id", id);
       CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                "Recommend", "Delete", statisticsMap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
          case R.id.fragment_comment_input_recommend:
            openNewRecommend();
            break;
        }
    }

    private void openNewRecommend() {
        // Opens the editor only after the login check succeeds. The song id is added only when a
        // song is held.
        if (AccessChecks.ensureLoggedIn(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString(SONG_BOOK_ID, songBookId);
            if (song != null) {
                bundle.putString("songId", song.getSongId());
            }
            AppNavigator.openRecommendEdit(getBaseActivity(), bundle);
        }
    }

    @Override
    public void onDataChanged(String type, String targetType, String targetId) {
        // Every change event reloads, whatever its type or target.
        reloadData();
    }

    final void checkRecommend(RemarkExistVo vo) {
        // Only an existing remark with a non-null body records its id and hides the guide bar.
        // Every other case shows the guide bar.
        if (vo != null && vo.isExist() && vo.getRemark() != null) {
            recommendId = vo.getRemark().getId();
            showGuideBar(true);
        } else {
            showGuideBar(false);
        }
    }

    private void showGuideBar(boolean isRecommend) {
        if (isRecommend) {
            // The guide bar is hidden for a user who has already recommended the song and shown
            // for one who has not.
            recommendBar.setVisibility(View.GONE);
        } else {
            recommendBar.setVisibility(View.VISIBLE);
        }
        // Re-enables the input disabled in findViews, whatever the check's outcome.
        inputRecommend.setEnabled(true);
    }

    @Override
    public void onClickPlay(int pos) {
        // Playback starts only when a song with an id is held; the position argument is not used.
        if (song != null && song.getSongId() != null) {
            /**
             * Play Music
             */
            PlayerController.play(new PlayListInfo(song.getSongId(), 6, 0));
        }
    }
}
