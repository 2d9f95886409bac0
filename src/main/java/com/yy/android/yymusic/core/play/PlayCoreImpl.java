/*
 * Downloads a lyric by sending a raw request to the given URI. The request carries only the common
 * parameters built from the context plus an empty parameter set. The method returns the
 * ApiResponse that HttpRequestManager.requestRaw gives back, and a CoreException passes on to the
 * caller.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

public class PlayCoreImpl extends CoreErrorHandler implements PlayCore{

    @Override
    public final ApiResponse<ResponseData> downloadLyric(String lyricUri) throws CoreException {
        BasicRequestParams params = new BasicRequestParams();
        return HttpRequestManager.getInstance().requestRaw(lyricUri, CommonParams.getCommonParams(getContext()),params);
    }
}
