/*
 * Small static converters between song data shapes: joining ids into comma strings, turning boxed
 * Long arrays into primitive arrays, pulling ids and names from tag maps, and mapping server
 * SongVo lists to SongBaseInfo. None keeps state; the methods differ in how they treat null, empty
 * and bad input.
 */
package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 一些对歌曲详情的转换
 *
 */
public final class SongDataConverter {

	/**
	 * 获取map的key拼接字符串
	 *
	 * @param map
	 * @return 拼接后的key，没有key时返回"EMPTY"
	 */
	public static String joinKeys(Map<Long, ?> map) {
		// The map must be non-null; keys {3, 7} give "3,7" in keySet order.
		StringBuffer buffer = new StringBuffer();
		for (Long key : map.keySet()) {
			buffer.append(key).append(",");
		}

		String keys = buffer.toString();
		// A non-empty map always leaves at least "n," here, so only an empty map reaches "EMPTY".
		if (keys.length() > 1) {
			keys = keys.substring(0, keys.length() - 1);
		} else {
			keys = "EMPTY";
		}
		return keys;
	}

	/**
	 * Null input returns null; a null element throws on unboxing, unlike toPrimitiveLongsOrZero.
	 */
	public static long[] toPrimitiveLongs(Long[] array) {
		long[] lArray=null;
		if(array!=null) {
			lArray = new long[array.length];
			for (int i = 0; i < lArray.length; i++) {
				lArray[i] = array[i];
			}
		}
		return lArray;
	}

	/**
	 * Each tag map contributes its first entry's key as the id at the same index, so the array
	 * keeps the tags' positions.
	 */
	public static Long[] extractTagIds(List<Map<String,String>> tags){
		Long[] ids=null;
		if(tags!=null && tags.size()>0){
			ids=new Long[tags.size()];
			for(int i=0,size=tags.size();i<size;i++){
				Map<String,String> data=tags.get(i);
				Iterator<Map.Entry<String,String>> iterator=data.entrySet().iterator();
				// An empty map or a key that is not a number leaves null at that index; parse
				// failures are only logged.
				if(iterator.hasNext()){
					String key=iterator.next().getKey();
					try {
						long id=Long.parseLong(key);
						ids[i]=id;
					} catch (NumberFormatException e) {
						Logger2.info("getTagsArray", "tagId值有问题，不能转Long");
					}
				}
			}
		}
		return ids;
	}

	/**
	 * Same as toPrimitiveLongs except that null elements become 0.
	 */
	public static long[] toPrimitiveLongsOrZero(Long[] array) {
		long[] lArray=null;
		if(array!=null) {
			lArray = new long[array.length];
			for (int i = 0; i < lArray.length; i++) {
				lArray[i] = array[i]==null ? 0 : array[i];
			}
		}
		return lArray;
	}

	/**
	 * Takes the first entry's value from each map; empty maps leave null at that index.
	 */
	public static String[] extractTagNames(List<Map<String,String>> tags){
		String[] names=null;
		if(tags!=null && tags.size()>0){
			names=new String[tags.size()];
			for(int i=0,size=tags.size();i<size;i++){
				Map<String,String> data=tags.get(i);
				Iterator<Map.Entry<String,String>> iterator=data.entrySet().iterator();
				if(iterator.hasNext()){
					String name=iterator.next().getValue();
					names[i]=name;
				}
			}
		}
		return names;
	}

	/**
	 * Null gives ""; songs with play ids 11 and 12 give "11,12". Elements must be non-null.
	 */
	public static String joinPlaySongIds(List<PlaySong> songs) {
		StringBuilder builder = new StringBuilder();

		if(songs==null){
			return builder.toString();
		}

		int i = 0;
		for (int size = songs.size(); i < size; i++) {
			builder.append(songs.get(i).getPlaySongId()).append(",");
		}

		// Removes the trailing comma added after the last id; an empty list leaves the builder
		// empty.
		int lastCommaIndex = builder.length();
		if (lastCommaIndex > 0) {
			builder.replace(lastCommaIndex - 1, lastCommaIndex, "");
		}

		return builder.toString();
	}

	/**
	 * 将云端歌曲转成自己要的
	 * @param remoteSongs
	 * @return
	 */
	public static List<SongBaseInfo> toSongBaseInfos(List<SongVo> remoteSongs){
		// An empty list returns null rather than an empty list.
		if (TextChecker.isEmpty(remoteSongs)){
			return null;
		}
		List<SongBaseInfo> localSongs = new ArrayList<SongBaseInfo>();
		for (SongVo songVo : remoteSongs){
			// Null entries are skipped, so the result can be shorter than the input.
			if (songVo == null){
				continue;
			}
			SongBaseInfo songBase = new SongBaseInfo(songVo);
			localSongs.add(songBase);
		}

		return localSongs;
	}

}
