/*
 * Send listener for ReplyMsgFragment's comment reply. It shows progress when sending starts and
 * hides it when a result arrives.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class ReplyProgressListener implements SendCommentListener {
    final ReplyMsgFragment fragment;

    private ReplyProgressListener(ReplyMsgFragment fragment) {
        this.fragment = fragment;
    }

    ReplyProgressListener(ReplyMsgFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void onSendStart() {
        this.fragment.showProgress();
    }

    @Override
    public final void onSendResult(CommentResult result, CommentReplyPair replyPair) {
        this.fragment.hideProgress();
        // On success the statistic is reported and a toast is shown before leaving. On failure
        // only the fail toast appears, and the screen stays open.
        if (result.isSuccess()) {
            this.fragment.reportStatistic();
            ToastUtil.show(this.fragment.getActivity(), R.string.publish_success);
            // goBack is posted on the progress view's message queue, so it runs after this
            // callback returns rather than inside it.
            this.fragment.mProgress.post(new ReplyBackRunnable(this));
        } else {
            ToastUtil.show(this.fragment.getActivity(), R.string.publish_fail);
        }
    }
}
