package com.yy.android.yymusic.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SearchSuggestList;

/**
 * ServiceResult typed to carry a SearchSuggestList; it adds no members.
 */
public class SearchSuggestResult extends ServiceResult<SearchSuggestList> {
}
