/*
 * Base for report senders: it holds the Context passed to init and offers a static signing helper.
 */
package com.yy.android.yymusic.framework.report;

import android.content.Context;

import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.log.Logger2;

public abstract class AbstractReport {

	protected Context context;

	/**
	 * Hashes the joined text with HashUtils; for data a and key k, the hashed text is
	 * data=a&key=k.
	 */
	public static String sign(String data, String key) {
		return HashUtils.hash("data=" + data + "&key=" + key);
	}
	
	public void init(Context context){
		Logger2.info(this, "AbstractNyyReport init.");
		this.context = context;
	}
}
