package com.yy.android.yymusic.core.settings;

/**
 * The playback settings. SettingsConfig.init fills them from the stored preferences (the stop
 * timer always starts off) and its put methods keep them in step; everyone else only reads them.
 */
public final class PlaySettings {

    public static boolean desktopLyricShown = false;

    /** Playback controls are shown on the lock screen. */
    public static boolean lockScreenShown = true;

    /** Minutes until the sleep timer stops playback; 0 is off. */
    public static int timeStopMinutes = 0;

    /** Index into SettingsConfig's music qualities: 0 high, 1 middle, 2 low. */
    public static int qualityIndex = 0;

    private PlaySettings() {
    }
}
