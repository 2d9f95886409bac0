/*
 * Action listener that starts sharing on the activity for event id 0 and ignores every other id.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;

final class ShareItemListener implements ActionListener {
    final JsSupportWebAcitivity activity;

    ShareItemListener(JsSupportWebAcitivity activity) {
        this.activity = activity;
    }

    @Override public final void onAction(ActionEvent event) {
        switch (event.getId()) {
            case 0:
                activity.onShare();
                break;
        }
    }
}
