/*
 * Stand-in for Umeng social's com.umeng.socialize.sso.UMSsoHandler: takes the result of the
 * platform's sign-in activity.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
