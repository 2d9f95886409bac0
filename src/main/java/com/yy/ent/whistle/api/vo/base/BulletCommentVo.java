/*
 * Holds a bullet comment's tid and cid strings, a tstart and tend pair, and a free-form args map.
 */
package com.yy.ent.whistle.api.vo.base;

import java.util.Map;

/**
 * 弹幕信息
 */
public class BulletCommentVo {

    private String tid;
    /**
     * These are nullable Integers, and nothing enforces that tstart is at most tend.
     */
    private Integer tstart;
    private Integer tend;
    private String cid;
    /**
     * The values are untyped Objects, so readers must cast them; the map is stored and returned by
     * reference.
     */
    private Map<String, Object> args;

    public Map<String, Object> getArgs() {
        return args;
    }

    public String getCid() {
        return cid;
    }

    public Integer getTend() {
        return tend;
    }

    public String getTid() {
        return tid;
    }

    public Integer getTstart() {
        return tstart;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTend(Integer tend) {
        this.tend = tend;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTstart(Integer tstart) {
        this.tstart = tstart;
    }


}
