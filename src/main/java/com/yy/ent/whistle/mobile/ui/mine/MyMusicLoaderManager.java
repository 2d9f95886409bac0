/*
 * Owns the loader callbacks for the music counts and registers them with a LoaderHost. The
 * constructor builds every callback with a reference back to this manager; the callbacks read its
 * package-private context and listener fields when loading and reporting. initLoaders then
 * registers six of them under ids 1 to 5 and 12. The sync callback runs only through
 * restartCountLoader under id 6.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;

import com.yy.ent.whistle.mobile.ui.LoaderHost;

public final class MyMusicLoaderManager {

	Context context;
	private LoaderHost loaderHost;
	/**
	 * May be null; count callbacks such as LocalSongCountCallback skip reporting while it is.
	 */
	MineActionListener listener;

	private LocalSongCountCallback localSongCallback;
	private DownloadedSongCountCallback downloadedSongCallback;
    private LivingListCountCallback livingListCallback;

    private RecentSongCountCallback recentSongCallback;

    private FavorSongsCountCallback favorSongsCallback;
	private FavorMvsCountCallback favorMvsCallback;
	private SyncFavorCallback syncFavorCallback;

	public MyMusicLoaderManager(Context context, LoaderHost loaderHost, MineActionListener listener) {
		this.context = context;
		this.loaderHost = loaderHost;
		this.listener = listener;
		this.localSongCallback = new LocalSongCountCallback(this, (byte) 0);
		this.downloadedSongCallback = new DownloadedSongCountCallback(this, (byte) 0);
		this.recentSongCallback = new RecentSongCountCallback(this, (byte) 0);
		this.favorSongsCallback = new FavorSongsCountCallback(this, (byte) 0);
		this.favorMvsCallback = new FavorMvsCountCallback(this, (byte) 0);
		this.syncFavorCallback = new SyncFavorCallback(this, (byte) 0);
        this.livingListCallback = new LivingListCountCallback(this, (byte) 0);
	}

	public final void initLoaders() {
		loaderHost.initLoader(1, null, localSongCallback);
		loaderHost.initLoader(2, null, downloadedSongCallback);
		loaderHost.initLoader(3, null, recentSongCallback);
		loaderHost.initLoader(4, null, favorSongsCallback);
		loaderHost.initLoader(5, null, favorMvsCallback);
        loaderHost.initLoader(12, null, livingListCallback);
	}

    public final void restartCountLoader() {
        // If the manager was created with a null host, the restart is skipped.
        if (loaderHost != null) {
            loaderHost.restartLoader(true, 6, null, syncFavorCallback);
        }
    }
}
