/*
 * Calls the three news endpoints for the signed-in user. Each method first builds params holding
 * the login ticket and adds its own field. It then sends the request with the common params, runs
 * the response check and unwraps the data of the typed envelope. When the ticket cannot be
 * obtained, the call fails before any request is sent.
 */
package com.yy.android.yymusic.core.mine.news.api;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * GETs the reply and notice pages ("page", "token") and POSTs the read mark ("id", "token").
 */
public class NewsApiCoreImpl extends CoreErrorHandler implements NewsApiCore {

    /** The envelopes of the answers. */
    public static class ReplyNewsPageResult extends ServiceResult<ReplyNewsPageVo> {
    }

    /**
     * These concrete subclasses give the HTTP layer a non-generic class to parse each answer into.
     */
    public static class NewsPageResult extends ServiceResult<NewsPage> {
    }

    /**
     * The first step of all three calls. It builds fresh params each time, so one call's fields
     * never carry over into another.
     */
    private static RequestParams createTokenParams() throws CoreException {
        RequestParams params = new BasicRequestParams();
        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            // Turns the LoginException into a CoreException with a login error code, so callers
            // handle a single exception type.
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        return params;
    }

    @Override
    public final ReplyNewsPageVo getReplyNews(int page) throws CoreException {
        RequestParams params = createTokenParams();
        // The page number goes as text, so 1 becomes "1".
        params.put("page", String.valueOf(page));
        ApiResponse response = HttpRequestManager.getInstance().get(ApiUrls.NEWS_REPLY_URL,
                CommonParams.getCommonParams(getContext()), params, ReplyNewsPageResult.class);
        // Any exception thrown here ends the call before response.data is cast and read.
        checkResponseThrowException(response);
        return ((ReplyNewsPageResult) response.data).getData();
    }

    @Override
    public final NewsPage getNotifyNews(int page) throws CoreException {
        RequestParams params = createTokenParams();
        params.put("page", String.valueOf(page));
        ApiResponse response = HttpRequestManager.getInstance().get(ApiUrls.NEWS_NOTIFY_URL,
                CommonParams.getCommonParams(getContext()), params, NewsPageResult.class);
        checkResponseThrowException(response);
        return ((NewsPageResult) response.data).getData();
    }

    @Override
    public final boolean readNews(String msgId) throws CoreException {
        RequestParams params = createTokenParams();
        params.put("id", msgId);
        // The read mark is a POST, unlike the two page reads. Its answer is parsed into the plain
        // ServiceResult, since only the success flag is used.
        ApiResponse response = HttpRequestManager.getInstance().post(ApiUrls.NEWS_READ_URL,
                CommonParams.getCommonParams(getContext()), params, ServiceResult.class);
        checkResponseThrowException(response);
        // Returns the envelope's success flag; the mark call has no data to unwrap.
        return ((ServiceResult) response.data).isSuccess();
    }
}
