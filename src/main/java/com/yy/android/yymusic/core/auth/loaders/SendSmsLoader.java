/*
 * Sends an SMS verification code to a phone number through the login SDK. It sends for
 * registration by default, or for password recovery when built with the three-argument
 * constructor. The SDK's boolean is delivered, and a LoginException becomes a CoreException.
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

public class SendSmsLoader extends UIResponseAsyncDataLoader<Boolean> {
    private String phone;
    /**
     * False by default; set only by the byte constructor, which always sets it to true.
     */
    private boolean forFindPwd;

    public SendSmsLoader(Context context, String phone) {
        super(context, true);
        this.phone = phone;
    }

    public SendSmsLoader(Context context, String phone, byte forFindPwd) {
        this(context, phone);
        this.forFindPwd = true;
    }

    private boolean sendSms(String phone) throws CoreException {
        try {
            if (forFindPwd) {
                return LoginSDK.INSTANCE.sendSmsCodeForFindPwd(phone);
            }
            return LoginSDK.INSTANCE.sendSmsCodeForRegister(phone);
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety()
            throws CoreException {

        if (phone != null) {
            boolean result = sendSms(phone);
            return new LoaderResult<>(ResultHolder.ofData(result));
        }
        // A null phone skips sending, and the result wraps null instead of a ResultHolder.
        return new LoaderResult<>(null); 
    }

}
