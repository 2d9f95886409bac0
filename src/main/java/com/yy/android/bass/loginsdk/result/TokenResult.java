/*
 * Fixes the Result payload to TokenResultData, the access and refresh token pair.
 */
package com.yy.android.bass.loginsdk.result;

public class TokenResult extends Result<TokenResultData> {
}
