/*
 * Handles comment deletion on the recommendations list: a progress dialog is shown when deletion
 * starts and dismissed when the result arrives, whatever the outcome.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class RecommendsCommentListener implements DeleteCommentListener {
    final RecommendsFragment fragment;

    RecommendsCommentListener(RecommendsFragment fragment) {
        this.fragment  = fragment;
    }

    @Override
    public final void onDeleteResult(CommentResult result, String commentId) {
        fragment.progressDialog.dismissDialog();
        // On success, the deleted id is passed to reportStatistic, a success toast is shown and
        // the list reloads; on failure, only a failure toast is shown.
        if (result.isSuccess()) {
            fragment.reportStatistic(commentId);
            ToastUtil.show(fragment.getActivity(), R.string.delete_success);
            fragment.reloadData();
        } else {
            ToastUtil.show(fragment.getActivity(), R.string.delete_fail);
        }
    }

    @Override
    public final void onDeleteStart() {
        fragment.progressDialog.showDialog();
    }
}
