/*
 * Takes a new password twice and submits it with the phone number and reset code handed over in
 * the arguments. Both fields' watchers recheck the submit button, which stays disabled until both
 * are non-empty. Submitting first compares the two entries; only a match starts the reset loader,
 * whose callback drives the progress bar and, on success, resetSuccess.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * 复位密码：找回密码页换到复位码后，填两次新密码提交。成功后回到登录页。
 * The phone number and reset code arrive as "targetPhoneNum" and "resetCode" (AppNavigator.openResetPassword).
 */
public class ResetPwdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both argument keys must match what the opener puts in the arguments; submit reads them
     * without a null check on the arguments.
     */
    public static final String TARGET_PHONE_NUM = "targetPhoneNum";
    public static final String RESET_CODE = "resetCode";
    public static final int LOADER_ID_RESET = 0;

    EasyClearEditText passwordText;
    EasyClearEditText confirmText;
    private View submitBtn;
    private ProgressBar progressBar;
    /**
     * Made once in initParams and reused by every restart of the reset loader.
     */
    private ResetPwdCallback resetCallback;

    @Override
    protected void findViews(View view) {
        passwordText = (EasyClearEditText) view.findViewById(R.id.passwordText);
        confirmText = (EasyClearEditText) view.findViewById(R.id.confirmPwdText);
        submitBtn = view.findViewById(R.id.commitBtn);
        progressBar = (ProgressBar) view.findViewById(R.id.big_progressbar);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        resetCallback = new ResetPwdCallback(this, getActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        passwordText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        confirmText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        // Each field gets its own watcher instance; both call back into this fragment.
        passwordText.addTextChangedListener(new ResetPwdTextWatcher(this));
        confirmText.addTextChangedListener(new ResetPwdTextWatcher(this));
        // Runs once before any typing, so submit starts disabled on empty fields.
        checkReset();
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The commit button is the only view wired to this listener.
        if (v.getId() == R.id.commitBtn) {
            submit();
        }
    }

    /**
     * Submit needs both password fields filled.
     */
    final void checkReset() {
        // Only emptiness is checked here; whether the two fields match is left to submit.
        submitBtn.setEnabled(StringUtils2.isNotEmpty(passwordText.getText().toString())
                && StringUtils2.isNotEmpty(confirmText.getText().toString()));
    }

    private void submit() {
        String password = passwordText.getText().toString();
        // Comparison is exact, so "abc" against "abc " counts as a mismatch and nothing is sent.
        if (!password.equals(confirmText.getText().toString())) {
            ToastUtil.show(getActivity(), "两次输入的密码不一致");
            return;
        }
        Bundle bundle = new Bundle(3);
        bundle.putString("phoneNum", getArguments().getString(TARGET_PHONE_NUM));
        bundle.putString("password", password);
        bundle.putString("resetCode", getArguments().getString(RESET_CODE));
        // Restarting drops an earlier reset load, so a second tap sends the current fields.
        restartLoader(true, LOADER_ID_RESET, bundle, resetCallback);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Closes the find-password page and this one, back to the login page. Posted, as the result
     * arrives inside onLoadFinished, where the back stack may not change.
     */
    final void resetSuccess() {
        progressBar.post(() -> getBaseActivity().popFragment(FindPwdFragment.class.getName()));
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        erdActionBar.showTitle(R.string.reset_pwd);
        erdActionBar.setActionListener(new ResetPwdBackListener(this));
        return erdActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_reset_password;
    }
}
