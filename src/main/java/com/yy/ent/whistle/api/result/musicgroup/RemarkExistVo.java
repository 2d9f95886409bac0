/*
 * Pairs an exist flag with a RemarkVo; exist defaults to false and remark to null, and neither
 * setter checks the other.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

public class RemarkExistVo {
    private boolean exist;
    private RemarkVo remark;

    public RemarkVo getRemark() {
        return remark;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setRemark(RemarkVo remark) {
        this.remark = remark;
    }
}
