/*
 * Lets a comment row report taps and favor toggles, and ask whether toggling is allowed.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;

public interface CommentItemCallback {
    public void onCommentClick(CommentViewVo comment);

    public void onFavorClick(CommentViewVo comment, boolean state);

    boolean isFavorEnabled();
}
