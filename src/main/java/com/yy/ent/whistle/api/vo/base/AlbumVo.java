/*
 * Carries one album's descriptive fields, plus its artists and songs as lists of the yymusic
 * ArtistVo and SongVo, which the single-type imports pick over the same-named classes in this
 * package. Ids, genre, language and year are all kept as strings, and the two counts are nullable
 * Integers. Nothing keeps songCnt in step with the size of songList. toString prints every field
 * and uses each element's own toString for the two lists.
 */
package com.yy.ent.whistle.api.vo.base;

import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.api.vo.base.SongVo;

import java.util.List;

/**
 * 专辑
 */
public class AlbumVo {

    private String albumId;
    private String albumName;
    private String albumCover;
    private String brief;
    private String description;
    private String genreId;
    private String genreName;
    private String year;
    private String langId;
    private String langName;
    private String recordCompany;
    private String alphabet;
    /**
     * This is a boxed Integer, so an unset count reads as null rather than 0, and unboxing it into
     * an int would throw NullPointerException.
     */
    private Integer playCnt;

    /**
     * This is set independently of songList; setSongList never updates it.
     */
    private Integer songCnt;
    private List<ArtistVo> artistList;
    private List<SongVo> songList;

    public AlbumVo() {
    }

    /**
     * Sets only the id and the name; the counts, the lists and every other field stay null.
     */
    public AlbumVo(String albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public List<ArtistVo> getArtistList() {
        return artistList;
    }

    public String getBrief() {
        return brief;
    }

    public String getDescription() {
        return description;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getLangId() {
        return langId;
    }

    public String getLangName() {
        return langName;
    }

    public Integer getPlayCnt() {
        return playCnt;
    }

    public String getRecordCompany() {
        return recordCompany;
    }

    public Integer getSongCnt() {
        return songCnt;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<SongVo> getSongList() {
        return songList;
    }

    public String getYear() {
        return year;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Converts by string concatenation: 12345L becomes "12345", and a null Long becomes the
     * four-character text "null" rather than a null field. A literal setAlbumId(null) does not
     * compile, because it matches both overloads equally.
     */
    public void setAlbumId(Long albumId) {
        this.albumId = albumId + "";
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setArtistList(List<ArtistVo> artistList) {
        this.artistList = artistList;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setPlayCnt(Integer playCnt) {
        this.playCnt = playCnt;
    }

    public void setRecordCompany(String recordCompany) {
        this.recordCompany = recordCompany;
    }

    public void setSongCnt(Integer songCnt) {
        this.songCnt = songCnt;
    }

    public void setSongList(List<SongVo> songList) {
        this.songList = songList;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes but prints the counts and lists bare; a null
        // field appears as the text null, and each list expands through its elements' toString.
        return "Album{" +
                "albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", albumCover='" + albumCover + '\'' +
                ", brief='" + brief + '\'' +
                ", description='" + description + '\'' +
                ", genreId='" + genreId + '\'' +
                ", genreName='" + genreName + '\'' +
                ", year='" + year + '\'' +
                ", langId='" + langId + '\'' +
                ", langName='" + langName + '\'' +
                ", recordCompany='" + recordCompany + '\'' +
                ", alphabet='" + alphabet + '\'' +
                ", playCnt=" + playCnt +
                ", songCnt=" + songCnt +
                ", artistList=" + artistList +
                ", songList=" + songList +
                '}';
    }
}
