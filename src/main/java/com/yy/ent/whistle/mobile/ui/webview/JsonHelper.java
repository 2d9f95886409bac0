/*
 * Reads a Gson string member and trims it. A missing key makes get return null, so the call
 * throws.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import com.google.gson.JsonObject;

public final class JsonHelper {
	/**
	 * 取出key对应的字符串并去掉首尾空白
	 */
	public static String getString(JsonObject jsonObject, String key) {
		String value = jsonObject.get(key).getAsString();
		return value.trim();
	}

}
