/*
 * Shows and manages the comment list for one subject inside a CommentView. Arguments supply the
 * subject id, title and app id; the title goes to the action bar, and the app id picks the comment
 * type once the activity exists. The comment widget calls back into this host for environment
 * checks, progress dialogs and load, add, update, delete and report results. Each result first
 * passes through checkResult, which dispatches any comment error, and successful adds, deletes and
 * reports are then sent as statistics events keyed by the subject id. The fragment stays on the
 * event bus from attach to detach.
 */
package com.yy.ent.whistle.mobile.ui.discovery.subject;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;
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
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.Map;

public class SubjectCommentFragment extends BaseFragment implements CommentViewHost, LoginClient, FeedbackReportClient {
	public static final String SUBJECT_ID_KEY = "subject";
	public static final String SUBJECT_TITLE_KEY = "subject_title";
	public static final String APPID_KEY = "appId";

	private CommentView commentView;
	private ProgressBar progressBar;
	private ErdActionBar customActionBar;

	private String subjectId;
	private String subjectName;
	private String appId;

	/**
	 * Built by the field initializer and handed to the comment view in initCommentView; it keeps a
	 * reference to this fragment so it can dispatch login errors.
	 */
	private CommentIdProvider tokenCall = new LoginTicketProvider(this);

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.layout_subject_comment_fragment;
	}

	@Override
	protected void findViews(View parent) {
		super.findViews(parent);
		commentView = (CommentView) parent.findViewById(R.id.commentView);
		progressBar = (ProgressBar) parent.findViewById(R.id.progressBar);
	}

	@Override
	protected void initParams() {
		super.initParams();
		// Without arguments all three fields stay null, so getTargetId returns null and the action
		// bar keeps the title set in onCreateCustomActionBar.
		if (getArguments() != null) {
			subjectId = getArguments().getString(SUBJECT_ID_KEY);
			subjectName = getArguments().getString(SUBJECT_TITLE_KEY);
			appId = getArguments().getString(APPID_KEY);
			// customActionBar must already exist here, so this relies on onCreateCustomActionBar
			// having run before initParams.
			customActionBar.setCenterTitle(subjectName);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Paired with the unregister in onDetach, so the bus drops this fragment once it leaves
		// its activity.
		EventBus.register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.unregister(this);
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showTitle(R.string.erdong_special_subject);
		customActionBar.setActionListener(new SubjectCommentBackListener(this));
		return customActionBar;
	}

	private void initCommentView() {
		int type = CommentTypeConfig.toCode(appId);
		// fall back to the default comment type when the app id is unknown
		if(type <= 0){
			type = 4;
		}
		// Needs the activity and the loader manager, so it runs from onActivityCreated; tokenCall
		// supplies the ticket, and this fragment is the host for every callback below.
		commentView.initialize(this.getLoaderManager(), getActivity(), type, tokenCall, this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initCommentView();
	}

	@Override
	public boolean prepareEnvResult() {
		// The login check runs only when the network is usable, because && stops at the first
		// false.
		boolean allowed = AccessChecks.isNetworkUsable() && AccessChecks.ensureLoggedIn(getActivity());
		return allowed;
	}

	@Override
	public String getUserId() {
		return UserManager.getInstance().getUserId();
	}

    public void onUpdateCommentCallback(CommentResult result, String text) {
        checkResult(result);
    }

	@Override
	public void onAddCommentCallback(CommentResult result, String msg) {
		checkResult(result);
		// On success the event carries the source, the subject id and, when the text is non-empty,
		// the reply text; for example, an empty msg sends only from and targetId.
		if (result != null && result.isSuccess()) {
			Map<String, String> paramsMap = new HashMap<String, String>(2);
			paramsMap.put("from", "subject");
			paramsMap.put("targetId", getTargetId());
			if (StringUtils2.isNotEmpty(msg)) {
				paramsMap.put("reply", msg);
			}
			long uid = UserManager.getInstance().getUid();
			CoreManager.getCore(StatisticsApi.class).reportEventWithParams(uid, "Comment", "Add", paramsMap);
		} else {
			// A null result also ends up here with ce null, so it gets the generic failure toast.
			CommentException ce = result != null ? result.getException() : null;
			// An exception has already been dispatched by checkResult.
			if (ce == null) {
				ToastUtil.show(getActivity(), R.string.add_comment_fail);
			}
		}
	}

	@Override
	public void showSendingData() {
		getDialogManager().showProgress(getString(R.string.send_comment_loading));
	}

	@Override
	public void hideProgress() {
		getDialogManager().dismiss();
	}

	@Override
	public boolean showLoadingData() {
		return false;
	}

	@Override
	public void onDeleteCommentCallback(CommentResult result, String id) {
		checkResult(result);
		if (result != null && result.isSuccess()) {
			Map<String, String> paramsMap = new HashMap<String, String>(2);
			paramsMap.put("from", "subject");
			paramsMap.put("targetId", getTargetId());
			// The deleted comment's id is sent under the reply key; failures get no toast here
			// beyond what checkResult dispatched.
			paramsMap.put("reply", id);
			long uid = UserManager.getInstance().getUid();
			CoreManager.getCore(StatisticsApi.class).reportEventWithParams(uid, "Comment", "Delete", paramsMap);
		}
	}

	@Override
	public void showDeletingData() {
		getDialogManager().showProgress(getString(R.string.delete_comment_loading));
	}

	@Override
	public boolean showCommentBar() {
		return true;
	}

	@Override
	public CommentItemBase getCustomHeader() {
		return null;
	}

	@Override
	public void onCommentReportCallback(CommentResult result, final String content, String commentId) {
		checkResult(result);
		// The progress dialog and the feedback submission happen whatever the result; the dialog
		// is closed in reportFeedbackResult.
		getDialogManager().showProgress(getActivity().getString(R.string.waiting));
		CoreManager.getCore(FeedbackApi.class).submitFeedback(content, "");
		if (result != null && result.isSuccess()) {
			Map<String, String> paramsMap = new HashMap<String, String>(2);
			paramsMap.put("from", "subject");
			paramsMap.put("id", commentId);
			paramsMap.put("targetId", getTargetId());
			long uid = UserManager.getInstance().getUid();
			CoreManager.getCore(StatisticsApi.class).reportEventWithParams(uid, "Comment", "Report", paramsMap);
		}
	}

	/**
	 * Null results and results without an exception are ignored; otherwise the exception is mapped
	 * to an error code and dispatched to the activity.
	 */
	private void checkResult(CommentResult result) {
		if (result != null) {
			CommentException ce = result.getException();
			if (ce != null) {
				ExceptionDispatcher.dispatch(getActivity(), ErrorCodeMapper.toCommentErrorCode(ce));
			}
		}
	}

	@Override
	public void onGetCommentsCallback(CommentResult result) {
		checkResult(result);
	}

	@Override
	public void onClickItem(CommentViewVo item) {
		commentView.showCommentMenu(item);
	}

	@Override
	public void onLogin(UserInfo userInfo) {
		// A null user info leaves the comment view unchanged.
		if (userInfo != null) {
			commentView.notifyLogin(userInfo.getUserId());
		}

	}

	@Override
	public void onLogout(boolean isLogoutSuccess) {
		// A failed logout leaves the comment view in its current state.
		if (isLogoutSuccess) {
			commentView.notifyLogout();
		}

	}

	@Override
	public String getTargetId() {
		// Serves as the comment target and as targetId in every statistics event; it is null when
		// the fragment had no arguments.
		return subjectId;
	}

	@Override
	public void reportFeedbackResult(boolean isSuccess) {
		// Closes the progress dialog opened in onCommentReportCallback before showing the outcome.
		getDialogManager().dismiss();
		if (isSuccess) {
			toast(R.string.feedback_submit_success);
		} else {
			toast(R.string.feedback_submit_fail);
		}
	}

}
