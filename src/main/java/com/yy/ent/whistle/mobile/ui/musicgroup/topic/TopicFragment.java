/*
 * Shows one topic and its comments: it loads the topic by id, then hosts a CommentView whose
 * header is built from the loaded topic. onInitLoader starts the content loader when an id was
 * passed, and TopicContentCallback stores the result in topic, rebuilds the options menu and
 * initializes the comment widget. The options menu offers share to every viewer and adds delete
 * when the viewer's user id matches the author's; delete goes through a confirmation dialog and a
 * second loader. Successful comment adds and deletes, and reports, are sent to statistics, and
 * comment errors are mapped and dispatched through ExceptionDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentView;
import com.yy.android.bass.commentsdk.ui.widget.CommentViewHost;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDeleteResult;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDetail;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupTopicAdapter;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题内容页
 */
/**
 * Fragment for topic detail page.
 */
public class TopicFragment extends BaseFragment implements LoginClient, CommentViewHost, FeedbackReportClient {


    /**
     * Also used as the action bar title text.
     */
    private static final String TAG = "话题";

    /**
     * The two loader ids must differ so that the content loader and the delete loader do not
     * replace each other in the LoaderManager.
     */
    private static final int LOAD_ID = 0;

    private static final int DELETE_LOAD_ID = 1;

    /**
     * TopicOptionsListener matches action ids 0 and 1 as literals, so changing these values means
     * changing that switch too.
     */
    private static final int TOPIC_SHARE_ID = 0;

    private static final int TOPIC_DELETE_ID = 1;

    /**
     * Bundle key for the topic id; it is read from the fragment arguments and from the loader
     * bundles.
     */
    public static final String TOPIC_ID = "topicId";

    // 加载内容
    private View loadingView;
    /**
     * 自定义actionbar
     */
    private ErdActionBar customActionBar;

    private CommentView commentView;

    /**
     * Created only in onInitLoader, and only when topicId is non-null.
     */
    private TopicContentCallback filterDataLoaderCallback;

    /**
     * Read from the arguments in initParams; it stays null when there are no arguments or no key.
     */
    String topicId;

    private CommentIdProvider tokenCall = new LoginTokenCall(this);

    /**
     * Null until TopicContentCallback.handleData assigns it; the share action, the delete
     * broadcast and the comment header all read it.
     */
    TopicDetail topic;

    /**
     * Starts as the share-only menu from onCreateCustomActionBar and is replaced by a
     * delete-and-share menu when the viewer is the author.
     */
    private OptionsMenu menu;

    private ResultLoaderCallback<TopicDeleteResult> TopicDeleteFilterDataLoaderCallback = new TopicDeleteCallback(this);
    /**
     * 初始化评论区域
     */
    final void initCommentView() {
        // Called from TopicContentCallback.handleData after topic has been assigned.
        commentView.initialize(getLoaderManager(), getActivity(), 3, tokenCall, this);
    }

