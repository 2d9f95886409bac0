/*
 * Calls the login server and keeps the resulting tokens. Each request builds a RequestParams,
 * posts it synchronously through HttpRequestManager, and unwraps the answer with ResponseDecoder,
 * which can throw LoginException. Access and refresh tokens live in fields guarded by the object
 * lock and are mirrored to private SharedPreferences, which the constructor reads back; tickets
 * are stored separately as serialized Base64 text. Network calls run outside the lock, after the
 * needed signature has been copied under it. Passwords go through DesEncryptor before sending, and
 * SMS sends are limited by an in-memory cooldown.
 */
package com.yy.android.bass.loginsdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.entity.AccessToken;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.entity.RefreshToken;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.loginsdk.entity.TicketWrapper;
import com.yy.android.bass.loginsdk.error.ResponseDecoder;
import com.yy.android.bass.loginsdk.exception.AccessTokenInvalidException;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.SendSmsWaitingException;
import com.yy.android.bass.loginsdk.exception.TokenValidException;
import com.yy.android.bass.loginsdk.result.AccountBindSetResult;
import com.yy.android.bass.loginsdk.result.ErrorCodeResult;
import com.yy.android.bass.loginsdk.result.TicketsResult;
import com.yy.android.bass.loginsdk.result.TokenResult;
import com.yy.android.bass.loginsdk.result.TokenResultData;
import com.yy.android.bass.util.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 令牌管理：向登录服务器换取accessToken、refreshToken和票据，并把它们保存在本地
 */
public final class TokenManager {

    /**
     * Name of the private preferences file that holds the tokens and the tickets.
     */
    private static final String PREFS_NAME = "LoginSDK";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    /**
     * Stored as an absolute wall-clock time in milliseconds, computed in saveAccessToken.
     */
    private static final String KEY_ACCESS_EXPIRED = "access_token_expired";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_REFRESH_EXPIRED = "refresh_token_expired";
    private static final String KEY_TICKETS = "tickets";

    private final String clientId;
    private final String clientSecret;
    private final SharedPreferences prefs;

    /**
     * Guarded by this object's lock, like refreshToken and lastSmsTime; null when never set,
     * expired at restore, or cleared.
     */
    private AccessToken accessToken;
    private RefreshToken refreshToken;
    /**
     * Elapsed-realtime milliseconds of the last successful SMS send; -1 means none since this
     * object was created, so the cooldown starts over with a new instance.
     */
    private long lastSmsTime = -1;

    public TokenManager(Context context, String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Tokens are read back at construction, so hasRefreshToken is true in a new process if a
        // refresh token was saved.
        restoreTokens();
    }

    private void restoreTokens() {
        // Wall-clock time is used because the stored access expiry is an absolute
        // currentTimeMillis value that has to survive a restart.
        long now = System.currentTimeMillis();
        String access = prefs.getString(KEY_ACCESS_TOKEN, null);
        long accessExpired = prefs.getLong(KEY_ACCESS_EXPIRED, 0);
        // A missing or expired access token is not restored, though its stored entry stays in
        // preferences.
        if (access != null && accessExpired > now) {
            accessToken = new AccessToken();
            accessToken.setToken(access);
            // Converted back to seconds left, the unit saveAccessToken passes from expiresIn: an
            // expiry 90,000 ms ahead gives 90.
            accessToken.setExpiredTimestamp((accessExpired - now) / 1000);
        }
        String refresh = prefs.getString(KEY_REFRESH_TOKEN, null);
        // Unlike the access token, a refresh token is restored whatever its age; with no stored
        // expiry the default of now gives 0 seconds left.
        if (refresh != null) {
            refreshToken = new RefreshToken();
            refreshToken.setToken(refresh);
            refreshToken.setExpiredTimestamp((prefs.getLong(KEY_REFRESH_EXPIRED, now) - now) / 1000);
        }
    }

    private static String encryptPassword(String password) throws LoginException {
        try {
            // Any failure is logged and rethrown as LoginException, so callers handle one checked
            // type.
            return DesEncryptor.encrypt(password, LoginSDK.DES_ENCRYPT_KEY);
        } catch (Exception e) {
            Logger2.error(TokenManager.class, e);
            throw new LoginException("密码加密失败");
        }
    }

    /**
     * Login, refresh, password change and logout start from these client credentials; ticket,
     * sign-up, SMS, reset and bind requests build their own parameters.
     */
    private RequestParams clientParams() {
        RequestParams params = new BasicRequestParams();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        return params;
    }

    /**
     * Synchronized so that a concurrent save or clear is seen whole; returns null without an
     * access token, and callers pass that null on as the access_token parameter.
     */
    private synchronized String accessSignature() {
        return accessToken == null ? null : accessToken.getSignature();
    }

