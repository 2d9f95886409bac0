/*
 * Artist profile data with a getter and setter per field, plus a second id setter taking a Long,
 * and isErdUser, which reports whether a linked ERD user id is set. Counts are boxed Integers, so
 * absent values stay null. toString prints the descriptive fields only.
 */
package com.yy.android.yymusic.api.vo.base;

import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

@SuppressWarnings("unused")
public class ArtistVo {
	/** 获取歌手专辑总数,仅作统计。 */
	private Integer albumCnt;
	/** 专辑列表 */
	private List<AlbumVo> albumList;
	/** 别名 */
	private String alias;
	/** 首字母缩写 */
	private String alphabet;
	/** 歌手档案 */
	private String archives;
	/** 艺人ID */
	private String artistId;
	/** 艺人名字 */
	private String artistName;
	/** 艺人头像 */
	private String avatar;
	/** 出生日期 */
	private String birthday;
	/** 简介 */
	private String brief;
	/** 艺人描述 */
	private String description;
	/** 题材ID */
	private String genreId;
	/** 题材名 */
	private String genreName;
	/** 语言ID */
	private String langId;
	/** 语言名 */
	private String langName;
	/** 地区 */
	private String region;
	/** 歌曲数 */
	private Integer songCnt;
	/** 类型ID */
	private String typeId;
	/** 类型名 */
	private String typeName;
	/** 关联的ERD用户ID，非空即为ERD用户 */
	private String userId;

	/**
	 * Leaves every field null.
	 */
	public ArtistVo() {

	}

	/**
	 * Sets only id and name; every other field stays null.
	 */
	public ArtistVo(final String artistId, final String artistName) {
		this.artistId = artistId;
		this.artistName = artistName;
	}

	/**
	 * Boxed, so this is null when the count is absent, and unboxing that into an int throws
	 * NullPointerException.
	 */
	public Integer getAlbumCnt() {
		return albumCnt;
	}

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

	/**
	 * Kept as a String; setArtistId(Long) converts numeric ids into this form.
	 */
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

	/**
	 * Same as albumCnt: it may be null, so check before unboxing.
	 */
	public Integer getSongCnt() {
		return songCnt;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isErdUser() {
		// Only null and the empty string count as no user; a string of spaces still makes this
		// true.
		return userId != null && !"".equals(userId);
	}

	public void setAlbumCnt(final Integer albumCnt) {
		this.albumCnt = albumCnt;
	}

	public void setAlbumList(final List<AlbumVo> albumList) {
		this.albumList = albumList;
	}

	public void setAlias(final String alias) {
		this.alias = alias;
	}

	public void setAlphabet(final String alphabet) {
		this.alphabet = alphabet;
	}

	public void setArchives(final String archives) {
		this.archives = archives;
	}

	/**
	 * Converts by string concatenation, so 123L becomes "123" and a null Long becomes the text
	 * "null". With both overloads present, a bare null argument is ambiguous and does not compile.
	 */
	public void setArtistId(final Long artistId) {
		this.artistId = "" + artistId;
	}

	public void setArtistId(final String artistId) {
		this.artistId = artistId;
	}

	public void setArtistName(final String artistName) {
		this.artistName = artistName;
	}

	public void setAvatar(final String avatar) {
		this.avatar = avatar;
	}

	public void setBirthday(final String birthday) {
		this.birthday = birthday;
	}

	public void setBrief(final String brief) {
		this.brief = brief;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setGenreId(final String genreId) {
		this.genreId = genreId;
	}

	public void setGenreName(final String genreName) {
		this.genreName = genreName;
	}

	public void setLangId(final String langId) {
		this.langId = langId;
	}

	public void setLangName(final String langName) {
		this.langName = langName;
	}

	public void setRegion(final String region) {
		this.region = region;
	}

	public void setSongCnt(final Integer songCnt) {
		this.songCnt = songCnt;
	}

	public void setTypeId(final String typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(final String typeName) {
		this.typeName = typeName;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	/**
	 * Prints sixteen fields and leaves out albumCnt, albumList, songCnt and userId; null fields
	 * appear as the text null inside the quotes.
	 */
	@Override
	public String toString() {
		return "Artist{" + "artistId='" + artistId + '\'' + ", artistName='"
				+ artistName + '\'' + ", alias='" + alias + '\''
				+ ", birthday='" + birthday + '\'' + ", brief='" + brief + '\''
				+ ", archives='" + archives + '\'' + ", description='"
				+ description + '\'' + ", avatar='" + avatar + '\''
				+ ", region='" + region + '\'' + ", genreId='" + genreId + '\''
				+ ", genreName='" + genreName + '\'' + ", typeId='" + typeId
				+ '\'' + ", typeName='" + typeName + '\'' + ", langId='"
				+ langId + '\'' + ", langName='" + langName + '\''
				+ ", alphabet='" + alphabet + '\'' + '}';
	}
}
