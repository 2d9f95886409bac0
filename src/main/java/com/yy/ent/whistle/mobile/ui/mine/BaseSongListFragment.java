/*
 * Binds the layout's list view into a field when views are found; the layout comes from
 * onGetFragmentLayout.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

public class BaseSongListFragment extends BaseFragment {

    private ListView listView;

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_basesongs;
    }

    @Override
    protected void findViews(View view) {
        // The list view is stored but no adapter is attached here.
        listView = (ListView) view.findViewById(R.id.listview);
    }
}
