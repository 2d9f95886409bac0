/*
 * Sends the find-password SMS code to the number under "phoneNum". Building the loader shows
 * progress; error and data paths both hide it. Only a successful result whose data is true
 * restarts the resend wait through reWaitingForSms and shows the sent toast; every other result
 * shows the failure toast.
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
 * <b>功能描述：</b>找回密码发送短信<br>
 */
final class FindPwdSendSmsCallback extends ResultLoaderCallback<Boolean> {

    final FindPwdFragment fragment;

    private Context context;

    FindPwdSendSmsCallback(FindPwdFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<Boolean>>> ret = null;
        // Without arguments no loader is built and progress is not shown.
        if (args != null) {
            fragment.showProgress();
            // The byte overload sends the code of the find-password kind.
            ret = new SendSmsLoader(context, args.getString("phoneNum"), (byte) 0);
        }
        return ret;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<Boolean>>> loader, CoreError coreError) {
        // Progress is hidden after the base class has handled the error.
        super.handleError(loader, coreError);
        fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<Boolean> result) {
        fragment.hideProgress();
        if (result != null && result.isSuccess() && result.getData()) {
            // The wait restarts only once the send is confirmed, so a failed send leaves the
            // current countdown as it is.
            fragment.reWaitingForSms();
            ToastUtil.show(context, "短信发送成功");
        } else {
            ToastUtil.show(context, "短信发送失败");
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getDisplayMode() {
        // Replaces the base class's display mode for this request with mode 1.
        return 1;
    }
}
