package com.yy.android.yymusic.core.business.data.deadline;

import com.yy.android.bass.db.DbResult;

/**
 * Until when each kind of locally kept data counts as fresh (table data_deadline).
 */
public interface DataDeadlineCore {

    /**
     * The DataDeadline of the kind (e.g. "song_book") as the result's data, null when none is kept.
     */
    DbResult queryDeadline(String type);
}
