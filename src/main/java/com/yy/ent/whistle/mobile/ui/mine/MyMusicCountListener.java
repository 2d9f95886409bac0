/*
 * Applies count updates to MyMusicFragment: each callback writes the count onto one item of the
 * fragment and then tells the shared adapter to redraw. The code fixes the pairing: onFavorChanged
 * sets localItem, onHistoryChanged sets recentlyItem, onCountChanged sets downloadItem,
 * onRefreshRequested sets favorItem and onSongBookChanged sets livingListItem.
 */
package com.yy.ent.whistle.mobile.ui.mine;

final class MyMusicCountListener implements MineActionListener {

    final MyMusicFragment fragment;

    MyMusicCountListener(MyMusicFragment fragment){
        this.fragment = fragment;
    }

    MyMusicCountListener(MyMusicFragment fragment, byte unused) {
        this(fragment);
    }


    @Override
    public final void onFavorChanged(int count) {
        fragment.localItem.setCount(count);
        // Without this notify, the list keeps showing the old count until something else refreshes
        // it.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onHistoryChanged(int count) {
        fragment.recentlyItem.setCount(count);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCountChanged(int count) {
        fragment.downloadItem.setCount(count);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRefreshRequested(int count) {
        fragment.favorItem.setCount(count);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSongBookChanged(int count) {
        fragment.livingListItem.setCount(count);
        fragment.adapter.notifyDataSetChanged();
    }
}
