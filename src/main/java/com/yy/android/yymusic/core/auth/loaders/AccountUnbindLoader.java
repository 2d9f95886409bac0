/*
 * Unbinds an account through the login SDK in the background and delivers the bind set the SDK
 * returns. A LoginException becomes a CoreException with a mapped login error code.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class AccountUnbindLoader extends UIResponseAsyncDataLoader<AccountBindSetVo> {
    private AccountBindRequest request;

    public AccountUnbindLoader(Context context, AccountBindRequest request) {
        super(context, true);
        this.request = request;
    }

    @Override
    protected LoaderResult<ResultHolder<AccountBindSetVo>> loadInBackgroundSafety()
            throws CoreException {
        // Stays null when there is no request, so unlike the bind loader the result is still a
        // ResultHolder, holding null data rather than being null itself.
        AccountBindSetVo unbindResult = null;
        try {
            if (request != null) {
                unbindResult = LoginSDK.INSTANCE.unbindAccount(request);
            }
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        return new LoaderResult<>(ResultHolder.ofData(unbindResult));
    }

}
