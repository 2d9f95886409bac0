/*
 * Requests an SMS verification code for RegisterFragment through SendSmsLoader, using the phone
 * number from the loader bundle. Progress shown when the loader is created is hidden by either
 * result handler. A successful send restarts the fragment's wait for the SMS.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.SendSmsLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * <b>功能描述：</b>发送短信<br>
 */
final class SendSmsCallback extends ResultLoaderCallback<Boolean> {
    
    final RegisterFragment fragment;      
    
    private Context context;
      
    public SendSmsCallback(RegisterFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(
            int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<Boolean>>> ret = null;
        // A null bundle returns a null loader; unlike registration, the keyboard is left open
        // here.
        if (args != null) {
            this.fragment.showProgress();
            String phoneNum = args.getString("phoneNum");
            ret = new SendSmsLoader(this.context, phoneNum);
        }
        return ret;
    }

    /**
     * Reset leaves progress untouched.
     */
    @Override
    public final void onLoaderReset() {
        
    }

    @Override
    public final void handleError(
            Loader<LoaderResult<ResultHolder<Boolean>>> loader, CoreError coreError) {
        super.handleError(loader, coreError);
        this.fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<Boolean> result) {
        this.fragment.hideProgress();
        // Only a non-null, successful result whose data is true counts as sent; reWaitingForSms
        // runs before the success toast.
        if (result != null && result.isSuccess() && result.getData()) {
            this.fragment.reWaitingForSms();
            ToastUtil.show(this.context, "短信发送成功");
        } else {
            ToastUtil.show(this.context, "短信发送失败");
        }
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

   
}
