/*
 * Holds the song columns shared by the song tables and exposes them as a PlaySong. It is filled
 * from one of three sources: a backend SongVo, another PlaySong or a search hit. toSongVo turns it
 * back into the backend form. Artist ids and names are kept as JSON text: the setters serialize a
 * list, and the getters parse it again on every call. getMediaUrl prefers the local file while it
 * exists on disk and otherwise gives the remote uri.
 */
package com.yy.android.yymusic.core.mine.song.model;

import com.j256.ormlite.field.DatabaseField;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.api.vo.base.SearchSongVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns every song table shares (local, downloaded, recent, song book and last played
 * songs). Artist ids and names are stored as JSON arrays.
 */
public class SongBaseInfo implements PlaySong {

    /** 本地扫描到、曲库中没有的歌曲，其songId以此开头 */
    public static final String THIRD_PARTY_PREFIX = "third_";

    /**
     * generatedId means the database assigns this on insert. The copying constructor leaves it at
     * 0, so a copy saves as a new row.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "songId")
    private String songId;

    @DatabaseField(columnName = "songName")
    private String songName;

    @DatabaseField(columnName = "albumId")
    private String albumId;

    @DatabaseField(columnName = "albumName")
    private String albumName;

    @DatabaseField(columnName = "songAlbumCover")
    private String songAlbumCover;

    /**
     * JSON text, not a list. Read it through getArtistsId, which parses it on each call.
     */
    @DatabaseField(columnName = "artistIds")
    private String artistIdsJson;

    @DatabaseField(columnName = "artistNames")
    private String artistNamesJson;

    @DatabaseField(columnName = "remoteUri")
    private String remoteUri;

    @DatabaseField(columnName = "localUri")
    private String localUri;

    @DatabaseField(columnName = "lyricUrl")
    private String lyricUrl;

    @DatabaseField(columnName = "quality")
    private String quality;

    @DatabaseField(columnName = "duration")
    private long duration;

    @DatabaseField(columnName = "year")
    private String year;

    /**
     * Subclasses' no-arg constructors chain here for ORMLite. Every field stays at its default.
     */
    public SongBaseInfo() {
    }

    /**
     * From a song of the backend; its media url becomes the remote uri.
     */
    public SongBaseInfo(SongVo vo) {
        // A null vo gives an empty song with default fields, not an exception.
        if (vo == null) {
            return;
        }
        songId = vo.getSongId();
        songName = vo.getSongName();
        AlbumVo album = vo.getAlbum();
        // Without an album, the album fields and the year stay null.
        if (album != null) {
            albumId = album.getAlbumId();
            albumName = album.getAlbumName();
            songAlbumCover = album.getAlbumCover();
            year = album.getYear();
        }
        List<ArtistVo> artists = vo.getArtistList();
        // Null artists are dropped from both lists together, keeping ids and names aligned by
        // index. For example, [A, null, B] gives ids [A.id, B.id] and names [A.name, B.name].
        if (artists != null) {
            List<String> ids = new ArrayList<String>(artists.size());
            List<String> names = new ArrayList<String>(artists.size());
            for (ArtistVo artist : artists) {
                if (artist != null) {
                    ids.add(artist.getArtistId());
                    names.add(artist.getArtistName());
                }
            }
            setArtistId(ids);
            setArtistName(names);
        }
        // localUri stays null here; the song has no file until setLocalUri is called.
        remoteUri = vo.getMediaUrl();
        lyricUrl = vo.getLyricUrl();
        quality = vo.getQuality();
        duration = vo.getDuration();
    }

    /**
     * Copies every song field of another song; the row id is not copied.
     */
    protected SongBaseInfo(PlaySong song) {
        // Same null rule as the SongVo constructor.
        if (song == null) {
            return;
        }
        songId = song.getPlaySongId();
        songName = song.getName();
        albumId = song.getAlbumId();
        albumName = song.getAlbumName();
        songAlbumCover = song.getAlbumCover();
        // The setters re-serialize the other song's lists into this row's own JSON strings.
        setArtistId(song.getArtistsId());
        setArtistName(song.getArtists());
        remoteUri = song.getRemoteUri();
        localUri = song.getLocalUri();
        lyricUrl = song.getLyricUri();
        quality = song.getQuality();
        duration = song.getDuration();
        year = song.getYear();
    }

