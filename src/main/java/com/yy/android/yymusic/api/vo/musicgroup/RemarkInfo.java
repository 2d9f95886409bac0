package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;

/**
 * A recommendation remark with the current user's thumb state, which stays STATE_NOT_READY until
 * the user's thumbs are known.
 */
public class RemarkInfo {
    private RemarkVo remark;
    private long upCount;
    private transient ThumbState thumbState = ThumbState.STATE_NOT_READY;

    public RemarkVo getRemark() {
        return remark;
    }

    public long getUpCount() {
        return upCount;
    }

    public void setUpCount(long upCount) {
        this.upCount = upCount;
    }

    public ThumbState getThumbState() {
        return thumbState;
    }

    public void setThumbState(boolean favored) {
        this.thumbState = favored ? ThumbState.STATE_FAVORED : ThumbState.STATE_NOT_FAVORED;
    }
}
