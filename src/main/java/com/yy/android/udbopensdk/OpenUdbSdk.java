/*
 * Exposes a single account-login entry point that builds login, SMS-code, OTP and verification
 * requests from caller arguments plus cached account state, then sends them to a server. Most
 * request builders first check network availability, then fill in the account and credential, and
 * finally send the request. A request goes either through SocketConnect.INSTANCE.connect or
 * through a LoginTask started on a new Thread, with a callback object that receives the enum
 * instance. The shared state is the current accountData, a uid cache keyed by account name, a list
 * of accounts from other apps, an SMS send timestamp and a fallback print code. init(Context) must
 * run before any method that reads accountData, context or clientCenter.
 */
package com.yy.android.udbopensdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.AccountListCallback;
import com.yy.android.udbopensdk.callback.AccountResult;
import com.yy.android.udbopensdk.callback.OtherLoginCallback;
import com.yy.android.udbopensdk.callback.UdbCallback;
import com.yy.android.udbopensdk.client.ClientCenter;
import com.yy.android.udbopensdk.connect.SocketConnect;
import com.yy.android.udbopensdk.connect.request.AccountLoginRequest;
import com.yy.android.udbopensdk.connect.request.IdentifyCodeRequest;
import com.yy.android.udbopensdk.connect.request.LoginRequest;
import com.yy.android.udbopensdk.connect.request.OtpExchangeRequest;
import com.yy.android.udbopensdk.connect.request.SendSmsRequest;
import com.yy.android.udbopensdk.connect.request.SmsCodeRequest;
import com.yy.android.udbopensdk.db.AccountDb;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.LoginExtra;
import com.yy.android.udbopensdk.entity.LoginResult;
import com.yy.android.udbopensdk.entity.OtpCode;
import com.yy.android.udbopensdk.entity.SecQuestion;
import com.yy.android.udbopensdk.entity.ServerResult;
import com.yy.android.udbopensdk.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The single enum constant makes this a process-wide singleton, so every caller and every callback
 * shares the fields below.
 */
public enum OpenUdbSdk {
	INSTANCE;
	private static final String TAG = "OpenUdbSdk";

	/**
	 * Set only by init(Context); while it is null, checkNetWorkFail reports the network as
	 * unavailable.
	 */
	private Context context;
	/**
	 * Created in init() from context, so init(Context) must store context before calling init().
	 */
	private ClientCenter clientCenter;

	/**
	 * Holds the account that the request builders read credentials from; it is null until
	 * init(Context), and accountMemory/accountMemory2 replace it.
	 */
	private AccountData accountData;
	/**
	 * Searched by account name for a stored password and by uid for fastLogin's credential;
	 * entries may be null and are skipped.
	 */
	List<AccountData> otherAppAccountList = new ArrayList<AccountData>();

	/**
	 * Remembers the last positive uid seen for each account name, so later AccountData for the
	 * same name without a uid can be filled in.
	 */
	private Map<String, Long> uidMap = new HashMap<String, Long>();

	/**
	 * Only read here: SMS sends are skipped while less than 60000 ms have passed since this value;
	 * it starts at 0.
	 */
	long preSendSmsMills;

	/**
	 * Used as the print code whenever a caller passes a null or empty printcode; starts as an
	 * empty string.
	 */
	String callbackData = "";

	/**
	 * Makes data the current account when it is an AccountData with a non-empty account name,
	 * syncs its uid with uidMap, and persists it only when the result is a ServerResult with
	 * resultCode 0. Null, non-AccountData or nameless data leaves everything unchanged.
	 */
	final void accountMemory(AccountResult accountResult, Object data) {
		if (data != null && data instanceof AccountData) {
			String account = ((AccountData) data).getAccount();
			if (TextUtils.isEmpty(account)) {
				return;
			}
			accountData = (AccountData) data;
			LogUtil.debug(TAG, " accountMemory setAccount = %s", accountData);
			// For example, data for "a" with uid 42 stores a→42; a later record for "a" with uid 0
			// gets 42 back from the map.
			if (accountData.getYyUid() > 0) {
				uidMap.put(account, accountData.getYyUid());
			} else {
				Long uid = uidMap.get(account);
				if (uid != null) {
					accountData.yyUid = uid;
				}
			}
			// A non-ServerResult or a non-zero code still updates the in-memory account but writes
			// nothing to AccountDb.
			if (accountResult != null && accountResult instanceof ServerResult) {
				if (((ServerResult) accountResult).resultCode == 0) {
					AccountDb.saveAccount(accountData);
					AccountDb.setLatestAccount(account);
				}
			}
		}
		return;
	}

