/*
 * Trades a phone number and an SMS code for a reset code. onCreateLoader shows progress, hides the
 * keyboard and builds the loader from the "phoneNum" and "smsCode" arguments. Error and data paths
 * both hide progress again; only a successful result with a non-empty code reaches submitSuccess,
 * and any other result shows a failure toast.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.GetResetCodeLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * <b>功能描述：</b>用手机号和短信验证码换取复位码<br>
 */
final class FindPwdResetCodeCallback extends ResultLoaderCallback<String> {

    final FindPwdFragment fragment;

    private Context context;

    FindPwdResetCodeCallback(FindPwdFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<String>>> onCreateLoader(int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<String>>> ret = null;
        // Without arguments no loader is built and no progress is shown.
        if (args != null) {
            fragment.showProgress();
            InputMethodUtils.hideSoftInput(fragment.getActivity());
            ret = new GetResetCodeLoader(context, args.getString("phoneNum"), args.getString("smsCode"));
        }
        return ret;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<String>>> loader, CoreError coreError) {
        // The base class handles the error first; progress is hidden after it.
        super.handleError(loader, coreError);
        fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<String> result) {
        fragment.hideProgress();
        // A successful result with an empty or null code counts as a failure too, so submitSuccess
        // always gets a non-empty code.
        if (result != null && result.isSuccess() && StringUtils2.isNotEmpty(result.getData())) {
            fragment.submitSuccess(result.getData());
        } else {
            ToastUtil.show(context, "验证失败");
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
