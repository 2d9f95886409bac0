/*
 * Describes which play list is playing and at what position, and is stored as the single row of
 * the PlayListInfo table. Static factories fix the id and type for each kind of list, and the
 * public constructors reject a null id or a negative type or position. Only type, id and position
 * are table columns; the song id array and the reload flag exist only in memory and in serialized
 * copies. equals and hashCode compare id, type and position, while isSamePlayListType ignores
 * position.
 */
package com.yy.android.yymusic.core.play;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;

import java.io.Serializable;

@DatabaseTable(tableName = "PlayListInfo")
public class PlayListInfo implements Serializable,Cloneable {


    //--------------------存储表的字段名--------------------
    public static final String PLAYLIST_FIELD_ID = "id";
    /**
     * Column names used by the field annotations below; the id column is the primary key.
     */
    public static final String PLAYLIST_FILED_TYPE = "type";
    public static final String PLAYLIST_FILED_INDEX = "index";

    /**  public static final 常量  */
    /** 曲谱歌单 */
    public static final int PLAYLIST_TYPE_SONGBOOK = 1;
    /** 专辑类歌单 */
    public static final int PLAYLIST_TYPE_ALBUM = 0;
    /**  最近播放歌单   */
    public static final int PLAYLIST_TYPE_RECENT = 2;
    /** 本地歌曲  */
    public static final int PLAYLIST_TYPE_LOCAL = 3;
    /**   对外公开的歌单 */
    public static final int PLAYLIST_TYPE_PUBLICK_SONGBOOK = 11;
    /** 排行歌单  */
    public static final int PLAYLIST_TYPE_RANK = 5;
    /** 单曲歌单   */
    public static final int PLAYLIST_TYPE_SINGLE = 6;
    /** 歌手主页  */
    public static final int PLAYLIST_TYPE_SINGER = 7;
    /** 下载曲库*/
    public static final int PLAYLIST_TYPE_DOWNLOAD = 8;
    /** 歌曲ids  */
    public static final int PLAYLIST_TYPE_SONGIDS = 9;
    /**  我喜欢的歌曲  */
    public static final int PLAYLIST_TYPE_FAVORSONGS = 10;
    /**  K歌直播间  */
    public static final int PLAYLIST_TYPE_LIVING_LIST = 12;


    public static final String PLAYLIST_ID_SONGS = "playlist_id_songs";
    /**
     * Shared id of the downloaded, local and recent lists, which are therefore told apart by type
     * alone.
     */
    public static final String PLAYLIST_ID_LOCAL = "playlist_id_local";


    /**  playlist type  */
    @DatabaseField(columnName = PLAYLIST_FILED_TYPE) private int type = PLAYLIST_TYPE_SONGBOOK;

    /** 曲谱id */
    @DatabaseField(columnName = PLAYLIST_FIELD_ID,id = true) private String id;

    /**
     * Stored in the index column; the public constructors require it to be 0 or more.
     */
    @DatabaseField(columnName = PLAYLIST_FILED_INDEX) private int position=0;

    /**
     * Not a column; set only by instanceSongArrayListInfo or setSongIds, and null after a row is
     * read back.
     */
    private String[] songIds;

    /**
     * Not a column; false unless a factory or constructor passes true or the setter is used.
     */
    private boolean shouldReloadPlayList = false;

