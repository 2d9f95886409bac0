/*
 * Runs the phone form in two modes chosen by the ARGUMENTS_KEY_BIND argument: registering a new
 * account, or binding the phone. The send-code button starts loader LOADER_ID_SMS; the commit
 * button starts either the register or the bind loader, each with its own callback and loader id
 * so the requests stay apart. After a register succeeds, doActionAfterRegister logs in with the
 * same phone and password. The shared countDown decides when the send button may be used again; it
 * is replaced on each confirmed send and cancelled in onDestroy.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * 手机号注册：填手机号，获取短信验证码，填验证码和密码后注册，注册成功后用这个账号登录。
 * With ARGUMENTS_KEY_BIND true (AccountBindFragment opens it so) the same form binds the phone to
 * the logged-in account instead.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Boolean argument; false or missing means register mode.
     */
    public static final String ARGUMENTS_KEY_BIND = "ARGUMENTS_KEY_BIND";
    public static final int LOADER_ID_SMS = 0;
    public static final int LOADER_ID_REGISTER = 1;
    public static final int LOADER_ID_LOGIN = 2;
    public static final int LOADER_ID_BIND = 3;
    /**
     * Each field's max length here feeds both its text watcher and isFilled in checkRegister.
     */
    public static final int PHONE_MAX_LEN = 15;
    public static final int VERIFY_MAX_LEN = 6;
    public static final int PASSWORD_MAX_LEN = 20;

    EasyClearEditText phoneText;
    Button sendSmsBtn;
    EasyClearEditText verifyCodeText;
    EasyClearEditText passwordText;
    private View registerBtn;
    private ProgressBar progressBar;
    /**
     * Replaced, not reused, by reWaitingForSms; checkSendSms reads the current one.
     */
    private SendSmsCountDownTimer countDown;
    private SendSmsCallback smsCallback;
    private RegisterCallback registerCallback;
    private PasswordLoginCallback loginCallback;
    private AccountBindCallback bindCallback;

    /**
     * 是否为绑定手机号（否则为注册）
     */
    private boolean isBind() {
        // Without arguments the form registers.
        return getArguments() != null && getArguments().getBoolean(ARGUMENTS_KEY_BIND, false);
    }

    @Override
    protected void findViews(View view) {
        phoneText = (EasyClearEditText) view.findViewById(R.id.phone_text);
        sendSmsBtn = (Button) view.findViewById(R.id.sendAgainBtn);
        verifyCodeText = (EasyClearEditText) view.findViewById(R.id.verifyCodeText);
        passwordText = (EasyClearEditText) view.findViewById(R.id.passwordText);
        registerBtn = view.findViewById(R.id.commitBtn);
        progressBar = (ProgressBar) view.findViewById(R.id.big_progressbar);
        // Both buttons share this fragment as listener, and onClick tells them apart by view id.
        sendSmsBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The wait left over from an earlier send (on any screen) carries on here.
        countDown = new SendSmsCountDownTimer(this, LoginSDK.INSTANCE.getNextSmsSeconds());
        smsCallback = new SendSmsCallback(this, getActivity());
        registerCallback = new RegisterCallback(this, getActivity());
        loginCallback = new PasswordLoginCallback(this, getActivity());
        // Each callback is made once here and reused by every restart of its loader.
        bindCallback = new AccountBindCallback(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each field gets the default clear-icon behaviour.
        phoneText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        verifyCodeText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        passwordText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        phoneText.addTextChangedListener(new RegisterTextWatcher(this, PHONE_MAX_LEN));
        verifyCodeText.addTextChangedListener(new RegisterTextWatcher(this, VERIFY_MAX_LEN));
        passwordText.addTextChangedListener(new RegisterTextWatcher(this, PASSWORD_MAX_LEN));
        ((Button) registerBtn).setText(isBind() ? R.string.register_bind_btn : R.string.register_btn_text);
        // Runs before any typing so both buttons start in the right state: on an empty form both
        // are disabled.
        checkRegister();
        // Started after the views are set up, as its ticks update the send button.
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
            register();
            break;
        }
        }
    }

    /**
     * Sending needs a phone number and the wait since the last send to be over.
     */
    final void checkSendSms() {
        // The phone field only needs to be non-empty here; its length limit is checked in
        // checkRegister.
        boolean enable = StringUtils2.isNotEmpty(phoneText.getText().toString());
        if (countDown != null) {
            // Example: 30 seconds left keeps the button off even with a phone typed; at 0 it turns
            // on.
            enable = enable && countDown.getRemainingSeconds() <= 0;
        }
        sendSmsBtn.setEnabled(enable);
    }

    /**
     * Register needs all three fields, each within its length; the send button follows too.
     */
    final void checkRegister() {
        // Short-circuits at the first field that fails.
        boolean enable = isFilled(phoneText, PHONE_MAX_LEN) && isFilled(verifyCodeText, VERIFY_MAX_LEN)
                && isFilled(passwordText, PASSWORD_MAX_LEN);
        registerBtn.setEnabled(enable);
        // Every field change that rechecks register also rechecks the send button.
        checkSendSms();
    }

    private static boolean isFilled(EasyClearEditText text, int maxLength) {
        int length = text.getText().length();
        // Example: a 6-character code passes with max 6, a 7-character one fails, so register
        // stays disabled until it is shortened.
        return length > 0 && length <= maxLength;
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Restarts the wait after a confirmed send; a running countdown is cancelled first.
     */
    final void reWaitingForSms() {
        if (countDown != null) {
            // The old timer is stopped so its ticks cannot overwrite the new one's text.
            countDown.cancel();
        }
        // The new wait is the full interval, not what getNextSmsSeconds reports.
        countDown = new SendSmsCountDownTimer(this, LoginSDK.SEND_SMS_INTERVAL_SECONDS);
        countDown.start();
    }

    private void sendSms() {
        String phone = phoneText.getText().toString();
        // An empty phone shows a toast; the button is normally already disabled then.
        if (StringUtils2.isEmpty(phone)) {
            ToastUtil.show(getActivity(), "请输入手机号码");
            return;
        }
        // When the SDK refuses another send, nothing is sent and nothing is shown.
        if (LoginSDK.INSTANCE.canSendSms()) {
            Bundle bundle = new Bundle(1);
            bundle.putString("phoneNum", phone);
            // Restarting drops any earlier SMS load, so only the latest request delivers a result.
            restartLoader(true, LOADER_ID_SMS, bundle, smsCallback);
        }
    }

    private void register() {
        String phone = phoneText.getText().toString();
        String verifyCode = verifyCodeText.getText().toString();
        String password = passwordText.getText().toString();
        // Mode is read from the arguments again, so bind and register always match the title and
        // button text.
        if (isBind()) {
            Bundle bundle = new Bundle(1);
            // Bind mode sends the phone, password and code as one request object under "request".
            bundle.putSerializable("request", new AccountBindRequest("ERD", null, null, phone, password,
                    verifyCode));
            restartLoader(true, LOADER_ID_BIND, bundle, bindCallback);
        } else {
            Bundle bundle = new Bundle(4);
            bundle.putString("phoneNum", phone);
            bundle.putString("verifyCode", verifyCode);
            bundle.putString("password", password);
            // The form asks for no nickname: the account screen sets it later.
            bundle.putString("nick", "");
            // The result goes to registerCallback; login only follows through
            // doActionAfterRegister.
            restartLoader(true, LOADER_ID_REGISTER, bundle, registerCallback);
        }
    }

    /**
     * 注册成功后，用刚注册的手机号和密码登录
     */
    final void doActionAfterRegister() {
        Bundle bundle = new Bundle(2);
        // Uses what the fields hold now, so the login uses the registered phone and password only
        // if the fields were not changed meanwhile.
        bundle.putString("account", phoneText.getText().toString());
        bundle.putString("pwd", passwordText.getText().toString());
        // A separate loader id keeps the login apart from the register load that triggered it.
        restartLoader(true, LOADER_ID_LOGIN, bundle, loginCallback);
    }

    /**
     * A login that worked closes the whole login screen; one that failed opens the login page with
     * the account filled in.
     */
    final void doActionAfterLogin(boolean success, String account) {
        // Posting runs the runnable on the view's thread after the current callback returns.
        progressBar.post(new RegisterFinishRunnable(this, success, account));
    }

    /**
     * 绑定完成后回到帐号设置页
     */
    final void doFinish() {
        // Posted for the same reason as doActionAfterLogin.
        progressBar.post(new RegisterBackRunnable(this));
    }

    final void navToLogin(String phone) {
        Bundle args = new Bundle(1);
        // LoginFragment receives the phone under its own account key.
        args.putString(LoginFragment.ACCOUNT_KEY, phone);
        getBaseActivity().navigateTo(LoginFragment.class.getName(), args);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        // The title follows the mode as the button text does.
        erdActionBar.showTitle(isBind() ? R.string.title_bind_phone : R.string.register);
        erdActionBar.setActionListener(new RegisterBackListener(this));
        return erdActionBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            // Stops further ticks once the fragment is gone.
            countDown.cancel();
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_register;
    }
}
