/*
 * Single preference store for crash records, backed by the private SharedPreferences file named
 * CrashPref. CrashHandler uses it for the last trace, that trace's time and each saved crash.
 */
package com.yy.android.yymusic.framework.report.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.prefs.BasePrefs;

public final class CrashPrefs extends BasePrefs {
	private static CrashPrefs instance;

	private CrashPrefs(SharedPreferences prefs) {
		super(prefs);
	}
	
    /**
     * Synchronized so that concurrent first calls create only one instance; it relies on
     * BasicConfig's application context.
     */
    public static synchronized CrashPrefs getInstance() {
        if (instance == null) {
            SharedPreferences sPrefs = BasicConfig.INSTANCE.getAppContext().getSharedPreferences(
                    "CrashPref", Context.MODE_PRIVATE);
            instance = new CrashPrefs(sPrefs);
        }
        return instance;
    }
}
