/*
 * Holds a banner's thumbnail and action strings, plus an optional jump tag code and its name.
 */
package com.yy.ent.whistle.api.vo.base;

/**
 * 首页 - Banner
 * thumb		string	是	缩略图片
 action		string	是	小程序操作字段描述
 tag 		int   否  跳转类型
 tagName   String 否  跳转类型名
 */
public class BannerVo {

    private String thumb;
    private String action;
    /**
     * This is a boxed Integer, so an absent tag is null; nothing links it to tagName or checks its
     * range.
     */
    private Integer tag;
    private String tagName;

    public BannerVo() {
    }

    /**
     * Stores all four values as given, with no null or consistency checks.
     */
    public BannerVo(String thumb, String action,Integer tag, String tagName) {
        this.thumb = thumb;
        this.action = action;
        this.tag = tag;
        this.tagName = tagName;
    }

    public String getAction() {
        return action;
    }

    public Integer getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Prints only thumb and action; tag and tagName are left out of the text.
     */
    @Override
    public String toString() {
        return "BannerVo{" +
                "thumb='" + thumb + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
