/*
 * Relays song and MV praise requests to the PraiseDb core and turns the core's results into
 * notifications for PraiseUpdateClient listeners. The public methods check that each target is an
 * MvInfo or PlaySong, start a PraiseDb call, and keep the client id it returns in a field. The
 * constructor registers the single instance with EventBus, so the callback methods below receive
 * results and rebroadcast them by method name. A remote success leads to a local save. A remote
 * failure maps the objects to their ids and reports "onPraiseFailth". release undoes the
 * registration and clears the singleton.
 */
package com.yy.ent.whistle.mobile.ui.manager;

import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.praise.manager.PraiseManagerClient;
import com.yy.android.yymusic.core.praise.manager.PraiseUpdateClient;
import com.yy.android.yymusic.core.praise.manager.PraiseDb;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.IntegerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that registers itself with EventBus and relays praise results to
 * PraiseUpdateClient listeners.
 */
public class PraiseManager implements PraiseManagerClient {
    /**
     * Client ids returned by PraiseDb for the local save, the praise request and the existence
     * query; each call of a kind overwrites its field, so only the latest id is kept.
     */
    private String likeDbClientId;
    private String likeClientId;
    private String likeExistDbClientId;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private volatile static PraiseManager mPraiseManager = null;

    /**
     * The instance hears the core callbacks only from here until release unregisters it.
     */
    private PraiseManager() {
        EventBus.register(this);
    }

    private void checkArguments(Object vo) {
        // instanceof is false for null, so a null argument also throws here.
        if (!((vo instanceof MvInfo) || (vo instanceof PlaySong))) {
            throw new IllegalArgumentException(
                    "the obj must be instanceof MvInfo or PlaySong");
        }
    }

    public static PraiseManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check under
        // the lock stops two threads that both saw null from building two instances.
        if (mPraiseManager == null) {
            synchronized (PraiseManager.class) {
                if (mPraiseManager == null) {
                    mPraiseManager = new PraiseManager();
                }
            }
        }
        return mPraiseManager;
    }

    /**
     * 查询本地是否存在喜欢项。
     *
     * @param obj MvInfo, PlaySongs.
     * @param like 对象类型（100 歌曲，800 MV）
     * @return 本地查询的客户端ID
     */
    public String existVoInDb(Object obj, int like) {
        checkArguments(obj);
        // The argument check runs first, so a wrong type throws before any query is started.
        likeExistDbClientId = CoreManager
                .getCore(PraiseDb.class).queryPraiseExists();
        return likeExistDbClientId;
    }

    @Override
    public void onVoFavorExistsInDb(String id, int like, String accountId, boolean praised) {
        // A null accountId means no "isPraised" notification is sent at all.
        if (accountId != null) {
            // 本地accountId存在
            EventBus.notifyClients(PraiseUpdateClient.class, "isPraised", id, like,
                    praised);
        }
    }

    @Override
    public void onLocalPraised(List<String> ids, int like, String accountId,
            boolean praised, boolean isSuccess, int code) {
        Logger2.info(this, "onLocalPraised--->" + praised);
        // Only a non-null account with praised true counts as success, and only the success
        // message carries code; for example a known account with praised false still yields
        // "onPraiseFailth" with isSuccess.
        if (accountId == null) {
            EventBus.notifyClients(PraiseUpdateClient.class, "onPraiseFailth",
                    ids, like, isSuccess);
        } else if (praised) {
            EventBus.notifyClients(PraiseUpdateClient.class, "onPraiseSuccess",
                    ids, like, isSuccess, code);
        } else {
            EventBus.notifyClients(PraiseUpdateClient.class, "onPraiseFailth",
                    ids, like, isSuccess);
        }
    }

    /**
     * 点赞／取消点赞
     *
     * @param voId 赞的对象Id
     * @param obj MvInfo, PlaySongs
     * @param like 对象类型（100 歌曲，800 MV）
     * @return 参数为空时返回空串，否则返回 likeClientId
     */
    public String praiseOrRevokePraise(String accountId, String voId,
            Object obj, int like, boolean praised) {
        String praiseRemoteClientId = "";
        // An empty or null voId, or a null obj, returns "" without checking obj's type; otherwise
        // both values are wrapped in one-element lists and the list overload does the work.
        if (!TextUtils.isEmpty(voId) && obj != null) {
            checkArguments(obj);
            List<Object> objs = new ArrayList<Object>();
            objs.add(obj);
            List<String> ids = new ArrayList<String>();
            ids.add(voId);
            praiseRemoteClientId = praiseOrRevokePraise(accountId, ids, objs, like, praised);
        }
        return praiseRemoteClientId;
    }

    /**
     * 点赞／取消点赞
     *
     * @param ids List<String> 赞的对象Id
     * @param objs List<Object> MvInfo, PlaySongs
     * @param like 对象类型（100 歌曲，800 MV）
     * @return 参数为空时返回空串，否则返回 likeClientId
     */
    public String praiseOrRevokePraise(String accountId, List<String> ids,
            List<? extends Object> objs, int like, boolean praised) {
        // Both lists must be non-null and non-empty, or "" is returned; only the first object's
        // type is checked.
        if (ids != null && ids.size() != 0 && objs != null && objs.size() != 0) {
            checkArguments(objs.get(0));
            likeClientId = CoreManager.getCore(PraiseDb.class)
                    .requestPraise();
            return likeClientId;
        } else {
            return "";
        }
    }

    @Override
    public void onRemotePraised(List<? extends Object> objs, int like,
            String accountId, IntegerResult result, boolean praised) {
        // Result codes 0 and 100 both count as success: the local save starts and no listener is
        // notified from here. A null result takes the failure path.
        if (result != null && (result.getCode() == 0 || result.getCode() == 100)) {
            Logger2.info(this, "onRemotePraised--->end");
            // 执行本地操作
            likeDbClientId = CoreManager.getCore(PraiseDb.class)
                    .saveLocalPraise();
            return;
        }
        List<String> ids = new ArrayList<String>();
        // The like code decides the element type: 100 reads each element as PlaySong, 800 as
        // MvInfo, and an element of the other type throws ClassCastException in the loop. Any
        // other code builds no ids and notifies nobody.
        switch (like) {
            case 100: // playSongs
                for (PlaySong playSong : (List<PlaySong>) objs) {
                    ids.add(playSong.getPlaySongId());
                }
                EventBus.notifyClients(PraiseUpdateClient.class,
                        "onPraiseFailth", ids, 100, praised);
                break;
            case 800: // mvInfo
                for (MvInfo mvInfo : (List<MvInfo>) objs) {
                    ids.add(mvInfo.getId());
                }
                EventBus.notifyClients(PraiseUpdateClient.class,
                        "onPraiseFailth", ids, 800, praised);
                break;
        }
    }

    public void release() {
        // Earlier references still work but no longer get events; the next getInstance builds a
        // fresh, registered instance.
        EventBus.unregister(this);
        mPraiseManager = null;
    }
}