	/**
	 * Same in-memory update and uid sync as accountMemory, but it persists under different
	 * conditions: the account's loginType must be 1 and the result must be a LoginResult.
	 */
	final void accountMemory2(AccountResult accountResult, Object data) {
		if (data != null && data instanceof AccountData) {
			String account = ((AccountData) data).getAccount();
			if (TextUtils.isEmpty(account)) {
				return;
			}
			accountData = (AccountData) data;
			LogUtil.debug(TAG, " accountMemory2 setAccount = %s", accountData);
			if (accountData.getYyUid() > 0) {
				uidMap.put(account, accountData.getYyUid());
			} else {
				Long uid = uidMap.get(account);
				if (uid != null) {
					accountData.yyUid = uid;
				}
			}
			// Result codes 0, 1 and 2 all persist; for example, loginType 1 with resultCode 2
			// saves the account and marks it latest, while loginType 0 never saves here.
			if (accountData.loginType == 1 && accountResult != null && accountResult instanceof LoginResult) {
				if (((LoginResult) accountResult).resultCode == 0
						|| ((LoginResult) accountResult).resultCode == 1
						|| ((LoginResult) accountResult).resultCode == 2) {
					AccountDb.saveAccount(accountData);
					AccountDb.setLatestAccount(account);
				}
			}
		}
		return;
	}

	// Returns true when no network connection is available.
	private boolean checkNetWorkFail(UdbCallback udbCallback) {
		// The callback parameter is not used; the result depends only on context and the active
		// NetworkInfo.
		boolean available;
		if (INSTANCE.getContext() == null) {
			LogUtil.debug("CommonUtils", " context == null ");
			available = false;
		} else {
			NetworkInfo info = ((ConnectivityManager) INSTANCE.getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// Because && binds tighter than ||, this reads as isConnected() OR (isAvailable() AND
			// isConnectedOrConnecting()); a null NetworkInfo counts as unavailable.
			available = info != null && (info.isConnected() || info.isAvailable() && info.isConnectedOrConnecting());
		}
		boolean b = !available;
		if (b) {
			LogUtil.debug(TAG, "  NetWork unAvailable  ");
		}
		return b;
	}

	private void getAccountList(AccountListCallback accountListCallback) {
		clientCenter.requestAccountList(accountListCallback);
	}

	/**
	 * Builds new AccountData objects holding only the name, last login type and last login time,
	 * so passwords, tokens and uids stay out of the returned list. A null list gives null, and an
	 * empty list gives an empty list.
	 */
	final List<AccountData> hideLoginSecret(List<AccountData> list) {
		List<AccountData> rlist = null;
		if (list != null) {
			rlist = new ArrayList<AccountData>();
			for (AccountData accountData : list) {
				AccountData copy = new AccountData();
				copy.accountName = accountData.getAccount();
				copy.last_loginType = accountData.getLastLoginType();
				copy.last_loginTime = accountData.getLastLoginTime();
				rlist.add(copy);
			}
		}
		return rlist;
	}

	/**
	 * Reads the context field, so it is only valid after init(Context) has assigned it.
	 */
	private void init() {
		clientCenter = new ClientCenter(context);
	}

	private byte[] toEncodeTicket(byte[] btypes) {
		return UdbProtoNative.toEncodeTicket(btypes);
	}

	/**
	 * Exchanges an access token for an OTP over SocketConnect; the network check is the only
	 * validation, so a null token is sent as given.
	 */
	public final void ExchangeOtpcodeByAccessToken(long appid, String accessToken, String[] registKey, String[] registValue, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}

		OtpExchangeRequest otpExchangeRequest = new OtpExchangeRequest();
		otpExchangeRequest.setAccessToken(accessToken);
		// The timestamp is the current epoch milliseconds converted to a decimal string.
		otpExchangeRequest.setTimestamp(System.currentTimeMillis() + "");
		otpExchangeRequest.setAppId(appid);
		if (registKey != null)
			otpExchangeRequest.setRegistKeys(registKey);
		if (registValue != null)
			otpExchangeRequest.setRegistValues(registValue);
		SocketConnect.INSTANCE.connect(otpExchangeRequest, new ExchangeOtpCallback(this, udbCallback));

	}

