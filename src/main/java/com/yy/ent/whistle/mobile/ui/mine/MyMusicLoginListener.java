/*
 * Handles the account header of MyMusicFragment. A tap opens the account page when user info is
 * present and the login page otherwise, and a badge tap opens the badge page.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.ui.mine.adapter.AccountActionListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class MyMusicLoginListener implements AccountActionListener {

    final MyMusicFragment fragment;

    MyMusicLoginListener(MyMusicFragment fragment){
        this.fragment = fragment;
    }

    MyMusicLoginListener(MyMusicFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onAccountSelected(UserInfo data) {
        // A null UserInfo is treated as signed out, so the tap leads to login.
        if(data != null){
            AppNavigator.openAccount(fragment.getActivity());
        } else {
            AppNavigator.openLogin(fragment.getActivity());
        }
    }

    @Override
    public final void onBadgeClicked() {
        AppNavigator.openBadgePage(fragment.getActivity());
    }
}
