/*
 * Host activity that, on first creation, attaches either the login or the registration fragment,
 * chosen by the FIRST_TAG extra.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class LoginActivity extends BaseActivity {
    /**
     * 登录的fragment
     */
    public static final String LOGIN_TAG = "login_tag";
    /**
     * 注册的fragment
     */
    public static final String REGISTER_TAG = "register_tag";

    /**
     * Intent extra key whose value, LOGIN_TAG or REGISTER_TAG, picks the first fragment.
     */
    public static final String FIRST_TAG = "FIRST_TAG";

    private void initLoginFragment() {
        attachFragment(LoginFragment.class.getName());
    }

    private void initRegisterFragment() {
        attachFragment(RegisterFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the restored fragment is kept and no other is
        // attached.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                if (LOGIN_TAG.equals(extras.getString(FIRST_TAG))) {
                    initLoginFragment();
                } else if (REGISTER_TAG.equals(extras.getString(FIRST_TAG))) {
                    initRegisterFragment();
                } else {
                    // Any other value, including a missing FIRST_TAG, falls back to the login
                    // fragment, as does an intent with no extras.
                    initLoginFragment();
                }
            } else {
                initLoginFragment();
            }

        }

    }
}