    /**
     * Static and lock-free, so the synchronous network call runs on the caller's thread without
     * holding the manager's lock; an empty header map is sent.
     */
    private static <T> T post(String uri, RequestParams params, Class<T> resultClass) throws LoginException {
        Logger2.debug(TokenManager.class, "post %s param:%s", uri, params);
        ApiResponse<T> response = HttpRequestManager.getInstance().post(uri, new HashMap<String, String>(), params,
                resultClass);
        return new ResponseDecoder<T>(response).getResult();
    }

    public final synchronized void saveAccessToken(TokenResultData token) {
        accessToken = new AccessToken();
        accessToken.setToken(token.getAccessToken());
        accessToken.setExpiredTimestamp(token.getExpiresIn());
        // The expiry is saved as absolute milliseconds: expiresIn 7200 saved at time T gives T +
        // 7,200,000, which restoreTokens turns back into seconds left. apply writes to disk
        // asynchronously after memory is updated.
        prefs.edit().putString(KEY_ACCESS_TOKEN, token.getAccessToken())
                .putLong(KEY_ACCESS_EXPIRED, System.currentTimeMillis() + token.getExpiresIn() * 1000).apply();
    }

    public final synchronized void saveRefreshToken(TokenResultData token) {
        // An answer without a refresh token leaves the current one unchanged, both in memory and
        // on disk.
        if (token.getRefreshToken() == null) {
            return;
        }
        refreshToken = new RefreshToken();
        refreshToken.setToken(token.getRefreshToken());
        refreshToken.setExpiredTimestamp(token.getRefreshExpiresIn());
        prefs.edit().putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .putLong(KEY_REFRESH_EXPIRED, refreshToken.getExpiredTimestamp()).apply();
    }

