/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA: the platforms that the app
 * signs in with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE,
    QZONE
}
