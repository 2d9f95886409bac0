/*
 * Holds the three lists the discovery page shows; DiscoveryLoader fills it. Each setter stores the
 * list it is given as is, so any of the lists may be null.
 */
package com.yy.android.yymusic.core.discovery.home.model;

import com.yy.android.yymusic.api.vo.musicgroup.HotSongbookVo;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.api.vo.base.BannerVo;

import java.util.List;

/**
 * What the discovery page shows: banners, live rooms and hot song books.
 */
public class DiscoveryData {
    private List<BannerVo> banners;
    /**
     * Stays null when the loader's room request throws a CoreException, so the page has to render
     * without a room section.
     */
    private List<RoomInfo> roomList;
    private List<HotSongbookVo> hotSongbooks;

    public List<BannerVo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerVo> banners) {
        this.banners = banners;
    }

    public List<RoomInfo> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomInfo> roomList) {
        this.roomList = roomList;
    }

    public List<HotSongbookVo> getHotSongbooks() {
        return hotSongbooks;
    }

    public void setHotSongbooks(List<HotSongbookVo> hotSongbooks) {
        this.hotSongbooks = hotSongbooks;
    }
}
