/*
 * Applies page titles only when the activity has no configured title. Null or empty titles are
 * ignored. An accepted title is stored in activity.title and shown as the action bar's center
 * title.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.text.TextUtils;

final class TitleListener implements TitleChangeListener {

    final JsSupportWebAcitivity activity;

    TitleListener(JsSupportWebAcitivity activity) {
        this.activity = activity;
    }

    @Override public final void onTitleChanged(String title) {
        if (activity.getConfigTitle() == null) {
            if (!TextUtils.isEmpty(title)) {
                activity.title = title;
                activity.customActionBar.setCenterTitle(title);
            }
        }
    }
}
