/*
 * Runs phone registration for RegisterFragment through a RegisterLoader built from the phone
 * number, verification code, password and nick in the loader bundle. Showing progress and hiding
 * the keyboard happen when the loader is created, and both result handlers hide progress. Only a
 * true success value leads on to the fragment's post-register action.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.RegisterLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * <b>功能描述：</b>注册<br>
 */
final class RegisterCallback extends ResultLoaderCallback<Boolean> {
    
    /**
     * Owns the progress indicator, the verification code field cleared after each result, and the
     * post-register step.
     */
    final RegisterFragment fragment;
    
    private Context context; 
    
    public RegisterCallback(RegisterFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(
            int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<Boolean>>> ret = null;
        // A null bundle yields a null loader without showing progress.
        if (args != null) {
            this.fragment.showProgress();
            InputMethodUtils.hideSoftInput(this.fragment.getActivity());
            String phoneNum = args.getString("phoneNum");
            String verifyCode = args.getString("verifyCode");
            String password = args.getString("password");
            String nick = args.getString("nick");
            // The loader hands its arguments on to LoginSDK.register in this order: phone,
            // password, verify code, then the nick in the invite code's place.
            ret = new RegisterLoader(this.context, phoneNum, password, verifyCode, nick);
        }
        return ret;
    }

    /**
     * Reset leaves progress untouched; it is hidden only in handleError and handleData.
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
        // The entered code is cleared on success and failure alike, so a retry starts with an
        // empty code field.
        this.fragment.verifyCodeText.setText("");
        
        // Success needs all three: a non-null result, isSuccess, and a data value of true; a
        // successful result carrying false still takes the failure toast.
        if (result != null && result.isSuccess() && result.getData()) {
            ToastUtil.show(this.context, "注册成功");
            this.fragment.doActionAfterRegister();
        } else {
            ToastUtil.show(this.context, "注册失败");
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
