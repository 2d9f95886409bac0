/*
 * Declares lyric download by URI, which returns the raw response, and a client callback that
 * receives a downloaded lyric with a request id; the constant holds that callback's method name.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.yymusic.core.CoreException;

public interface PlayCore extends CoreComponent  {


    public ApiResponse<ResponseData> downloadLyric(String lyricUri) throws CoreException;

    public interface PlayLyricClient extends CoreClient {

        public final static String METHOD_ONLYRICDOWNLOADED = "onLyricDownloaded";


        public void onLyricDownloaded(String reqId, ResponseData response);
    }
}
