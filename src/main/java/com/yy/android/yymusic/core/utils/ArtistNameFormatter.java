/*
 * Turns artist lists into one display string of at most two names joined by "/".
 */
package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.ArtistVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接歌手名称
 *
 */
public final class ArtistNameFormatter {
	/**
	 * 将list拼接成一个字符串，供显示
	 * @param arrList
	 * @return
	 */
	public static String joinArtistNames(List<ArtistVo> arrList) {
		// A list that TextChecker reports empty gives "", not null.
		if (TextChecker.isEmpty(arrList)){
			return "";
		}

		List<String> artists = new ArrayList<String>(arrList.size());
		for (ArtistVo artistVo : arrList){
			// Each element must be non-null, since its name is read directly.
			artists.add(artistVo.getArtistName());
		}

		return	joinLeadingNames(artists);
	}

	/**
	 * 取list前两项拼接成一个字符串，供显示
	 * @param ar
	 * @return
	 */
	private static String joinLeadingNames(List<String> ar) {
		String artistName = "";
		if (ar != null && ar.size() > 0) {
			int len = ar.size();
			if (len > 1) {
				StringBuilder sb = new StringBuilder("");
				for (int i = 0; i < len && i < 2; i++) {
					sb.append(ar.get(i));
					if (i < len - 1 && i <= 0) {
						sb.append("/");
					}
				}
				artistName = sb.toString();
			} else {
				artistName = ar.get(0);
			}
		}
		return artistName;
	}
}
