/*
 * Turns the choice made in an avatar-source dialog into a picture-taker launch for the account
 * fragment, passing both its activity and the fragment itself.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnChoiceSelectedListener;

final class AvatarSourceListener implements OnChoiceSelectedListener {
    final AccountFragment fragment;

    AvatarSourceListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoiceSelected(int choice) {
        // Choice 1 launches with 2010 and 2; every other value, including 0 or out-of-range
        // choices, launches with 2011 and 1.
        if (1 == choice) {
            AppNavigator.openPictureTaker(this.fragment.getActivity(), this.fragment, 2010, 2);
        } else {
            AppNavigator.openPictureTaker(this.fragment.getActivity(), this.fragment, 2011, 1);
        }
    }
}
