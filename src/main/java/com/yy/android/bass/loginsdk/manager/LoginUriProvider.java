/*
 * Builds and holds the full HTTP endpoint addresses of the login service for one host. init joins
 * the protocol prefix, the given host and each path constant into the address fields, and the
 * getters return them; before init runs, every getter returns null. Because INSTANCE is the only
 * enum constant, these addresses are shared by the whole process, and each later init call
 * replaces all of them together.
 */
package com.yy.android.bass.loginsdk.manager;

public enum LoginUriProvider {

    INSTANCE();

    private static final String PROTOCOL_HEADER = "http://";
    /**
     * Each path begins with a slash because it is appended directly after the host; a domain that
     * ends in a slash would produce a double slash.
     */
    private final String EXCHANGE_SUB_URI = "/exchange/token";
    private final String LOGIN_SUB_URI = "/oauth/token";
    private final String REQ_TICKETS_SUB_URI = "/oauth/ticket";
    // register 接口
    private final String SIGN_UP_SUB_URI = "/signup";
    private final String SEND_SMS_CODE_SUB_URI = "/smsCode/send";
    private final String RESET_SMS_CODE_SUB_URI = "/resetCode/acquire";
    private final String RESET_PWD_SUB_URI = "/password/reset";
    private final String MODIFY_PWD_SUB_URI = "/password/modify";

    // logout 接口
    private final String LOGOUT_SUB_URI = "/logout";

    // account 相关接口
    private final String ACCOUNT_SUB_URI = "/account";
    private final String BIND_INFO_SUB_URI = "/account/bindinfo/get";
    private final String BIND_SUB_URI = "/account/bind";
    private final String UNBIND_SUB_URI = "/account/unbind";

    /**
     * Each address field is null until init runs and then holds the protocol, the host and one
     * path joined together.
     */
    private String loginUri;
    private String signUpUri;
    private String reqTicketsUri;
    private String sendSmsCodeUri;
    private String resetCodeUri;
    private String resetPwdUri;
    private String modifyPwdUri;
    private String logoutUri;
    private String exchangeUri;

    private String bindInfoUri;
    private String bindUri;
    private String unbindUri;

    /**
     * @return the bindInfoUri
     */
    public final String getBindInfoUri() {
        return bindInfoUri;
    }

    /**
     * @return the bindUri
     */
    public final String getBindUri() {
        return bindUri;
    }

    /**
     * @return the exchangeUri
     */
    public final String getExchangeUri() {
        return exchangeUri;
    }

    /**
     * @return the loginUri
     */
    public final String getLoginUri() {
        return loginUri;
    }

    /**
     * @return the logoutUri
     */
    public final String getLogoutUri() {
        return logoutUri;
    }

    /**
     * @return the modifyPwdUri
     */
    public final String getModifyPwdUri() {
        return modifyPwdUri;
    }

    /**
     * @return the reqTicketsUri
     */
    public final String getReqTicketsUri() {
        return reqTicketsUri;
    }

    /**
     * @return the resetCodeUri
     */
    public final String getResetCodeUri() {
        return resetCodeUri;
    }

    /**
     * @return the resetPwdUri
     */
    public final String getResetPwdUri() {
        return resetPwdUri;
    }

    /**
     * @return the sendSmsCodeUri
     */
    public final String getSendSmsCodeUri() {
        return sendSmsCodeUri;
    }

    /**
     * @return the signUpUri
     */
    public final String getSignUpUri() {
        return signUpUri;
    }

    /**
     * @return the unbindUri
     */
    public final String getUnbindUri() {
        return unbindUri;
    }

    public final void init(String domainName) {
        String httpHeader = PROTOCOL_HEADER + domainName;
        loginUri = httpHeader + LOGIN_SUB_URI;
        signUpUri = httpHeader + SIGN_UP_SUB_URI;
        reqTicketsUri = httpHeader + REQ_TICKETS_SUB_URI;
        sendSmsCodeUri = httpHeader + SEND_SMS_CODE_SUB_URI;
        resetCodeUri = httpHeader + RESET_SMS_CODE_SUB_URI;
        resetPwdUri = httpHeader + RESET_PWD_SUB_URI;
        modifyPwdUri = httpHeader + MODIFY_PWD_SUB_URI;
        logoutUri = httpHeader + LOGOUT_SUB_URI;
        exchangeUri = httpHeader + EXCHANGE_SUB_URI;

        bindInfoUri = httpHeader + BIND_INFO_SUB_URI;
        bindUri = httpHeader + BIND_SUB_URI;
        unbindUri = httpHeader + UNBIND_SUB_URI;
    }
}
