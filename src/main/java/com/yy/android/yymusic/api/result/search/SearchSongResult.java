package com.yy.android.yymusic.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SearchSongList;

/**
 * ServiceResult typed to carry a SearchSongList; it adds no members.
 */
public class SearchSongResult extends ServiceResult<SearchSongList> {
}
