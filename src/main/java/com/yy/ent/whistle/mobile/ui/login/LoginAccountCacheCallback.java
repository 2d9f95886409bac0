/*
 * Fills the login page's account box with the cached account, but only when the cached value is a
 * String, the box exists and the box is still empty.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.cache.CacheCallback;

/**
 * <b>功能描述：</b>读出上次登录的账号，填入空的账号框<br>
 */
final class LoginAccountCacheCallback implements CacheCallback {

    final LoginFragment fragment;

    LoginAccountCacheCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object content) {
        // What the user has typed already stays.
        if (content instanceof String && fragment.accountText != null
                && StringUtils2.isEmpty(fragment.accountText.getText().toString())) {
            // Any other cached value, or a box that already holds text, is left alone.
            fragment.accountText.setText((String) content);
        }
    }
}
