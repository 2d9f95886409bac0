/*
 * Carries one artist's profile as strings, including ids, names, birthday, region, genre, type and
 * language, plus nullable song and album counts and a list of albums. The album list uses this
 * package's AlbumVo, whose own artist list holds the yymusic ArtistVo rather than this class.
 * toString covers every string field but leaves out songCnt, albumCnt and albumList, so printing
 * an artist never walks into its albums.
 */
package com.yy.ent.whistle.api.vo.base;

import java.util.List;

/**
 * 歌手信息
 */
public class ArtistVo {

    private String artistId;
    private String artistName;
    private String alias;
    private String alphabet;
    /**
     * Kept as a plain string; no date parsing or format check happens here.
     */
    private String birthday;
    private String brief;
    private String archives;
    private String description;
    private String avatar;
    private String region;
    /**
     * The genre, type and language id and name pairs are set separately, and nothing checks that a
     * name matches its id.
     */
    private String genreId;
    private String genreName;
    private String typeId;
    private String typeName;
    private String langId;
    private String langName;

    /**
     * These are boxed, so unset counts read as null; nothing keeps albumCnt in step with the size
     * of albumList.
     */
    private Integer songCnt;
    private Integer albumCnt;
    private List<AlbumVo> albumList;

    public ArtistVo() {
    }

    /**
     * Sets only the id and the name; every other field, albumList included, stays null.
     */
    public ArtistVo(String artistId, String artistName) {
        this.artistId = artistId;
        this.artistName = artistName;
    }

    public Integer getAlbumCnt() {
        return albumCnt;
    }

    /**
     * Returns the stored list reference rather than a copy, so callers can change this object's
     * albums through it.
     */
    public List<AlbumVo> getAlbumList() {
        return albumList;
    }

    public String getAlias() {
        return alias;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public String getArchives() {
        return archives;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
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

    public String getRegion() {
        return region;
    }

    public Integer getSongCnt() {
        return songCnt;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAlbumCnt(Integer albumCnt) {
        this.albumCnt = albumCnt;
    }

    public void setAlbumList(List<AlbumVo> albumList) {
        this.albumList = albumList;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setArchives(String archives) {
        this.archives = archives;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    /**
     * Converts by concatenation: 987L becomes "987", while a null Long stores the text "null". A
     * bare setArtistId(null) is ambiguous between the two overloads and fails to compile.
     */
    public void setArtistId(Long artistId) {
        this.artistId = artistId + "";
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSongCnt(Integer songCnt) {
        this.songCnt = songCnt;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints the fields in declaration order except alphabet, which comes last, and quotes every
     * value; a null field shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Artist{" +
                "artistId='" + artistId + '\'' +
                ", artistName='" + artistName + '\'' +
                ", alias='" + alias + '\'' +
                ", birthday='" + birthday + '\'' +
                ", brief='" + brief + '\'' +
                ", archives='" + archives + '\'' +
                ", description='" + description + '\'' +
                ", avatar='" + avatar + '\'' +
                ", region='" + region + '\'' +
                ", genreId='" + genreId + '\'' +
                ", genreName='" + genreName + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", langId='" + langId + '\'' +
                ", langName='" + langName + '\'' +
                ", alphabet='" + alphabet + '\'' +
                '}';
    }
}
