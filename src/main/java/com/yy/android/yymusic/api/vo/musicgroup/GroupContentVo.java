package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SubjectVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;

import java.util.List;
import java.util.Map;

/**
 * One page of a group's content: subjects gives the order, and each subject's data id is a key of
 * topics or psbooks.
 */
public class GroupContentVo {
    private List<SubjectVo> subjects;
    private Map<String, TopicVo> topics;
    private Map<String, PSBookVo> psbooks;
    private boolean more;

    public List<SubjectVo> getSubjects() {
        return subjects;
    }

    public Map<String, TopicVo> getTopics() {
        return topics;
    }

    public Map<String, PSBookVo> getPsbooks() {
        return psbooks;
    }

    public boolean isMore() {
        return more;
    }
}
