/*
 * Binds an account through the login SDK on the loader's background thread and delivers the bind
 * set the SDK returns. The request is fixed at construction, and loadInBackgroundSafety hands it
 * to bindAccount. bindAccount logs the request's string form, calls the SDK, and turns any
 * LoginException into a CoreException carrying a mapped login error code.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class AccountBindLoader extends UIResponseAsyncDataLoader<AccountBindSetVo> {
    /**
     * A null request means nothing is sent to the SDK.
     */
    private AccountBindRequest request;

    public AccountBindLoader(Context context, AccountBindRequest request) {
        super(context, true);
        this.request = request;
    }

    private AccountBindSetVo bindAccount(AccountBindRequest request)
            throws CoreException {
        Logger2.info(this, "bindAccount:%s", request);
        try {
            return LoginSDK.INSTANCE.bindAccount(request);
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    protected LoaderResult<ResultHolder<AccountBindSetVo>> loadInBackgroundSafety()
            throws CoreException {

        // With no request the result wraps null rather than a ResultHolder, so consumers must
        // handle a null holder, not just null data.
        if (request != null) {
            AccountBindSetVo bindInfo = bindAccount(request);
            return new LoaderResult<>(ResultHolder.ofData(bindInfo));
        }
        return new LoaderResult<>(null);
    }

}
