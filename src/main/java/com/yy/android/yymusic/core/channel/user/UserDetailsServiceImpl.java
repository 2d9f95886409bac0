/*
 * Fetches a channel user's details over HTTP. It sends a GET to the user-details URL with the
 * shared common parameters plus the requested id. The response is checked through the inherited
 * error handler and the payload is wrapped in a ChannelUserDetails.
 */
package com.yy.android.yymusic.core.channel.user;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.api.result.listen.api.UserDetailsResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;
import com.yy.android.yymusic.framework.util.CommonParams;

public class UserDetailsServiceImpl extends CoreErrorHandler implements UserDetailsService {
    public UserDetailsServiceImpl() {
        super();
    }

    @Override
    public final ChannelUserDetails getUserDetails(String uid) throws CoreException {
        String url = ApiUrls.USER_DETAILS_URL;
        RequestParams params = new BasicRequestParams();
        // The id is sent as the id query parameter exactly as given, including null.
        params.put("id", uid);
        ApiResponse response = HttpRequestManager.getInstance().get(url, CommonParams
                .getCommonParams(this.getContext()), params, UserDetailsResult.class);
        // A bad response throws CoreException here, before response.data is cast and read.
        this.checkResponseThrowException(response);
        // Only the inner data of the parsed UserDetailsResult is wrapped.
        return new ChannelUserDetails(((UserDetailsResult) response.data).getData());
    }
}
