/*
 * Lets the user tick songs and add them either to a song book or to the user's living (sign-on)
 * list. loadStatusData turns a source list into ManageItem rows, wrapping songs already present in
 * songsExist differently from new ones. addAction gathers the ticked rows, picks the destination
 * from targetSongBookId, then restarts the add loader with the songs converted for that book. The
 * source list is kept so that triggerReloadSongsState can rebuild the rows later.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageFragment;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ManageItem;
import com.yy.ent.whistle.mobile.ui.mine.model.SongItemWrapper;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SongsListFragment extends SongsManageFragment {

    public static final int LOADER_ID_ADD = 1;
    public static final int LOADER_ID_LIST = 2;
    public static final int LOADER_ID_SBK_LIST = 0;
    public static final String TARGET_SONG_BOOK_ID_KEY = "target.song.book.id";

    String targetSongBookId;

    /**
     * Rebuilt on every addAction call, so it only ever holds the latest selection.
     */
    protected List<SongBaseInfo> songsToAdd = new ArrayList<SongBaseInfo>();
    List<SongBookSongsInfo> songsExist = new ArrayList<SongBookSongsInfo>();
    private ProgressBar progressBar;
    private List<SongBaseInfo> sourceSongs = new ArrayList<SongBaseInfo>();

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.whistle_common_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        // hideProgress and showProgress rely on this lookup, so they must not run before
        // findViews.
        progressBar = (ProgressBar) rootView.findViewById(R.id.empty_view);
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            targetSongBookId = getArguments().getString(TARGET_SONG_BOOK_ID_KEY);
        }
    }

    private SongBookTargetCallback sbkSongsCallback = new SongBookTargetCallback(this, (byte) 0);
    private SbkAddSongsCallback addToSbkCallback = new SbkAddSongsCallback(this, (byte) 0);
    private SignOnAddSongCallback addToSignOnListCallback = new SignOnAddSongCallback(this, (byte) 0);

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // Only the song-book list loader starts up front; the add loaders start when the user
        // confirms.
        initLoader(LOADER_ID_SBK_LIST, null, sbkSongsCallback);
    }

    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addAction() {
        songsToAdd.clear();
        // A null items list counts as empty, which ends in the no-selection toast below.
        int i, size = items == null ? 0 : items.size();
        ManageItem manageItem;
        for (i = 0; i < size; i++) {
            manageItem = items.get(i);
            if (manageItem.isChecked()) {
                songsToAdd.add(manageItem.getSongModel().getData());
            }
        }
        if (songsToAdd.size() == 0) {
            Toast.makeText(getActivity(), "你尚未选中记录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: with a living list id of 42, a target of "42" or an empty target goes to the
        // sign-on list, while "17" goes to song book 17.
        if (StringUtils2.isEmpty(targetSongBookId) ||
                targetSongBookId.equals("" + UserManager.getInstance().getLivingListId())) {
            addSongsToSignOnList();
        } else {
            addToSongBook();
        }
    }

    private boolean isExistAlready(SongBaseInfo songItem) {
        // A null songsExist means no song counts as already present.
        if (songsExist != null) {
            int i, size = songsExist.size();
            for (i = 0; i < size; i++) {
                if (isSameSong(songsExist.get(i), songItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSameSong(SongBookSongsInfo existSongBookSongsInfo, SongBaseInfo newSongBaseInfo) {
        // Songs match only by a non-null, equal song id; null info on either side or a missing
        // existing id means no match.
        return existSongBookSongsInfo != null && newSongBaseInfo != null &&
                existSongBookSongsInfo.getSongId() != null &&
                existSongBookSongsInfo.getSongId().equals(newSongBaseInfo.getSongId());
    }

    private void addToSongBook() {
        addSongsToSbk(targetSongBookId, songsToAdd);
    }

    private void addSongsToSbk(String targetSongBookId, List<SongBaseInfo> songsToAdd) {
        // The bundle carries the target book id and the songs converted into song-book entries for
        // that book.
        Bundle args = new Bundle(2);
        args.putString("songBookId", targetSongBookId);
        args.putSerializable("songs", (Serializable) SongInfoConverter.toSongBookSongsFromInfos(songsToAdd,targetSongBookId));
        // Both add paths share LOADER_ID_ADD and differ only in the callback and bundle they pass.
        restartLoader(true, LOADER_ID_ADD, args, addToSbkCallback);
    }

    private void addSongsToSignOnList() {
        addSongsToSignOnList(songsToAdd);
    }

    private void addSongsToSignOnList(List<SongBaseInfo> songs) {
        Bundle args = new Bundle(2);
        // Unlike the song-book path, this bundle has no "songBookId" key; the living list id
        // appears only inside the converted songs.
        args.putSerializable("songs", (Serializable) SongInfoConverter.toSongBookSongsFromInfos(songs, "" + UserManager.getInstance().getLivingListId()));
        restartLoader(true, LOADER_ID_ADD, args, addToSignOnListCallback);
    }

    public void loadStatusData(List<SongBaseInfo> songs) {
        // The list is kept even when null, so triggerReloadSongsState can rebuild from it.
        this.sourceSongs = songs;
        if (sourceSongs != null) {
            int i, size = sourceSongs.size();
            items = new ArrayList<ManageItem>(size);
            SongBaseInfo songItem;
            for (i = 0; i < size; i++) {
                songItem = sourceSongs.get(i);
                if (isExistAlready(songItem)) {
                    // Songs already present use the two-argument wrapper constructor; the others
                    // use the one-argument form.
                    items.add(new ManageItem(getActivity(), new SongItemWrapper<SongBaseInfo>(songItem, '\0')));
                } else {
                    items.add(new ManageItem(getActivity(), new SongItemWrapper<SongBaseInfo>(songItem)));
                }
            }
            loadDataSource(items);
        } else {
            // A null source is passed on as null, and the items field keeps its previous list.
            loadDataSource(null);
        }
        onItemsCheckedChange();
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitleText("添加歌曲");
        actionBar.setActionListener(new SongsBackListener(this));
        return actionBar;
    }

    final void triggerReloadSongsState() {
        // Re-runs loadStatusData on the stored source, so the rows reflect the current songsExist
        // without a new load.
        loadStatusData(sourceSongs);
    }
}
