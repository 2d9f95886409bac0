/*
 * Holds a BannerVo list without extending SectionVo, so it has no template, chunk id or has-more
 * flag.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.BannerVo;

import java.util.List;

public class BannerSectionVo {
    private List<BannerVo> list;
    
    /**
     * The accessors expose this field as the bean property bannerList, not list.
     */
    public List<BannerVo> getBannerList() {
        return list;
    }
    
    public void setBannerList(List<BannerVo> list) {
        this.list = list;
    }
}
