/*
 * Stores every value as a string in the wrapped SharedPreferences and parses it back on read. The
 * typed getters return a caller default when a key is absent, empty or unparsable. Writes go
 * through saveString or remove2, which commit asynchronously with apply.
 */
package com.yy.android.bass.util.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.android.bass.util.log.Logger2;

import java.util.Map;

/**
 * 抽象Preference帮助类，CommonPrefs和SettingsPrefs的基类，所有值以字符串形式保存在SharedPreferences中
 * 
 */
public abstract class BasePrefs {

	protected final SharedPreferences preferences;

	public BasePrefs(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * Returns defaultValue on NumberFormatException; for example, '12' gives 12, while '12.5' or
	 * '2147483648' gives defaultValue.
	 */
	private int parseInt(String value, int defaultValue) {
		try {
			int parsedValue = Integer.parseInt(value);
			return parsedValue;
		} catch (NumberFormatException ex) {
			Logger2.info(this, "jdoe failed to parse value for key %s, %s", value, ex);
		}
		return defaultValue;
	}

	public final String getString(String key) {
		return getRaw(key);
	}
	
	public final void putInt(String key, int value) {
		saveString(key, String.valueOf(value));
	}
	
	public final void putLong(String key, long value) {
		saveString(key, String.valueOf(value));
	}
	
	public final void putString2(String key, String value) {
		saveString(key, value);
	}
	
	public final void putBoolean(String key, boolean value) {
		saveString(key, String.valueOf(value));
	}
	
	public final int getIntOr(String key, int defaultValue) {
		String value = getRaw(key);
		if (!TextUtils.isEmpty(value)) {
			return parseInt(value, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * Because -1 is the default, a stored '-1' looks the same as a missing key.
	 */
	public final long getLong(String key) {
		return getLongOr(key, -1);
	}

	public final long getLongOr(String key, long defaultValue) {
		String value = getRaw(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				return Long.parseLong(value);
			} catch (NumberFormatException ex) {
				Logger2.info(this, "jdoe failed to parse %s as long, for key %s, ex : %s", value, key, ex);
			}
		}
		return defaultValue;
	}
	
	public final Map<String, ?> getAll() {
		return preferences.getAll();
	}
	
	public final void saveString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public final boolean getBooleanOr(String key, boolean defaultValue) {
		String value = getRaw(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				// Boolean.parseBoolean never throws, so any text other than a case-insensitive
				// 'true', such as 'yes', yields false rather than defaultValue.
				return Boolean.parseBoolean(value);
			} catch (Exception ex) {
				Logger2.info(this, "failed to parse boolean value for key %s, %s", key, ex);
			}
		}
		return defaultValue;
	}
	
	/**
	 * If other code stored this key with a non-string type, SharedPreferences.getString throws
	 * ClassCastException.
	 */
	public final String getRaw(String key) {
		return preferences.getString(key, null);
	}

	public final void remove2(String key) {
		preferences.edit().remove(key).apply();
	}

}
