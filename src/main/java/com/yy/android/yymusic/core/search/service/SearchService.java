/*
 * Core component contract for online song search by keyword and page, and for keyword suggestions.
 * Failures are reported as CoreException.
 */
package com.yy.android.yymusic.core.search.service;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.base.SearchSongList;
import com.yy.android.yymusic.api.vo.base.SearchSuggestList;
import com.yy.android.yymusic.core.CoreException;

public interface SearchService extends CoreComponent {

    SearchSongList searchSongs(String word, int page) throws CoreException;

    SearchSuggestList searchSuggest(String word) throws CoreException;

}
