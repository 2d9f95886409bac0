/*
 * Fetches one page of a tag's song books with an HTTP GET in the loader's background step. The
 * answer's data is wrapped in a ResultHolder. A response that the error check rejects leaves
 * loadInBackgroundSafety as a CoreException instead of becoming a result.
 */
package com.yy.android.yymusic.core.discovery.soogbook;

import android.content.Context;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;

/**
 * 歌单加载器: one page of the song books of a tag (SONGBOOK_SEGMENT_URL with tagId and page).
 */
public class SongBookLoader extends UIResponseAsyncDataLoader<SongBookSegmentVo> {

    /**
     * May be null; the request then leaves out the tagId parameter altogether.
     */
    private final String tagId;

    /**
     * Sent as text under "page", so 2 goes out as "2". Its range is not checked here.
     */
    private final int pageIndex;

    public SongBookLoader(Context context, String tagId, int pageIndex) {
        super(context);
        this.tagId = tagId;
        this.pageIndex = pageIndex;
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookSegmentVo>> loadInBackgroundSafety()
            throws CoreException {
        BasicRequestParams params = new BasicRequestParams();
        if (tagId != null) {
            params.put("tagId", tagId);
        }
        params.put("page", String.valueOf(pageIndex));
        // The GET carries both the common params and these params. SongbookSegmentResult is the
        // type the answer body is parsed into.
        ApiResponse response = HttpRequestManager.getInstance().get(ApiUrls.SONGBOOK_SEGMENT_URL,
                CommonParams.getCommonParams(getContext()), params, SongbookSegmentResult.class);
        // Any exception thrown here ends the load before response.data is cast and read below.
        CoreErrorHandler.checkResponseThrowException(response);
        return new LoaderResult<ResultHolder<SongBookSegmentVo>>(
                ResultHolder.ofData(((SongbookSegmentResult) response.data).getData()));
    }
}
