/*
 * Builds the local song list in the background. scanSongs walks files through FileUtils.scanFiles
 * with a ScanFileCallback, which hands each .mp3 path to handleFile. A path already in
 * existingSongs is reused; any other goes to the media scanner and is tracked by a latch that
 * ScanCompletedHandler releases after reading the MediaStore row through readSongInfo. Both routes
 * pass through addSong's duration filter. Once every latch is released, scanSongs publishes 100%,
 * stores the songs in MineSongStore, and the listener's onScanComplete runs. PROGRESS_STEP
 * throttles progress updates.
 */
package com.yy.ent.whistle.mobile.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.songversion.SongVersion;
import com.yy.android.yymusic.core.songversion.SongVersionFactory;
import com.yy.android.yymusic.core.songversion.SongVersionManager;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class LocalSongScanTask extends AsyncTask<Object, ScanProgress, Set<String>> {

    private static final String AUDIO_EXTENSION = ".mp3";
    /**
     * Minimum growth of scanProgress beyond the last published value before another update goes
     * out.
     */
    private static final float PROGRESS_STEP = 0.02f;

    Context context;

    private List<LocalSongInfo> songs = new ArrayList<LocalSongInfo>();
    List<LocalSongInfo> existingSongs;
    private MediaScanListener listener;

    private int minDuration;

    /**
     * One latch per file sent to the media scanner; scanSongs waits on all of them.
     */
    Set<CountDownLatch> pendingLatches;

    String[] projection;

    /**
     * readSongInfo accepts only URIs whose path contains this collection's path.
     */
    Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    float scanProgress;
    private float lastReportedProgress;

    private LocalSongScanTask(Context context) {
        this.context = context;
        pendingLatches = new HashSet<CountDownLatch>();
        projection = new String[] {
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media._ID,
        };
    }

    private LocalSongScanTask(Context context, int minDuration) {
        this(context);
        this.minDuration = minDuration;
    }

    private LocalSongScanTask(Context context, int minDuration, MediaScanListener listener) {
        this(context, minDuration);
        this.listener = listener;
    }

    /**
     * The only public constructor; the private chain sets the context, latch set, column
     * projection, duration threshold and listener in turn.
     */
    public LocalSongScanTask(Context context, int minDuration,
            MediaScanListener listener, List<LocalSongInfo> existingSongs) {
        this(context, minDuration, listener);
        this.existingSongs = existingSongs;
    }

    LocalSongInfo readSongInfo(Uri songUri) {
        if (songUri == null) return null;
        // Rejects URIs outside the external audio collection, so only audio rows are queried.
        if (!songUri.getPath().contains(mediaUri.getPath())) return null;
        LocalSongInfo localSongInfo = null;
        Cursor cursor = context.getContentResolver().query(songUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            localSongInfo = new LocalSongInfo();
            localSongInfo.setSongName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
            localSongInfo.setYear(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)));
            localSongInfo.setAlbumName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)));
            // MediaStore duration is in milliseconds; 215000 becomes 215, the value addSong
            // compares with minDuration.
            localSongInfo.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000);

            List<String> artistNames = new ArrayList<String>();
            artistNames.add(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
            localSongInfo.setArtistName(artistNames);
            localSongInfo.setLocalUri(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
            localSongInfo.setLocalId(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));

            // 获取歌曲版本，并据以解析歌曲信息
            SongVersionManager songVersionUtil = SongVersionManager.getInstance();
            SongBaseInfo baseInfo = null;
            SongVersion version = SongVersionFactory.forSong(localSongInfo);
            // With a recognised version, cached tag data for the file overrides the MediaStore
            // fields; versions below 2 are upgraded first.
            if(null != version) {
                baseInfo = version.parseSongInfo(SongFileCache.readCacheIndex(localSongInfo.getLocalUri()));
                baseInfo.setLocalUri(localSongInfo.getLocalUri());
                Logger2.info(songVersionUtil, "version:" + version.getVersion());
                if (version.getVersion() < 2) {
                    SongVersionManager.upgradeSongInfo(baseInfo);
                }
            }
            if (null != baseInfo) {
                localSongInfo.setSongName(baseInfo.getSongName());
                localSongInfo.setAlbumName(baseInfo.getAlbumName());
                localSongInfo.setArtistNamesJson(baseInfo.getArtistNamesJson());
                localSongInfo.setSongId(baseInfo.getSongId());
            } else {
                // Without parsed info, the song gets a random id prefixed with "third_".
                localSongInfo.setSongId("third_".concat(UuidUtils.randomUuid()));
            }
        }
        // Runs on every path after the query, including a cursor with no rows; a null cursor gives
        // a null result.
        closeCursor(cursor);
        return localSongInfo;
    }

    private Set<String> scanSongs() {
        scanProgress = 0;
        lastReportedProgress = 0;
        // Callbacks from this walk either add songs directly or start media scans, and the walk
        // itself can finish before those scans do.
        FileUtils.scanFiles(new ScanFileCallback(this));

        try {
            for (CountDownLatch pendingLatch : pendingLatches) {
                // Blocks until each media scan reports; an interrupt stops the waiting, and the
                // remaining steps run with whatever was collected.
                pendingLatch.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //最后发一个100%的进度
        publishProgress(new ScanProgress(100f, "", songs.size()));

        MineSongStore songStore = DbManager.getInstance(MineSongStore.class);
        songStore.addLocalSongs(songs);

        // Always null, so onPostExecute ignores its argument.
        return null;
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    void handleFile(String file) {
        //1. 如果之前扫描过这个文件，直接使用已有的信息
        LocalSongInfo song = null;
        // Linear search by exact path; the first matching entry wins.
        if (!TextChecker.isEmpty(existingSongs)) {
            for (LocalSongInfo existingSong : existingSongs) {
                if (existingSong != null && existingSong.getLocalUri() != null
                        && existingSong.getLocalUri().equals(file)) {
                    song = existingSong;
                    break;
                }
            }
        }

        if (song != null) {
            addSong(song);
            publishScanProgress(file);
        } else {
            //2. 如果之前没有扫描过这个文件，就使用media scanner扫描之
            CountDownLatch latch = new CountDownLatch(1);
            // Added before scanFile starts, so the later await in scanSongs cannot miss it.
            pendingLatches.add(latch);
            // No MIME type is given, so the scanner infers it from the file itself.
            MediaScannerConnection.scanFile(
                    context, new String[] {
                            file
                    }, null,
                    new ScanCompletedHandler(this, file, latch));
        }
    }

    void publishScanProgress(String file) {
        // The test is strictly greater: from a last value of 0.10, reaching 0.11 publishes
        // nothing, while 0.13 publishes.
        if (scanProgress - lastReportedProgress > PROGRESS_STEP) {
            lastReportedProgress = scanProgress;
            //仅在进度增长超过阈值时才发布
            publishProgress(new ScanProgress(scanProgress, file, songs.size()));
        }
    }

    /**
     * Synchronized because media-scan completion callbacks may call it from a thread other than
     * the file walk.
     */
    synchronized boolean addSong(LocalSongInfo song) {
        // The song must be strictly longer than minDuration: with 60, a song of 60 is dropped and
        // 61 is kept; null entries are dropped too.
        if (song != null && song.getDuration() > minDuration) {
            song.setDeleted(false);
            songs.add(song);
            return true;
        }

        return false;
    }

    @Override
    protected Set<String> doInBackground(Object... params) {
        return scanSongs();
    }

    @Override
    protected void onPostExecute(Set<String> result) {
        if (listener != null) {
            listener.onScanComplete();
        }

    }

    @Override
    protected void onProgressUpdate(ScanProgress... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // The float progress is truncated, so 42.9 reaches the listener as 42.
            listener.onScanProgress((int) values[0].getProgress(), values[0].getPath(),
                    values[0].getCount());
        }
    }

}
