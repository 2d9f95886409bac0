/*
 * ORMLite entity for the song_books table, describing one song book's cover, name, owner, tags,
 * counts, ordering and section. It is filled either from a PSBookVo, which marks the book opened
 * and copies its creation time, or from a SongbookVo, which marks it not opened and copies its
 * play count. The overloaded constructors then add a section id, list position or downloaded
 * count. The string constants are the column names used by the field annotations.
 */
package com.yy.android.yymusic.core.mine.songbook.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.io.Serializable;

@DatabaseTable(tableName = "song_books")
public class SongBookInfo implements Serializable {

    /**
     * These are column names, not field names, and several differ from the field: order is stored
     * in column "index" and sectionId in "type", so queries must use these constants.
     */
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String COVER = "cover";
    public static final String ORDER = "index";
    public static final String OPEN = "open";
    public static final String SECTION_ID = "type";
    public static final String SONG_BOOK_ID = "songbookId";
    public static final String SONGS_COUNT = "songCount";
    public static final String SONG_BOOK_NAME = "songbookName";
    public static final String PLAY_COUNT = "playCount";
    public static final String DESCRIPTION = "description";
    public static final String TAG_IDS = "tagIds";
    public static final String TAG_NAMES = "tagNames";
    public static final String DOWNLOADED_COUNT = "downloadCount";

    /** 歌单封面 */
    @DatabaseField(columnName = COVER)
    private String cover;

    /**
     * Not annotated, so ORMLite neither stores nor loads it: a book read back from the table has
     * createTime 0 until setCreateTime is called.
     */
    private long createTime;

    /** 歌单描述 */
    @DatabaseField(columnName = DESCRIPTION)
    private String description;

    /** 下载的数量 */
    @DatabaseField(columnName = DOWNLOADED_COUNT)
    private int downloadedCount;

    /**
     * Set true by the PSBookVo constructors and false by the SongbookVo ones; stored in column
     * "open".
     */
    @DatabaseField(columnName = OPEN)
    private boolean isOpened;

    /** 歌单在列表的顺序 */
    @DatabaseField(columnName = ORDER)
    private int order;
    /** 播放次数 */
    @DatabaseField(columnName = PLAY_COUNT)
    private long playCount;
    /** 歌单类型 */
    @DatabaseField(columnName = SECTION_ID)
    private String sectionId;

    /**
     * Primary key of the table, so two objects with the same songBookId address the same row.
     */
    @DatabaseField(id = true, columnName = SONG_BOOK_ID)
    private String songBookId;

    @DatabaseField(columnName = SONG_BOOK_NAME)
    private String songBookName;

    @DatabaseField(columnName = SONGS_COUNT)
    private int songsCount;

    /**
     * Both tag arrays are stored with Java serialization (DataType.SERIALIZABLE) as single column
     * values.
     */
    @DatabaseField(columnName = TAG_IDS, dataType = DataType.SERIALIZABLE)
    private Long[] tagIds;

    @DatabaseField(columnName = TAG_NAMES, dataType = DataType.SERIALIZABLE)
    private String[] tagNames;

    @DatabaseField(columnName = USER_ID)
    private String userId;

    @DatabaseField(columnName = USER_NAME)
    private String userName;

    /**
     * No-argument constructor that ORMLite uses to create instances when reading rows; every field
     * keeps its default.
     */
    public SongBookInfo() {

    }

    /**
     * Copies from a PSBookVo. Without a user, userId and userName stay null, and playCount, order,
     * sectionId and downloadedCount keep their defaults.
     */
    public SongBookInfo(PSBookVo vo) {
        isOpened = true;
        songBookId = vo.getId();
        songBookName = vo.getName();
        cover = vo.getCover();
        description = vo.getDesc();
        createTime = vo.getCreateTime();
        songsCount = vo.getSize();
        if (vo.getUser() != null) {
            userId = vo.getUser().getUserId();
            userName = vo.getUser().getNick();
        }
        tagIds = SongDataConverter.extractTagIds(vo.getTags());
        tagNames = SongDataConverter.extractTagNames(vo.getTags());
    }

    /**
     * Chains to the PSBookVo copy first, then sets sectionId; the three-argument form adds
     * downloadedCount on top.
     */
    public SongBookInfo(PSBookVo vo, String sectionId) {
        this(vo);
        this.sectionId = sectionId;
    }

