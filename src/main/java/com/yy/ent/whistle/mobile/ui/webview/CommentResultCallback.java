/*
 * Drives the fragment's UI while a comment is sent. The progress view is shown on start and hidden
 * on result. On success it reports the statistic, shows the comment controller and toasts a
 * confirmation. On failure the exception is mapped to an error code and passed to
 * ExceptionDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class CommentResultCallback implements SendCommentListener {

    final WebViewFragment fragment;

    CommentResultCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSendStart() {
        fragment.showProgressDialog();
    }

    @Override
    public final void onSendResult(CommentResult result, CommentReplyPair pushCommentRecord) {
        fragment.hideProgress();
        if (result.isSuccess()) {
            // urlConfig.getComment() is non-null here, because initWebConfig creates this callback
            // only on its comment branch.
            fragment.reportStatistic(fragment.urlConfig.getComment().getTargetId(),
                fragment.urlConfig.getComment().getAppId());
            fragment.mCommentController.show();
            ToastUtil.show(fragment.getActivity(), R.string.comment_send_result_tips_1);
        } else {
            CommentException exception = result.getException();
            // A failed result without an exception shows nothing beyond hiding the progress view.
            if (exception != null) {
                ExceptionDispatcher.dispatch(fragment.getActivity(), ErrorCodeMapper
                    .toCommentErrorCode(exception));
            }
        }
    }
}
