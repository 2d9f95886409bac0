/*
 * Login screen that supports account-and-password login and two third-party logins. A password
 * click and a successful third-party authorization each build a Bundle tagged with a login type
 * and restart loader 0 with LoginAuthCallback. getAuthLoader turns that Bundle back into a
 * PasswordAuthLoader or a ThirdPartyAuthLoader. ThirdPartyLogin reports its result through
 * onAuthComplete and receives every forwarded activity result. The account field is prefilled from
 * the ACCOUNT argument, and on resume or when shown again a cache load is issued through
 * LoginAccountCacheCallback.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.AuthLoader;
import com.yy.android.yymusic.core.auth.PasswordAuthLoader;
import com.yy.android.yymusic.core.auth.ThirdPartyAuthLoader;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountType;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;

/**
 * 登录Fragment
 * 
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener,
        ThirdPartyAuthCallback {

    /**
     * Login types stored in the loader Bundle under loginType; getAuthLoader switches on them.
     */
    private static final int LOGIN_TYPE_PASSWORD = 1;
    // 第三方登录
    private static final int LOGIN_TYPE_THIRD_PARTY = 2;
    /**
     * Bundle keys shared by loginByPassword, loginByThirdParty and getAuthLoader; a key changed on
     * one side alone breaks the lookup on the other.
     */
    private static final String BUNDLE_KEY_LOGIN_TYPE = "loginType";
    private static final String BUNDLE_KEY_FROM = "from";
    private static final String BUNDLE_KEY_ACCESS_TOKEN = "accessToken";
    private static final String BUNDLE_KEY_OPENID = "openId";
    private static final String BUNDLE_KEY_ACC = "account";
    private static final String BUNDLE_KEY_PWD = "password";
    EasyClearEditText accountText;
    EasyClearEditText passwordText;
    private ThirdPartyLogin loginThirdPartyManager;
    private LoginAuthCallback authorityCallback;
    private View loginBtn;
    private View findPwd;
    private View loginWeiboBtn;
    private View loginQQBtn;
    /**
     * Fragment-argument keys: ACCOUNT_TYPE picks an automatic third-party login in initView, and
     * ACCOUNT prefills the account field in initParams and also forms part of the cache key.
     */
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ACCOUNT_KEY = "ACCOUNT";
    /** 这里设置20s自动dismiss **/
    AutoDismissDialogHelper progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ThirdPartyLogin unfiltered; the field is null
        // until initView has run.
        loginThirdPartyManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.loginBtn: {
            loginByPassword(accountText.getText().toString(), passwordText
                    .getText().toString());
            break;
        }
        case R.id.findPwd: {
            AppNavigator.openFindPassword(((BaseActivity) getActivity()),
                    accountText.getText().toString());
            break;
        }
        case R.id.new_user: {
            AppNavigator.openRegisterOrLogin(((BaseActivity) getActivity()));
            break;
        }
        case R.id.loginWeiboBtn: {
            // The progress dialog is shown before the third-party flow starts, and onAuthComplete
            // dismisses it on failure.
            progressDialog.showDialog();
            loginThirdPartyManager.loginWithSina();
            break;
        }
        case R.id.loginQQBtn: {
            progressDialog.showDialog();
            loginThirdPartyManager.loginWithQQ();
            break;
        }
        default:
            break;
        }
    }

    /**
     * Rebuilds the loader from a Bundle made by loginByPassword or loginByThirdParty. Example:
     * loginType 1 with account and password yields a PasswordAuthLoader, and loginType 2 yields a
     * ThirdPartyAuthLoader built from from, accessToken and openId. A missing type (default -1) or
     * any other type returns null.
     */
    final AuthLoader getAuthLoader(Context context, Bundle args) {
        AuthLoader authLoader = null;
        int loginType = args.getInt(BUNDLE_KEY_LOGIN_TYPE, -1);

        switch (loginType) {
        case LOGIN_TYPE_PASSWORD: {
            authLoader = new PasswordAuthLoader(context,
                    args.getString(BUNDLE_KEY_ACC),
                    args.getString(BUNDLE_KEY_PWD));
            break;
        }
        case LOGIN_TYPE_THIRD_PARTY: {
            authLoader = new ThirdPartyAuthLoader(context,
                    args.getString(BUNDLE_KEY_FROM),
                    args.getString(BUNDLE_KEY_ACCESS_TOKEN),
                    args.getString(BUNDLE_KEY_OPENID));
            break;
        }
        default:
            break;
        }

        return authLoader;
    }

    @Override
    public void onAuthComplete(boolean success, ThirdPartyAuthority authority) {
        // Only a successful result with a non-null authority goes on to log in; the dialog is not
        // dismissed on this path.
        if (success && authority != null) {
            loginByThirdParty(authority.getFromString(),
                    authority.getAccessToken(), authority.getOpenId());

        } else {
            progressDialog.dismissDialog();
            FragmentActivity activity = getActivity();
            CoreError coreError = CoreError.empty();
            // Failure is reported as a LoginException built from an empty CoreError with code
            // 2007.
            coreError.code = 2007;
            ExceptionDispatcher.dispatch(activity, new LoginException(coreError));

        }
    }

    public void onDeleteAuthComplete(boolean success, ThirdPartyAuthority result) {
    }

    @Override
    protected void findViews(View view) {
        loginBtn = view.findViewById(R.id.loginBtn);
        findPwd = view.findViewById(R.id.findPwd);
        loginWeiboBtn = view.findViewById(R.id.loginWeiboBtn);
        loginQQBtn = view.findViewById(R.id.loginQQBtn);
        accountText = (EasyClearEditText) view.findViewById(R.id.emailNameText);
        passwordText = (EasyClearEditText) view.findViewById(R.id.passwordText);
        loginBtn.setOnClickListener(this);
        findPwd.setOnClickListener(this);
        loginWeiboBtn.setOnClickListener(this);
        loginQQBtn.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        // accountText is used here, so findViews must have run before initParams.
        authorityCallback = new LoginAuthCallback(this, getActivity());
        // A non-null ACCOUNT argument prefills the account field; onResume then issues a cache
        // load as well.
        if(getArguments()!=null){
        	String accName = getArguments().getString(ACCOUNT_KEY);
        	if(accName!=null){
        		accountText.setText(accName);
        	}
        }
        
    }

    @Override
    protected void initView() {
        super.initView();
        // ThirdPartyLogin and the progress dialog are created here, so onClick and onAuthComplete
        // depend on initView having run.
        loginThirdPartyManager = new ThirdPartyLogin(getActivity());
        loginThirdPartyManager.setListener(this);
        progressDialog = new AutoDismissDialogHelper(getActivity(),
                getString(R.string.tips_logining), 20 * 1000L);
        accountText.setSmartIconClickListener(EasyClearEditText
                .createDefaultClickListener());
        passwordText.setSmartIconClickListener(EasyClearEditText
                .createDefaultClickListener());
        if (getArguments() != null) {
            int type = getArguments().getInt(ACCOUNT_TYPE, -1);
            // A positive ACCOUNT_TYPE starts the matching third-party login at once, without
            // showing the progress dialog; -1 (absent) or any other type does nothing.
            if (type > 0) {
                AccountType accountType = AccountType.getType(type);
                if (AccountType.WEIBO.equals(accountType)) {
                    loginThirdPartyManager.loginWithSina();
                } else if (AccountType.QQ.equals(accountType)) {
                    loginThirdPartyManager.loginWithQQ();
                }
            }

        }
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    private void loginByPassword(String account, String password) {

        // Invalid input stops here with a toast; see validInput.
        if (validInput(account, password)) {
            Bundle bundle = new Bundle(3);
            bundle.putInt(BUNDLE_KEY_LOGIN_TYPE, LOGIN_TYPE_PASSWORD);
            bundle.putString(BUNDLE_KEY_ACC, account);
            bundle.putString(BUNDLE_KEY_PWD, password);

            // Both login paths use loader id 0 with the same callback.
            restartLoader(true, 0, bundle, authorityCallback);
        }
    }

    private void loginByThirdParty(String from, String accessToken,
            String openId) {

        // If any of the three values from the authority is blank, the login stops without any
        // message.
        if (StringUtils2.isBlank(from) || StringUtils2.isBlank(accessToken)
                || StringUtils2.isBlank(openId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_LOGIN_TYPE, LOGIN_TYPE_THIRD_PARTY);
        bundle.putString(BUNDLE_KEY_FROM, from);
        bundle.putString(BUNDLE_KEY_ACCESS_TOKEN, accessToken);
        bundle.putString(BUNDLE_KEY_OPENID, openId);

        restartLoader(true, 0, bundle, authorityCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reruns the cached-account load whenever the fragment becomes visible again, as onResume
        // does.
        if (!hidden) {
            setDefaultAccount();
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDefaultAccount();
    }

    private void setDefaultAccount() {
        // The cache key is this class's fully qualified name with ACCOUNT appended directly, with
        // no separator.
        CacheClientFactory.getClient().load(
                LoginFragment.class.getName().concat(ACCOUNT_KEY),
                new LoginAccountCacheCallback(this));
    }

    private boolean validInput(String account, String password) {
        // The account is checked first, so with both fields empty only the account prompt shows;
        // the two toasts ask for the account and for the password.
        if (StringUtils2.isEmpty(account)) {
            ToastUtil.show(getActivity(), "请输入账号", 1);
            return false;
        } else if (StringUtils2.isEmpty(password)) {
            ToastUtil.show(getActivity(), "请输入密码", 1);
            return false;
        }
        return true;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {

        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        // The right-hand action shows the new-user label, and LoginDialogListener handles the
        // bar's actions.
        erdActionBar.showTitleAndRight(R.string.login, R.string.new_user);
        erdActionBar.setActionListener(new LoginDialogListener(this));
        return erdActionBar;
    }

}
