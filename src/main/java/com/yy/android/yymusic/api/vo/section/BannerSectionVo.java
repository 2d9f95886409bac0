/*
 * Pairs a list of BannerVo with an integer position; the list's accessors are named getBannerList
 * and setBannerList rather than after the field.
 */
package com.yy.android.yymusic.api.vo.section;

import com.yy.ent.whistle.api.vo.base.BannerVo;

import java.util.List;

public class BannerSectionVo {

    private int homeIndex; // /首页广告位置
    private List<BannerVo>  list;

    public List<BannerVo> getBannerList() {
        return list;
    }

    public int getHomeIndex() {
        return homeIndex;
    }

    public void setBannerList(List<BannerVo> list) {
        this.list = list;
    }

    public void setHomeIndex(int homeIndex) {
        this.homeIndex = homeIndex;
    }


}
