/*
 * Declares the MV service, with one async detail request, one blocking favourite-list request and
 * one async favourite-list sync, plus client interfaces that receive results. Each async method
 * returns a request id, which later arrives as the reqId argument of the matching client callback.
 * The METHOD_ constants hold callback method names as strings, for notification by name.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.MvListResult;
import com.yy.ent.whistle.api.result.base.MvResult;
import com.yy.android.yymusic.core.CoreException;

public interface MvApiCore extends CoreComponent {


    /**
     * 异步获得一个mv的详情, 结果由 MvClient.onGetMv 以返回的请求id送出
     */
    public String getMvDetail(String mvId, String token) throws CoreException;

    /**
     * 同步获得我喜欢的MV列表
     */
    public MvListResult syncReqFavorMvList(String token) throws CoreException;


    /**
     * 异步获得我喜欢的MV列表
     */
    public String syncFavorMvList(String token) throws CoreException;

    /**
     * The callbacks in this package pass a null error on success and a null mvResult on failure.
     */
    public interface MvClient extends CoreClient {

        public static final String METHOD_ONGETMV = "onGetMv";

        /**
         * 获得一个mv
         */
        public void onGetMv(String reqId,MvResult mvResult,Exception error);

    }

    public interface MvFavorListClient extends CoreClient {

        public static final String METHOD_GET_FAVOR_MV_LSIT = "onGetFavorMvList";

        /**
         * 获得我喜欢的mv列表
         */
        public void onGetFavorMvList(String reqId, MvListResult mvListResult, Exception error);


    }

    /**
     * 与服务端同步的client
     */
    public interface MvFavorListSyncClient extends CoreClient {

        public static final String METHOD_SYNC_FAVOR_MV_LSIT = "onSyncMvList";

        /**
         * 同步的结果
         */
        public void onSyncMvList(String reqId, boolean success);
    }
}
