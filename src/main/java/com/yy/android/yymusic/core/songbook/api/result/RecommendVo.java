package com.yy.android.yymusic.core.songbook.api.result;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

import java.io.Serializable;

/**
 * A recommendation of a song in a public song book: who wrote it and what.
 */
public class RecommendVo implements Serializable {
    private String nick;
    private String content;

    public RecommendVo() {
    }

    public RecommendVo(RemarkVo remark) {
        this.content = remark.getContent();
        if (remark.getUser() != null) {
            this.nick = remark.getUser().getNick();
        }
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
