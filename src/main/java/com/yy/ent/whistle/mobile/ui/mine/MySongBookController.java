/*
 * Controller for the user's own song book list, adding create and delete loader callbacks to the
 * base controller. Its header click listener opens the create dialog, and confirming the dialog
 * restarts the create loader. A song book click first reports a statistics event, then opens the
 * public or the private song book page. A logged-out user is asked to log in instead.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.LoaderHost;
import com.yy.ent.whistle.mobile.ui.ProgressIndicator;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.CreateSongBookDialog;

import java.util.HashMap;
import java.util.Map;

public final class MySongBookController extends BaseSongBookListController {
    private View.OnClickListener itemClickListener;
    /**
     * Created lazily by CreateSongBookClickListener and reused on later clicks.
     */
    CreateSongBookDialog songBookDialog;
    /**
     * Package-visible so CreateSongBookDialogCallback can restart the create loader with it.
     */
    SongBookCreateCallback createCallback;
    private SongBookDeleteCallback deleteCallback;

    public MySongBookController(Context context, LoaderHost loaderHost, RemovableItemsAdapter adapter, ActionCallback listener, ProgressIndicator progressHost, ListView listView) {
        super(context, loaderHost, adapter, listView, listener, progressHost);
        this.createCallback = new SongBookCreateCallback(this, context);
        this.deleteCallback = new SongBookDeleteCallback(this, (byte) 0);
    }

    @Override
    protected final View.OnClickListener createItemClickListener() {
        // Cached so all section headers and empty-section rows share one listener instance.
        if (this.itemClickListener == null) {
            this.itemClickListener = new CreateSongBookClickListener(this);
        }
        return this.itemClickListener;
    }

    /**
     * 歌单条目点击事件
     *
     * @param songBookInfo songBookInfo
     */
    @Override
    protected final void onSongBookClicked(SongBookInfo songBookInfo) {
        // Logged-out users only get the login dialog, and the context is cast to BaseActivity to
        // show it.
        if (UserManager.getInstance().isLogin()) {
            // A null info or an empty song book id is ignored without any feedback.
            if ((songBookInfo == null ? 1 : 0) == 0 && !TextChecker.isEmpty(songBookInfo.getSongBookId())) {
                // Opened books report "PublicSbkPageView" and go to the public page, and other
                // books report "PrivateSbkPageView" and open the group page. Both events send the
                // user's uid with the id as the only parameter.
                if (songBookInfo.isOpened()) {
                    Map<String, String> params = new HashMap<String, String>(1);
                    params.put("id", songBookInfo.getSongBookId());
                    CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid
                            (), "PublicSbkPageView", "FromOther", params);
                    AppNavigator.openPublicSongBook(this.context, songBookInfo.getSongBookId());
                } else {
                    Map<String, String> params = new HashMap<String, String>(1);
                    params.put("id", songBookInfo.getSongBookId());
                    CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid
                            (), "PrivateSbkPageView", "FromOther", params);
                    AppNavigator.openSongBookGroupNoDialog(this.context, songBookInfo.getSongBookId());
                }
            }
        } else {
            ((BaseActivity) this.context).showLoginDialog();
        }
    }
}
