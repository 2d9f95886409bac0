/*
 * Shows an artist's albums as grouped list rows in a pager page. The loader callback, built with
 * this fragment, reads its artist id and hands results to loadAlbums. loadAlbums rebuilds the
 * adapter and gives each row a click listener that opens the album.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.mobile.ui.common.list.AlbumListAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.BaseGroupItem;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ObservableFragment;

import java.util.List;

public class ArtistAlbumsFragment extends ObservableFragment {
    String artistId;
    private BaseListAdapter mAdapter;
    private AlbumsLoaderCallback loaderCallback = new AlbumsLoaderCallback(this);

    final void loadAlbums(List<AlbumVo> data) {
        // An empty list shows the no-data view and leaves the adapter's current rows untouched.
        if (TextChecker.isEmpty(data)) {
            //没有专辑显示
            showNoData();
        } else {
            // Rows are cleared first, so a reload replaces the rows instead of appending to them.
            mAdapter.clearItems();

            List<AlbumListAdapter> items = BaseGroupItem.createGroupItems(getActivity(), AlbumListAdapter.class,
                    data, AlbumVo.class, 0, 3);
            for (int i = 0, len = items.size(); i < len; i++) {
                AlbumListAdapter item = items.get(i);
                mAdapter.addItem(item);
                // Each group row gets its own listener, and each listener holds this fragment for
                // navigation.
                item.setItemClickCallback(new AlbumClickListener(this));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            // The key matches SingerSummaryFragment.SINGER_ID_KEY, whose arguments Bundle the
            // pager hands to this page.
            artistId = getArguments().getString("singerId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseListAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onInitLoader() {
        initLoader(0, null, loaderCallback);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        restartLoader(true, 0, null, loaderCallback);
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }
}
