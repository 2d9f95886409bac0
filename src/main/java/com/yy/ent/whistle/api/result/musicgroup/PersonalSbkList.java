/*
 * Holds two String-keyed maps of book objects and two lists of SongBookType entries, with no logic
 * tying the four together. Every field starts null, and each getter returns the stored reference,
 * so a caller editing a returned list or map changes this object.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.List;
import java.util.Map;

public class PersonalSbkList {
    private Map<String, SongbookVo> sbooks;
    private Map<String, PSBookVo> psbooks;
    /**
     * SongBookType resolves from this same package, since it has no import.
     */
    private List<SongBookType> follows;
    private List<SongBookType> createds;

    public List<SongBookType> getCreateds() {
        return createds;
    }

    public List<SongBookType> getFollows() {
        return follows;
    }

    public Map<String, PSBookVo> getPsbooks() {
        return psbooks;
    }

    public Map<String, SongbookVo> getSbooks() {
        return sbooks;
    }

    public void setCreateds(List<SongBookType> createds) {
        this.createds = createds;
    }

    public void setFollows(List<SongBookType> follows) {
        this.follows = follows;
    }

    public void setPsbooks(Map<String, PSBookVo> psbooks) {
        this.psbooks = psbooks;
    }

    public void setSbooks(Map<String, SongbookVo> sbooks) {
        this.sbooks = sbooks;
    }
}
