/*
 * Asynchronous MV write started by MvFavorDbCoreImpl.addMvs. run replaces the stored MV list in
 * one batch through AddMvsCallable. The outcome reaches MvFavorListDbSyncClient listeners through
 * the owner, keyed by the request id the caller got back.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.songbook.model.MvClient;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbSyncClient;

import java.util.List;

/**
 * 数据库操作
 */
final class AddMvsTask extends DbTask {

	/**
	 * The key returned by addMvs; listeners use it to match the onSync callback to their own
	 * request.
	 */
	final String requestId;
	
	final List mvs; 
	
    final MvFavorDbCoreImpl owner;
    
    AddMvsTask(MvFavorDbCoreImpl owner, String requestId, List mvs) {
	    this.owner = owner;
	    this.requestId = requestId;
        this.mvs = mvs;
	}

	@Override
	public final void run() throws Exception {
		Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
		dao.callBatchTasks(new AddMvsCallable(this, dao));
	}

	@Override
	public final void onError(DbError e) {
	    // On failure, false is reported for this request id and the cause is logged.
	    owner.notifyClients(MvFavorListDbSyncClient.class, "onSync", requestId, false);
		Logger2.info(owner, "addListToMvList onFail:" + e.cause);
	}

	@Override
	public final void onSuccess(Object o) {
	    owner.notifyClients(MvFavorListDbSyncClient.class, "onSync", requestId, true);
        // MvClient listeners hear of the change, with an empty key, only after a successful write.
        EventBus.notifyClients(MvClient.class, "onChange", "", null);
	}
}
