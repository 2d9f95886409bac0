/*
 * Static helpers that turn int and long arrays into JSON arrays, and JSON arrays into long and
 * string arrays. The event classes use them for lists such as the removes field.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;

public final class JsonArrays {
	public static JSONArray intArrayToJson(int[] vector) {
		JSONArray jsonArray = new JSONArray();
		try {
			// A null input array yields an empty JSON array, not null; appending at index length
			// adds each element to the end.
			int size = (vector == null) ? 0 : vector.length;
			for (int i = 0; i < size; ++i) {
				int elem = vector[i];
				jsonArray.put(jsonArray.length(), elem);
			}
		} catch (Exception e) {
			Log.i("WW", "Convert from int array to json array failed: " + e);
		}
		return jsonArray;
	}

	public static JSONArray longArrayToJson(long[] vector) {
		JSONArray jsonArray = new JSONArray();
		try {
			int size = (vector == null) ? 0 : vector.length;
			for (int i = 0; i < size; ++i) {
				long elem = vector[i];
				jsonArray.put(jsonArray.length(), elem);
			}
		} catch (Exception e) {
			Log.i("WW", "Convert from long array to json array failed: " + e);
		}
		return jsonArray;
	}

	public static long[] jsonToLongArray(JSONArray jsonArray) {
		// Returns null only for a null JSON array; an empty one gives a zero-length array. optLong
		// turns an element that cannot be read as a number into 0.
		long[] result = null;
		if (jsonArray != null) {
			int size = jsonArray.length();
			result = new long[size];
			try {
				for (int i = 0; i < size; ++i) {
					result[i] = jsonArray.optLong(i);
				}
			} catch (Exception e) {
				Log.i("WW", "Convert from json array to long array failed: " + e);
			}
		}
		return result;
	}

	public static String[] jsonToStringArray(JSONArray jsonArray) {
		// Null in gives null out; each element goes through optString, so non-string values come
		// back in their text form.
		String[] result = null;
		if (jsonArray != null) {
			int size = jsonArray.length();
			result = new String[size];
			try {
				for (int i = 0; i < size; ++i) {
					result[i] = jsonArray.optString(i);
				}
			} catch (Exception e) {
				Log.i("WW", "Convert from json array to long array failed: " + e);
			}
		}
		return result;
	}
}
