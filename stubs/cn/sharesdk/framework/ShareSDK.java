/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: after initSDK it knows the platforms
 * SinaWeibo, QQ and QZone by name.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    private static int readTimeout;
    private static int connTimeout;

    public static synchronized void initSDK(Context context) {
        if (platforms.isEmpty()) {
            platforms.put(SinaWeibo.NAME, new SinaWeibo(context));
            platforms.put(QQ.NAME, new QQ(context));
            platforms.put(QZone.NAME, new QZone(context));
        }
    }

    public static void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public static void setConnTimeout(int timeout) {
        connTimeout = timeout;
    }

    /**
     * @return the platform, or null before initSDK and for an unknown name
     */
    public static synchronized Platform getPlatform(String name) {
        return platforms.get(name);
    }
}
