/*
 * Callback contract for clients waiting on an asynchronous singer info request started through
 * SingerService.
 */
package com.yy.android.yymusic.core.singer;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public abstract interface SingerClient
        extends CoreClient {
    public static final String GET_SINGER_TOP_SONGS = "onGetSingerInfo";

    /**
     * requestId equals the id returned by requestSingerInfo; result is null when the request
     * failed or the response was null.
     */
    public abstract void onGetSingerInfo(String requestId,
                                         SingerTaskType taskType,
                                         ServiceResult<?> result);

    /**
     * What an onGetSingerInfo result answers.
     */
    enum SingerTaskType {
        TASK_TYPE_SINGER_INFO
    }
}