    /**
     * Factories that take no flag leave shouldReloadPlayList false.
     */
    public static PlayListInfo instanceDownloadedListInfo(int position){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_DOWNLOAD, position);

    }

    public static PlayListInfo instanceDownloadedListInfo(int position, boolean shouldResetPlayList){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_DOWNLOAD, position,shouldResetPlayList);
    }

    public static PlayListInfo instanceFavorSongsListInfo(int position, boolean shouldResetPlayList){
        // The favourite songs list always uses the id -1.
        return new PlayListInfo("-1",PLAYLIST_TYPE_FAVORSONGS,position,shouldResetPlayList);
    }

    public static PlayListInfo instanceLivingListInfo(int position){
        // The living list is always built with shouldReloadPlayList true.
        return new PlayListInfo("",  PLAYLIST_TYPE_LIVING_LIST, position,true);
    }

    public static PlayListInfo instanceLocalListInfo(int position){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_LOCAL, position);
    }

    public static PlayListInfo instanceLocalListInfo(int position, boolean shouldResetPlayList){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_LOCAL, position,shouldResetPlayList);
    }

    public static PlayListInfo instancePublicSongBookListInfo(String id, int position){
        return new PlayListInfo(id, PLAYLIST_TYPE_PUBLICK_SONGBOOK, position);
    }

    public static PlayListInfo instanceRecentlyListInfo(int position){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_RECENT, position);
    }

    public static PlayListInfo instanceRecentlyListInfo(int position, boolean shouldResetPlayList){
        return new PlayListInfo(PLAYLIST_ID_LOCAL, PLAYLIST_TYPE_RECENT, position,shouldResetPlayList);
    }

    /**
     * Returns null when TextChecker.isEmpty reports the ids as empty. Otherwise the id is a hash
     * of the joined ids, so the same ids in the same order give the same id, and the array itself
     * is kept in songIds.
     */
    public static PlayListInfo instanceSongArrayListInfo(int position, String[] songIds){
        PlayListInfo playListInfo = null;
        if(!TextChecker.isEmpty(songIds)){
            playListInfo = new PlayListInfo(makeSongArrayId(songIds), PLAYLIST_TYPE_SONGIDS, position);
            playListInfo.setSongIds(songIds);
        }
        return playListInfo;
    }

    private static String makeSongArrayId(String[] songIds){
        String stringSongIds = StringUtils2.join((Object[])songIds);
        return HashUtils.hash(stringSongIds);
    }

    /**
     * Gives ORMLite a no-argument constructor for rows read from the table; fields that are not
     * columns keep their defaults.
     */
    private PlayListInfo(){
    }

    public PlayListInfo(String id, int type, int position) {
        // Example: new PlayListInfo("x", 1, -1) throws IllegalArgumentException because the
        // position is negative.
        if (id == null || type < 0 || position < 0) {
            throw new IllegalArgumentException("Plz check arguments!");
        }
        this.id = id;
        this.type = type;
        this.position = position;
    }

    public PlayListInfo(String id, int type, int position, boolean shouldReloadPlayList) {
        if (id == null || type < 0 || position < 0) {
            throw new IllegalArgumentException("Plz check arguments!");
        }
        this.id = id;
        this.type = type;
        this.position = position;
        this.shouldReloadPlayList = shouldReloadPlayList;
    }

    @Override
    public Object clone() {
        PlayListInfo newItem = null;
        try {
            newItem = (PlayListInfo)super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.error(this, e);
        }
        return newItem;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof  PlayListInfo)){
            return false;
        }

        PlayListInfo that = (PlayListInfo) another;
        // Position counts, so the same list at a different position is not equal; use
        // isSamePlayListType to ignore position.
        if(!this.id.equals(that.id)||this.type!=that.type||this.position!=that.position){
            return false;
        }

        return true;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String[] getSongIds() {
        return songIds;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. Example: an id whose hashCode is 97, with type 1
        // and position 2, gives (97*31+1)*31+2 = 93250.
        int result = id.hashCode();
        result = result * 31 + type;
        result = result * 31 + position;
        return result;
    }

    public boolean isSamePlayListType(Object another){
        if (this == another) return true;
        if (!(another instanceof  PlayListInfo)){
            return false;
        }

        PlayListInfo that = (PlayListInfo) another;
        if(!this.id.equals(that.id)||this.type!=that.type){
            return false;
        }

        return true;
    }

    public boolean isShouldReloadPlayList() {
        return shouldReloadPlayList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShouldReloadPlayList(boolean shouldReloadPlayList) {
        this.shouldReloadPlayList = shouldReloadPlayList;
    }

    public void setSongIds(String[] songIds) {
        this.songIds = songIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Example: id a, type 1 and position 2 print as id:a, type:1, pos:2.
        return String.format("id:%s, type:%d, pos:%d" , id, type, position);
    }
}