    final void initCustomActionbarView() {
        String selfUserId = UserManager.getInstance().getUserId();
        String userId = topic.getUserId();
        // Both ids must be non-empty and equal. For example, a viewer "42" on a topic by "42" gets
        // delete and share, while a logged-out viewer with an empty id keeps the share-only menu.
        if (!TextUtils.isEmpty(selfUserId) && !TextUtils.isEmpty(userId) && selfUserId.equals(userId)) {
            menu = new OptionsMenu(customActionBar, getActivity(), this.onCreateShareDeleteItems(), this.onCreateOptionsListener());
        }
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        commentView = (CommentView) rootView.findViewById(R.id.comment_widget);
        loadingView = rootView.findViewById(R.id.loading);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Without arguments topicId stays null, and onInitLoader then loads nothing.
        if (getArguments() != null) {
            topicId = getArguments().getString(TOPIC_ID);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public boolean showCommentBar() {
        return true;
    }

    @Override
    public boolean prepareEnvResult() {
        // The && short-circuits, so the login check runs only when the network is usable.
        return AccessChecks.isNetworkUsable() && AccessChecks.ensureLoggedIn(getActivity());
    }

    private void requestData(boolean isRestart) {
        // A forced restart always reloads; otherwise the loader runs only when it holds no data
        // yet.
        if (isRestart || !haveDataInLoader(getLoaderManager().getLoader(LOAD_ID))) {
            showLoadingView();
            Bundle b = new Bundle();
            b.putString(TOPIC_ID, topicId);
            restartLoader(isRestart, LOAD_ID, b, filterDataLoaderCallback);
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText(TAG);
        // 默认显示更多按钮
        customActionBar.showRightImage();
        // The more button starts enabled; showNoData disables it, and that stops showOptionsMenu
        // from opening the menu.
        customActionBar.setRightEnabled(true);

        customActionBar.setActionListener(new TopicActionBarListener(this));

        // Every viewer first gets share only; initCustomActionbarView adds delete for the author
        // once the topic has loaded.
        menu = new OptionsMenu(customActionBar, getActivity(), this.onCreateShareItems(), this.onCreateOptionsListener());
        return customActionBar;

    }

    private ActionListener onCreateOptionsListener() {
        return new TopicOptionsListener(this);
    }

    private List<ActionEvent> onCreateShareDeleteItems() {
        List<ActionEvent> items = new ArrayList<>(2);
        ActionEvent delete = new ActionEvent(R.drawable.icon_delete_topic, R.string.erd_delete, TOPIC_DELETE_ID);
        items.add(delete);
        ActionEvent share = new ActionEvent(R.drawable.icon_share, R.string.erd_share, TOPIC_SHARE_ID);
        items.add(share);
        return items;
    }

    private List<ActionEvent> onCreateShareItems() {
        List<ActionEvent> items = new ArrayList<>(1);
        ActionEvent share = new ActionEvent(R.drawable.icon_share, R.string.erd_share, TOPIC_SHARE_ID);
        items.add(share);
        return items;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_topic_layout;
    }

    final void requestDeleteTopic() {
        Bundle b = new Bundle();
        b.putString(TOPIC_ID, topicId);
        // Restarts instead of reusing the loader, so each confirmation runs a new delete request
        // rather than replaying an earlier result.
        restartLoader(true, DELETE_LOAD_ID, b, TopicDeleteFilterDataLoaderCallback);
    }

    final void showDeleteDialog() {
        // Confirming goes to DeleteConfirmDialogCallback, which calls requestDeleteTopic.
        getDialogManager().showConfirmDialog(getString(R.string.dialog_title), getString(R.string.dialog_delete_cancel), getString(R.string.dialog_delete_confirm), true, new DeleteConfirmDialogCallback(this));
    }

    final void showLoadingView() {
        // These two views are toggled as a pair, and showMainView does the reverse.
        loadingView.setVisibility(View.VISIBLE);
        commentView.setVisibility(View.GONE);
    }

    final void showMainView() {
        loadingView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
    }

    @Override
    public CommentItemBase getCustomHeader() {
        return this.customCommentHeader();
    }

    private CommentItemBase customCommentHeader() {
        // Built from topic at call time; before the content loads that field is still null.
        return new GroupTopicAdapter(getActivity(), topic);
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here is paired with unregister in onDetach, so events stop once the
        // fragment is detached.
        EventBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.unregister(this);
    }

    @Override
    public void onLogin(UserInfo info) {
        // A null user info is ignored.
        if (info != null) {
            commentView.notifyLogin(info.getUserId());
        }
    }

    @Override
    public void onLogout(boolean isSuccessful) {
        // A failed logout leaves the comment view's login state unchanged.
        if (isSuccessful) {
            commentView.notifyLogout();
        }
    }

    @Override
    public String getTargetId() {
        // The topic id also serves as the comment target id and is sent with each statistics event
        // below.
        return topicId;
    }

    @Override
    public void onClickItem(CommentViewVo vo) {
        commentView.showCommentMenu(vo);
    }

    @Override
    public void showDeletingData() {
        DialogHelper dialogManager = getDialogManager();
        getActivity();
        dialogManager.showProgress(getString(R.string.dialog_data_deleting));
    }

    @Override
    public void showSendingData() {
        DialogHelper dialogManager = getDialogManager();
        getActivity();
        dialogManager.showProgress(getString(R.string.dialog_data_sending));
    }

    @Override
    public void hideProgress() {
        getDialogManager().dismiss();
    }

    @Override
    public void onAddCommentCallback(CommentResult result, String info) {
        if (result.isSuccess()) {
            // 统计发表评论的来源
            Map<String, String> detail = new HashMap<String, String>(2);
            detail.put("from", "topic");
            detail.put("targetId", getTargetId());
            // The reply field is added only for a non-empty info, so a plain comment reports just
            // from and targetId.
            if (StringUtils2.isNotEmpty(info)) {
                detail.put("reply", info);
            }
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                    "Comment",
                    "Add",
                    detail);
        } else {
            // A failure with an exception is mapped to a comment error code and dispatched; a
            // failure without one falls back to a generic send-failure toast.
            CommentException ex = result.getException();
            if (ex != null) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ex));
            } else {
                ToastUtil.show(getActivity(), R.string.dialog_sending_fail);
            }
        }
    }

    public void onUpdateCommentCallback(CommentResult result, String info) {
        // Only failures are acted on here; a null result, or one without an exception, is ignored.
        if (null != result) {
            CommentException ex = result.getException();
            if (null != ex) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ex));
            }
        }
    }

    @Override
    public void onDeleteCommentCallback(CommentResult result, String info) {
        if (result.isSuccess()) {
            Map<String, String> detail = new HashMap<String, String>(2);
            detail.put("from", "topic");
            detail.put("targetId", getTargetId());
            // Unlike the add callback, reply is put even when info is empty or null.
            detail.put("reply", info);
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                    "Comment",
                    "Delete",
                    detail);
        }
    }

    /**
     * 点击举报按钮回调
     */
    @Override
    public void onCommentReportCallback(CommentResult result, String content, String targetId) {
        DialogHelper dialogManager = getDialogManager();
        getActivity();
        // reportFeedbackResult dismisses this progress dialog when the feedback submission reports
        // back.
        dialogManager.showProgress(getActivity().getString(R.string.dialog_data_reporting));
        CoreManager.getCore(FeedbackApi.class).submitFeedback(content, "");
        // 举报的来源
        Map<String, String> detail = new HashMap<String, String>(2);
        detail.put("from", "topic");
        // id holds the reported item's target id, and targetId holds the topic id.
        detail.put("id", targetId);
        detail.put("targetId", getTargetId());
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                "Comment",
                "Report",
                detail);
    }

    @Override
    public void onGetCommentsCallback(CommentResult result) {
        if (result != null) {
            CommentException exception = result.getException();
            if (exception != null) {
                ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(exception));
            }
        }
    }

    @Override
    public boolean showLoadingData() {
        return false;
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Passing true forces the content loader to restart even if it already holds data.
        requestData(true);
    }

    @Override
    public void reportFeedbackResult(boolean isSuccess) {
        // Closes the reporting progress dialog before toasting the outcome.
        getDialogManager().dismiss();
        if (isSuccess) {
            toast(R.string.feedback_send_success);
        } else {
            toast(R.string.feedback_send_error);
        }
    }

    @Override
    public void showNoData() {
        super.showNoData(R.drawable.ic_state_no_post, R.string.data_empty_comment);
        // Disabling the right button also keeps showOptionsMenu from opening the menu.
        customActionBar.setRightEnabled(false);
    }

    @Override
    protected void hideOptionsMenu() {
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
    }

    @Override
    protected boolean showOptionsMenu() {
        // The menu opens only when the button is enabled and the menu is not already showing; the
        // base class result is returned either way.
        if (customActionBar.isRightEnabled() && !menu.isShowing()) {
            menu.show();
        }
        return super.showOptionsMenu();
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // initLoader reuses an existing loader's data, unlike the forced restart in
        // requestData(true).
        if (topicId != null) {
            filterDataLoaderCallback = new TopicContentCallback(this);
            Bundle b = new Bundle();
            b.putString(TOPIC_ID, topicId);
            initLoader(LOAD_ID, b, filterDataLoaderCallback);
        }
    }

    @Override
    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }

}