    public final synchronized void clearAccessToken() {
        accessToken = null;
        // Both keys are removed, so restoreTokens in a later instance finds no access token.
        prefs.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_ACCESS_EXPIRED).apply();
    }

    public final synchronized void clearRefreshToken() {
        refreshToken = null;
        prefs.edit().remove(KEY_REFRESH_TOKEN).remove(KEY_REFRESH_EXPIRED).apply();
    }

    public final synchronized boolean hasValidAccessToken() {
        return accessToken != null && !accessToken.isExpired();
    }

    final synchronized boolean hasRefreshToken() {
        return refreshToken != null;
    }

    /**
     * Unlike refreshToken, this does not store the returned tokens; saving them goes through
     * saveAccessToken and saveRefreshToken.
     */
    public final TokenResult loginByPassword(Authority authority) throws LoginException {
        RequestParams params = clientParams();
        params.put("grant_type", "password");
        params.put("username", authority.getAccount());
        params.put("password", encryptPassword(authority.getPassword()));
        return post(LoginUriProvider.INSTANCE.getLoginUri(), params, TokenResult.class);
    }

    public final TokenResult loginByThirdParty(ThirdPartyAuthority authority) throws LoginException {
        RequestParams params = clientParams();
        params.put("grant_type", "third_party");
        params.put("from", authority.getFromString());
        params.put("access_token", authority.getAccessToken());
        params.put("open_id", authority.getOpenId());
        return post(LoginUriProvider.INSTANCE.getLoginUri(), params, TokenResult.class);
    }

    /**
     * 用refreshToken换取新的accessToken；没有refreshToken时需要重新用帐号密码登录
     */
    public final TokenResult refreshToken() throws LoginException {
        String refresh;
        // The signature is copied under the lock and the post runs outside it, so other token
        // methods are not blocked during the request; a clear made after this point does not stop
        // the refresh.
        synchronized (this) {
            if (refreshToken == null) {
                throw new TokenValidException();
            }
            refresh = refreshToken.getSignature();
        }
        RequestParams params = clientParams();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh);
        TokenResult result = post(LoginUriProvider.INSTANCE.getLoginUri(), params, TokenResult.class);
        // Reached only when the answer decoded without exception; access and refresh tokens are
        // saved in two separately locked steps, and an answer without a new refresh token keeps
        // the old one.
        saveAccessToken(result.getData());
        saveRefreshToken(result.getData());
        return result;
    }

    public final TicketsResult requestTickets() throws LoginException {
        String access;
        synchronized (this) {
            // Fails before any network call when there is no access token; an expired token is
            // still sent, and the server decides.
            if (accessToken == null) {
                throw new AccessTokenInvalidException();
            }
            access = accessToken.getSignature();
        }
        RequestParams params = new BasicRequestParams();
        // Only client_id is sent here, without the client secret.
        params.put("client_id", clientId);
        params.put("access_token", access);
        return post(LoginUriProvider.INSTANCE.getReqTicketsUri(), params, TicketsResult.class);
    }

    public final ErrorCodeResult signUp(String phoneNumber, String password, String smsCode, String inviteCode)
            throws LoginException {
        RequestParams params = new BasicRequestParams();
        params.put("phone", phoneNumber);
        params.put("password", encryptPassword(password));
        params.put("sms_code", smsCode);
        params.put("invite_code", inviteCode);
        params.put("from", "android");
        params.put("version", "1.0");
        return post(LoginUriProvider.INSTANCE.getSignUpUri(), params, ErrorCodeResult.class);
    }

    /**
     * 两次发送间隔不足SEND_SMS_INTERVAL_SECONDS时抛出SendSmsWaitingException
     */
    public final ErrorCodeResult sendSmsCode(String phoneNumber) throws LoginException {
        // The cooldown is checked before sending, but the send time is recorded only after the
        // post returned a result, so a failed post starts no cooldown.
        if (!isSmsCooldownOver()) {
            throw new SendSmsWaitingException();
        }
        RequestParams params = new BasicRequestParams();
        params.put("phone", phoneNumber);
        ErrorCodeResult result = post(LoginUriProvider.INSTANCE.getSendSmsCodeUri(), params, ErrorCodeResult.class);
        synchronized (this) {
            // Elapsed realtime is used so that changing the device clock neither shortens nor
            // lengthens the wait.
            lastSmsTime = SystemClock.elapsedRealtime();
        }
        return result;
    }

    public final synchronized long getSmsRemainingSeconds() {
        if (lastSmsTime < 0) {
            return 0;
        }
        // Whole seconds, rounded down: with an interval of 60, 45,500 ms after the send gives
        // passed 45 and 15 seconds remaining; the result never drops below 0.
        long passed = (SystemClock.elapsedRealtime() - lastSmsTime) / 1000;
        return Math.max(0, LoginSDK.SEND_SMS_INTERVAL_SECONDS - passed);
    }

    public final boolean isSmsCooldownOver() {
        return getSmsRemainingSeconds() <= 0;
    }

    public final ErrorCodeResult resetPassword(String phoneNumber, String password, String resetCode)
            throws LoginException {
        RequestParams params = new BasicRequestParams();
        params.put("phone", phoneNumber);
        params.put("password", encryptPassword(password));
        params.put("reset_code", resetCode);
        return post(LoginUriProvider.INSTANCE.getResetPwdUri(), params, ErrorCodeResult.class);
    }

    public final ErrorCodeResult modifyPassword(String phoneNumber, String password, String repeatPwd)
            throws LoginException {
        RequestParams params = clientParams();
        params.put("access_token", accessSignature());
        params.put("phone", phoneNumber);
        params.put("password", encryptPassword(password));
        params.put("repeat_password", encryptPassword(repeatPwd));
        return post(LoginUriProvider.INSTANCE.getModifyPwdUri(), params, ErrorCodeResult.class);
    }

    /**
     * Only informs the server; local tokens and tickets stay until clearAccessToken,
     * clearRefreshToken and clearStoredTickets are called.
     */
    public final ErrorCodeResult logout() throws LoginException {
        RequestParams params = clientParams();
        params.put("access_token", accessSignature());
        return post(LoginUriProvider.INSTANCE.getLogoutUri(), params, ErrorCodeResult.class);
    }

    /**
     * Authenticates with the given ticket rather than the stored tokens.
     */
    public final AccountBindSetResult bindAccount(String ticket, AccountBindRequest request) throws LoginException {
        RequestParams params = new BasicRequestParams();
        params.put("token", ticket);
        params.put("account_type", request.getAccountType());
        params.put("from", AccountBindRequest.getFrom());
        params.put("access_token", request.getAccessToken());
        params.put("open_id", request.getOpenId());
        params.put("phone", request.getPhone());
        // A null password is passed on as null instead of going through encryptPassword.
        params.put("password", request.getPassword() == null ? null : encryptPassword(request.getPassword()));
        params.put("verify_code", request.getVerifyCode());
        return post(LoginUriProvider.INSTANCE.getBindUri(), params, AccountBindSetResult.class);
    }

    @SuppressWarnings("unchecked")
    public final List<TicketWrapper> loadTickets() throws IOException, ClassNotFoundException {
        // With no stored tickets the result is null, not an empty list.
        String stored = prefs.getString(KEY_TICKETS, null);
        if (stored == null) {
            return null;
        }
        // Reverses saveTickets: Base64 text without line breaks back to serialized bytes; a
        // corrupt value reaches the caller as IOException or ClassNotFoundException.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
        try {
            // The stored object was written by saveTickets as an ArrayList of TicketWrapper, which
            // the cast relies on.
            return (List<TicketWrapper>) in.readObject();
        } finally {
            in.close();
        }
    }

    public final void saveTickets(Collection<TicketWrapper> tickets) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copied into an ArrayList so that any Collection is written as a list and loadTickets
            // can cast it back to List.
            out.writeObject(new ArrayList<TicketWrapper>(tickets));
            // Closed before toByteArray so that buffered object data is flushed into the byte
            // array.
            out.close();
            prefs.edit().putString(KEY_TICKETS, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            // A write failure is only logged, and the previously stored tickets stay unchanged.
            Logger2.error(this, e);
        }
    }

    public final void clearStoredTickets() {
        prefs.edit().remove(KEY_TICKETS).apply();
    }
}
