/*
 * Resets an account's password in the background from a reset code and a new password, and
 * delivers the login SDK's boolean outcome. A LoginException becomes a CoreException with a mapped
 * login error code.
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

public class ResetPwdLoader extends UIResponseAsyncDataLoader<Boolean> {
    private String account;
    private String code;
    private String newPassword;

    public ResetPwdLoader(Context context, String account, String code,
            String newPassword) {
        super(context, true);
        this.account = account;
        this.code = code;
        this.newPassword = newPassword;
    }

    private static boolean resetPassword(String account, String code,
            String newPassword) throws CoreException {
        try {
            // The SDK takes the new password before the code, so the two are passed in the reverse
            // of this method's parameter order.
            return LoginSDK.INSTANCE.resetPassword(account, newPassword, code);
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety()
            throws CoreException {
        // No field is checked here, so the SDK is called whatever values were given, and the
        // result is always a ResultHolder unless an exception is thrown.
        boolean result = resetPassword(account, code, newPassword);
        return new LoaderResult<>(ResultHolder.ofData(result));
    }

}
