/*
 * Holds the sections of a discovery page: ad cards and banners as BannerSectionVo, hot songbooks,
 * hot topics, a daily item and a list of order strings. Plain getters and setters carry the data,
 * and two convenience getters reach into nested sections and return their inner lists.
 */
package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.ent.whistle.api.vo.base.BannerVo;
import com.yy.ent.whistle.api.vo.base.DiscoveryPageDailyVo;
import com.yy.android.yymusic.api.vo.section.BannerSectionVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryPageVo implements Serializable {

    private BannerSectionVo adCards;
    private HotSongbooksVo  hotSBook;
    private HotTopicsVo     hotTopic;
    private BannerSectionVo banner;
    /**
     * Starts as an empty list, so getOrder returns non-null unless setOrder is given null.
     */
    private List<String>    order = new ArrayList<String>();
    private DiscoveryPageDailyVo mdaily;

    public BannerSectionVo getAdCards() {
        return adCards;
    }

    /**
     * Returns the banner section's list rather than the section, or null when no section was set;
     * setBannerVos takes the whole section.
     */
    public List<BannerVo> getBannerVos() {
        return banner != null ? banner.getBannerList() : null;
    }

    public HotSongbooksVo getHotSBook() {
        return hotSBook;
    }

    /**
     * Null when no hot-songbook section is set, otherwise whatever that section's getList returns.
     */
    public List<HotSongbookVo> getHotSbkList() {
        return hotSBook != null ? hotSBook.getList() : null;
    }

    public HotTopicsVo getHotTopic() {
        return hotTopic;
    }

    public DiscoveryPageDailyVo getMdaily() {
        return mdaily;
    }

    public List<String> getOrder() {
        return order;
    }

    public void setAdCards(BannerSectionVo adCards) {
        this.adCards = adCards;
    }

    public void setBannerVos(BannerSectionVo banner) {
        this.banner = banner;
    }

    public void setHotSBook(HotSongbooksVo hotSBook) {
        this.hotSBook = hotSBook;
    }

    public void setHotTopic(HotTopicsVo hotTopic) {
        this.hotTopic = hotTopic;
    }

    public void setMdaily(DiscoveryPageDailyVo mdaily) {
        this.mdaily = mdaily;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }
}
