package com.yy.android.yymusic.core.business.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Until when the locally kept data of one kind (e.g. "song_book") counts as fresh, in milliseconds.
 */
@DatabaseTable(tableName = "data_deadline")
public class DataDeadline {

    @DatabaseField(columnName = "type", id = true)
    private String type;

    @DatabaseField(columnName = "deadline")
    private long deadline;

    public DataDeadline() {
    }

    public DataDeadline(String type, long deadline) {
        this.type = type;
        this.deadline = deadline;
    }

    public String getType() {
        return type;
    }

    public long getDeadline() {
        return deadline;
    }
}
