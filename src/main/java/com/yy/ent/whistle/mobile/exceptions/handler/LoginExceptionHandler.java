/*
 * After base logging, turns a LoginException's CoreError code into a toast or a logout. Toasts and
 * the login dialog are posted with runOnUiThread, so handle may run on any thread; both need a
 * BaseActivity context.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 处理登录相关异常
 */
@HandlesExceptions(
        LoginException.class
)
public class LoginExceptionHandler extends DefaultExceptionHandler {

    private void showMessage(Context context, String message) {
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;
            // Non-activity contexts get no message at all.
            activity.runOnUiThread(new ShowToastMessageTask(this, activity, message));
        }
    }

    private void handleLogout(Context context, boolean shouldLogin) {
        // With a non-activity context the user is not logged out either, since the logout call
        // sits inside this check.
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;
            UserManager.getInstance().logout();
            if (shouldLogin) {
                activity.runOnUiThread(new ShowLoginDialogTask(this, activity));
            }
        }
    }


    @Override
    public final void handle(Context context, AppException v) {
        super.handle(context, v);
        // The instanceof check keeps a wrongly routed exception from failing the cast.
        if (isValid(context, v) && v instanceof LoginException) {
            LoginException le = (LoginException) v;
            CoreError ce = le.getError();
            // These codes match the ones createException routes to LoginException; any other code
            // that reaches here gets the generic server data message.
            switch (ce.code) {
                case 1007:
                    showMessage(context, "短信验证码错误");
                    break;

                case 2000:
                    showMessage(context, context.getString(R.string.invalid_user_id));
                    break;

                case 2001:
                    showMessage(context, context.getString(R.string.network_user_forbidden));
                    break;

                // 2003 and 2005 log out silently, while 2004 also opens the login dialog.
                case 2003:
                case 2005:
                    handleLogout(context, false);
                    break;

                case 2004:
                    handleLogout(context, true);
                    break;

                case 2006:
                    showMessage(context, "注册失败，用户已存在");
                    break;

                case 2007:
                    showMessage(context, context.getString(R.string.logout_failed));
                    break;

                case 2008:
                    showMessage(context, context.getString(R.string.b_user_not_find));
                    break;

                case 2009:
                    showMessage(context, context.getString(R.string.b_find_limit));
                    break;

                case 2010:
                    showMessage(context, context.getString(R.string.b_bounds_found_mails_beyond_limit));
                    break;

                default:
                    showMessage(context, "服务端数据异常");
                    break;
            }
        }
        return;
    }

}
