/*
 * Performs the two search requests as HTTP GETs through HttpRequestManager. Each request combines
 * the app's common parameters with its own query parameters, and checkResponseThrowException turns
 * a failed response into a CoreException. Only after that check does the method unwrap the payload
 * from the response.
 */
package com.yy.android.yymusic.core.search.service;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.api.result.search.SearchSongResult;
import com.yy.android.yymusic.api.result.search.SearchSuggestResult;
import com.yy.android.yymusic.api.vo.base.SearchSongList;
import com.yy.android.yymusic.api.vo.base.SearchSuggestList;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

public class SearchServiceImpl extends CoreErrorHandler implements SearchService {

    @Override
    public final SearchSongList searchSongs(String word, int page) throws CoreException {
        final String url = ApiUrls.SEARCH_SONGS_URL;
        RequestParams params = new BasicRequestParams();
        params.put("word", word);
        // The page number is sent as a decimal string, e.g. page 2 becomes "2".
        params.put("page", String.valueOf(page));
        ApiResponse<SearchSongResult> response = HttpRequestManager.getInstance().get(url,
                CommonParams.getCommonParams(getContext()), params,
                SearchSongResult.class);// 从api中拿数据
        checkResponseThrowException(response);// 检查响应，出错时抛出异常
        // response.data is dereferenced only after the check, so the check must throw for any
        // response without data.
        return response.data.getData();// 返回数据
    }

    @Override
    public final SearchSuggestList searchSuggest(String word) throws CoreException {
        final String url = ApiUrls.SEARCH_SUGGEST_URL;
        RequestParams params = new BasicRequestParams();
        // The suggestion endpoint takes the keyword under "key" rather than "word".
        params.put("key", word);
        ApiResponse<SearchSuggestResult> response = HttpRequestManager.getInstance().get(url,
                CommonParams.getCommonParams(getContext()), params,
                SearchSuggestResult.class);
        checkResponseThrowException(response);
        // Same order as the song search: check first, then unwrap.
        return response.data.getData();
    }
}
