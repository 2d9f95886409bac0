/*
 * Contract for local favourite storage: add, remove or query a list of items of a numeric type,
 * each call returning a DbResult.
 */
package com.yy.android.yymusic.core.praise.manager;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;

import java.util.List;

public abstract interface PraiseDbManager extends CoreComponent {
    public abstract DbResult addFavors(List<? extends Object> favors, int type);

    public abstract DbResult removeFavors(List<? extends Object> favors, int type);

    public abstract DbResult queryFavors(List<? extends Object> favors, int type);
}
