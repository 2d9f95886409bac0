/*
 * Turns network state, HTTP failures and service result codes into a CoreException carrying a
 * CoreError. checkNetworkAccessableThrowException runs before a call and
 * checkResponseThrowException after it. The private translateError maps a service result code
 * through a static table, and the protected one maps RequestError subclasses to fixed codes.
 */
package com.yy.android.yymusic.core;

import android.util.SparseArray;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.AuthFailureError;
import com.yy.android.bass.http.NetworkError;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.http.ServerError;
import com.yy.android.bass.http.TimeoutError;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.core.settings.NetworkSettings;

public class CoreErrorHandler extends BaseCore {

    /**
     * Checked before a network call. Types 0 and 5 raise NETWORK_UNAVAILABLE and type 1 passes.
     * Any other type passes unless NetworkSettings.wifiAccessOnly is set, which raises NETWORK_ERROR_2G_3G.
     */
    public static void checkNetworkAccessableThrowException() throws CoreException {
        // The type is read from the application context on every call, so a change in connectivity
        // applies at the next check.
        switch (NetworkUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext())) {
        case 0:
        case 5:
            throw new CoreException(CoreError.networkUnavailable());
        case 1:
            break;
        default:
            if (NetworkSettings.wifiAccessOnly) {
                // No factory exists for NETWORK_ERROR_2G_3G, so an empty error is built and its
                // code is set.
                CoreError error = CoreError.empty();
                error.code = CoreError.NETWORK_ERROR_2G_3G;
                throw new CoreException(error);
            }
        }
    }

    /**
     * Checks run in this order: null response, transport error, failed ServiceResult, missing
     * data. A response with both error and data set fails on the error, and non-null data of any
     * other type passes without inspection.
     */
    public static void checkResponseThrowException(ApiResponse response) throws CoreException {
        if (response == null) {
            throw new CoreException(CoreError.unknownError());
        }
        if (response.error != null) {
            throw new CoreException(translateError(response.error));
        }
        if (response.data != null && response.data instanceof ServiceResult) {
            ServiceResult result = (ServiceResult) response.data;
            if (!result.isSuccess()) {
                throw new CoreException(translateError(result.getCode()));
            }
        }
        if (response.data == null) {
            throw new CoreException(CoreError.unknownError());
        }
    }

    // 服务端结果码 -> CoreError 错误码
    private static SparseArray<Integer> errorMap = new SparseArray<Integer>();
    static {
        // Several target codes here have no constant in CoreError; 999 maps to the same value that
        // translateError uses as its default.
        errorMap.append(111, 1008);
        errorMap.append(161, 1011);
        errorMap.append(160, 1010);
        errorMap.append(999, CoreError.INTERNAL_ERROR);
        errorMap.append(109, 1002);
    }

    private static CoreError translateError(int code) {
        // Unlisted codes fall back to INTERNAL_ERROR: 160 gives 1010, while 42 gives 1004.
        int resultCode = errorMap.get(code, CoreError.INTERNAL_ERROR);
        CoreError error = CoreError.empty();
        error.code = resultCode;
        return error;
    }

    /**
     * The subclasses are tested in the order shown and the first match wins; a null error or any
     * other RequestError type yields UNKNOWN_ERROR.
     */
    protected static CoreError translateError(RequestError error) {
        CoreError coreError;
        if (error instanceof TimeoutError) {
            coreError = CoreError.empty();
            coreError.code = CoreError.SOCKET_TIMEOUT;
        } else if (error instanceof NetworkError) {
            coreError = CoreError.networkUnavailable();
        } else if (error instanceof ServerError) {
            ResponseData responseData = error.responseData;
            // Only status 404 becomes HTTP_RESPONSE_NOT_FOUND; a missing responseData or any other
            // status is unknown.
            if (responseData != null && responseData.statusCode == 404) {
                coreError = CoreError.empty();
                coreError.code = CoreError.HTTP_RESPONSE_NOT_FOUND;
            } else {
                coreError = CoreError.unknownError();
            }
        } else if (error instanceof AuthFailureError) {
            coreError = CoreError.authFailure();
        } else {
            coreError = CoreError.unknownError();
        }
        return coreError;
    }

}
