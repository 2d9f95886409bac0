/*
 * Base controller that fills a RemovableItemsAdapter with song book sections for a ListView. The
 * constructor creates a load callback and a sync callback and, when a LoaderHost is given, starts
 * loader id 0 at once. The load callback later hands its map of section type to song books to
 * showSongBooks, which rebuilds the local rows. refreshSongBooks restarts loader id 9 with the
 * sync callback. Subclasses supply the header click listener and decide what a song book click
 * does, and SongBookItemListener routes row clicks to onSongBookClicked.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.ui.LoaderHost;
import com.yy.ent.whistle.mobile.ui.ProgressIndicator;
import com.yy.ent.whistle.mobile.ui.mine.adapter.ClickListenerAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaceholderAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSongBookListController {
    protected Context context;
    protected ListView listView;
    protected LoaderHost loaderHost;
    protected RemovableItemsAdapter adapter;
    protected SongBookListener itemListener;
    /**
     * Optional, and set only by the six-argument constructor, so showProgress and hideProgress do
     * nothing while it is null.
     */
    private ProgressIndicator progressHost;
    private PersonalSongBookSyncCallback syncCallback;
    private PersonalSongBookLoadCallback listCallback;
    /**
     * Package-visible so the loader callbacks can call onAction after each load or sync finishes;
     * may be null.
     */
    ActionCallback listener;

    /**
     * 创建条目点击事件
     *
     * @return onClickListener
     */
    protected abstract View.OnClickListener createItemClickListener();

    /**
     * 条目点击事件
     *
     * @param info
     */
    protected abstract void onSongBookClicked(SongBookInfo info);

    public BaseSongBookListController(Context context, final LoaderHost loaderHost, RemovableItemsAdapter adapter, ListView listView, ActionCallback listener, ProgressIndicator progressHost) {
        // The delegated constructor already calls initLoader, so progressHost is assigned only
        // after the loader has been started.
        this(context, loaderHost, adapter, listView, listener);
        this.progressHost = progressHost;
    }

    public BaseSongBookListController(Context context, final LoaderHost loaderHost, RemovableItemsAdapter adapter, ListView listView, ActionCallback listener) {
        this.itemListener = new SongBookItemListener(this);
        this.context = context;
        this.adapter = adapter;
        this.listView = listView;
        this.listener = listener;
        // Both callbacks must exist before initLoader below, which is handed listCallback.
        this.syncCallback = new PersonalSongBookSyncCallback(this, context);
        this.listCallback = new PersonalSongBookLoadCallback(this, context);
        // With a null host nothing loads and loaderHost stays null, so refreshSongBooks also does
        // nothing.
        if (loaderHost != null) {
            this.loaderHost = loaderHost;
            loaderHost.initLoader(0, null, this.listCallback);
        }
    }

    /**
     * @param sectionType 不同类型的标签头
     * @param count       总条目数量
     */
    protected PlaylistAdapter createSection(int sectionType, int count) {
        // Each section header is a PlaylistAdapter given the section's type and item count; its
        // more listener is the subclass listener from createItemClickListener.
        PlaylistAdapter adapter = new PlaylistAdapter(this.context, sectionType, count);
        adapter.setMoreListener(createItemClickListener());
        return adapter;
    }

    /**
     * A null or empty map leaves the list untouched and skips notifyDataSetChanged. Otherwise the
     * local rows are removed once, then each entry appends a header followed by its rows, in the
     * map's iteration order.
     */
    public final void showSongBooks(Map<Integer, List<SongBookInfo>> data) {
        if (data != null && data.size() > 0) {
            this.adapter.removeLocalItems();
            for (Map.Entry<Integer, List<SongBookInfo>> entry : data.entrySet()) {
                List<SongBookInfo> songBooks = entry.getValue();
                int sectionType = entry.getKey().intValue();

                PlaylistAdapter section = createSection(sectionType, songBooks != null ? songBooks.size() : 0);
                List adapters = new ArrayList();
                // A null or empty list still gets one row: section type 1 gets a row with the same
                // click listener as the header, and any other type gets a placeholder.
                if (songBooks == null || songBooks.size() <= 0) {
                    adapters.add(sectionType == 1 ? new ClickListenerAdapter(this.context, createItemClickListener())
                            : new PlaceholderAdapter(this.context));
                } else {
                    // The index advances for every entry, null or not, and only index 0 passes
                    // true as the third SongBookAdapter argument; e.g. books [a, null, c] give
                    // [adapter(a, true), null, adapter(c, false)].
                    int index = 0;
                    for (SongBookInfo info : songBooks) {
                        int i = index + 1;
                        adapters.add(info == null ? null : new SongBookAdapter(this.context, info, index == 0, itemListener));
                        index = i;
                    }
                }
                this.adapter.addItem(section);
                this.adapter.addItems(adapters);
            }
            // One notify after all sections are added, so the ListView redraws once.
            this.adapter.notifyDataSetChanged();
        }
    }

    protected final void hideProgress() {
        if (this.progressHost != null) {
            this.progressHost.hideProgress();
        }
    }

    protected final void showProgress() {
        if (this.progressHost != null) {
            this.progressHost.showProgress();
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshSongBooks() {
        if (this.loaderHost != null) {
            this.loaderHost.restartLoader(true, 9, null, this.syncCallback);
        }
    }
}
