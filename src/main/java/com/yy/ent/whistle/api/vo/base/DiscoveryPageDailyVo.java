/*
 * Pairs a date, kept as an unparsed string, with one yymusic PSBookVo; both stay null until their
 * setters run.
 */
package com.yy.ent.whistle.api.vo.base;

import com.yy.android.yymusic.api.vo.base.PSBookVo;

public class DiscoveryPageDailyVo {
    private String date;
    private PSBookVo psbook;

    public String getDate() {
        return date;
    }

    public PSBookVo getPsbook() {
        return psbook;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPsbook(PSBookVo psbook) {
        this.psbook = psbook;
    }
}
