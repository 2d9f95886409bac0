/*
 * Runs a login through the loader the fragment chooses for the arguments. onCreateLoader shows the
 * progress dialog, hides the keyboard and remembers the "account" argument. Error, reset and data
 * each dismiss the dialog. A successful result with a user caches the remembered account, when
 * there is one, and finishes the activity with RESULT_OK; a failed result only closes the dialog
 * and leaves the page open.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * <b>功能描述：</b>登录（账号密码或第三方）callback<br>
 */
final class LoginAuthCallback extends ResultLoaderCallback<UserInfo> {

    final LoginFragment fragment;

    private Context context;

    /**
     * 账号密码登录时的账号，登录成功后记为下次的默认账号
     */
    private String account;

    LoginAuthCallback(LoginFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<UserInfo>>> onCreateLoader(int id, Bundle args) {
        fragment.progressDialog.showDialog();
        InputMethodUtils.hideSoftInput(fragment.getActivity());
        // Missing for logins without an "account" argument, so account is then null and nothing is
        // cached after success.
        account = args.getString("account");
        return fragment.getAuthLoader(context, args);
    }

    @Override
    public final void onLoaderReset() {
        // A reset loader closes the dialog too, so it never stays open without a running load.
        fragment.progressDialog.dismissDialog();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<UserInfo>>> loader, CoreError coreError) {
        fragment.progressDialog.dismissDialog();
        super.handleError(loader, coreError);
    }

    /**
     * A logged-in user closes the login screen, with RESULT_OK for a caller that waits on it.
     */
    @Override
    public final void handleData(ResultHolder<UserInfo> result) {
        fragment.progressDialog.dismissDialog();
        if (result != null && result.isSuccess() && result.getData() != null) {
            if (account != null) {
                // Cached under the LoginFragment class name joined with ACCOUNT_KEY.
                CacheClientFactory.getClient().put(
                        LoginFragment.class.getName().concat(LoginFragment.ACCOUNT_KEY), account);
            }
            FragmentActivity activity = fragment.getActivity();
            // The activity is null once the fragment is detached; the result is then dropped.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
