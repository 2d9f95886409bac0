package com.yy.ent.whistle.mobile.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority.ThirdPartyFrom;

/**
 * 第三方（QQ、微博）授权：经友盟社会化组件取得第三方的 access token 和 openid，交给
 * {@link ThirdPartyAuthCallback}。The host forwards onActivityResult, where an SSO sign-in that
 * went through the platform's app finishes.
 */
public class ThirdPartyLogin {

    /**
     * getUMSocialService returns the service for this descriptor.
     */
    private static final String DESCRIPTOR = "com.umeng.login";

    private final Activity activity;

    private final UMSocialService controller;

    /**
     * Without a listener, results are dropped.
     */
    private ThirdPartyAuthCallback listener;

    public ThirdPartyLogin(Activity activity) {
        this.activity = activity;
        this.controller = UMServiceFactory.getUMSocialService(DESCRIPTOR);
    }

    public void setListener(ThirdPartyAuthCallback listener) {
        this.listener = listener;
    }

    public void loginWithQQ() {
        // QQ and Sina each use their own auth listener, handed this object.
        controller.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqAuthListener(this));
    }

    public void loginWithSina() {
        controller.doOauthVerify(activity, SHARE_MEDIA.SINA, new WeiboAuthListener(this));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with a request code that has no SSO handler are ignored.
        UMSsoHandler ssoHandler = controller.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    final void notifyAuthFailed() {
        if (listener != null) {
            // A failure gives the listener false and a null authority.
            listener.onAuthComplete(false, null);
        }
    }

    final void notifyAuthSuccess(ThirdPartyFrom from, String accessToken, String openId) {
        if (listener != null) {
            // A success packs the platform, token and openid into one ThirdPartyAuthority.
            listener.onAuthComplete(true, new ThirdPartyAuthority(from, accessToken, openId));
        }
    }
}
