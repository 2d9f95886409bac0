/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.UMSocialService (sign-in and share). There
 * is no QQ or Weibo here: doOauthVerify signs in at once, as a user of this device who always
 * agrees, and hands the listener the "uid" and "access_token" that the platform would. The uid of
 * each platform is made once per device and kept, so the same user comes back each time; the
 * access token is new each time. postShare reaches no platform either: it reports the share as
 * sent, and getEntity holds what was posted last.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.UMediaObject;

import java.security.SecureRandom;

public class UMSocialService {

    private static final String PREFS = "umeng_socialize_standin";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMediaObject shareMedia;
    private SocializeEntity entity;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA media, final UMAuthListener listener) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(media.name(), null);
        if (uid == null) {
            uid = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            prefs.edit().putString(media.name(), uid).apply();
        }
        final Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("access_token", media.name().toLowerCase() + "-" + Long.toHexString(RANDOM.nextLong()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onComplete(bundle, media);
            }
        });
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia = media;
    }

    public SocializeEntity getEntity() {
        return entity;
    }

    public void postShare(Context context, final SHARE_MEDIA media, final SnsPostListener listener) {
        final SocializeEntity posted = new SocializeEntity(shareContent, shareMedia);
        entity = posted;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(media, StatusCode.ST_CODE_SUCCESSED, posted);
            }
        });
    }
}
