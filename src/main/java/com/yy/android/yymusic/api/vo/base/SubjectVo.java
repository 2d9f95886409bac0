package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;

/**
 * One entry of a group's subject list: dataType 900 is a topic and 910 a public song book, and
 * dataId is the key of the subject in the topics or psbooks map of the same page.
 */
public class SubjectVo implements Serializable {
    private int dataType;
    private String dataId;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
