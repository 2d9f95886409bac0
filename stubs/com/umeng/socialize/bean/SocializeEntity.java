/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SocializeEntity: what a share posted, handed
 * to the share listener.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

public class SocializeEntity {

    private final String shareContent;
    private final UMediaObject media;

    public SocializeEntity(String shareContent, UMediaObject media) {
        this.shareContent = shareContent;
        this.media = media;
    }

    public String getShareContent() {
        return shareContent;
    }

    public UMediaObject getMedia() {
        return media;
    }
}
