/*
 * Confirmation dialog handler for deleting a recommendation: the positive button asks the
 * fragment's controller to delete the comment with the stored id, and the negative button does
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class RecommendsConfirmListener implements DialogActionListener {
    final RecommendsFragment fragment;
    final String recommendId;

    RecommendsConfirmListener(RecommendsFragment fragment, String recommendId) {
        this.fragment = fragment;
        this.recommendId = recommendId;
    }

    @Override
    public final void onPositive() {
        fragment.mController.deleteComment(recommendId);
    }

    @Override
    public final void onNegative() {

    }
}
