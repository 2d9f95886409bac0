/*
 * Holds a MixedVo list with SectionVo's shared fields. IndexSegmentVo pairs it with a
 * BannerSectionVo.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.MixedVo;

import java.util.List;

public class MixedSectionVo extends SectionVo {
    private List<MixedVo> mixedList;
    public List<MixedVo> getMixedList() {
        return mixedList;
    }
    public void setMixedList(List<MixedVo> mixedList) {
        this.mixedList = mixedList;
    }
}
