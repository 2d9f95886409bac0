/*
 * Runs a password reset for ResetPwdFragment through ResetPwdLoader, using the phone number,
 * password and reset code from the loader bundle. Creating the loader shows progress and hides the
 * keyboard. Both result handlers hide progress, and only a successful true result reaches the
 * fragment's resetSuccess.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.ResetPwdLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * <b>功能描述：</b>复位密码<br>
 */
final class ResetPwdCallback extends ResultLoaderCallback<Boolean> {
    
    /**
     * Fragment that shows and hides progress and is told when the reset succeeded.
     */
    final ResetPwdFragment fragment;
    
    private Context context; 
    
    public ResetPwdCallback(ResetPwdFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(
            int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<Boolean>>> ret = null;
        // A null bundle returns a null loader and shows no progress.
        if (args != null) {
            this.fragment.showProgress();
            InputMethodUtils.hideSoftInput(this.fragment.getActivity());
            String phoneNum = args.getString("phoneNum");
            String password = args.getString("password");
            String resetCode = args.getString("resetCode");
            // The loader takes phone, reset code, then password. All three are Strings, so
            // swapping the last two would still compile but would send the code as the password.
            ret = new ResetPwdLoader(this.context, phoneNum, resetCode, password);
        }
        return ret;
    }

    /**
     * Reset leaves progress as it is.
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
        // A null result, or a successful result carrying false, takes the failure toast.
        if (result != null && result.isSuccess() && result.getData()) {
            ToastUtil.show(this.context, "密码修改成功");
            this.fragment.resetSuccess();
        } else {
            ToastUtil.show(this.context, "密码修改失败");
        }
    }

    /**
     * This class does not override getDisplayMode, unlike the other callbacks, so the base class
     * value applies.
     */
    @Override
    public final Context getContext() {
        return this.context;
    }

}
