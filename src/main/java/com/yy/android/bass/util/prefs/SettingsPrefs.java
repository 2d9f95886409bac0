/*
 * Singleton like CommonPrefs, backed by the private 'SettingsPrefs' file and created lazily under
 * a lock on the first getInstance call. getPreferences exposes the raw SharedPreferences for
 * direct use.
 */
package com.yy.android.bass.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs extends BasePrefs {
	
	private static SettingsPrefs instance;

	private SettingsPrefs(SharedPreferences preferences) {
		super(preferences);
	}
	
	public static synchronized SettingsPrefs getInstance(Context context) {
		if (instance == null) {
			SharedPreferences preferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
			instance = new SettingsPrefs(preferences);
		}
		return instance;
	}
	
	public final SharedPreferences getPreferences() {
		return preferences;
	}

}
