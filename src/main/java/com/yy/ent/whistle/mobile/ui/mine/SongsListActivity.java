/*
 * Lets the user pick songs from a list and add them to a target song book whose id arrives as an
 * intent extra. On create, a loader first fetches the target book's details. When they arrive, the
 * book's current songs are stored and every source song becomes a SongItem; songs already in the
 * book are built with an extra marker argument. addAction gathers the checked items and restarts a
 * second loader with the selection converted to song book songs. The result of that loader goes to
 * AddToSongBookCallback. EventBus registration lasts only while the activity is resumed.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.yy.android.yymusic.core.common.model.ResultWrapper;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookDetailsLoader;
import com.yy.android.yymusic.core.songbook.model.SongBookDetail;
import com.yy.android.yymusic.core.songbook.song.SongBookSong;
import com.yy.android.yymusic.core.play.model.PlaySongUtils;
import com.yy.android.bass.core.EventBus;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageActivity;
import com.yy.ent.whistle.mobile.ui.mine.songs.model.SongItem;
import com.yy.ent.whistle.mobile.ui.mine.model.SongItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * * The songs manage activity in Song Book.
 *
 * Used for select some songs to add to the target song book. The target song
 * book is given by the caller through intent.
 */
public class SongsListActivity extends SongsManageActivity implements
        LoaderCallback<ResultWrapper<SongBookDetail>> {

    /**
     * Intent key, put the string extra.
     * value: target song book id.
     * which songs will be added to.
     */
    public static final String TARGET_SONG_BOOK_ID_KEY = "target.song.book.id";

    /**
     * Separate ids so that restarting the add request never replaces the detail loader started in
     * onCreate.
     */
    public static final int LOADER_ID_LIST = 0;
    public static final int LOADER_ID_ADD = 1;
    /**
     * Rebuilt from the checked items on every addAction.
     */
    protected List<SongBaseInfo> songsToAdd = new ArrayList<SongBaseInfo>();
    /**
     * Songs already in the target book, replaced when the details load; isExistAlready scans it.
     */
    private List<SongBookSongsInfo> songsExist = new ArrayList<SongBookSongsInfo>();
    /**
     * The last list given to loadStatusData, kept so the no-argument version can rebuild the items
     * once the book details arrive.
     */
    private List<SongBaseInfo> sourceSongs = new ArrayList<SongBaseInfo>();
    private String targetSongBookId;
    private ProgressBar progressBar;
    /**
     * Add results go to this separate callback, not to this activity's own SongBookDetail
     * callback.
     */
    private LoaderCallback<ResultWrapper<SongBookSong>> addToSbkCallback = new AddToSongBookCallback(
            this);

    private void addSongsToSbk(String songBookId, List<SongBaseInfo> songs) {
        // Capacity 2 matches the two keys put below.
        Bundle bundle = new Bundle(2);
        bundle.putString("songBookId", songBookId);
        // The converted list must be Serializable for this cast, or a ClassCastException is thrown
        // before the loader starts.
        bundle.putSerializable("songs",
                (Serializable) PlaySongUtils.toSongBookSongs(songs, songBookId));
        restartLoader(true, LOADER_ID_ADD, bundle, addToSbkCallback);
    }

    private void addToSongBook() {
        addSongsToSbk(targetSongBookId, songsToAdd);
    }

    private boolean isExistAlready(SongBaseInfo songBaseInfo) {
        // A linear scan per song, so building the list compares every source song with every book
        // song; a null songsExist means nothing counts as present.
        if (songsExist != null) {
            int count = songsExist.size();
            for (int i = 0; i < count; i++) {
                if (isSameSong(songsExist.get(i), songBaseInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSameSong(SongBookSongsInfo songBookSong,
            SongBaseInfo target) {
        // Songs match by song id alone; a null id on the book side never matches, and a null
        // target id fails equals.
        return songBookSong != null && target != null
                && songBookSong.getSongId() != null
                && songBookSong.getSongId().equals(target.getSongId());
    }

    private void loadStatusData() {
        loadStatusData(sourceSongs);
    }

    @Override
    protected void addAction() {
        songsToAdd.clear();
        // A null items list counts as zero items, which leads to the toast below and no request.
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            if (items.get(i).isChecked()) {
                songsToAdd.add(items.get(i).getItemData().getData());
            }
        }
        // An empty selection only shows a toast; nothing is sent.
        if (songsToAdd.size() == 0) {
            Toast.makeText(this, "你尚未选中记录", Toast.LENGTH_SHORT).show();
        } else {
            addToSongBook();
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // showProgress and hideProgress rely on this lookup, so they must not run before
        // findViews.
        progressBar = (ProgressBar) findViewById(R.id.search_button);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_songs_list_activity;
    }

    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // With no extras targetSongBookId stays null, and onCreateLoader then returns no loader.
        if (getIntent() != null && getIntent().getExtras() != null) {
            targetSongBookId = getIntent()
                    .getExtras()
                    .getString(TARGET_SONG_BOOK_ID_KEY);
        }
    }

    protected void loadStatusData(List<SongBaseInfo> songs) {
        // The field is replaced even when songs is null, which then passes null to loadDataSource.
        // For example, with sources [A, B] and B already in the book, A gets a plain SongItemData
        // and B gets one built with (char) 0.
        this.sourceSongs = songs;
        if (this.sourceSongs != null) {
            int count = this.sourceSongs.size();
            List<SongItem> uis = new ArrayList<SongItem>(count);
            for (int i = 0; i < count; i++) {
                SongBaseInfo info = this.sourceSongs.get(i);
                if (isExistAlready(info)) {
                    uis.add(new SongItem(this, new SongItemData<SongBaseInfo>(
                            info, (char) 0)));
                } else {
                    uis.add(new SongItem(this, new SongItemData<SongBaseInfo>(
                            info)));
                }
            }
            loadDataSource(uis);
        } else {
            loadDataSource(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        // 进入页面后首先加载目标歌单列表信息
        initLoader(LOADER_ID_LIST, null, this);
    }

    @Override
    public Loader<LoaderResult<ResultWrapper<SongBookDetail>>>
            onCreateLoader(int id, Bundle args) {
        // No target id means no loader is created.
        if (targetSongBookId != null) {
            return new SongBookDetailsLoader(this, targetSongBookId);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(
            Loader<LoaderResult<ResultWrapper<SongBookDetail>>> loader,
            ResultWrapper<SongBookDetail> data) {
        // Success needs non-null data, a non-null payload and isSuccess. An error is dispatched
        // only when present, and onItemsCheckedChange runs in every case, including a failure
        // without an error.
        if (data != null && data.getData() != null && data.isSuccess()) {
            // 目标歌单信息加载完毕，继续加载状态列表
            songsExist = data.getData().getSongs();
            loadStatusData();
        } else if (data != null && data.getError() != null) {
            ExceptionDispatcher.handle(this, data.getError());
        }
        onItemsCheckedChange();
    }

    @Override
    public void onLoaderReset() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause matches registering on resume, so events arrive only while the
        // screen is in front.
        EventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(getTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

}
