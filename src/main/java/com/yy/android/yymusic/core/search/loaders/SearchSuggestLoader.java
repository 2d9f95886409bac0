/*
 * Loads search suggestions for one keyword in the background by calling
 * SearchService.searchSuggest and wrapping the returned list in a ResultHolder. Each load performs
 * a new request.
 */
package com.yy.android.yymusic.core.search.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.SearchSuggestList;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.search.service.SearchService;

public class SearchSuggestLoader extends
        UIResponseAsyncDataLoader<SearchSuggestList> {
    private SearchService suggestService;
    private String keyword;

    public SearchSuggestLoader(Context context, String word) {
        super(context, true);
        this.keyword = word;
        suggestService = CoreManager.getCore(SearchService.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SearchSuggestList>> loadInBackgroundSafety()
            throws CoreException {
        // A CoreException from the service leaves this method, so no result is built.
        SearchSuggestList data = suggestService.searchSuggest(keyword);
        return new LoaderResult<ResultHolder<SearchSuggestList>>(
                ResultHolder.ofData(data));

    }

}