    public SongBookInfo(PSBookVo vo, String sectionId, int downloadedCount) {
        this(vo, sectionId);
        this.downloadedCount = downloadedCount;
    }

    /**
     * Copies from a SongbookVo: a null size becomes 0 songs, a null play count leaves playCount 0,
     * and createTime is not set here.
     */
    public SongBookInfo(SongbookVo vo) {
        isOpened = false;
        songBookId = vo.getSongbookId();
        songBookName = vo.getSongbookName();
        cover = vo.getSongbookCover();
        description = vo.getDescription();
        songsCount = vo.getSize() != null ? vo.getSize() : 0;
        if (vo.getUser() != null) {
            userId = vo.getUser().getUserId();
            userName = vo.getUser().getNick();
        }
        if (vo.getPlyCnt() != null) {
            playCount = vo.getPlyCnt();
        }
        tagIds = SongDataConverter.extractTagIds(vo.getTags());
        tagNames = SongDataConverter.extractTagNames(vo.getTags());
    }

    /**
     * Chains to the SongbookVo constructor first, then records index as order; index 3 stores 3 in
     * column "index".
     */
    public SongBookInfo(SongbookVo vo, int index) {
        this(vo);
        order = index;
    }

    /**
     * Chains through the index constructor, so the result has both order and downloadedCount set.
     */
    public SongBookInfo(SongbookVo vo, int index, int downloadedCount) {
        this(vo, index);
        this.downloadedCount = downloadedCount;
    }

    /**
     * Same as the SongbookVo constructor plus a section id; order stays 0.
     */
    public SongBookInfo(SongbookVo vo, String sectionId) {
        this(vo);
        this.sectionId = sectionId;
    }

    /**
     * @return the cover
     */
    public String getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    public int getDownloadedCount() {
        return downloadedCount;
    }

    public int getOrder() {
        return order;
    }

    /**
     * @return the playCount
     */
    public long getPlayCount() {
        return playCount;
    }

    /**
     * @return the sectionId
     */
    public String getSectionId() {
        return sectionId;
    }

    /**
     * @return the songBookId
     */
    public String getSongBookId() {
        return songBookId;
    }

    /**
     * @return the songBookName
     */

    public String getSongBookName() {
        return songBookName;
    }

    /**
     * @return the songsCount
     */
    public int getSongsCount() {
        return songsCount;
    }

    /**
     * @return the tagIds
     */
    public Long[] getTagIds() {
        // Returns the stored array itself, so changes a caller makes to it change this object.
        return tagIds;
    }

    /**
     * @return the tagNames
     */
    public String[] getTagNames() {
        return tagNames;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * @param cover
     *            the cover to set
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * @param playCount
     *            the playCount to set
     */
    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    /**
     * @param sectionId
     *            the sectionId to set
     */
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * @param songBookId
     *            the songBookId to set
     */
    public void setSongBookId(String songBookId) {
        this.songBookId = songBookId;
    }

    /**
     * @param songBookName
     *            the songBookName to set
     */
    public void setSongBookName(String songBookName) {
        this.songBookName = songBookName;
    }

    /**
     * @param songsCount
     *            the songsCount to set
     */
    public void setSongsCount(int songsCount) {
        this.songsCount = songsCount;
    }

    /**
     * @param vlongs
     *            the tagIds to set; null leaves the current tagIds unchanged
     */
    public void setTagIds(long[] vlongs) {
        // Boxes each primitive into a fresh Long[], so {3, 5} becomes {3L, 5L} and later changes
        // to the caller's array do not reach tagIds. A bare null argument is ambiguous between the
        // two setTagIds overloads and needs a cast.
        Long[] v = null;

        if (vlongs != null) {
            int len = vlongs.length;
            v = new Long[len];
            for (int i = 0; i < len; i++) {
                v[i] = vlongs[i];
            }
            tagIds = v;
        }
    }

    /**
     * @param tagIds
     *            the tagIds to set
     */
    public void setTagIds(Long[] tagIds) {
        // Stores the given array without copying, unlike the long[] overload.
        this.tagIds = tagIds;
    }

    /**
     * @param tagNames
     *            the tagNames to set
     */
    public void setTagNames(String[] tagNames) {
        this.tagNames = tagNames;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
