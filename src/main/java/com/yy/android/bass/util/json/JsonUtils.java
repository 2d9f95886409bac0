/*
 * Thin wrappers over one shared Gson and JsonParser for turning JSON text into objects, JsonObject
 * trees and typed lists, and objects back into JSON. parseObject and fromJson let parse errors
 * propagate, while parseList logs any failure and returns null.
 */
package com.yy.android.bass.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.android.bass.util.log.Logger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
	
	private static Gson gson = new GsonBuilder().create(); 
	
	private static JsonParser parser = new JsonParser();
	
	
	/**
	 * 获取指定的JSON对象
	 */
	public static JsonObject parseObject(String json) {
		return parser.parse(json).getAsJsonObject();
	}
	
	public static <T extends Serializable> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
	
	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * 根据传入的json字符串、元素class，返回解析后的list结构，解析失败时返回null
	 */
	public static <T extends Serializable> List<T> parseList(String jsonSource, Class<T> classType) {
		JsonParser jsonParser = new JsonParser();
		List<T> result = null;
		try {
			// If the root is not an array or any element fails to convert, the whole list is
			// discarded, because the catch resets result to null.
			JsonArray jsonArray = jsonParser.parse(jsonSource).getAsJsonArray();
			result = new ArrayList<T>();
			for (JsonElement jsonElement : jsonArray) {
				result.add(gson.fromJson(jsonElement, classType));
			}
		} catch (Exception e) {
			Logger2.error(JsonUtils.class, e);
			result = null;
		}
		return result;
	}
	
}
