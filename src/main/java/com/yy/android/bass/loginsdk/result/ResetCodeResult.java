/*
 * Types the Result envelope's data as the nested ResetCode, a serializable holder whose only value
 * is the resetCode string, read through getResetCode.
 */
package com.yy.android.bass.loginsdk.result;

import java.io.Serializable;

/**
 * 用短信验证码换取的重置码
 */
public class ResetCodeResult extends Result<ResetCodeResult.ResetCode> {

    public static class ResetCode implements Serializable {

        private String resetCode;

        public String getResetCode() {
            return resetCode;
        }
    }
}
