/*
 * Single entry point of the login SDK, held as the only enum constant INSTANCE, so its token
 * manager, ticket pool and refresh task are shared by the whole process. init must run first: it
 * creates the TokenManager, a TicketPool over it and a scheduled token-refresh task, then points
 * LoginUriProvider at the production host. Login checks the credentials through TokenManager,
 * stores the returned tokens and refills the ticket pool; authenticated calls then take a ticket
 * via getTicket. Most methods return null or false on a missing or unsuccessful result and let
 * LoginException from lower layers propagate.
 */
package com.yy.android.bass.loginsdk.manager;

import android.content.Context;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.R;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.loginsdk.entity.TicketWrapper;
import com.yy.android.bass.loginsdk.entity.TicketPool;
import com.yy.android.bass.loginsdk.error.ResponseDecoder;
import com.yy.android.bass.loginsdk.exception.AccessTokenExpiredException;
import com.yy.android.bass.loginsdk.exception.AccessTokenInvalidException;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.NetworkErrorException;
import com.yy.android.bass.loginsdk.exception.TokenValidException;
import com.yy.android.bass.loginsdk.result.AccountBindSetResult;
import com.yy.android.bass.loginsdk.result.ErrorCodeResult;
import com.yy.android.bass.loginsdk.result.ResetCodeResult;
import com.yy.android.bass.loginsdk.result.TokenResult;
import com.yy.android.bass.loginsdk.result.TokenResultData;
import com.yy.android.bass.util.log.Logger2;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心 SDK
 */
public enum LoginSDK {

    INSTANCE();

    public static final String DES_ENCRYPT_KEY = "YOUR_DES_ENCRYPT_KEY_HERE";
    /**
     * Delay from the end of one refresh run to the start of the next: 1 × 60 × 60 = 3600 seconds,
     * one hour.
     */
    public static final long REFRESH_TOKEN_INTERVAL_SECONDS = 1 * 60 * 60;
    /**
     * Seconds to wait after init before the first refresh run.
     */
    public static final long REFRESH_TOKEN_START_DELAY_SECONDS = 10;
    public static final long SEND_SMS_INTERVAL_SECONDS = 60;

    /**
     * These four fields are set only in init and are null before it, so calling any other method
     * before init throws NullPointerException.
     */
    private Context mContext;
    private TokenManager mTokenManager;
    private TicketPool ticketPool;
    private Runnable refreshTokenTask;

    private final int maxTryCount = 3;

    private LoginSDK() {
    }

    private void clearAccessToken() {
        mTokenManager.clearAccessToken();
    }

    private void clearRefreshToken() {
        mTokenManager.clearRefreshToken();
    }

    private void clearTickets() {
        ticketPool.clear();
    }

    /**
     * Declared to throw LoginException so that the login methods can catch TokenValidException
     * raised by the pool reset.
     */
    private void refreshTickets() throws LoginException {
        ticketPool.reset();
    }

    /**
     * Does nothing for null data, so a success result without data leaves the previously stored
     * token in place; restoreRefreshToken behaves the same way.
     */
    private void restoreAccessToken(TokenResultData token) {
        if (token != null) {
            mTokenManager.saveAccessToken(token);
        }
    }

    private void restoreRefreshToken(TokenResultData token) {
        if (token != null) {
            mTokenManager.saveRefreshToken(token);
        }
    }

