/*
 * Song book list controller that turns a click on a song book into opening the songs-manage screen
 * for that book, in public or private form. It builds its sections as PlaylistAdapter instances
 * with the more listener cleared, and it supplies a null item click listener. Clicks need a
 * logged-in user.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.widget.ListView;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.LoaderHost;
import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class SongBookClickHandler extends BaseSongBookListController {

    /**
     * selectedIds and isPublic are set only by the public constructor, after the chained one. The
     * private constructor leaves them null and false.
     */
    private String[] selectedIds;
    private boolean isPublic;
    /**
     * Kept alongside the inherited context. The public branch reads it and skips navigation when
     * it is null.
     */
    private BaseActivity activity;

    private String songBookName;

    private SongBookClickHandler(BaseActivity activity,
            LoaderHost loaderHost, String songBookname,
            RemovableItemsAdapter adapter, ListView listView) {
        super(activity, loaderHost, adapter, listView, null);
        songBookName = songBookname;
        this.activity = activity;
    }

    public SongBookClickHandler(BaseActivity activity,
            LoaderHost loaderHost, String songBookname,
            RemovableItemsAdapter adapter, ListView listView, boolean isPublic, String[] selectedIds) {
        this(activity, loaderHost, songBookname, adapter, listView);
        this.isPublic = isPublic;
        this.selectedIds = selectedIds;
    }

    @Override
    protected final android.view.View.OnClickListener createItemClickListener() {
        return null;
    }

    @Override
    protected final PlaylistAdapter createSection(int headId,
            int bottomImage) {
        PlaylistAdapter section = new PlaylistAdapter(context, headId,
                bottomImage, (byte) 0);
        section.setMoreListener(null);
        return section;
    }

    @Override
    protected final void onSongBookClicked(SongBookInfo songBook) {
        // Logged-out users get the login dialog through a cast of the inherited context, so that
        // context must be a BaseActivity on this path.
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            boolean isEmpty = songBook == null;
            // A null book or an empty song book id ends the click with no navigation and no
            // message.
            if (!isEmpty && !TextChecker.isEmpty(songBook.getSongBookId())) {
                if (isPublic) {
                    if (this.activity != null) {
                        BaseActivity activity = this.activity;
                        String songBookName = this.songBookName;
                        String[] selectedIds = this.selectedIds;
                        AppNavigator.openPublicSongsManageForSongBook(activity, songBook.getSongBookId(),
                                songBook.isOpened(), songBookName, selectedIds);
                    }
                } else {
                    // The private branch uses the inherited context and leaves out selectedIds.
                    AppNavigator.openSongsManageForSongBook(context,
                            songBook.getSongBookId(), songBook.isOpened(),
                            songBookName);
                }
            }

        } else {
            ((BaseActivity) context).showLoginDialog();
        }
    }
}
