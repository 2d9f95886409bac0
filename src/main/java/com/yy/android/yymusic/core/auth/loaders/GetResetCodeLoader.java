/*
 * Asks the login SDK for a password reset code for an account and delivers the returned string. A
 * LoginException becomes a CoreException with a mapped login error code.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class GetResetCodeLoader extends UIResponseAsyncDataLoader<String> {
    /**
     * Passed to the SDK as given: only account is checked for null, so a null target still reaches
     * the SDK.
     */
    private String target;
    private String account;

    public GetResetCodeLoader(Context context, String account, String target) {
        super(context, true);
        this.account = account;
        this.target = target;
    }

    private static String getResetCode(String account, String target)
            throws CoreException {
        try {
            return LoginSDK.INSTANCE.getResetCode(account, target);
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    protected LoaderResult<ResultHolder<String>> loadInBackgroundSafety()
            throws CoreException {
        // A null account skips the SDK call, and the result wraps null instead of a ResultHolder.
        if (account != null) {
            String code = getResetCode(account, target);
            return new LoaderResult<>(ResultHolder.ofData(code));
        }
        return new LoaderResult<>(null);
    }
}
