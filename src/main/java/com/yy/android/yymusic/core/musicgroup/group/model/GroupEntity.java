/*
 * Maps one row of the music_groups table for ORMLite: each annotated field is a column, and the
 * fields are read and written by the library through the no-argument constructor. Nothing here
 * checks or changes a value.
 */
package com.yy.android.yymusic.core.musicgroup.group.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A group the user has joined, kept in the personal database and keyed by the group id.
 */
@DatabaseTable(tableName = "music_groups")
public class GroupEntity {

    /**
     * id = true makes this the table's primary key, stored in the groupId column, so each entity
     * needs its own id.
     */
    @DatabaseField(columnName = "groupId", id = true)
    private String id;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "cover")
    private String cover;

    /**
     * The Java field is desc but the column is description; a query by column name must use
     * description.
     */
    @DatabaseField(columnName = "description")
    private String desc;

    @DatabaseField(columnName = "size")
    private int size;

    @DatabaseField(columnName = "creatorId")
    private String creatorId;

    @DatabaseField(columnName = "creatorNick")
    private String creatorNick;

    /**
     * ORMLite needs this no-argument constructor to build an entity when it reads a row; without
     * it, loading from the table fails.
     */
    public GroupEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorNick() {
        return creatorNick;
    }

    public void setCreatorNick(String creatorNick) {
        this.creatorNick = creatorNick;
    }
}