	/**
	 * Sends smsMode 3 with the given account and password on a background LoginTask; unlike
	 * GetSMSCodeByPwd there is no network check, throttle or password lookup.
	 */
	public final void GetSMSCodeByAccountInfo(String account, String pwd, String printcode, UdbCallback udbCallback) {
		SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
		smsCodeRequest.setAccount(account);
		smsCodeRequest.setSmsMode(3);
		smsCodeRequest.setPassword(pwd);
		// A null or empty printcode falls back to the shared callbackData.
		if (printcode != null && !printcode.isEmpty()) {
			smsCodeRequest.setPrintCode(printcode);
		} else {
			smsCodeRequest.setPrintCode(callbackData);
		}
		// The request runs on a new thread, so this method returns before any SmsCodeCallback is
		// invoked.
		new Thread(new LoginTask(this, smsCodeRequest, new SmsCodeCallback(this, udbCallback))).start();

	}

	/**
	 * Sends smsMode 4 keyed by app id and OTP code, with no network check or throttle.
	 */
	public final void GetSMSCodeByOTP(long appid, OtpCode otpCode, String printcode, UdbCallback udbCallback) {
		SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
		smsCodeRequest.setAppId(appid);
		smsCodeRequest.setSmsMode(4);
		smsCodeRequest.setOtpCode(otpCode);
		if (printcode != null && !printcode.isEmpty()) {
			smsCodeRequest.setPrintCode(printcode);
		} else {
			smsCodeRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, smsCodeRequest, new SmsCodeCallback(this, udbCallback))).start();
	}

	/**
	 * An empty account and password make the full overload take both from the current account and
	 * the stored password lists.
	 */
	public final void GetSMSCodeByPwd(String printcode, UdbCallback udbCallback) {
		GetSMSCodeByPwd("", "", printcode, udbCallback);
	}

	public final void GetSMSCodeByPwd(String account, String printcode, UdbCallback udbCallback) {
		GetSMSCodeByPwd(account, "", printcode, udbCallback);
	}

	/**
	 * Requests an SMS code with smsMode 1, filling a missing account from accountData and a
	 * missing password from otherAppAccountList, then AccountDb. Every early return skips the
	 * request without calling udbCallback.
	 */
	public final void GetSMSCodeByPwd(String account, String passwrod, String printcode, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		// Throttle: if preSendSmsMills was t, a call at t+59000 is dropped (59000 <= 60000) and
		// one at t+60001 proceeds.
		if ((System.currentTimeMillis() - preSendSmsMills) <= 60000) {
			return;
		}
		// Falls back to the current account only when isLoginDataOK2() holds; this dereferences
		// accountData, so init(Context) must have run.
		if (account == null || account.isEmpty()) {
			if (!accountData.isLoginDataOK2())
				return;
			account = accountData.getAccount();
		}
		// otherAppAccountList is searched first; AccountDb is consulted only when no entry's
		// account name matches.
		if (passwrod == null || passwrod.isEmpty()) {
			boolean bf = false;
			if (otherAppAccountList != null) {
				for (AccountData accountData : otherAppAccountList) {
					if (accountData == null) {
						continue;
					}
					if (accountData.getAccount().equals(account)) {
						passwrod = accountData.getPwd();
						bf = true;
						break;
					}
				}
			}
			if (!bf) {
				AccountData data = AccountDb.getAccount(account);
				if (data != null)
					passwrod = data.getPwd();
			}
		}
		// If no password was given or found, nothing is sent.
		if (passwrod == null || passwrod.isEmpty())
			return;
		SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
		smsCodeRequest.setAccount(account);
		smsCodeRequest.setSmsMode(1);
		smsCodeRequest.setPassword(passwrod);
		if (printcode != null && !printcode.isEmpty()) {
			smsCodeRequest.setPrintCode(printcode);
		} else {
			smsCodeRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, smsCodeRequest, new SmsCodeCallback(this, udbCallback))).start();
	}

	/**
	 * Sends smsMode 2 with an app id and raw ticket bytes on a background thread, with no network
	 * check.
	 */
	public final void GetSMSCodeByTicket(long appid, byte[] ticket, String printcode, UdbCallback udbCallback) {
		SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
		smsCodeRequest.setAppId(appid);
		smsCodeRequest.setSmsMode(2);
		smsCodeRequest.setTicket(ticket);
		if (printcode != null && !printcode.isEmpty()) {
			smsCodeRequest.setPrintCode(printcode);
		} else {
			smsCodeRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, smsCodeRequest, new SmsCodeCallback(this, udbCallback))).start();
	}

	/**
	 * Encodes the ticket with the platform default charset and passes those bytes to the native
	 * UdbProtoNative.toEncodeTicket.
	 */
	public final byte[] GetTicketBytes(String ticket) {
		return toEncodeTicket(ticket.getBytes());
	}

	public final void LoginWithAccountInfo(String accountInfo, String smscode, String printcode, UdbCallback udbCallback) {
		LoginWithAccountInfo(accountInfo, smscode, null, null, printcode, udbCallback);
	}

	/**
	 * Logs in with loginMode 3, sending the SMS code as the password field and loginType 0; an
	 * empty accountInfo aborts after the network check.
	 */
	public final void LoginWithAccountInfo(String accountInfo, String smscode, String[] registKey, String[] registValue, String printcode,
			UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		LoginRequest loginRequest = new LoginRequest();
		if (accountInfo == null || accountInfo.isEmpty())
			return;
		loginRequest.setAccount(accountInfo);
		loginRequest.setLoginMode(3);
		loginRequest.setPassword(smscode);
		loginRequest.setLoginType(0);
		// Register keys and values are set only when non-empty, so empty arrays leave the
		// request's defaults.
		if (registKey != null && registKey.length > 0)
			loginRequest.setRegistKeys(registKey);
		if (registValue != null && registValue.length > 0)
			loginRequest.setRegistValues(registValue);
		if (printcode != null && !printcode.isEmpty()) {
			loginRequest.setPrintCode(printcode);
		} else {
			loginRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, loginRequest, new LoginCallback(this, udbCallback))).start();
	}

	/**
	 * Shared by the HW-token, mobile-token, SMS-code and security-question logins; it sends
	 * loginMode 1 with the current account and password and uses token_type as loginType.
	 * accountData must pass isLoginDataOK2().
	 */
	public final void LoginWithDynamicToken(int token_type, Object dynamicToken, String[] registKey, String[] registValue, String printcode,
			UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		if (!accountData.isLoginDataOK2()) {
			LogUtil.debug(TAG, " FIAL to run LoginWithDynamicToken ");
			return;
		}
		LogUtil.debug(TAG, " accountData.isLoginDataOK2() = %s", accountData.isLoginDataOK2());
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setAccount(accountData.getAccount());
		loginRequest.setLoginMode(1);
		loginRequest.setPassword(accountData.getPwd());
		loginRequest.setLoginType(token_type);
		// A null token returns after the checks, before any request is sent.
		if (dynamicToken == null)
			return;
		// A String becomes the dynamic token and a SecQuestion becomes the security question; any
		// other type ends the call without sending.
		if (dynamicToken instanceof String) {
			loginRequest.setDynamicToken(dynamicToken.toString());
		} else if (dynamicToken instanceof SecQuestion) {
			loginRequest.setSecQuestion((SecQuestion) dynamicToken);
		} else
			return;
		if (registKey != null && registKey.length > 0)
			loginRequest.setRegistKeys(registKey);
		if (registValue != null && registValue.length > 0)
			loginRequest.setRegistValues(registValue);
		if (printcode != null && !printcode.isEmpty()) {
			loginRequest.setPrintCode(printcode);
		} else {
			loginRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, loginRequest, new LoginCallback(this, udbCallback))).start();
	}

	/**
	 * Passes loginType 4 and no register keys.
	 */
	public final void LoginWithHWToken(String hwtoken, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(4, hwtoken, null, null, printcode, udbCallback);
	}

	public final void LoginWithHWToken(String hwtoken, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(4, hwtoken, registKey, registValue, printcode, udbCallback);
	}

	/**
	 * Passes loginType 2 and no register keys.
	 */
	public final void LoginWithMobileToken(String mobiletoken, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(2, mobiletoken, null, null, printcode, udbCallback);
	}

	public final void LoginWithMobileToken(String mobiletoken, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(2, mobiletoken, registKey, registValue, printcode, udbCallback);
	}

	public final void LoginWithOTP(long appid, OtpCode otpcode, String printcode, UdbCallback udbCallback) {
		LoginWithOTP(appid, otpcode, null, null, printcode, udbCallback);
	}

	/**
	 * Logs in with loginMode 4 using the app id and OTP code; no account or password is involved.
	 */
	public final void LoginWithOTP(long appid, OtpCode otpcode, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setAppId(appid);
		loginRequest.setLoginMode(4);
		loginRequest.setOtpCode(otpcode);
		loginRequest.setLoginType(0);
		if (registKey != null && registKey.length > 0)
			loginRequest.setRegistKeys(registKey);
		if (registValue != null && registValue.length > 0)
			loginRequest.setRegistValues(registValue);
		if (printcode != null && !printcode.isEmpty()) {
			loginRequest.setPrintCode(printcode);
		} else {
			loginRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, loginRequest, new LoginCallback(this, udbCallback))).start();

	}

	public final void LoginWithPassword(String account, String passwrod, String printcode, UdbCallback udbCallback) {
		LoginWithPassword(account, passwrod, "", "", null, null, printcode, udbCallback);
	}

	public final void LoginWithPassword(String account, String passwrod, String secQid, String secData, String printcode, UdbCallback udbCallback) {
		LoginWithPassword(account, passwrod, secQid, secData, null, null, printcode, udbCallback);
	}

	/**
	 * Password login with loginMode 1; a missing password is looked up the same way as in
	 * GetSMSCodeByPwd, and an empty account or unresolved password returns without sending.
	 */
	public final void LoginWithPassword(String account, String passwrod, String secQid, String secData, String[] registKey, String[] registValue,
			String printcode, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		LoginRequest loginRequest = new LoginRequest();
		if (account == null || account.isEmpty())
			return;
		loginRequest.setAccount(account);
		loginRequest.setLoginMode(1);
		if (passwrod == null || passwrod.isEmpty()) {
			boolean bf = false;
			if (otherAppAccountList != null) {
				for (AccountData accountData : otherAppAccountList) {
					if (accountData == null)
						continue;
					if (accountData.getAccount().equals(account)) {
						passwrod = accountData.getPwd();
						bf = true;
						break;
					}
				}
			}
			if (!bf) {
				AccountData data = AccountDb.getAccount(account);
				if (data != null)
					passwrod = data.getPwd();
			}
		}
		if (passwrod == null || passwrod.isEmpty())
			return;
		loginRequest.setPassword(passwrod);
		// Security question data is attached only when both the id and the data are non-empty; if
		// either is empty, neither is sent.
		if (secQid != null && !secQid.isEmpty() && secData != null && !secData.isEmpty()) {
			loginRequest.setSecQid(secQid);
			loginRequest.setSecData(secData);
		}
		loginRequest.setLoginType(0);
		if (registKey != null && registKey.length > 0)
			loginRequest.setRegistKeys(registKey);
		if (registValue != null && registValue.length > 0)
			loginRequest.setRegistValues(registValue);
		if (printcode != null && !printcode.isEmpty()) {
			loginRequest.setPrintCode(printcode);
		} else {
			loginRequest.setPrintCode(callbackData);
		}

		new Thread(new LoginTask(this, loginRequest, new LoginCallback(this, udbCallback))).start();

	}

	public final void LoginWithPassword(String account, String passwrod, String[] registKey, String[] registValue, String printcode,
			UdbCallback udbCallback) {
		LoginWithPassword(account, passwrod, "", "", registKey, registValue, printcode, udbCallback);
	}

	/**
	 * Passes loginType 8, so the SMS code travels as a dynamic token alongside the stored
	 * password.
	 */
	public final void LoginWithSMSCode(String smscode, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(8, smscode, null, null, printcode, udbCallback);
	}

	public final void LoginWithSMSCode(String smscode, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(8, smscode, registKey, registValue, printcode, udbCallback);
	}

	/**
	 * Passes loginType 16; LoginWithDynamicToken routes the SecQuestion object to setSecQuestion.
	 */
	public final void LoginWithSecQuestion(SecQuestion secQuestion, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(16, secQuestion, null, null, printcode, udbCallback);
	}

	public final void LoginWithSecQuestion(SecQuestion secQuestion, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		LoginWithDynamicToken(16, secQuestion, registKey, registValue, printcode, udbCallback);
	}

	public final void LoginWithTicket(long appid, byte[] ticket, String printcode, UdbCallback udbCallback) {
		LoginWithTicket(appid, ticket, null, null, printcode, udbCallback);
	}

	/**
	 * Ticket login with loginMode 2 and loginType 0, run on a background LoginTask.
	 */
	public final void LoginWithTicket(long appid, byte[] ticket, String[] registKey, String[] registValue, String printcode, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setAppId(appid);
		loginRequest.setLoginMode(2);
		loginRequest.setTicket(ticket);
		loginRequest.setLoginType(0);
		if (registKey != null && registKey.length > 0)
			loginRequest.setRegistKeys(registKey);
		if (registValue != null && registValue.length > 0)
			loginRequest.setRegistValues(registValue);
		if (printcode != null && !printcode.isEmpty()) {
			loginRequest.setPrintCode(printcode);
		} else {
			loginRequest.setPrintCode(callbackData);
		}
		new Thread(new LoginTask(this, loginRequest, new LoginCallback(this, udbCallback))).start();
	}

	/**
	 * Removes every stored account from AccountDb; accountData in memory is left as is.
	 */
	public final void clearDbAccount() {
		AccountDb.clearAccounts();
	}

	public final void clearDbAccount(String account) {
		AccountDb.deleteAccount(account);
	}

	/**
	 * Sends no register keys or values.
	 */
	public final void dynamicLogin(int loginType, LoginExtra loginExtra, UdbCallback udbCallback) {
		dynamicLogin(loginType, null, null, loginExtra, udbCallback);
	}

	/**
	 * Sends loginMode 1 for the current account over SocketConnect; if isLoginDataOK() is false,
	 * it returns without a request.
	 */
	public final void dynamicLogin(int loginType, String[] registKey, String[] registValue, LoginExtra loginExtra, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		if (!accountData.isLoginDataOK()) {
			LogUtil.debug(TAG, " FIAL to run dynamicLogin ");
			return;
		}
		LogUtil.debug(TAG, " accountData.isLoginDataOK() = %s", accountData.isLoginDataOK());
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		LogUtil.debug(TAG, " dynamicLogin = %s", accountData.isStaticLogin());
		// A static login sends the account name and password with accountType 0; otherwise it
		// sends the uid as a decimal string and the access token with accountType 1.
		if (accountData.isStaticLogin()) {
			accountLoginRequest.setAccount(accountData.getAccount());
			accountLoginRequest.setAccountType((short) 0);
			accountLoginRequest.setCredential(accountData.getPwd());
		} else {
			accountLoginRequest.setAccount(accountData.getYyUid() + "");
			accountLoginRequest.setAccountType((short) 1);
			accountLoginRequest.setCredential(accountData.getAccessToken());
		}
		accountLoginRequest.setLoginType((short) loginType);
		accountLoginRequest.setLoginMode((short) 1);
		accountLoginRequest.setLoginExtra(loginExtra);
		if (registKey != null)
			accountLoginRequest.setRegistKeys(registKey);
		if (registValue != null)
			accountLoginRequest.setRegistValues(registValue);
		// The start time goes to DynamicLoginCallback together with the request.
		long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(accountLoginRequest, new DynamicLoginCallback(this, lbegin, accountLoginRequest, udbCallback));
	}

	/**
	 * Logs in by uid with accountType 1 and loginMode 0, using the getAccountInfo() value of the
	 * matching other-app account as the credential.
	 */
	public final void fastLogin(final String yyuid, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		accountLoginRequest.setAccount(yyuid);
		accountLoginRequest.setLoginMode((short) 0);
		accountLoginRequest.setAccountType((short) 1);
		String accessToken = "";
		// The uid is compared as a decimal string; for example, yyuid "12345" matches an entry
		// whose getYyUid() is 12345. With no match, the credential stays an empty string.
		for (AccountData data : otherAppAccountList) {
			if (data != null && String.valueOf(data.getYyUid()).equals(yyuid)) {
				accessToken = data.getAccountInfo();
				break;
			}
		}
		accountLoginRequest.setCredential(accessToken);
		SocketConnect.INSTANCE.connect(accountLoginRequest, new FastLoginCallback(this, udbCallback));
	}

	/**
	 * Returns null unless isLoginDataOK() holds; otherwise a copy carrying the name, last login
	 * type, last login time and uid, but no password or token.
	 */
	public final AccountData getAccount() {
		if (!accountData.isLoginDataOK())
			return null;
		AccountData copy = new AccountData();
		copy.accountName = accountData.getAccount();
		copy.last_loginType = accountData.getLastLoginType();
		copy.last_loginTime = accountData.getLastLoginTime();
		copy.yyUid = accountData.getYyUid();
		return copy;
	}

	public final Context getContext() {
		return context;
	}

	/**
	 * Wraps the caller's callback in OtherLoginListCallback and asks clientCenter for the account
	 * list.
	 */
	public final void getOtherLoginList(OtherLoginCallback otherLoginCallback) {
		getAccountList(new OtherLoginListCallback(this, otherLoginCallback));
	}

	/**
	 * Reads every stored account from AccountDb and strips it down with hideLoginSecret.
	 */
	public final List<AccountData> getSelfLoginList() {
		List<AccountData> list = AccountDb.getAccounts();
		return hideLoginSecret(list);
	}

	/**
	 * Must be called first: it sets context, prepares AccountDb, replaces accountData with an
	 * empty AccountData, builds clientCenter and initializes HiidoHelper with the same context.
	 */
	public final void init(Context context) {
		// Assigned before init() because the ClientCenter constructor reads this field.
		this.context = context;
		AccountDb.init(context);
		accountData = new AccountData();
		init();
		HiidoHelper.INSTANCE.init(context);
	}

	/**
	 * Needs both isLoginDataOK() and a non-empty access token; login data without a token counts
	 * as logged out.
	 */
	public final boolean isLogin() {
		return accountData.isLoginDataOK() && !TextUtils.isEmpty(accountData.getAccessToken());
	}

	/**
	 * Requests a new identify code for the current uid over SocketConnect, passing the request and
	 * its start time to IdentifyCodeCallback.
	 */
	public final void refreshIdentifyCode(UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		IdentifyCodeRequest identifyCodeRequest = new IdentifyCodeRequest();
		// The context string is "test_udb" followed by the current epoch milliseconds, so each
		// request carries a different value.
		identifyCodeRequest.context = "test_udb" + System.currentTimeMillis();
		identifyCodeRequest.type = 1;
		identifyCodeRequest.uid = accountData.getYyUid();
		identifyCodeRequest.userData = "用户自定义数据，可以不填";
		long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(identifyCodeRequest, new IdentifyCodeCallback(this, lbegin, identifyCodeRequest, udbCallback));
	}

	/**
	 * Sends an SMS for the current account after the network check, the 60000 ms throttle and
	 * isLoginDataOK(); any failed check returns silently.
	 */
	public final void sendSMS(UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		if ((System.currentTimeMillis() - preSendSmsMills) <= 60000) {
			return;
		}
		if (!accountData.isLoginDataOK()) {
			return;
		}
		SendSmsRequest sendSmsRequest = new SendSmsRequest();
		// Account and credential are chosen exactly as in dynamicLogin: name and password for a
		// static login, or uid and access token otherwise.
		if (accountData.isStaticLogin()) {
			sendSmsRequest.setAccount(accountData.getAccount());
			sendSmsRequest.setAccountType((short) 0);
			sendSmsRequest.setCredential(accountData.getPwd());
		} else {
			sendSmsRequest.setAccount(accountData.getYyUid() + "");
			sendSmsRequest.setAccountType((short) 1);
			sendSmsRequest.setCredential(accountData.getAccessToken());
		}
		long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(sendSmsRequest, new SendSmsCallback(this, sendSmsRequest, lbegin, udbCallback));

	}

	/**
	 * Looks up the stored password (other-app list first, then AccountDb) and delegates only when
	 * the account is found; an unknown account returns without a request or callback.
	 */
	public final void staticLogin(final String account, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		boolean bf = false;
		String pwd = null;
		if (otherAppAccountList != null) {
			for (AccountData accountData : otherAppAccountList) {
				if (accountData == null)
					continue;
				if (accountData.getAccount().equals(account)) {
					pwd = accountData.getPwd();
					bf = true;
					break;
				}
			}
		}
		if (!bf) {
			AccountData data = AccountDb.getAccount(account);
			if (data != null) {
				pwd = data.getPwd();
				bf = true;
			}
		}
		// The network is checked again in the delegate, so this path runs checkNetWorkFail twice.
		if (bf) {
			staticLogin(account, pwd, udbCallback);
		}
		return;
	}

	public final void staticLogin(String account, String pwd, UdbCallback udbCallback) {
		staticLogin(account, pwd, null, null, udbCallback);
	}

	/**
	 * Sends a password login with accountType 0, loginMode 0 and no LoginExtra; the password is
	 * passed as given, even if null.
	 */
	public final void staticLogin(String account, String pwd, String[] registKey, String[] registValue, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		accountLoginRequest.setAccount(account);
		accountLoginRequest.setAccountType((short) 0);
		accountLoginRequest.setCredential(pwd);
		accountLoginRequest.setLoginMode((short) 0);
		accountLoginRequest.setLoginExtra((LoginExtra) null);
		if (registKey != null)
			accountLoginRequest.setRegistKeys(registKey);
		if (registValue != null)
			accountLoginRequest.setRegistValues(registValue);
		Long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(accountLoginRequest, new StaticLoginCallback(this, lbegin, udbCallback));
	}

	/**
	 * Same lookup as staticLogin(account, callback), but register keys and values are forwarded to
	 * the sending overload.
	 */
	public final void staticLogin(String account, String[] registKey, String[] registValue, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		boolean bf = false;
		String pwd = null;
		if (otherAppAccountList != null) {
			for (AccountData accountData : otherAppAccountList) {
				if (accountData == null)
					continue;
				if (accountData.getAccount().equals(account)) {
					pwd = accountData.getPwd();
					bf = true;
					break;
				}
			}
		}
		if (!bf) {
			AccountData data = AccountDb.getAccount(account);
			if (data != null) {
				pwd = data.getPwd();
				bf = true;
			}
		}
		if (bf) {
			staticLogin(account, pwd, registKey, registValue, udbCallback);
		}
	}

	/**
	 * Ticket login for a string ticket: the string's default-charset bytes are run through the
	 * native encoder before being set as the ticket, and the reply goes to
	 * StaticLoginByTicketCallback.
	 */
	public final void staticLoginByticket(String account, String base64EncodeTicket, String[] registKey, String[] registValue, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		accountLoginRequest.setAccount(account);
		accountLoginRequest.setAccountType((short) 1);
		// A null base64EncodeTicket throws here, because getBytes() is called on it.
		accountLoginRequest.setTicket(INSTANCE.toEncodeTicket(base64EncodeTicket.getBytes()));
		accountLoginRequest.setLoginMode((short) 0);
		accountLoginRequest.setLoginExtra((LoginExtra) null);
		if (registKey != null)
			accountLoginRequest.setRegistKeys(registKey);
		if (registValue != null)
			accountLoginRequest.setRegistValues(registValue);
		Long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(accountLoginRequest, new StaticLoginByTicketCallback(this, lbegin, udbCallback));
	}

	/**
	 * Uses the given bytes as the ticket with no encoding, and replies go to
	 * StaticLoginByBytesCallback.
	 */
	public final void staticLoginByticket(String account, byte[] ticket, String[] registKey, String[] registValue, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		accountLoginRequest.setAccount(account);
		accountLoginRequest.setAccountType((short) 1);
		accountLoginRequest.setTicket(ticket);
		accountLoginRequest.setLoginMode((short) 0);
		accountLoginRequest.setLoginExtra((LoginExtra) null);
		if (registKey != null)
			accountLoginRequest.setRegistKeys(registKey);
		if (registValue != null)
			accountLoginRequest.setRegistValues(registValue);
		Long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(accountLoginRequest, new StaticLoginByBytesCallback(this, lbegin, udbCallback));
	}

	/**
	 * Sends no register keys or values.
	 */
	public final void staticVerification(int loginType, LoginExtra loginExtra, UdbCallback udbCallback) {
		staticVerification(loginType, null, null, loginExtra, udbCallback);
	}

	/**
	 * Builds the same account and credential as dynamicLogin, but sends loginMode 0 and reports to
	 * VerificationCallback; if isLoginDataOK() fails, it returns without a request.
	 */
	public final void staticVerification(int loginType, String[] registKey, String[] registValue, LoginExtra loginExtra, UdbCallback udbCallback) {
		if (checkNetWorkFail(udbCallback)) {
			return;
		}
		if (!accountData.isLoginDataOK()) {
			return;
		}
		AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
		LogUtil.debug(TAG, " dynamicLogin pic mode = %s", accountData.isStaticLogin());
		if (accountData.isStaticLogin()) {
			accountLoginRequest.setAccount(accountData.getAccount());
			accountLoginRequest.setAccountType((short) 0);
			accountLoginRequest.setCredential(accountData.getPwd());
			LogUtil.debug(TAG, "account = %s", accountData.getAccount());
		} else {
			accountLoginRequest.setAccount(accountData.getYyUid() + "");
			accountLoginRequest.setAccountType((short) 1);
			accountLoginRequest.setCredential(accountData.getAccessToken());
		}
		accountLoginRequest.setLoginType((short) loginType);
		// loginMode 0 is the only request field that differs from dynamicLogin, which sends 1.
		accountLoginRequest.setLoginMode((short) 0);
		accountLoginRequest.setLoginExtra(loginExtra);
		if (registKey != null)
			accountLoginRequest.setRegistKeys(registKey);
		if (registValue != null)
			accountLoginRequest.setRegistValues(registValue);
		Long lbegin = System.currentTimeMillis();
		SocketConnect.INSTANCE.connect(accountLoginRequest, new VerificationCallback(this, accountLoginRequest, lbegin, udbCallback));
	}

}
