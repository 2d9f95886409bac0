package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.framework.cache.CacheListener;

final class SbkInfoUpdateCallback implements CacheListener {

	final SbkSummaryFragment fragment;
	
	SbkInfoUpdateCallback(SbkSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final String getKey() {
		return SbkSummaryFragment.class.getName() + "tags";
	}

	@Override
	public final void onResult(Object data) throws Exception {
		// Null events are ignored. A non-empty name marks a basic-info update; otherwise only the
		// tag ids and names are copied. Both paths reload from originSbk,
		// and loadTempData then lays the pending edits over it.
		if( data != null ) {
			final SongBookInfo songBookInfo = (SongBookInfo)data;
			if (!TextChecker.isEmpty(songBookInfo.getSongBookName())) {
				// 基本信息更新
				fragment.tempSbk.setSongBookName(songBookInfo.getSongBookName());
			} else {
				fragment.tempSbk.setTagIds(songBookInfo.getTagIds());
				fragment.tempSbk.setTagNames(songBookInfo.getTagNames());
			}
			fragment.loadSongBookData(fragment.originSbk);
		}
	}
	
}
