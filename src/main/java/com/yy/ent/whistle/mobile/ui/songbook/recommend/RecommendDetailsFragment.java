/*
 * Shows one recommendation with its comment thread. The arguments give the recommendation, song
 * and song book ids and a title, and initParams turns them into four loader callbacks.
 * onInitLoader starts the details and personal thumb-up loaders, then initialises the comment view
 * with this fragment as its host. The recommendation and the user's thumb-up data are held in
 * remarkVo and userThumbUpVo, and applyHeader merges them into a RemarkItem shown as the header of
 * the comment list. Comment results either report statistics or dispatch mapped errors, and
 * reported comments are sent as feedback behind a progress dialog that reportFeedbackResult
 * closes.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentView;
import com.yy.android.bass.commentsdk.ui.widget.CommentViewHost;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.listener.VisibilityCallback;
import com.yy.ent.whistle.mobile.ui.songbook.item.RemarkItem;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.RecommendMenuDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendDetailsFragment extends BaseFragment
        implements CommentViewHost, FeedbackReportClient {

    /**
     * Loader ids, distinct within this fragment: the first two start in onInitLoader, the thumb
     * action is restarted on each tap, and the delete id is not started in this class.
     */
    public static final int LOADER_ID_DETAILS = 0;
    public static final int LOADER_ID_THUMB_PERSONAL = 1;
    public static final int LOADER_ID_THUMB_ACTION = 2;
    public static final int LOADER_ID_DEL = 3;

    public static final String RECOMMEND_ID = "recommendId";
    public static final String SONG_ID = "songId";
    public static final String SONG_BOOK_ID = "songBookId";
    public static final String SONG_NAME = "songName";

    private String actionTitle;
    String recommendId;
    String songId;
    String songBookId;

    /**
     * applyHeader does nothing until both are non-null; the header's thumb state and count are
     * written into remarkVo itself.
     */
    RemarkInfo remarkVo;
    UserThumbUpVo userThumbUpVo;

    private RecommendDetailsLoaderCallback remarkCallback;
    private UserThumbUpLoaderCallback thumbDataCallback;
    private ThumbRecommendLoaderCallback thumbSongCallback;
    DelRecommendLoaderCallback delRecommendCallback;

    private RemarkItem headerItem;
    /**
     * Handed to the RemarkItem header when the header is first built.
     */
    private VisibilityCallback onClickHeader = new RecommendDetailsThumbListener(this);

    CommentView commentView;
    ProgressBar progressBar;
    /**
     * Handed to commentView.initialize as the id provider.
     */
    private CommentIdProvider tokenCall = new RecommendDetailsTicketProvider(this);

    private ErdActionBar customActionBar;

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.activity_recommend_details_fragment;
    }

    @Override
    protected void findViews(View v) {
        super.findViews(v);
        this.commentView = (CommentView) v.findViewById(R.id.comment_view);
        this.progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // All four callbacks are built only when arguments exist, and each captures the ids read
        // just above, so those ids must be read first.
        if (null != getArguments()) {
            recommendId = getArguments().getString(RECOMMEND_ID);
            actionTitle = getArguments().getString(SONG_NAME);
            songId = getArguments().getString(SONG_ID);
            songBookId = getArguments().getString(SONG_BOOK_ID);
            onPrepareActionBar();
            thumbDataCallback = new UserThumbUpLoaderCallback(
                    this, getActivity(), recommendId, songId);
            thumbSongCallback = new ThumbRecommendLoaderCallback(
                    this, getActivity(), recommendId, songBookId, songId);
            delRecommendCallback = new DelRecommendLoaderCallback(
                    this, getActivity(), recommendId, songBookId, songId);
            remarkCallback = new RecommendDetailsLoaderCallback(
                    this, getActivity(), recommendId);
        }
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPrepareActionBar();
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // Kept in a field so onPrepareActionBar can change its title and right image later.
        this.customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitle(R.string.text_recommed_detail);
        // A non-empty song name replaces the centre title set from the resource just above.
        if (!StringUtils.TextChecker.isEmpty(actionTitle)) {
            customActionBar.setCenterTitle(actionTitle);
        }
        customActionBar.setActionListener(new RecommendDetailsMenuListener(this));
        return customActionBar;
    }

    @Override
    public boolean showLoadingData() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the content above
        // the keyboard stays visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Applies the song name as the centre title and shows the menu image only when the current
     * user wrote the recommendation; while remarkVo is still null, the menu image is not set.
     */
    final void onPrepareActionBar() {

        if (!StringUtils.TextChecker.isEmpty(actionTitle)) {
            customActionBar.setCenterTitle(actionTitle);
        }
        if (isCreatedByMe()) {
            customActionBar.setRightImage(R.drawable.ic_action_menu_dot_normal);
        }

    }

    /**
     * Opens the recommendation menu with a delete listener bound to this fragment, under the tag
     * RecommendMenuDialog.
     */
    final void showEditMenu() {
        RecommendMenuDialog editMenuDialog
                = RecommendMenuDialog.newInstance(new RecommendDetailsDeleteListener(this));
        editMenuDialog.show(getFragmentManager(), "RecommendMenuDialog");
    }

    /**
     * Uses restartLoader rather than initLoader because initLoader would reuse an existing loader
     * with the same id and ignore the new upAction argument, so a second tap would not run again.
     */
    final void thumbUpOrCancel(boolean upAction) {
        Bundle args = new Bundle(1);
        args.putBoolean("upAction", upAction);
        restartLoader(true, LOADER_ID_THUMB_ACTION, args, thumbSongCallback);
    }

    /**
     * True only when every link from remarkVo down to the author's user id is non-null and that id
     * equals the logged-in user's id; any null link gives false.
     */
    private boolean isCreatedByMe() {
        return remarkVo != null
                && remarkVo.getRemark() != null
                && remarkVo.getRemark().getUser() != null
                && remarkVo.getRemark().getUser().getUserId() != null
                && remarkVo.getRemark().getUser().getUserId()
                .equals(UserManager.getInstance().getUserId());
    }

    /**
     * Returns null when the info, its remark or the remark id is missing.
     */
    private String getRemarkId(RemarkInfo remarkInfo) {
        return remarkInfo != null && remarkInfo.getRemark() != null
                && remarkInfo.getRemark().getId() != null
                ? remarkInfo.getRemark().getId() : null;
    }

    /**
     * True when the remark's id appears in the user's uped list. Example: remark id "r1" with uped
     * ["r0","r1"] gives true; a null id or a null list gives false.
     */
    private boolean isThumbUp(RemarkInfo remarkInfo, UserThumbUpVo thumbUpVo) {
        String remarkId = getRemarkId(remarkInfo);
        List<String> ups = getUps(thumbUpVo);
        if (ups != null && remarkId != null) {
            for (String up : ups) {
                if (remarkId.equals(up)) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<String> getUps(UserThumbUpVo thumbUpVo) {
        return thumbUpVo != null ? thumbUpVo.getUped() : null;
    }

    private Map<String, Long> getUpsMap(UserThumbUpVo thumbUpVo) {
        return thumbUpVo != null ? thumbUpVo.getUps() : null;
    }

    /**
     * Looks the key up in the ups map and falls back to 0 when the map, the key or the entry is
     * null. Example: ups {"r1": 5} with key "r1" gives 5, and key "r2" gives 0.
     */
    private long getUpCount(UserThumbUpVo thumbUpVo, String remarkId) {
        long upCount = 0L;
        Map<String, Long> up = getUpsMap(thumbUpVo);
        if (up != null && remarkId != null) {
            Long count = up.get(remarkId);
            upCount = count != null ? count : 0L;
        }
        return upCount;
    }

    private void initCommentView() {
        // Registers this fragment as the comment host and tokenCall as the id provider, using the
        // fragment's loader manager.
        commentView.initialize(getLoaderManager(),
                getActivity(), 2, tokenCall, this);
    }

    /**
     * Merges the two loaded values into remarkVo, then builds the header once and afterwards only
     * updates it.
     */
    final void applyHeader() {
        if (remarkVo != null && userThumbUpVo != null) {

            boolean isThumb = isThumbUp(remarkVo, userThumbUpVo);
            remarkVo.setThumbState(isThumb);
            // The count is looked up with recommendId, the same id that getTargetId gives the
            // comment view.
            long upCount = getUpCount(userThumbUpVo, recommendId);
            remarkVo.setUpCount(upCount);
            // The first build calls refresh so the comment view picks up the new header from
            // getCustomHeader; later calls swap the remark into the existing item and only notify
            // a data change.
            if (headerItem == null) {
                headerItem = new RemarkItem(getActivity(), remarkVo, onClickHeader);
                commentView.refresh();
            } else {
                headerItem.setRemark(remarkVo);
                commentView.notifyDataChanged();
            }
        }
    }

    @Override
    public boolean prepareEnvResult() {
        // Both checks must pass, and ensureLoggedIn runs only when the network is usable because
        // && stops at the first false.
        return AccessChecks.isNetworkUsable()
                && AccessChecks.ensureLoggedIn(getActivity());
    }

    @Override
    public void showSendingData() {
        // 显示进度条
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeletingData() {
        // 显示进度条
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Hides the bar shown by showSendingData or showDeletingData.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }

    @Override
    public String getTargetId() {
        return recommendId;
    }

    @Override
    public CommentItemBase getCustomHeader() {
        // Null until applyHeader has built the header.
        return headerItem;
    }

    @Override
    public boolean showCommentBar() {
        return true;
    }

    @Override
    public void onClickItem(CommentViewVo commentViewVo) {
        commentView.showCommentMenu(commentViewVo);
    }

    @Override
    public void onInitLoader() {
        // The two loaders are independent, and the comment view is initialised right after they
        // start, without waiting for their results.
        super.onInitLoader();
        // 加载推荐语详情
        initLoader(LOADER_ID_DETAILS, null, remarkCallback);
        // 加载点赞个人信息
        initLoader(LOADER_ID_THUMB_PERSONAL, null, thumbDataCallback);
        // 加载评论界面
        initCommentView();
    }

    @Override
    public void onDeleteCommentCallback(CommentResult commentResult, String bizId) {
        // Only successful deletes are reported, with the source and the deleted item's biz id.
        if (commentResult.isSuccess()) {
            Map<String, String> v = new HashMap<String, String>(2);
            v.put("from", "recommend");
            v.put("reply", bizId);
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(),
                            "Comment", "Delete", v);
        }
    }

    /**
     * An exception carried by the result is mapped to a comment error code and dispatched; a null
     * result or a result without an exception does nothing.
     */
    public void onUpdateCommentCallback(CommentResult commentResult, String bizId) {
        if (commentResult != null) {
            CommentException exception =
                    commentResult.getException();
            if (exception != null) {
                ExceptionDispatcher.dispatch(getActivity(),
                        ErrorCodeMapper.toCommentErrorCode(exception));
            }
        }
    }

    @Override
    public void onGetCommentsCallback(CommentResult commentResult) {
        // Same handling as for updates: only an exception carried by the result is mapped and
        // dispatched.
        if (commentResult != null) {
            CommentException exception =
                    commentResult.getException();
            if (exception != null) {
                ExceptionDispatcher.dispatch(getActivity(),
                        ErrorCodeMapper.toCommentErrorCode(exception));
            }
        }
    }

    @Override
    public void onAddCommentCallback(CommentResult commentResult, String bizId) {
        // On success the add is reported, with reply set only for a non-empty bizId; on failure,
        // an exception carried by the result is mapped and dispatched.
        if (commentResult.isSuccess()) {
            Map<String, String> v = new HashMap<String, String>(2);
            v.put("from", "recommend");
            if (StringUtils2.isNotEmpty(bizId)) {
                v.put("reply", bizId);
            }
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(),
                            "Comment", "Add", v);
        } else {
            CommentException exception =
                    commentResult.getException();
            if (exception != null) {
                ExceptionDispatcher.dispatch(getActivity(),
                        ErrorCodeMapper.toCommentErrorCode(exception));
            }
        }
    }

    @Override
    public void onCommentReportCallback(CommentResult commentResult,
                                        String faq, String bizId) {
        // Shows a progress dialog, sends faq as feedback with an empty second text and reports the
        // event; the dialog stays open until reportFeedbackResult dismisses it.
        getDialogManager().showProgress(
                getActivity().getString(R.string.dialog_text_send_feedback));
        CoreManager.getCore(FeedbackApi.class).submitFeedback(faq, "");
        Map<String, String> v = new HashMap<String, String>(2);
        v.put("from", "recommend");
        v.put("id", bizId);
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(),
                        "Comment", "Report", v);
    }

    @Override
    public void reportFeedbackResult(boolean result) {
        // Dismisses the dialog opened in onCommentReportCallback, then shows a success or failure
        // toast.
        getDialogManager().dismiss();
        if (result) {
            toast(R.string.message_send_feedback_success);
        } else {
            toast(R.string.message_send_feedback_fail);
        }
    }

}
