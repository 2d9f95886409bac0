/*
 * Reloads a loader's content when a comment is added to or deleted from the watched topic, when a
 * user logs in, or when the last user logs out. The app id and topic id given at construction are
 * kept, and each incoming event is compared against them. A match calls notifyContentChange from
 * the LoaderObserver base. The comment callbacks come from the comment SDK's broadcast listeners,
 * and the login callbacks come from LoginClient.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.commentsdk.core.api.broadcast.AddCommentListener;
import com.yy.android.bass.commentsdk.core.api.broadcast.DeleteCommentListener;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class CheckUserRecommendObserver extends LoaderObserver implements AddCommentListener,
        DeleteCommentListener, LoginClient {

    private String appId;
    private String topicId;

    public CheckUserRecommendObserver(BaseAsyncLoader loader, String appId, String topicId) {
        super(loader);
        this.appId = appId;
        this.topicId = topicId;
    }

    @Override
    public void onAddComment(String appId, CommentViewVo result, String id, boolean isSelf) {
        boolean isAppIdEqual = false;
        boolean isTopicIdEuqal = false;
        // Both ids must match to reload: for example, stored ("a1", "t1") reloads on ("a1", …,
        // "t1", …) but not on ("a2", …, "t1", …).
        if (this.appId != null && this.appId.equals(appId)) {
            isAppIdEqual = true;
        }
        if (topicId.equals(id)) {
            isTopicIdEuqal = true;
        }

        if (isAppIdEqual && isTopicIdEuqal) {
            notifyContentChange();
        }
    }

    @Override
    public void onDeleteComplete(String appId, String commentId, String username) {
        // The observer does nothing unless it holds a non-empty app id of its own; the event's
        // appId argument is not compared here.
        if (StringUtils2.isEmpty(this.appId)) {
            return;
        }
        // The stored topic id is matched against the commentId argument, and the username argument
        // plays no part.
        if (topicId != null && topicId.equals(commentId)) {
            notifyContentChange();
            return;
        }
    }

    @Override
    public void onLogin(UserInfo user) {
        if (user != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean lastUser) {
        // Only a logout flagged as the last user reloads; other logouts are ignored.
        if (lastUser) {
            notifyContentChange();
        }
    }

}
