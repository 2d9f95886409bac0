/*
 * Adapts a CommentVo into a CommentViewVo. Id, content, floor, time and author fields are read
 * from the wrapped object on every call, while favor count, favor state, the nested reply view and
 * the show-favor flag are kept in this wrapper. The favor count is copied once from the up count
 * at construction, so later likes change only the wrapper. Author getters return null when the
 * CommentVo has no user.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;

public class CommonComment implements CommentViewVo {

    /**
     * Never null, because the constructor puts an empty CommentVo in place of a null one.
     */
    private CommentVo commentVo;
    private long favorCount;
    /**
     * Stays STATE_NOT_READY until one of the setFavorState overloads runs.
     */
    private ThumbState favorState = ThumbState.STATE_NOT_READY;
    private CommonComment replayVo;
    private boolean showFavor;

    public CommonComment(CommentVo commentVo) {
        // With a null argument replaced by a fresh CommentVo, every getter can dereference
        // commentVo without a check and returns that empty object's defaults.
        if (commentVo == null) {
            commentVo = new CommentVo();
        }
        this.commentVo = commentVo;
        // A snapshot of the up count; changes made later to the CommentVo's up count are not seen
        // by getFavorCount.
        favorCount = commentVo.getUpCount();
    }

    @Override
    public String getAvatar() {
        return commentVo.getUser() != null ? commentVo.getUser().getAvatar() : null;
    }

    @Override
    public String getCommentId() {
        return commentVo.getId();
    }

    @Override
    public String getContent() {
        return commentVo.getContent();
    }

    @Override
    public long getFavorCount() {
        return favorCount;
    }

    @Override
    public void setFavorCount(long count) {
        this.favorCount = count;
    }

    @Override
    public ThumbState getFavorState() {
        return favorState;
    }

    /**
     * Takes a ThumbState directly, so it can set STATE_NOT_READY again, which the boolean overload
     * cannot.
     */
    public void setFavorState(ThumbState thumbState) {
        this.favorState = thumbState;
    }

    @Override
    public void setFavorState(boolean favored) {
        // true maps to STATE_FAVORED and false to STATE_NOT_FAVORED.
        this.favorState = favored ? ThumbState.STATE_FAVORED : ThumbState.STATE_NOT_FAVORED;
    }

    @Override
    public long getFloor() {
        return commentVo.getFloor();
    }

    @Override
    public String getNick() {
        return commentVo.getUser() != null ? commentVo.getUser().getNick() : null;
    }

    @Override
    public long getPublishTime() {
        return commentVo.getTime();
    }

    /**
     * Returns null until setReplayVo is called.
     */
    @Override
    public CommonComment getReplayVo() {
        return replayVo;
    }

    public void setReplayVo(CommonComment replayVo) {
        this.replayVo = replayVo;
    }

    @Override
    public String getReplyId() {
        return commentVo.getReplyToId();
    }

    @Override
    public String getUserId() {
        return commentVo.getUser() != null ? commentVo.getUser().getUserId() : null;
    }

    @Override
    public boolean isBelongsToMe(String userId) {
        // False for a null userId or a comment with no user; otherwise compares the given id with
        // the author id using equals.
        return userId != null && commentVo.getUser() != null && userId.equals(commentVo.getUser().getUserId());
    }

    /**
     * showFavor starts false, so the favor control stays hidden until this is called with true;
     * SubjectComment ignores the flag.
     */
    public void setShowFavor(boolean showFavor) {
        this.showFavor = showFavor;
    }

    @Override
    public boolean shouldShownFavor() {
        return showFavor;
    }
}
