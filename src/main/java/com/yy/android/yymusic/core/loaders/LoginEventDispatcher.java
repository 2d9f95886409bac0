/*
 * Posts login events to the main thread. dispatchLogin wraps the user in a LoginRunnable and posts
 * it to a Handler bound to the main Looper.
 */
package com.yy.android.yymusic.core.loaders;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * @Package: com.yy.android.yymusic.core.loaders
 * @Description: the Handler which dispatches the login event in UI thread
 */
public final class LoginEventDispatcher {

    private static LoginEventDispatcher instance;

    static {
        instance = new LoginEventDispatcher();
    }

    private static Handler mainHandler;

    public static LoginEventDispatcher getInstance() {
        // mainHandler is assigned only here, with a new Handler on each call, so getInstance must
        // run before dispatchLogin.
        mainHandler = new Handler(Looper.getMainLooper());
        return instance;
    }

    public static String getTicket() throws LoginException {
        return LoginSDK.INSTANCE.getTicket();
    }

    public final void dispatchLogin(UserInfo userInfo) {
        mainHandler.post(new LoginRunnable(this, userInfo));
    }

}
