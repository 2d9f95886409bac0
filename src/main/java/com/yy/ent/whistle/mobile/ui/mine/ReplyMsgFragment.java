/*
 * Screen for writing a reply. The arguments supply the target id and type, the id being replied to
 * and the sender name shown in the action bar. initParams builds a CommentRequester whose
 * SendCommentController posts to the target, using a comment type derived from the target type.
 * sendReply hides the keyboard and sends the text together with replyToId. The send button starts
 * disabled, onPrepareRightActionBar enables it only for non-empty text, and input is capped at
 * MAX_LENGTH characters.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.yy.android.bass.commentsdk.ui.comment.CommentRequester;
import com.yy.android.bass.commentsdk.ui.comment.CommentRequesterBuilder;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentController;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的——回复用户的页面
 */
public class ReplyMsgFragment extends BaseFragment {

    /**
     * Maximum number of characters, enforced by the LengthFilter in filters.
     */
    public static final int MAX_LENGTH = 2000;

    // 回复的对象名
    public static final String SENDER_NAME_KEY = "sender";

    // 被回复的对象的id
    public static final String REPLY_TO_ID_KEY = "replyToId";

    // 去评论的话题id
    public static final String TARGET_ID_KEY = "targetId";
    /**
     * Argument key for the target type, which selects both the comment type and the statistics
     * "from" value.
     */
    public static final String TARGET_TYPE_KEY = "targetType";

    private CommentRequester mController;
    private ErdActionBar customActionBar;
    private EditText mEditText;
    ProgressBar mProgress;

    private String replyToId;
    private String targetId;
    private int targetType;

    /**
     * Text watcher bound to this fragment and attached to the edit text in initView.
     */
    private ReplyTextWatcher textWatcher = new ReplyTextWatcher(this, (byte) 0);

    private InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) };

    /**
     * Id provider handed to SendCommentController in initParams.
     */
    private CommentIdProvider tokenCall = new TicketProvider(this);

    /**
     * True only when the edit text is non-empty.
     */
    private boolean canPublish() {
        return !StringUtils2.isEmpty(mEditText.getText().toString());
    }

    final void onPrepareRightActionBar() {
        customActionBar.setRightEnabled(canPublish());
    }

    /**
     * Does not check canPublish itself. It relies on the send button being disabled while the text
     * is empty.
     */
    final void sendReply() {
        // 发表
        InputMethodUtils.hideSoftInput(getActivity(), mEditText);
        String text = mEditText.getText().toString();
        mController.sendComment(text, replyToId);
    }

    final void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    final void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void findViews(View v) {
        super.findViews(v);

        mEditText = (EditText) v.findViewById(R.id.et_reply);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
    }

    /**
     * getArguments must be non-null. A missing target type reads as 0 through Bundle.getInt, which
     * gives comment type 4.
     */
    @Override
    protected void initParams() {
        super.initParams();

        targetId = getArguments().getString(TARGET_ID_KEY);
        targetType = getArguments().getInt(TARGET_TYPE_KEY);
        replyToId = getArguments().getString(REPLY_TO_ID_KEY);
        int commentType = getCommentType(targetType);

        mController =
            CommentRequesterBuilder
                .create(getLoaderManager())
                .withSendController(
                    new SendCommentController(getActivity(), targetId, commentType, tokenCall,
                        new ReplyProgressListener(this, (byte) 0))).build();
    }

    /**
     * Only topics (900) map to 3; every other type, including 912 and 0, maps to 4.
     */
    private int getCommentType(int targetType) {
        int result = 4;
        switch (targetType) {
        case 900:
            // 话题
            result = 3;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * 912 gives "subject"; 900 and every other type give "topic".
     */
    private String getFromType(int targetType) {
        String result = "topic";
        switch (targetType) {
        case 912:
            // 评论
            result = "subject";
            break;
        case 900:
            // 话题
            result = "topic";
            break;
        default:
            break;
        }
        return result;
    }

    @Override
    protected void initView() {
        super.initView();
        // The filter is installed before the watcher, so the text the watcher sees is already
        // capped.
        mEditText.setFilters(filters);
        mEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The sender name from the arguments becomes the subtitle after the reply-to hint.
        Bundle b = getArguments();
        String name = b.getString(SENDER_NAME_KEY);
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitle(R.string.consultation_reply);
        customActionBar.setPrimaryAndSutTitle(getString(R.string.comment_hint_replyto), name);
        customActionBar.setRightTextOnly(R.string.comments_send);
        // 发布初始不可用
        customActionBar.setRightEnabled(false);
        customActionBar.setActionListener(new ReplyMsgActionListener(this));
        return customActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_reply_msg;
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftInput(getActivity(), mEditText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested first, so the keyboard opens on the reply field.
        mEditText.requestFocus();
        InputMethodUtils.showSoftInput(getActivity(), mEditText, 600L);
    }

    /**
     * Logs a Comment/Add event with the derived "from" value, the target id and the reply-to id.
     */
    final void reportStatistic() {
        Map<String, String> result = new HashMap<>(2);
        String from = getFromType(targetType);
        result.put("from", from);
        result.put("targetId", targetId);
        result.put("reply", replyToId);
        CoreManager.getCore(StatisticsApi.class)
            .reportEventWithParams(UserManager.getInstance().getUid(), "Comment", "Add", result);
    }

}
