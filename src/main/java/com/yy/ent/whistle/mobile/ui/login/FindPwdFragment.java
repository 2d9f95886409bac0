/*
 * Screen for the first step of password recovery: the user enters a phone number, requests an SMS
 * code, then submits the number and the code. Clicks start loaders through restartLoader:
 * FindPwdSendSmsCallback handles the SMS request and FindPwdResetCodeCallback the reset-code
 * request, and submitSuccess takes the resulting reset code. An SmsCountDownTimer and two
 * FindPwdLengthWatcher instances receive this fragment, and checkSubmit, checkSendSms,
 * showProgress, hideProgress and submitSuccess are the package-visible hooks open to them.
 * initView relies on the views from findViews and the objects from initParams already existing.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class FindPwdFragment extends BaseFragment implements
        View.OnClickListener {

    public static final int LOADER_ID_SMS = 0;
    public static final int LOADER_ID_GET_CODE = 1;
    /**
     * Maximum input lengths, used both by the LengthFilters below and by the matching
     * FindPwdLengthWatcher.
     */
    public static final int PHONE_MAX_LEN = 15;
    public static final int VERIFY_MAX_LEN = 6;

    EasyClearEditText phoneText;
    Button sendSmsBtn;
    EasyClearEditText verifyCodeText;
    private View submitBtn;
    private FindPwdSendSmsCallback smsLoaderCallback;
    private FindPwdResetCodeCallback getResetCodeCallback;
    private FindPwdLengthWatcher phoneTextWatcher;
    private FindPwdLengthWatcher verifyTextWatcher;
    private ProgressBar progressBar;
    private SmsCountDownTimer countDown;
    private InputFilter[] phoneFilters = new InputFilter[] { new InputFilter.LengthFilter(
            PHONE_MAX_LEN) };
    private InputFilter[] verifyFilters = new InputFilter[] { new InputFilter.LengthFilter(
            VERIFY_MAX_LEN) };
    public static final String PHONE_NUM = "init_phone_num";

    @Override
    protected void findViews(View view) {
        sendSmsBtn = (Button) view.findViewById(R.id.sendAgainBtn);
        submitBtn = view.findViewById(R.id.commitBtn);
        sendSmsBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        phoneText = (EasyClearEditText) view.findViewById(R.id.phone_text);
        verifyCodeText = (EasyClearEditText) view
                .findViewById(R.id.verifyCodeText);
        progressBar = (ProgressBar) view.findViewById(R.id.big_progressbar);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The first countdown length comes from LoginSDK.getNextSmsSeconds(), whereas
        // reWaitingForSms always restarts at 60 seconds.
        countDown = new SmsCountDownTimer(this, LoginSDK.INSTANCE
                .getNextSmsSeconds());
        smsLoaderCallback = new FindPwdSendSmsCallback(this, getActivity());
        getResetCodeCallback = new FindPwdResetCodeCallback(this,
                getActivity());
        phoneTextWatcher = new FindPwdLengthWatcher(this, PHONE_MAX_LEN);
        verifyTextWatcher = new FindPwdLengthWatcher(this, VERIFY_MAX_LEN);
    }

    @Override
    protected void initView() {
        super.initView();
        phoneText.setSmartIconClickListener(EasyClearEditText
                .createDefaultClickListener());
        verifyCodeText.setSmartIconClickListener(EasyClearEditText
                .createDefaultClickListener());
        phoneText.addTextChangedListener(phoneTextWatcher);
        verifyCodeText.addTextChangedListener(verifyTextWatcher);
        // LengthFilter cuts typed or pasted input beyond 15 characters for the phone and 6 for the
        // code.
        phoneText.setFilters(phoneFilters);
        verifyCodeText.setFilters(verifyFilters);
        // Runs once up front, so both buttons start disabled while the fields are empty; only then
        // is the timer started.
        checkSubmit();
        countDown.start();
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
        switch (v.getId()) {
        case R.id.sendAgainBtn: {
            sendSms();
            break;
        }
        case R.id.commitBtn: {
            submit();
            break;
        }
        }
    }

    /**
     * Enables the resend button only when a phone number is entered and the countdown reports no
     * seconds left; with no timer, only the phone check applies. Example: phone "138" with 12
     * seconds remaining leaves the button disabled, and at 0 seconds it is enabled.
     */
    final void checkSendSms() {
        CharSequence phone = phoneText.getText().toString();
        boolean submit = StringUtils2.isNotEmpty(phone);
        if (countDown != null) {
            submit = submit && (countDown.getRemainingSeconds() <= 0);
        }

        sendSmsBtn.setEnabled(submit);

    }

    final void checkSubmit() {
        String phone = phoneText.getText().toString();
        String sms = verifyCodeText.getText().toString();
        // The local flag is true when either field is empty, hence the negation below.
        // checkSendSms then runs too, so one call refreshes both buttons.
        boolean submit = StringUtils.TextChecker.isEmpty(phone)
                || StringUtils.TextChecker.isEmpty(sms);

        submitBtn.setEnabled(!submit);
        checkSendSms();
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final void reWaitingForSms() {

        // Cancels any running countdown before replacing it, so two timers never tick at once,
        // then waits a fixed 60 seconds.
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = new SmsCountDownTimer(this, 60L);
        countDown.start();

    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        erdActionBar.showTitle(R.string.tips_find_password);
        erdActionBar.setActionListener(new FindPwdDialogListener(this));
        return erdActionBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown when the fragment is destroyed so it stops ticking.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_find_password;
    }

    private void sendSms() {
        // An empty phone field shows a toast asking for the phone number and sends nothing.
        if (StringUtils.TextChecker.isEmpty(phoneText.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入手机号码");
            return;
        }
        LoginSDK loginSDK = LoginSDK.INSTANCE;
        boolean canSendSms = loginSDK.canSendSms();

        // When LoginSDK reports that no SMS may be sent, the click does nothing and shows no
        // message.
        if (canSendSms) {
            Bundle bundle = new Bundle(1);
            bundle.putString("phoneNum", phoneText.getText().toString());
            // The number goes under the key "phoneNum", and the loader id keeps this request apart
            // from submit's.
            restartLoader(true, LOADER_ID_SMS, bundle, smsLoaderCallback);
        }

    }

    private void submit() {
        // Unlike sendSms, submit does not check the fields itself; it relies on checkSubmit having
        // disabled the button while either field is empty.
        Bundle bundle = new Bundle(3);
        bundle.putString("phoneNum", phoneText.getText().toString());
        bundle.putString("smsCode", verifyCodeText.getText().toString());
        restartLoader(true, LOADER_ID_GET_CODE, bundle, getResetCodeCallback);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void submitSuccess(String resetCode) {
        // Posting to the progress bar's view queue runs ResetCodeRunnable, with the reset code, on
        // the UI thread after the current message.
        progressBar.post(new ResetCodeRunnable(this, resetCode));
    }
}
