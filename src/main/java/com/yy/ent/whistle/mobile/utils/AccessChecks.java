package com.yy.ent.whistle.mobile.utils;

import android.app.Activity;
import android.content.Context;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 操作前的检查：网络是否可用、是否已登录。不满足时提示用户并返回 false。
 */
public final class AccessChecks {

    private AccessChecks() {
    }

    /**
     * Without a network a NetworkException is dispatched, which tells the user, and false is
     * returned.
     */
    public static boolean isNetworkUsable() {
        Context context = BasicConfig.INSTANCE.getAppContext();
        if (NetworkUtils.isNetworkAvailable(context)) {
            return true;
        }
        ExceptionDispatcher.dispatch(context, new NetworkException());
        return false;
    }

    /**
     * True for a logged-in user. Otherwise a BaseActivity shows its login dialog and false is
     * returned; any other activity, or null from a detached fragment, only gives false.
     */
    public static boolean ensureLoggedIn(Activity activity) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoginDialog();
        }
        return false;
    }
}
