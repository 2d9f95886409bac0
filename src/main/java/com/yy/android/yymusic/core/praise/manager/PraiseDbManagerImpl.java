/*
 * Routes each favourite operation by type to a database core fetched from DbManager: 800 goes to
 * the MV core and 100 to the favourite-song core. Any other type matches no case and the method
 * returns null, so callers must pass one of these two codes.
 */
package com.yy.android.yymusic.core.praise.manager;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.core.BaseCore;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCoreImpl;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCoreImpl;

import java.util.List;

@SuppressWarnings("unchecked")
public class PraiseDbManagerImpl extends BaseCore implements PraiseDbManager {

    @Override
    public final DbResult addFavors(List<? extends Object> favors, int type) {
        DbResult dbResult = null;
        switch (type) {
            case 800:
                // The list is cast to a raw List, so element types are not checked here; the MV
                // core receives the items as given.
                MvFavorDbCoreImpl mvDbCore = DbManager.getInstance(MvFavorDbCoreImpl.class);
                dbResult = mvDbCore.saveMvs((List) favors);
                break;
            case 100:
                FavorSongDbCoreImpl favorSongDbCore = DbManager.getInstance(FavorSongDbCoreImpl.class);
                // This is the last case, so no break is needed.
                dbResult = favorSongDbCore.addFavorSongs((List) favors);
        }
        return dbResult;
    }

    @Override
    public final DbResult removeFavors(List<? extends Object> favors, int type) {
        DbResult dbResult = null;
        switch (type) {
            case 800:
                MvFavorDbCoreImpl mvDbCore = DbManager.getInstance(MvFavorDbCoreImpl.class);
                dbResult = mvDbCore.removeMvs((List) favors);
                break;
            case 100:
                FavorSongDbCoreImpl favorSongDbCore = DbManager.getInstance(FavorSongDbCoreImpl.class);
                dbResult = favorSongDbCore.removeFavorSongs((List) favors);
        }
        return dbResult;
    }

    @Override
    public final DbResult queryFavors(List<? extends Object> favors, int type) {
        DbResult dbResult = null;
        switch (type) {
            case 800:
                MvFavorDbCoreImpl mvDbCore = DbManager.getInstance(MvFavorDbCoreImpl.class);
                // PraiseRepository reads this result's data as the list of favourite ids for
                // method 3.
                dbResult = mvDbCore.findExistingMvIds((List) favors);
                break;
            case 100:
                FavorSongDbCoreImpl favorSongDbCore = DbManager.getInstance(FavorSongDbCoreImpl.class);
                dbResult = favorSongDbCore.removeSongs((List) favors);
        }
        return dbResult;
    }
}
