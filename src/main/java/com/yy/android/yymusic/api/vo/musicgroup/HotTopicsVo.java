package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.TopicVo;

import java.io.Serializable;
import java.util.List;

/**
 * The hot topic section of the discovery page.
 */
public class HotTopicsVo implements Serializable {
    private List<TopicVo> list;

    public List<TopicVo> getList() {
        return list;
    }
}