    /**
     * Each call creates a new single-thread scheduler that is neither kept nor shut down, so a
     * second init starts a second refresh loop. Because of the fixed delay, each run starts an
     * hour after the previous one ends; if a run throws, the executor schedules no further runs.
     */
    private void startRefreshTask(Runnable task) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(task, REFRESH_TOKEN_START_DELAY_SECONDS,
                REFRESH_TOKEN_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Returns null for a null authority, or when the token manager throws one of the three token
     * exceptions, which are logged and swallowed here; any other LoginException propagates. The
     * login methods treat null as a failure.
     */
    private TokenResult verifyAccount(Authority authority) throws LoginException {
        TokenResult result = null;
        if (authority != null) {
            try {
                result = mTokenManager.loginByPassword(authority);
            } catch (TokenValidException e) {
                Logger2.error(this, e);
            } catch (AccessTokenInvalidException e) {
                Logger2.error(this, e);
            } catch (AccessTokenExpiredException e) {
                Logger2.error(this, e);
            }
        }
        return result;
    }

    /**
     * Same handling as the password variant, but verifies through third-party login.
     */
    private TokenResult verifyAccount(ThirdPartyAuthority authority) throws LoginException {
        TokenResult result = null;
        if (authority != null) {
            try {
                result = mTokenManager.loginByThirdParty(authority);
            } catch (TokenValidException e) {
                Logger2.error(this, e);
            } catch (AccessTokenInvalidException e) {
                Logger2.error(this, e);
            } catch (AccessTokenExpiredException e) {
                Logger2.error(this, e);
            }
        }
        return result;
    }

    /**
     * Gets a ticket first, which may refresh the tokens. It returns the bind set only for a
     * successful result; a null or failed result gives null.
     */
    public final AccountBindSetVo bindAccount(AccountBindRequest request)
            throws LoginException {
        AccountBindSetResult result = mTokenManager.bindAccount(getTicket(), request);
        AccountBindSetVo accountBind = null;
        if (result != null) {
            if (result.isSuccess()) {
                accountBind = result.getData();
            }
        }
        return accountBind;
    }

    public final boolean canSendSms() {
        return mTokenManager.isSmsCooldownOver();
    }

    /**
     * Sends a GET request with the current ticket as the token parameter and an empty HashMap as
     * the second argument; on success it returns the decoded bind info, otherwise null.
     */
    public final AccountBindSetVo getBindInfo() throws LoginException {
        TokenManager tokenManager = mTokenManager;
        String ticket = getTicket();
        RequestParams params = new BasicRequestParams();
        params.put("token", ticket);
        Logger2.debug(tokenManager, "getBindInfo param:%s", params);
        ApiResponse response = HttpRequestManager.getInstance().get(
                LoginUriProvider.INSTANCE.getBindInfoUri(), new HashMap<>(), params,
                AccountBindSetResult.class);
        // The decoder's result is cast to the class that was requested in the call above.
        AccountBindSetResult result =
                (AccountBindSetResult) new ResponseDecoder<>(response).getResult();
        AccountBindSetVo accountBind = null;
        if (result != null) {
            if (result.isSuccess()) {
                accountBind = result.getData();
            }
        }
        return accountBind;
    }

    /**
     * 获取距离下次与服务器交互验证码的秒数
     */
    public final long getNextSmsSeconds() {
        return mTokenManager.getSmsRemainingSeconds();
    }

    /**
     * Needs no ticket: it posts the phone number, the SMS code and fixed from/version values, and
     * returns the reset code on success, otherwise null.
     */
    public final String getResetCode(String phoneNumber, String smsCode) throws LoginException {
        RequestParams params = new BasicRequestParams();
        params.put("phone", phoneNumber);
        params.put("sms_code", smsCode);
        params.put("from", "android");
        params.put("version", "1.0");
        ApiResponse response = HttpRequestManager.getInstance().post(
                LoginUriProvider.INSTANCE.getResetCodeUri(), new HashMap(), params,
                ResetCodeResult.class);
        ResetCodeResult result = (ResetCodeResult) new ResponseDecoder<>(response).getResult();
        String resetCode = null;
        if (result != null) {
            if (result.isSuccess()) {
                resetCode = result.getData().getResetCode();
            }
        }
        return resetCode;
    }

    /**
     * Returns the signature of a ticket taken from the pool.
     */
    public final String getTicket() throws LoginException {
        // If the access token is not valid, the token is refreshed and the pool is reset before a
        // ticket is taken, so a refresh failure propagates and no ticket is handed out.
        if (!mTokenManager.hasValidAccessToken()) {
            mTokenManager.refreshToken();
            ticketPool.reset();
        }

        TicketWrapper wrapper = ticketPool.acquireTicket();
        // A null wrapper becomes NetworkErrorException. A wrapped LoginException is rethrown as it
        // is; any other wrapped exception is logged and replaced by NetworkErrorException.
        if (wrapper == null) {
            throw new NetworkErrorException();
        } else {
            Exception ex = wrapper.getException();
            if (ex != null) {
                if (ex instanceof LoginException) {
                    throw (LoginException) ex;
                } else {
                    Logger2.info(this, "获取ticket中，包装不明异常（通常是并发相关异常）");
                    throw new NetworkErrorException();
                }
            } else {
                return wrapper.getTicket().getSignature();
            }
        }
    }

    /**
     * Must run before every other method. The token manager is created first because the pool and
     * the refresh task both take it. The host is set to production at the end, so initDevUri or
     * initTestUri only take effect when called after init.
     */
    public final void init(Context context, String clientId, String clientSecret) {
        mContext = context;
        mTokenManager = new TokenManager(mContext, clientId, clientSecret);
        ticketPool = new TicketPool(mTokenManager);

        // 实例化刷新token定时任务（需要mTokenManager已经创建）
        refreshTokenTask = new AccessTokenRefreshTask(mTokenManager);

        // 启动定时刷新token的线程
        startRefreshTask(refreshTokenTask);

        initProductUri(mContext);
    }

    /**
     * Rebuilds every login endpoint for the development host read from string resources; whichever
     * of the three host methods runs last wins.
     */
    public final void initDevUri(Context context) {
        LoginUriProvider.INSTANCE.init(context.getApplicationContext().getString(
                R.string.dev_login_host));
    }

    public final void initProductUri(Context context) {
        LoginUriProvider.INSTANCE.init(context.getApplicationContext().getString(
                R.string.product_login_host));
    }

    public final void initTestUri(Context context) {
        LoginUriProvider.INSTANCE.init(context.getApplicationContext().getString(
                R.string.test_login_host));
    }

    /**
     * Logged in here means only that the token manager reports a valid access token.
     */
    public final boolean isLogin() {
        return mTokenManager.hasValidAccessToken();
    }

    /**
     * Returns true only after both tokens are saved and the ticket pool is refilled. A
     * TokenValidException from the refill is logged and gives false, but the tokens just saved
     * stay stored; other LoginExceptions from verification or the refill propagate.
     */
    public final boolean login(Authority authority) throws LoginException {
        String msg = null;
        TokenResult result = verifyAccount(authority);
        if ((result != null) && result.isSuccess()) {
            // 保存refresh token
            restoreRefreshToken(result.getData());
            // 保存access token
            restoreAccessToken(result.getData());
            try {
                refreshTickets();
                return true;
            } catch (TokenValidException e) {
                Logger2.error(this, e);
                msg = "Login failed! as refresh tickets from remote fail";
                Logger2.info(this, msg);
            }
        }
        // Reached for a null or failed result and also after a failed refill, so the log shows the
        // result's string form in both cases.
        msg = "使用账号密码登录失败：" + result;
        Logger2.info(this, msg);
        return false;
    }

    /**
     * Same flow as the password login, with third-party verification instead.
     */
    public final boolean login(ThirdPartyAuthority authority) throws LoginException {
        String msg = null;
        TokenResult result = verifyAccount(authority);
        if ((result != null) && result.isSuccess()) {
            // 保存refresh token
            restoreRefreshToken(result.getData());
            // 保存access token
            restoreAccessToken(result.getData());
            try {
                refreshTickets();
                return true;
            } catch (TokenValidException e) {
                e.printStackTrace();
                msg = "Login failed! as refresh tickets from remote fail";
                Logger2.info(this, msg);
            }
        }
        msg = "使用第三方登录失败：" + result;
        Logger2.info(this, msg);
        return false;
    }

    /**
     * Clears only local state, first the tickets and then the access and refresh tokens, and
     * always returns true.
     */
    public final boolean logout() {
        clearTickets();
        clearAccessToken();
        clearRefreshToken();

        return true;
    }

    /**
     * Clears the refresh token and calls the token manager's logout, whose LoginException is only
     * logged; it then clears local state through logout, so it always returns true.
     */
    public final boolean logoutComplete() {
        clearRefreshToken();
        try {
            mTokenManager.logout();
        } catch (LoginException e) {
            Logger2.warn(this, e.toString());
        }
        return logout();
    }

    /**
     * A null result counts as failure; a LoginException from the token manager propagates. The
     * register, reset and SMS methods below follow the same pattern.
     */
    public final boolean modifyPassword(String phoneNumber, String password, String repeatPwd)
            throws LoginException {
        ErrorCodeResult result = mTokenManager.modifyPassword(phoneNumber, password, repeatPwd);
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    /**
     * Only refreshes the tokens. It returns false when the refresh throws
     * AccessTokenInvalidException or AccessTokenExpiredException; TokenValidException and other
     * LoginExceptions propagate. Unlike getTicket, it leaves the ticket pool unchanged.
     */
    public final boolean reLogin() throws LoginException {
        boolean success = true;
        try {
            mTokenManager.refreshToken();
        } catch (AccessTokenInvalidException e) {
            e.printStackTrace();
            success = false;
        } catch (AccessTokenExpiredException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public final boolean register(String phoneNumber, String password, String smsCode)
            throws LoginException {
        // The three-argument form passes an empty string as the invite code.
        ErrorCodeResult result = mTokenManager.signUp(phoneNumber, password, smsCode, "");
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    public final boolean register(String phoneNumber, String password, String smsCode,
            String inviteCode) throws LoginException {
        ErrorCodeResult result =
                mTokenManager.signUp(phoneNumber, password, smsCode, inviteCode);
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    public final boolean resetPassword(String phoneNumber, String password, String smsCode)
            throws LoginException {
        ErrorCodeResult result = mTokenManager.resetPassword(phoneNumber, password, smsCode);
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    public final boolean sendSmsCodeForFindPwd(String phoneNumber) throws LoginException {
        ErrorCodeResult result = mTokenManager.sendSmsCode(phoneNumber);
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    /**
     * Same as sendSmsCodeForFindPwd: both call sendSmsCode with only the phone number, so the two
     * purposes send the same request.
     */
    public final boolean sendSmsCodeForRegister(String phoneNumber) throws LoginException {
        ErrorCodeResult result = mTokenManager.sendSmsCode(phoneNumber);
        if (result != null) {
            return result.isSuccess();
        } else {
            return false;
        }
    }

    /**
     * Gets a ticket, then posts it with the request's account type and open id. request is
     * dereferenced only after getTicket, so a null request fails after a ticket is taken. Returns
     * the bind set from a successful result, otherwise null.
     */
    public final AccountBindSetVo unbindAccount(AccountBindRequest request)
            throws LoginException {
        TokenManager tokenManager = mTokenManager;
        String ticket = getTicket();
        RequestParams params = new BasicRequestParams();
        params.put("token", ticket);
        params.put("unbind_account_type", request.getAccountType());
        params.put("unbind_account_openid", request.getOpenId());
        Logger2.debug(tokenManager, "unbindAccount param:%s", params);
        ApiResponse response = HttpRequestManager.getInstance().post(
                LoginUriProvider.INSTANCE.getUnbindUri(), new HashMap(), params,
                AccountBindSetResult.class);
        AccountBindSetResult result =
                (AccountBindSetResult) new ResponseDecoder<>(response).getResult();
        AccountBindSetVo accountBind = null;
        if (result != null) {
            if (result.isSuccess()) {
                accountBind = result.getData();
            }
        }
        return accountBind;
    }
}
