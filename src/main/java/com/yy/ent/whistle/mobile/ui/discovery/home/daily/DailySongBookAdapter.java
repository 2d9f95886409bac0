/*
 * Presents one public song book as a list row and handles taps on it. newInstance builds the item
 * and stores the HomeItem. bindViewHolder loads the cover, title and formatted info, and registers
 * this object as the click handler for both the whole row and its play button. onClick tells the
 * two apart by view id: the play button starts playback after a network check and reports a play
 * event, and any other view reports a page view and opens the song book page.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.discovery.home.model.HomeItem;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

import java.util.HashMap;
import java.util.Map;

public final class DailySongBookAdapter extends ListItem implements View.OnClickListener {
    private HomeItem songBook;

    private DailySongBookAdapter(Context context) {
        super(context, 3);
    }

    /**
     * The constructor is private, so this factory is the only way to create the item and set
     * songBook.
     */
    public static DailySongBookAdapter newInstance(Context context, HomeItem songBook) {
        final DailySongBookAdapter adapter = new DailySongBookAdapter(context);
        adapter.songBook = songBook;
        return adapter;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_daily_songbook, parent, false);
        return new DailySongBookHolder(this, view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemType) {
        final DailySongBookHolder holder2 = (DailySongBookHolder) holder;
        // Set even when songBook is null, so a bound row is always clickable.
        holder2.itemView.setOnClickListener(this);
        if (this.songBook != null) {
            ImageLoaders.displayImage(this.songBook.getCoverUrl(), holder2.coverView);
            holder2.titleView.setText(this.songBook.getTitle());
            // The info value is passed as the format argument of the daily_song_book_info_text
            // resource.
            holder2.infoView.setText(String.format(this.getContext().getString(R.string.daily_song_book_info_text), this.songBook.getInfo()));
            holder2.playView.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(final View view) {
        // The play button and the row share this handler, so the view id picks the action; a play
        // tap while songBook is null falls through to the else branch.
        if (view.getId() == R.id.play_view && this.songBook != null) {
            PlayerController.playWithNetworkCheck(PlayListInfo.instancePublicSongBookListInfo(this.songBook.getId(), 0), this.getContext());
            final String id = this.songBook.getId();
            final long date = this.songBook.getDate();
            final Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // The song book's date is sent as text built by DateUtils.formatTimeString with the
            // pattern "yearmonday".
            map.put("daily", DateUtils.formatTimeString(date, "yearmonday"));
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "MusicPlay", "PublicSongBook", map);
        } else {
            // Capacity 1 fits the single id entry this map holds.
            final Map<String, String> map2 = new HashMap<>(1);
            map2.put("id", this.songBook.getId());
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                    "PublicSbkPageView", "FromOther", map2);
            AppNavigator.openPublicSongBook(this.getContext(), this.songBook.getId());
        }
    }
}
