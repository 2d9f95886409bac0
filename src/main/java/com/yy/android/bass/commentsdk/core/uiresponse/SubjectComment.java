/*
 * A CommonComment whose favor control is always shown, ignoring any value set through
 * setShowFavor.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;

public class SubjectComment extends CommonComment {

    public SubjectComment(CommentVo commentVo) {
        super(commentVo);
    }

    @Override
    public boolean shouldShownFavor() {
        return true;
    }
}
