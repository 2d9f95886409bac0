/*
 * Watches for playback broadcasts and login state on behalf of OnEventNotifyLoader, turning each
 * into an event type on that loader. The loader calls register when the framework registers this
 * observer and unRegister when it removes it, so the broadcast receiver and the EventBus
 * registration are attached and detached together.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

class EventObserver extends LoaderObserver implements LoginClient {

    /**
     * The loader that receives event types; OnEventNotifyLoader passes itself both as this and as
     * the base loader.
     */
    final OnEventNotifyLoader owner;

    private PlayServiceReceiver mReceiver;

    public EventObserver(OnEventNotifyLoader loader, BaseAsyncLoader mLoader) {
        super(mLoader);
        owner = loader;
        // The receiver shares the same owner, so playback events and login events both end up in
        // that loader's state.
        mReceiver = new PlayServiceReceiver(owner);
    }

    @Override
    public void onLogin(UserInfo user) {
        // A login callback with a null user is ignored and triggers no reload.
        if (user != null) {
            owner.setEventType(EventType.LOGIN);
        }
    }

    @Override
    public void onLogout(boolean isUser) {
        // Only a logout with isUser true is reported; any other logout leaves the loader
        // unchanged.
        if (isUser) {
            owner.setEventType(EventType.LOGOUT);
        }
    }

    /**
     * Uses the base loader's context for the receiver; unRegister must use the same context so the
     * same receiver is removed.
     */
    public void register() {
        PlayerController.registerReceiver2(mLoader.getContext(), mReceiver);
        EventBus.register(this);
    }

    public void unRegister() {
        PlayerController.unregisterReceiver2(mLoader.getContext(), mReceiver);
        EventBus.unregister(this);
    }

}
