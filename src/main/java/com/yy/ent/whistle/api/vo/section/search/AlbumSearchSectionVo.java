/*
 * Search-package section holding an AlbumVo list, with the template, chunk id and has-more flag
 * inherited from SectionVo.
 */
package com.yy.ent.whistle.api.vo.section.search;

import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.api.vo.section.SectionVo;

import java.util.List;

public class AlbumSearchSectionVo extends SectionVo {
    private List<AlbumVo> albumList;
    public List<AlbumVo> getAlbumList() {
        return albumList;
    }
    public void setAlbumList(List<AlbumVo> albumList) {
        this.albumList = albumList;
    }
}
