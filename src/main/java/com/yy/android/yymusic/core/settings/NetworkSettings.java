package com.yy.android.yymusic.core.settings;

/**
 * The network switches of the settings screen. SettingsConfig.init fills them from the stored
 * preferences and its put methods keep them in step; everyone else only reads them.
 */
public final class NetworkSettings {

    /** Only Wi-Fi may be used; it overrides both mobile switches below. */
    public static boolean wifiAccessOnly = false;

    /** Playing over a mobile (2G/3G) connection is allowed. */
    public static boolean playNetXg = false;

    /** Downloading over a mobile (2G/3G) connection is allowed. */
    public static boolean downloadNetXg = false;

    private NetworkSettings() {
    }
}
