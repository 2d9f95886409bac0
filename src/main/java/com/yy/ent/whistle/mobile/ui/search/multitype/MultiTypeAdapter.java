/*
 * A list adapter on the shared base class that declares three view types, so the list keeps a
 * separate recycle pool for each row layout.
 */
package com.yy.ent.whistle.mobile.ui.search.multitype;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class MultiTypeAdapter extends BaseListAdapter {
    @Override
    public final int getViewTypeCount() {
        return 3;
    }
}
