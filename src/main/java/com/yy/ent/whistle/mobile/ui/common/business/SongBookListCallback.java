/*
 * Loader callback for loader 0, which fetches the user's song books and rebuilds the picker list.
 * Its rows are the create-book row, then the listening-list row, then one row per book in loader
 * order, and SbkItemClickListener's positions rely on that layout. It also caps the list height
 * once there are more than five rows.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.loader.SongBookListLoader;
import com.yy.android.yymusic.core.mine.songbook.data.SongBookList;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogImageInfo;

import java.util.ArrayList;
import java.util.List;

final class SongBookListCallback extends ResultLoaderCallback<SongBookList> {

    final SbkAddSongsFragment fragment;

    SongBookListCallback(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Context getContext() {
        // Returns the activity itself, not the application context as the other callbacks do.
        return fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookList>>> onCreateLoader(
            int id, Bundle args) {
        // Always creates a loader; the arguments are ignored.
        fragment.loadingView.setVisibility(View.VISIBLE);
        return new SongBookListLoader(fragment.getActivity());
    }

    //Loader请求出错时候会回调此方法
    @Override
    public final void handleError(
            final Loader<LoaderResult<ResultHolder<SongBookList>>> loader,
            final CoreError e) {
        super.handleError(loader, e);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void handleData(final ResultHolder<SongBookList> data) {

        SbkAddSongsAdapter adapter = this.fragment.adapter;

        fragment.loadingView.setVisibility(View.GONE);

        // On a failed or empty result the old rows and songBooks stay as they were.
        if (data == null || data.getData() == null || !data.isSuccess()) {
            return;
        }

        fragment.songBooks = data.getData().getSongBooks();

        adapter.clearItems();
        List<ListItem> items = null;

        // A null book list gives length 0, which leaves only the two fixed rows.
        Integer length = 0;
        if(fragment.songBooks != null){
            length = fragment.songBooks.size();
        }
        items = new ArrayList<>(length + 1);
        items.add(new DialogImageItem(fragment.getActivity().getApplicationContext(), new DialogImageInfo(R.drawable.dialog_add_icon, fragment.getActivity().getApplicationContext().getString(R.string.create_new_song_book))));
        items.add(new DialogImageItem(fragment.getActivity().getApplicationContext(), new DialogImageInfo(R.drawable.dialog_live_icon, fragment.getActivity().getApplicationContext().getString(R.string.add_to_room_list))));
        for(int i = 0 ;i < length ;i ++){
            items.add(new DialogImageItem(fragment.getActivity().getApplicationContext(), new DialogImageInfo( fragment.songBooks.get(i))));
        }
        adapter.setItems(items);

        // The height is fixed at 5.5 rows. With a measured row of 100 px and six or more rows, the
        // list becomes 550 px, half a row short of the sixth. measure(0, 0) measures the row with
        // no constraints. Five rows or fewer keep the layout's own height.
        if(fragment.adapter.getCount() > 5) {
            View listItem = fragment.adapter.getView(0, null, fragment.listView);
            listItem.measure(0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (listItem.getMeasuredHeight() * 5.5));
            fragment.listView.setLayoutParams(lp);
        }

        adapter.notifyDataSetChanged();
    }
}
