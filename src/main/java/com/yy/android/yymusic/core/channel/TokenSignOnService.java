/*
 * Sends sign-on, sign-off and ping requests over HTTP. Each method reads the current login ticket
 * and sends it as the token parameter, together with the common parameters for the context. The
 * work is handed to the shared HttpRequestManager along with a success callback and an error
 * callback, both built around this service, so the reply is handled there rather than returned to
 * the caller. If reading the ticket fails, the method throws a CoreException carrying the error
 * code mapped from the LoginException, and no request is made.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.result.listen.SignOnResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * 签到/登出服务
 */
public class TokenSignOnService extends CoreErrorHandler implements ChannelSignalApi {

    /**
     * The ticket is fetched first; if that throws, the request is never built.
     */
    @Override
    public final void signalOnChannel() throws CoreException {
        final String api = ApiUrls.SIGN_ON_URL;
        final RequestParams params = new BasicRequestParams();
        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
        }

        final SignalOnCallback callback = new SignalOnCallback(this);
        final SignalOnErrorCallback errorCallback = new SignalOnErrorCallback(this);
        // All three calls pass the same method value 1 (POST) to requestAsync.
        final int method = 1;

        HttpRequestManager.getInstance().requestAsync(api, CommonParams.getCommonParams(getContext()), params, callback, errorCallback,
                SignOnResult.class, method);
    }

    /**
     * Follows the same steps as signing on but targets the sign-off URL; the reply is still parsed
     * as SignOnResult.
     */
    @Override
    public final void signalOffChannel() throws CoreException {
        final String api = ApiUrls.SIGN_OFF_URL;
        final RequestParams params = new BasicRequestParams();
        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
        }

        final SignalOffCallback callback = new SignalOffCallback(this);
        final SignalOffErrorCallback errorCallback = new SignalOffErrorCallback(this);
        final int method = 1;

        HttpRequestManager.getInstance().requestAsync(api, CommonParams.getCommonParams(getContext()), params, callback, errorCallback,
                SignOnResult.class, method);
    }

    /**
     * Targets the ping URL and parses the reply as ServiceResult. Unlike the other two methods, it
     * logs the ticket error code before rethrowing.
     */
    @Override
    public final void resetChannel() throws CoreException {
        final String api = ApiUrls.PING_URL;
        final RequestParams params = new BasicRequestParams();
        try {
            String ticket = com.yy.android.bass.loginsdk.manager.LoginSDK.INSTANCE.getTicket();
            params.put("token", ticket);
        } catch (com.yy.android.bass.loginsdk.exception.LoginException e) {
            Logger2.error(this, "ping获取ticket异常 errorCode:" + e.errorCode, e, new Object[0]);
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
        }

        final HeartbeatCallback callback = new HeartbeatCallback(this);
        final HeartbeatErrorCallback errorCallback = new HeartbeatErrorCallback(this);
        final int method = 1;

        HttpRequestManager.getInstance().requestAsync(api,
                        CommonParams.getCommonParams(getContext()),
                        params,
                        callback,
                        errorCallback,
                        ServiceResult.class,
                        method);
    }
}
