/*
 * Sets three row view types for the listening list, one for each kind of item that
 * ListeningFragment adds: the sign-on button, the category title and the room rows.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import com.yy.android.bass.widget.list.BaseListAdapter;

final class ListeningAdapter extends BaseListAdapter {
    @Override
    public final int getViewTypeCount() {
        return 3;
    }
}
