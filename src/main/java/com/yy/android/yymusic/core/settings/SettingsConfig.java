/*
 * A singleton, INSTANCE, loads user settings from SettingsPrefs into the static holders
 * NetworkSettings, PlaySettings and StorageConfig, and writes changes back to both. init(context)
 * must run first: it sets mPrefs, fills the quality titles and scans storage volumes. Every
 * instance put method calls checkInit, and checkInit throws InitNotCalledException while mPrefs is
 * null. The static helpers at the end combine the current connection with the saved network flags
 * to decide whether network use, playback and downloads are allowed.
 */
package com.yy.android.yymusic.core.settings;

import android.content.Context;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.file.StorageUtils;
import com.yy.android.bass.util.prefs.SettingsPrefs;
import com.yy.android.yymusic.core.common.result.DownloadDir;
import com.yy.android.yymusic.core.utils.InitNotCalledException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public enum SettingsConfig {

    INSTANCE;

    public static final String WIFI_ACCESS_ONLY_KEY = "WIFI_ACCESS_ONLY";
    public static final String DESKTOP_LYLRIC_KEY = "DESKTOP_LYLRIC";
    public static final String LOCK_SCREEN_SHOWN_KEY = "LOCK_SCREEN_SHOWN";

    public static final String TIME_STOP_PLAY_KEY = "TIME_STOP_PLAY";
    public static final String MUSIC_QUALITY_KEY = "MUSIC_QUALITY";
    public static final String DOWNLOAD_DIR_INDEX_KEY = "DOWNLOAD_DIR_INDEX";
    public static final String DOWNLOAD_DIR_KEY = "DOWNLOAD_DIR";

    public static final String NET_XG_PLAY_KEY = "NET_XG_PLAY";

    public static final String NET_XG_DOWNLOAD_KEY = "NET_XG_DOWNLOAD";

    private List<DownloadDir> downloadDirs;

    /**
     * Timer lengths in minutes. The UI works with indexes into this array.
     */
    private static final int[] timeStopArray = { 0, 10, 20, 30, 45, 60, 90 };// 0为不启用

    /**
     * Empty until init adds the high, medium and low titles. Their positions match
     * PlaySettings.qualityIndex.
     */
    private static final ArrayList<String> musicQualities = new ArrayList<String>(3);

    public static int getQualityIndex() {
        return PlaySettings.qualityIndex;
    }

    public static String getQualityTitle() {
        // Before init the list is empty, so this throws IndexOutOfBoundsException.
        return musicQualities.get(getQualityIndex());
    }

    /**
     * Linear search by value. A value not in the array maps to 0: 45 gives index 4, but 15 gives
     * 0, the disabled entry.
     */
    public static int getTimeStopIndex() {
        int length = timeStopArray.length;
        for (int i = 0; i < length; i++) {
            if (timeStopArray[i] == PlaySettings.timeStopMinutes)
                return i;
        }
        return 0;
    }

    public final String getTimeStopTitle() {
        return getTimeTitleList().get(getTimeStopIndex());
    }

    /**
     * Builds a new list on each call. Index 0 is the disabled title, and every other index is the
     * minute count plus a suffix, e.g. index 3 gives "30分钟后".
     */
    public static ArrayList<String> getTimeTitleList() {
        int length = timeStopArray.length;
        ArrayList<String> items = new ArrayList<String>(length);
        items.add("未开启");
        for (int i = 1; i < length; i++) {
            items.add(timeStopArray[i] + "分钟后");
        }
        return items;
    }

    /**
     * An out-of-range index falls back to 0 (disabled), e.g. 7 or -1. Only PlaySettings changes;
     * nothing is written to prefs.
     */
    public static void putTimeStop(int currIndex) {
        if (currIndex >= 0 && currIndex < timeStopArray.length) {
            PlaySettings.timeStopMinutes = timeStopArray[currIndex];
        } else {
            PlaySettings.timeStopMinutes = timeStopArray[0];
        }
    }

    public final ArrayList<String> getMusicQualities() {
        return musicQualities;
    }

    private SettingsPrefs mPrefs;

    public final List<DownloadDir> getDownloadDirs() {
        return downloadDirs;
    }

    public final void init(Context context) {
        mPrefs = SettingsPrefs.getInstance(context);
        // wifi only
        NetworkSettings.wifiAccessOnly = mPrefs.getBooleanOr(WIFI_ACCESS_ONLY_KEY, false);
        // play net xg
        NetworkSettings.playNetXg = mPrefs.getBooleanOr(NET_XG_PLAY_KEY, false);
        // download net xg
        NetworkSettings.downloadNetXg = mPrefs.getBooleanOr(NET_XG_DOWNLOAD_KEY, false);
        // desktop
        PlaySettings.desktopLyricShown = mPrefs.getBooleanOr(DESKTOP_LYLRIC_KEY, false);
        // screen lock
        PlaySettings.lockScreenShown = mPrefs.getBooleanOr(LOCK_SCREEN_SHOWN_KEY, true);
        // The timer is not restored from prefs, so every init starts with it disabled.
        PlaySettings.timeStopMinutes = timeStopArray[0];
        musicQualities.add("高品质");
        musicQualities.add("中品质");
        musicQualities.add("低品质");

        // Unlike putMusicQuality, this does not range-check the stored index.
        PlaySettings.qualityIndex = mPrefs.getIntOr(MUSIC_QUALITY_KEY, 0);
        initStorage();
    }

    public final void initStorage() {
        List<DownloadDir> dirs = new ArrayList<DownloadDir>();

        List<String> rawPaths = StorageUtils.getAllStoragePaths();
        // Null paths are treated as no volumes, which leaves downloadDirs empty.
        int size = (rawPaths != null) ? rawPaths.size() : 0;

        for (int i = 0; i < size; i++) {
            DownloadDir ddir = new DownloadDir();
            ddir.path = rawPaths.get(i);
            ddir.name = FileUtils.getStorageName(ddir.path);
            ddir.availableSize = FileUtils.getAvailableSpace(
                    new File(ddir.path));
            ddir.totalSize = new File(ddir.path).getTotalSpace();
            ddir.index = i;
            dirs.add(ddir);
        }
        downloadDirs = dirs;

        final int dirSize = downloadDirs != null ? downloadDirs.size() : 0;
        // With no volumes, StorageConfig keeps its previous values and nothing is persisted.
        if (dirSize == 0) {
            return;
        }
        // With more than one volume the second one is the default, e.g. three volumes give index 1
        // and that volume's path.
        int defaultIndex = dirSize > 1 ? 1 : 0;
        String defaultDownloadDir = downloadDirs != null ? downloadDirs
                .get(defaultIndex).path : FileUtils.getDefaultDir();

        // Stored values win over the defaults. The index and the path are read separately, so they
        // may come from different sources.
        StorageConfig.downloadDirIndex = mPrefs.getIntOr(
                DOWNLOAD_DIR_INDEX_KEY, defaultIndex);
        StorageConfig.downloadDir = mPrefs.getRaw(DOWNLOAD_DIR_KEY) != null
                ? mPrefs.getRaw(DOWNLOAD_DIR_KEY) : defaultDownloadDir;
        // nothing stored yet: persist the defaults
        if (mPrefs.getIntOr(DOWNLOAD_DIR_INDEX_KEY, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            // Writes both values, so the sentinel check finds a stored index on later runs.
            putDownloadDir(StorageConfig.downloadDir);
            putDownloadDirIndex(StorageConfig.downloadDirIndex);
        }
    }

    public final void putWifiAccessOnly(boolean checked) {
        checkInit();
        mPrefs.putBoolean(WIFI_ACCESS_ONLY_KEY, checked);
        NetworkSettings.wifiAccessOnly = checked;
    }

    public final void putDesktopShown(boolean checked) {
        checkInit();
        mPrefs.putBoolean(DESKTOP_LYLRIC_KEY, checked);
        PlaySettings.desktopLyricShown = checked;
    }

    public final void putScreenLock(boolean checked) {
        checkInit();
        mPrefs.putBoolean(LOCK_SCREEN_SHOWN_KEY, checked);
        PlaySettings.lockScreenShown = checked;
    }

    public final void putDownloadDirIndex(int index) {
        checkInit();
        mPrefs.putInt(DOWNLOAD_DIR_INDEX_KEY, index);
        StorageConfig.downloadDirIndex = index;
    }

    public final void putDownloadDir(String dir) {
        checkInit();
        mPrefs.saveString(DOWNLOAD_DIR_KEY, dir);
        StorageConfig.downloadDir = dir;
    }

    public final void putPlayNetXg(boolean checked) {
        checkInit();
        mPrefs.putBoolean(NET_XG_PLAY_KEY, checked);
        NetworkSettings.playNetXg = checked;
    }

    public final void putDownloadNetXg(boolean checked) {
        checkInit();
        mPrefs.putBoolean(NET_XG_DOWNLOAD_KEY, checked);
        NetworkSettings.downloadNetXg = checked;
    }

    public final void putMusicQuality(int currQuality) {
        // An out-of-range value falls back to 0. Before init the list is empty, so every value
        // becomes 0. The in-memory index changes even if checkInit then throws.
        if (currQuality >= 0 && currQuality < musicQualities.size()) {
            PlaySettings.qualityIndex = currQuality;
        } else {
            PlaySettings.qualityIndex = 0;
        }
        checkInit();
        mPrefs.putInt(MUSIC_QUALITY_KEY, PlaySettings.qualityIndex);
    }

    private void checkInit() {
        if (mPrefs == null) {
            throw new InitNotCalledException(" did not call init(context).");
        }
    }

    /**
     * Wi-Fi always counts. Mobile data counts only when Wi-Fi-only mode is off.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isWifiConnected(context)
                || (NetworkUtils.isMobileConnected(context) && !NetworkSettings.wifiAccessOnly);
    }

    /**
     * Outside Wi-Fi, this depends only on the saved flags and does not check for a mobile
     * connection.
     */
    public static boolean isAllowPlayInXg(Context context) {
        return NetworkUtils.isWifiConnected(context)
                || (!NetworkSettings.wifiAccessOnly && NetworkSettings.playNetXg);
    }

    public static boolean checkDownloadAccessibility(
            Context context) {
        // Downloads outside Wi-Fi need a mobile connection, Wi-Fi-only mode off and the
        // mobile-download flag on.
        return NetworkUtils.isWifiConnected(context)
                || (NetworkUtils.isMobileConnected(context) && !NetworkSettings.wifiAccessOnly
                        && NetworkSettings.downloadNetXg);
    }
}
