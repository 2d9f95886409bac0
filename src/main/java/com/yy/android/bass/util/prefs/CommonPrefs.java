/*
 * Process-wide singleton over the private 'CommonPref' preferences file. It is created lazily
 * under a lock on the first getInstance call, and later context arguments are ignored.
 */
package com.yy.android.bass.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class CommonPrefs extends BasePrefs {

	private static CommonPrefs instance;

	private CommonPrefs(SharedPreferences preferences) {
		super(preferences);
	}
	
	public static synchronized CommonPrefs getInstance(Context context) {
		if (instance == null) {
			SharedPreferences preferences = context.getSharedPreferences("CommonPref", Context.MODE_PRIVATE);
			instance = new CommonPrefs(preferences);
		}
		return instance;
	}

}
