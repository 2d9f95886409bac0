/*
 * Serializable payload of a TokenResult that exposes the two tokens and their separate lifetimes
 * only through getters, with no setters defined here, so the values are read-only from this
 * class's side.
 */
package com.yy.android.bass.loginsdk.result;

import java.io.Serializable;

/**
 * 令牌：accessToken用于换取票据，refreshToken用于换取新的accessToken，有效期以秒计
 */
public class TokenResultData implements Serializable {

    private String accessToken;

    private long expiresIn;

    private String refreshToken;

    /**
     * Lifetime of refreshToken, held apart from expiresIn.
     */
    private long refreshExpiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getRefreshExpiresIn() {
        return refreshExpiresIn;
    }
}
