/*
 * Runnable posted by LoginEventDispatcher. When the main-thread Handler runs it, it calls EventBus
 * to notify LoginClient clients through onLogin with the stored UserInfo.
 */
package com.yy.android.yymusic.core.loaders;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

final class LoginRunnable implements Runnable {
    final UserInfo listener;
    final LoginEventDispatcher owner;
     LoginRunnable(LoginEventDispatcher owner, UserInfo listener) {
        this.owner = owner;
        this.listener = listener;
    }
    @Override
    public final void run() {
        EventBus.notifyClients(LoginClient.class, "onLogin", listener);
    }
}
