/*
 * Holds an AlbumVo list with SectionVo's shared fields. RecommendSegmentVo stores this type in its
 * albumSec field.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

public class NewestAlbumSectionVo extends SectionVo {
    private List<AlbumVo> albumList;
    public List<AlbumVo> getAlbumList() {
        return albumList;
    }
    public void setAlbumList(List<AlbumVo> albumList) {
        this.albumList = albumList;
    }
}
