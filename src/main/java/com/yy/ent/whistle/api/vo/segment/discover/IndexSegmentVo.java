/*
 * Extends SegmentVo with a banner section and a mixed section. Each is held independently and
 * stays null until its setter runs.
 */
package com.yy.ent.whistle.api.vo.segment.discover;

import com.yy.ent.whistle.api.vo.section.BannerSectionVo;
import com.yy.ent.whistle.api.vo.section.MixedSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class IndexSegmentVo extends SegmentVo {
    /**
     * BannerSectionVo does not extend SectionVo, so unlike mixedSec this field carries no
     * template, chunk id or has-more flag.
     */
    private BannerSectionVo bannerSec;
    private MixedSectionVo mixedSec;
    public BannerSectionVo getBannerSec() {
        return bannerSec;
    }
    public MixedSectionVo getMixedSec() {
        return mixedSec;
    }
    public void setBannerSec(BannerSectionVo bannerSec) {
        this.bannerSec = bannerSec;
    }
    public void setMixedSec(MixedSectionVo mixedSec) {
        this.mixedSec = mixedSec;
    }

}
