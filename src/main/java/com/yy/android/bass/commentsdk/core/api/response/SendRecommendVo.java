/*
 * Serializable wrapper around a single RemarkVo, set through the constructor or the setter. It
 * adds no logic, and the wrapped value may be null.
 */
package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

import java.io.Serializable;

/**
 * 赠送亮点后的返回值
 */
public class SendRecommendVo implements Serializable {
    private RemarkVo remarkVo;

    public SendRecommendVo(RemarkVo remarkVo) {
        this.remarkVo = remarkVo;
    }

    public RemarkVo getRemarkVo() {
        return remarkVo;
    }

    public void setRemarkVo(RemarkVo remarkVo) {
        this.remarkVo = remarkVo;
    }
}