    /**
     * From a search hit; the names keep whatever escapes the search put in them.
     */
    public SongBaseInfo(SearchSongVo vo) {
        if (vo == null) {
            return;
        }
        // Unlike the SongVo constructor, this leaves lyric url, quality, year and localUri null.
        songId = vo.getSongId();
        songName = vo.getSongName();
        albumId = vo.getAlbumId();
        albumName = vo.getAlbumName();
        songAlbumCover = vo.getAlbumCover();
        setArtistId(vo.getArtistIds());
        setArtistName(vo.getArtistNames());
        remoteUri = vo.getMediaUrl();
        duration = vo.getDuration();
    }

    /**
     * 转回云端歌曲结构
     */
    public SongVo toSongVo() {
        // localUri is not carried over; the backend form gets only remoteUri as its media url.
        SongVo vo = new SongVo();
        vo.setSongId(songId);
        vo.setSongName(songName);
        // An album object is always built, even when albumId and albumName are both null.
        AlbumVo album = new AlbumVo(albumId, albumName);
        album.setAlbumCover(songAlbumCover);
        album.setYear(year);
        vo.setAlbum(album);
        List<String> ids = getArtistsId();
        List<String> names = getArtistNames();
        List<ArtistVo> artists = new ArrayList<ArtistVo>();
        // The shorter list is padded with nulls. For example, 2 ids and 3 names give 3 artists,
        // the third with a null id.
        int count = Math.max(ids != null ? ids.size() : 0, names != null ? names.size() : 0);
        for (int i = 0; i < count; i++) {
            artists.add(new ArtistVo(ids != null && i < ids.size() ? ids.get(i) : null,
                    names != null && i < names.size() ? names.get(i) : null));
        }
        vo.setArtistList(artists);
        vo.setMediaUrl(remoteUri);
        vo.setLyricUrl(lyricUrl);
        vo.setQuality(quality);
        vo.setDuration(duration);
        return vo;
    }

    /**
     * Null JSON yields null, not an empty list, so callers must check for null.
     */
    private static List<String> fromJson(String json) {
        return json == null ? null : JsonUtils.parseList(json, String.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getSongAlbumCover() {
        return songAlbumCover;
    }

    public void setSongAlbumCover(String songAlbumCover) {
        this.songAlbumCover = songAlbumCover;
    }

    /**
     * A null list stores a null column, which reads back as null.
     */
    public void setArtistId(List<String> artistIds) {
        this.artistIdsJson = artistIds == null ? null : JsonUtils.toJson(artistIds);
    }

    public List<String> getArtistNames() {
        return fromJson(artistNamesJson);
    }

    public void setArtistName(List<String> artistNames) {
        this.artistNamesJson = artistNames == null ? null : JsonUtils.toJson(artistNames);
    }

    public String getArtistNamesJson() {
        return artistNamesJson;
    }

    /**
     * Takes the JSON text as given; it is parsed only when getArtistNames is called.
     */
    public void setArtistNamesJson(String artistNamesJson) {
        this.artistNamesJson = artistNamesJson;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String getPlaySongId() {
        return songId;
    }

    @Override
    public String getName() {
        return songName;
    }

    @Override
    public String getAlbumId() {
        return albumId;
    }

    @Override
    public String getAlbumName() {
        return albumName;
    }

    @Override
    public String getAlbumCover() {
        return songAlbumCover;
    }

    @Override
    public List<String> getArtistsId() {
        return fromJson(artistIdsJson);
    }

    @Override
    public List<String> getArtists() {
        return getArtistNames();
    }

    @Override
    public String getRemoteUri() {
        return remoteUri;
    }

    @Override
    public String getLocalUri() {
        return localUri;
    }

    @Override
    public String getLyricUri() {
        return lyricUrl;
    }

    @Override
    public String getQuality() {
        return quality;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public boolean existsFile() {
        // True only for an existing regular file. A directory, a missing path or a null uri gives
        // false.
        return localUri != null && new File(localUri).isFile();
    }

    @Override
    public boolean isThirdParty() {
        // Songs found by the scan but absent from the library carry the "third_" prefix, for
        // example "third_123".
        return songId != null && songId.startsWith(THIRD_PARTY_PREFIX);
    }

    @Override
    public String getMediaUrl() {
        // The disk is checked on every call. Once the file is gone, this returns remoteUri, which
        // is null if it was never set.
        return existsFile() ? localUri : remoteUri;
    }
}
