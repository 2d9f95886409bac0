package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

/**
 * Reads the current account bind set from the login SDK. Like the write loaders in this package it
 * is dropped once its result is delivered, so the bind page, shown again after binding a phone on
 * the register page, asks again instead of getting the earlier set back.
 */
public class AccountBindInfoLoader extends UIResponseAsyncDataLoader<AccountBindSetVo> {

    public AccountBindInfoLoader(Context context) {
        super(context, true);
    }

    @Override
    protected LoaderResult<ResultHolder<AccountBindSetVo>> loadInBackgroundSafety()
            throws CoreException {
        AccountBindSetVo bindInfo;
        try {
            bindInfo = LoginSDK.INSTANCE.getBindInfo();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        return new LoaderResult<>(ResultHolder.ofData(bindInfo));
    }

}
