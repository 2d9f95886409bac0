/*
 * Registers a new account through the login SDK with an account name, password, phone and SMS
 * code, and delivers the SDK's boolean outcome. Any LoginException is rethrown as a CoreException
 * carrying the mapped login error code.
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

public class RegisterLoader extends UIResponseAsyncDataLoader<Boolean> {
    private String password;
    private String account;
    private String phone;
    private String smsCode;

    public RegisterLoader(Context context, String account, String password,
            String phone, String smsCode) {
        super(context, true);
        this.account = account;
        this.password = password;
        this.phone = phone;
        this.smsCode = smsCode;
    }

    private static boolean register(String account, String password,
            String phone, String smsCode) throws CoreException {
        try {
            return LoginSDK.INSTANCE.register(account, password, phone, smsCode);
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety()
            throws CoreException {

        // All four values must be non-null for the SDK to be called. If any one is null, for
        // example smsCode, the result wraps null rather than a ResultHolder, so consumers see a
        // null holder, not false.
        if (account != null && password != null && phone != null
                && smsCode != null) {
            // A false from the SDK is delivered as data, not as an error; only a LoginException
            // ends in a CoreException.
            boolean result = register(account, password, phone, smsCode);
            return new LoaderResult<>(ResultHolder.ofData(result));
        }
        return new LoaderResult<>(null);
    }

}
