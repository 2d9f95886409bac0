/*
 * Reads the Channel_ID and SvnBuildVersion values through MetaDataUtil, with official and 1 as the
 * fallback values.
 */
package com.yy.android.yymusic.framework.util;

import android.content.Context;

import com.yy.android.bass.util.MetaDataUtil;

public final class ChannelInfo {
	public static String getChannelId(Context context) {
		return MetaDataUtil.getString(context, "Channel_ID", "official");
	}

	public static String getBuildVersion(Context context) {
		return MetaDataUtil.getString(context, "SvnBuildVersion", "1");
	}
	
}
