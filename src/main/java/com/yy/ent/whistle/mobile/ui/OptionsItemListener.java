/*
 * Handles options menu selections from MainFragment by action id: 0 opens downloads, 1 shows the
 * timed-stop dialog, 2 opens settings and 3 exits the app. The ids must match the option list in
 * MainFragment, and any other id does nothing.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.SingleCheckedListDialog;

/**
 * <h1>Options menu item handler</h1>
 */
final class OptionsItemListener implements ActionListener {

    final MainFragment fragment;

    OptionsItemListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(ActionEvent event) {
        switch (event.getId()) {
            case 0:
                AppNavigator.openDownloadMusic(fragment.getActivity());
                break;
            case 1:
                // The dialog opens with the saved timed-stop index checked and lists the
                // configured time titles. TimeStopCallback saves the choice and dismisses the
                // dialog.
                SingleCheckedListDialog dialog = SingleCheckedListDialog.newInstance(
                        SettingsConfig.getTimeStopIndex(), SettingsConfig.getTimeTitleList());
                dialog.setRowCheckedListener(new TimeStopCallback(this, dialog));
                dialog.show(fragment.getFragmentManager(), "");
                break;
            case 2:
                AppNavigator.openSettings(fragment.getActivity());
                break;
            case 3:
                fragment.exitApp();
                break;
        }
    }
}
