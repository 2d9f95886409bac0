/*
 * Asynchronous read of every stored MV, started by MvFavorDbCoreImpl.loadFavorMvs. The list is
 * delivered to MvFavorListDbClient listeners through onGetFavorMvListFromDb together with the
 * request id.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbClient;

final class LoadFavorMvListTask extends DbTask {
    
	final String requestId;

	final MvFavorDbCoreImpl owner;
	
	LoadFavorMvListTask(MvFavorDbCoreImpl owner, String requestId) {
	    this.owner = owner;
        this.requestId = requestId;
	}

	@Override
	public final void run() throws Exception {
	    Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
	    // The whole table is returned in whatever order queryForAll gives, with no filtering.
	    result.data = dao.queryForAll();
	}

	@Override
	public final void onError(DbError e) {
	    // On failure, listeners still get a callback for this request id, with null in place of
	    // the list.
	    owner.notifyClients(MvFavorListDbClient.class, "onGetFavorMvListFromDb", requestId, null);
		Logger2.error(owner, e.cause);
	}

	@Override
	public final void onSuccess(Object o) {
	    owner.notifyClients(MvFavorListDbClient.class, "onGetFavorMvListFromDb", requestId, o);
		Logger2.debug(owner, "getFavorMvList onSucceed");
	}
}
