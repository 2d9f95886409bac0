/*
 * Dialog that lets the user put songs into a song book. It keeps one shared instance, reads the
 * songs from its arguments in onCreateView, and fills its list through loader 0 once the activity
 * exists. Row clicks drive the other loaders: 1 adds songs to a book, 2 creates a book and then
 * chains into 1, and 3 adds songs to the listening list. Each loader goes through initLoader or
 * restartLoader, which wrap the callback in a FilterDataLoaderCallbackAdapter cached per loader
 * id.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.FilterDataLoaderCallbackAdapter;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.LoaderHost;
import com.yy.ent.whistle.mobile.widget.dialog.CreateSongBookDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲收藏至歌单
 *
 */
public class SbkAddSongsFragment extends FixDialogFragment implements LoaderHost {

    /**
     * One shared instance: newInstance reuses it until it is destroyed and only replaces its
     * arguments, so the last caller's songs win.
     */
    private static SbkAddSongsFragment instance;

    /**
     * Adapters keyed by loader id, created on first use and reused for the fragment's lifetime.
     */
    private SparseArray<FilterDataLoaderCallbackAdapter> loaderCallbacks = new SparseArray<>();

    /**
     * The first callback seen for an id is kept: a later call with a different callback for the
     * same id still gets the adapter built around the first one.
     */
    private FilterDataLoaderCallbackAdapter getLoaderCallback(int loaderId, LoaderCallback callback, LoaderManager loaderManager){
        if (loaderCallbacks.indexOfKey(loaderId) < 0) {
            loaderCallbacks.put(loaderId, new FilterDataLoaderCallbackAdapter(callback, loaderManager));
        }
        return loaderCallbacks.get(loaderId);
    }

    /**
     * 单首歌
     */
    public static SbkAddSongsFragment newInstance(SongBaseInfo song) {
        List<SongBaseInfo> songs = new ArrayList<>(1);
        songs.add(song);
        return newInstance(songs);
    }

    /**
     * 多歌
     */
    public static SbkAddSongsFragment newInstance(List<SongBaseInfo> songs) {
        // Once a dialog exists, further calls only swap its arguments, and the new songs are read
        // when onCreateView next runs.
        if (instance == null) {
            instance = new SbkAddSongsFragment();
        }
        Bundle args = new Bundle();
        args.putSerializable("songs", (Serializable) songs);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when this is the shared instance, so destroying any other
        // fragment of this class does not drop the live one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 歌单列表
     */
    List<SongBookInfo> songBooks;

    SbkAddSongsAdapter adapter;

    ListView listView;

    //外部传进来的歌曲列表
    List<SongBaseInfo> songs;

    /**
     * 点击"创建歌单"会弹出对话框
     */
    CreateSongBookDialog createDialog;

    //歌单列表Loader的Callback
    private SongBookListCallback songBookListCallback = new SongBookListCallback(this);

    //增加歌至歌单的Callback
    SbkAddSongsCallback addSongsCallback = new SbkAddSongsCallback(this);

    //创建歌单的Callback
    SongBookCreateCallback createSongBookCallback = new SongBookCreateCallback(this);

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, which is what makes listView non-null here.
        adapter = new SbkAddSongsAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SbkItemClickListener(this));

        // initLoader reuses an existing loader 0 and its data instead of starting a new load.
        initLoader(0, null, songBookListCallback);
    }

    //增加歌至收听列表的Callback
    AddSongsLoaderCallback songsLoaderCallback;

    View loadingView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_sbk_add_songs_fragment,
                container, false);

        TextView title = (TextView) rootView.findViewById(R.id.dialog_title);

        listView = (ListView) rootView.findViewById(R.id.wrapper_layout);

        loadingView = rootView.findViewById(R.id.progressbar);

        title.setText(R.string.dialog_title_add_to_song_book);

        Bundle bundle = getArguments();
        // Needs the arguments set by newInstance; a fragment created without them fails here on a
        // null bundle.
        songs = (List<SongBaseInfo>)bundle.getSerializable("songs");

        // Made here rather than as a field initializer like the other callbacks, and it must exist
        // before a click on row 1 uses it.
        songsLoaderCallback = new AddSongsLoaderCallback(this);

        return rootView;
    }

    final void reloadSongBooks() {
        // Forces a fresh load of the book list even if loader 0 already holds data.
        restartLoader(true, 0, null, songBookListCallback);
    }

    public final void refresh() {
        // Posted to the list view's queue, so the task runs later on the UI thread, after the
        // current callback returns.
        listView.post(new RefreshTask(this));
    }

    @Override
    public void initLoader(int loaderId, Bundle args, LoaderCallback loaderCallback) {
        getLoaderManager().initLoader(loaderId, args, getLoaderCallback(loaderId, loaderCallback, getLoaderManager()));
    }

    @Override
    public <D> void restartLoader(boolean force, int loaderId, Bundle args, LoaderCallback<D> loaderCallback) {
        // Calls made while the fragment is not attached are dropped without starting anything.
        if(isAdded()) {

            // Without force, an existing BaseAsyncLoader that already has data is kept as is. With
            // force the loader is always restarted.
            if(!force) {
                Loader<D> loader = getLoaderManager().getLoader(loaderId);
                if(loader != null && loader instanceof BaseAsyncLoader) {
                    if(((BaseAsyncLoader) loader).haveData()) {
                        return;
                    }
                }
            }
            getLoaderManager().restartLoader(loaderId, args, getLoaderCallback(loaderId, loaderCallback, getLoaderManager()));
        }
    }
}
