/*
 * Presents a RemarkVo as a CommentViewVo. Id, content, time and author fields are read from the
 * remark on each call, while favor count and state are held here so like actions can change them.
 * Floor, reply id and reply view are fixed at 0, null and null, and the favor control is always
 * shown.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;

public class RecommendWrapperComment implements CommentViewVo {

    private RemarkVo remarkVo;
    private long favorCount;
    /**
     * Stays STATE_NOT_READY until one of the setFavorState overloads runs.
     */
    private ThumbState favorState = ThumbState.STATE_NOT_READY;

    public RecommendWrapperComment(RemarkVo remarkVo) {
        // Unlike CommonComment, a null remark is not replaced, so passing null throws
        // NullPointerException at this call.
        this.remarkVo = remarkVo;
        this.favorCount = remarkVo.getUpCount();
    }

    @Override
    public String getAvatar() {
        return remarkVo.getUser() != null ? remarkVo.getUser().getAvatar() : null;
    }

    @Override
    public String getCommentId() {
        return remarkVo.getId();
    }

    @Override
    public String getContent() {
        return remarkVo.getContent();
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
     * Accepts any ThumbState, including STATE_NOT_READY.
     */
    public void setFavorState(ThumbState thumbState) {
        this.favorState = thumbState;
    }

    @Override
    public void setFavorState(boolean favored) {
        this.favorState = favored ? ThumbState.STATE_FAVORED : ThumbState.STATE_NOT_FAVORED;
    }

    @Override
    public long getFloor() {
        // A remark has no floor here, so 0 is returned.
        return 0;
    }

    @Override
    public String getNick() {
        return remarkVo.getUser() != null ? remarkVo.getUser().getNick() : null;
    }

    @Override
    public long getPublishTime() {
        return remarkVo.getTime();
    }

    @Override
    public CommentViewVo getReplayVo() {
        // Remarks carry no reply chain, so both reply accessors return null.
        return null;
    }

    @Override
    public String getReplyId() {
        return null;
    }

    @Override
    public String getUserId() {
        return remarkVo.getUser() != null ? remarkVo.getUser().getUserId() : null;
    }

    @Override
    public boolean isBelongsToMe(String userId) {
        // Same rule as CommonComment: false for a null userId or a remark with no user, otherwise
        // an equals check against the author id.
        return userId != null && remarkVo.getUser() != null && userId.equals(remarkVo.getUser().getUserId());
    }

    @Override
    public boolean shouldShownFavor() {
        return true;
    }
}
