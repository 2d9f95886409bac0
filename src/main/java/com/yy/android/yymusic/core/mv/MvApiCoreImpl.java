/*
 * Implements the MV service over HTTP and the favourite-MV database. A favourite-list sync runs in
 * two stages: FavorMvListSuccessCallback passes the HTTP result to onGetFavorMvList, the list is
 * written through MvFavorDbCore, and the database result returns through the EventBus to onSync.
 * onSync then notifies MvFavorListDbSyncClient under the caller's original tag. The object stays
 * registered on the EventBus while any database write is pending.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.UuidUtils;
import com.yy.ent.whistle.api.result.base.MvListResult;
import com.yy.ent.whistle.api.result.base.MvResult;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.db.client.MvFavorDeleteClient;
import com.yy.android.yymusic.core.praise.db.client.MvFavorDeleteDbClient;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbSyncClient;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCore;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCoreImpl;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvApiCoreImpl extends CoreErrorHandler implements MvApiCore, MvFavorDeleteClient,
        MvFavorListDbSyncClient {


    private List<MvInfo> deleteList;

    /**
     * Maps each database task id from addMvs to the HTTP request tag the caller received, so
     * onSync can report under the caller's id; onSync removes the entries it handles.
     */
    private Map<String, String> clientMap = new HashMap<String, String>();

    public MvApiCoreImpl() {}



    /**
     * Called by FavorMvListSuccessCallback. A null result, or one whose isSuccess is false, ends
     * the sync as failed; otherwise the data list goes on to the database.
     */
    final void onGetFavorMvList(MvListResult mvListResult, String reqId) {
        if (mvListResult == null) {
            syncMvFail(reqId);
        } else if (mvListResult.isSuccess()) {
            toSyncMv(mvListResult.getData(), reqId);
        } else {
            syncMvFail(reqId);
        }
    }

    /**
     * 同步数据库失败
     */
    private void syncMvFail(String reqId) {
        // Reported under the HTTP request tag directly, because no database task exists yet.
        notifyClients(MvFavorListDbSyncClient.class, "onSync", reqId, false);
        Logger2.warn(this, "同步我喜欢的MV列表失败");
    }

    /**
     * 开始同步数据库
     */
    private void toSyncMv(List<MvVo> mvVos, String reqId) {
        // A null data list is reported as a failed sync; nothing is written to the database.
        if (mvVos == null) {
            syncMvFail(reqId);
        } else {
            // 监听数据库操作
            EventBus.register(this);
            MvFavorDbCore mvFavorDbCore = (MvFavorDbCore) DbManager.getInstance(MvFavorDbCoreImpl.class);
            // The task id returned here is what onSync later receives as reqId, so it becomes the
            // key and the caller's tag the value.
            String taskId = mvFavorDbCore.addMvs(mvVos);
            clientMap.put(taskId, reqId);
        }
    }

    public String getMvDetail(String mvId, String token) throws CoreException {
        // The tag is returned at once and carried by both callbacks, so the caller can match the
        // later onGetMv to this call.
        String requestTag = UuidUtils.randomUuid();

        String url = ApiUrls.MV_DETAIL_URL;

        RequestParams params = new BasicRequestParams();
        params.put("id", mvId);
        params.put("token", token);

        ResponseListener success = new GetMvSuccessCallback(this,requestTag);
        ErrorListener error = new GetMvErrorCallback(this,requestTag);
        HttpRequestManager.getInstance().requestAsync(
                url,
                CommonParams.getCommonParams(getContext()),
                params,
                success,
                error,
                MvResult.class);

        return requestTag;
    }

    /**
     * 数据库操作是否成功
     */
    @Override
    public void onSync(String reqId, boolean isSuccess) {
        // Database results for tasks this object did not start are ignored.
        if(clientMap.containsKey(reqId)){
            String correctReqID = clientMap.get(reqId);
            if (isSuccess) {
                // 数据库同步成功
                notifyClients(MvFavorListDbSyncClient.class, "onSync", correctReqID, true);
            } else {
                Logger2.warn(this, "同步我喜欢的MV列表失败: DB 同步失败");
                notifyClients(MvFavorListDbSyncClient.class, "onSync", correctReqID, false);
            }
            // Example: with two syncs pending, the map holds two entries; after the first
            // finishes, one remains and the object stays registered; after the second, the map is
            // empty and it unregisters.
            clientMap.remove(reqId);
            // 释放监听
            if (clientMap.isEmpty()) {
                EventBus.unregister(this);
            }
        }
    }

    @Override
    public void onDeleteFavorMv(String reqId, int count) {
        // Only deletions whose task id is in clientMap are forwarded, with the mapped request tag
        // and the deleted count.
        if(clientMap.containsKey(reqId)){
            EventBus.unregister(this);
            notifyClients(MvFavorDeleteDbClient.class, "onDeleteDbFavorMv", clientMap.get(reqId), count);
        }
    }

    @Override
    public String syncFavorMvList(String token) throws CoreException {
        // Tags the request like getMvDetail does, but success goes to onGetFavorMvList and failure
        // to SyncFavorMvListErrorCallback, and both report through MvFavorListDbSyncClient.onSync
        // under this tag.
        String requestTag = UuidUtils.randomUuid();

        String url = ApiUrls.FAVOR_MV_LIST_URL;

        RequestParams params = new BasicRequestParams();
        params.put("token", token);

        ResponseListener success = new FavorMvListSuccessCallback(this,requestTag);
        ErrorListener error = new SyncFavorMvListErrorCallback(this,requestTag);
        HttpRequestManager.getInstance().requestAsync(
                url,
                CommonParams.getCommonParams(getContext()),
                params,
                success,
                error,
                MvListResult.class);

        return requestTag;
    }


    @Override
    public MvListResult syncReqFavorMvList(String token) throws CoreException{
        String url = ApiUrls.FAVOR_MV_LIST_URL;
        RequestParams params = new BasicRequestParams();
        params.put("token", token);
        // Blocks until the GET completes and returns the parsed list only when the response exists
        // and isSuccess is true; otherwise it returns null, so callers must check for null.
        ApiResponse response = HttpRequestManager.getInstance().get(
                url,
                CommonParams.getCommonParams(getContext()),
                params,
                MvListResult.class);
        MvListResult result = null;
        if (response != null && response.isSuccess()) {
            result = (MvListResult) response.data;
        }
        return result;
    }
}
