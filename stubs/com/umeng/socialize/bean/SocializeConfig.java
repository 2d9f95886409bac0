/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SocializeConfig: the SSO handlers that finish
 * a sign-in that went through another app. The stand-in signs in without leaving the app, so none
 * is registered.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
