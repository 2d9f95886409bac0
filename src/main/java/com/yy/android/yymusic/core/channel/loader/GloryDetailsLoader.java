/*
 * Fetches one user's channel details off the UI thread for a loader. The constructor looks up the
 * shared UserDetailsService from CoreManager and keeps the user id. loadInBackgroundSafety then
 * asks the service for that id and wraps the answer in a ResultHolder inside a LoaderResult.
 */
package com.yy.android.yymusic.core.channel.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.user.UserDetailsService;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;

public class GloryDetailsLoader extends
        UIResponseAsyncDataLoader<ChannelUserDetails> {

    private UserDetailsService service;

    private String userId;

    public GloryDetailsLoader(Context context, String userId) {
        super(context);
        service = CoreManager.getCore(UserDetailsService.class);
        this.userId = userId;
    }

    @Override
    protected LoaderResult<ResultHolder<ChannelUserDetails>> loadInBackgroundSafety()
            throws CoreException {
        ChannelUserDetails userDetails = service.getUserDetails(userId);
        // A missing record is delivered as a data result holding null, not as an error; only a
        // CoreException thrown by the service leaves this method without a result.
        if (userDetails == null) {
            return new LoaderResult<ResultHolder<ChannelUserDetails>>(
                    ResultHolder.<ChannelUserDetails> ofData(null));
        }

        return new LoaderResult<ResultHolder<ChannelUserDetails>>(
                ResultHolder.<ChannelUserDetails> ofData(userDetails));
    }

}
