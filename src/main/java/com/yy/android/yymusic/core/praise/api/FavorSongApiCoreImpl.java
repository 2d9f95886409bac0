/*
 * Fetches the user's favourite song list from the server, hands it to the local database and
 * reports the outcome to the caller that started the sync. syncFavorSongList creates a random
 * client id and sends the request. The server result comes in through onGetFavorSongList, which on
 * success passes the songs to FavorSongListDao.syncSongList. The song list id that the DAO returns
 * is mapped to the client id in clientMap. When onSync arrives for that song list id, the mapping
 * tells which client id to report to SongFavorListDbSyncClient listeners.
 */
package com.yy.android.yymusic.core.praise.api;

import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.db.dao.FavorSongListDao;
import com.yy.android.yymusic.core.praise.db.dao.FavorSongListTable;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbSyncClient;
import com.yy.android.yymusic.core.praise.db.client.SongFavorListDbSyncClient;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavorSongApiCoreImpl extends CoreErrorHandler implements FavorSongApiCore, SongFavorListDbSyncClient {
    /**
     * Maps each pending song list id from the DAO to the client id that asked for it; an entry is
     * removed once onSync reports for it.
     */
    private Map<String, String> clientMap = new HashMap<String, String>();

    /**
     * 存储删除的MV
     */
    private List<MvInfo> deleteList;

    /**
     * 存储删除请求的clientId
     */
    private String deleteClientId;

    private String syncClientId;

    /**
     * Reports a failed sync for clientId to SongFavorListDbSyncClient listeners with succeed
     * false.
     */
    private void getSyncMvFail(String clientId) {
        notifyClients(SongFavorListDbSyncClient.class, "onSync", clientId, false);
        Logger2.info(this, "同步我喜欢的MV列表失败");
    }

    private void getSyncSongsSuccess(SongbookVo songbookVos, String clientId) {

        if (songbookVos == null) {
            Logger2.error(this, "同步我喜欢的MV列表失败");
            getSyncMvFail(clientId);
        } else {
            // Registering here, ahead of the DAO call, keeps this core subscribed while any mapped
            // sync is pending. onSync unregisters it once clientMap is empty.
            EventBus.register(this);
            String songListId = ((FavorSongListDao) DbManager.getInstance(FavorSongListTable.class)).syncSongList(songbookVos.getSongList());

            // 记录 songListId 对应的 clientId，在 DB 同步完成后，会收到 songListId，提供 clientId 来通知到具体调用
            // 请求我喜欢的歌曲列表的那一个客户
            clientMap.put(songListId, clientId);
        }
    }

    public void onGetFavorSongList(SongbookResult songbookResult, String clientId) {
        if (songbookResult == null) {
            getSyncMvFail(clientId);
        } else {
            // Only code 0 is treated as success; any other code reports failure, just like a null
            // result.
            if (songbookResult.getCode() == 0) {
                getSyncSongsSuccess(songbookResult.getData(), clientId);
            } else {
                getSyncMvFail(clientId);
            }
        }
    }

    @Override
    public void onSync(String songListId, boolean succeed) {
        // Ids not in clientMap belong to no pending request from this core and are ignored.
        if (clientMap.containsKey(songListId)) {

            final String clientId = clientMap.get(songListId);
            if (succeed) {
                notifyClients(SongFavorListDbSyncClient.class, "onSync", clientId, true);
            } else {
                Logger2.info(this, "同步我喜欢的歌曲列表失败: DB 同步失败");
                notifyClients(SongFavorListDbSyncClient.class, "onSync", clientId, false);
            }

            clientMap.remove(songListId);
            if (clientMap.isEmpty()) {
                EventBus.unregister(this);
            }

        }
    }

    public String syncFavorSongList(String accessToken) {

        // The id is created before the network check, so callers always get an id back. When the
        // network is unavailable, no request is sent for it.
        final String clientId = UuidUtils.randomUuid();

        if (checkNetworkAccessable() == false) {
            return clientId;
        }

        String url = ApiUrls.PERSONAL_SONGBOOK_URL;

        final RequestParams params = new BasicRequestParams();
        params.put("token", accessToken);

        final SyncSuccessCallback successCallback = new SyncSuccessCallback(this, clientId);
        final SyncFailureCallback failureCallback = new SyncFailureCallback(this, clientId);

        HttpRequestManager.getInstance().requestAsync(url, CommonParams.getCommonParams(getContext()), params, successCallback, failureCallback, SongbookResult.class);

        return clientId;
    }

}
