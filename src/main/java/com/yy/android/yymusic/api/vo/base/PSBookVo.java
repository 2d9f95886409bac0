/*
 * Full songbook record: descriptive data, owner, group, songs, tags, and per-id maps of remarks,
 * up-vote counts and song publishers, with a getter and setter per field. The size field is kept
 * apart from the songs list. Its setter takes a nullable Integer, so a missing value leaves the
 * current count in place.
 */
package com.yy.android.yymusic.api.vo.base;

import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

import java.util.List;
import java.util.Map;

public class PSBookVo {
	private int commentCount;
	private String cover;
	/**
	 * Primitive long, 0 when never set.
	 */
	private long createTime;
	private String desc;
	private GroupVo group;
	private String id;

	private String name;
	private String nameOfTagType;
	private Map<String/* id */, List<RemarkVo>> remarks;
	/**
	 * Starts at 0 and is not derived from songs, so getSize and songs.size() can differ.
	 */
	private int size = 0;// songList size

	private Map<String/* id */, UserVo> songPublishers;
	private List<SongVo> songs;
	private String tagType;
	private List<Map<String/* id */, String/* value */>> tags;
	private boolean top;
	private Map<String/* id */, Integer/* up */> ups;
	private UserVo user;

	public int getCommentCount() {
		return commentCount;
	}

	public String getCover() {
		return cover;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getDesc() {
		return desc;
	}

	public GroupVo getGroup() {
		return group;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNameOfTagType() {
		return nameOfTagType;
	}

	/** remark[id]=List 【id】 ==> 人、歌曲或者房间ID */
	public Map<String, List<RemarkVo>> getRemarks() {
		return remarks;
	}

	public int getSize() {
		return size;
	}

	/** songPublishers[id] ==> 歌曲发布者 */
	public Map<String, UserVo> getSongPublishers() {
		return songPublishers;
	}

	public List<SongVo> getSongs() {
		return songs;
	}

	public String getTagType() {
		return tagType;
	}

	public List<Map<String, String>> getTags() {
		return tags;
	}

	/** 获取点赞人数, ups[人、歌曲或者房间ID] */
	public Map<String, Integer> getUps() {
		return ups;
	}

	public UserVo getUser() {
		return user;
	}

	public boolean isTop() {
		return top;
	}

	public void setCommentCount(final int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCover(final String cover) {
		this.cover = cover;
	}

	public void setCreateTime(final long createTime) {
		this.createTime = createTime;
	}

	public void setDesc(final String desc) {
		this.desc = desc;
	}

	public void setGroup(final GroupVo group) {
		this.group = group;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNameOfTagType(final String nameOfTagType) {
		this.nameOfTagType = nameOfTagType;
	}

	public void setRemarks(final Map<String, List<RemarkVo>> remarks) {
		this.remarks = remarks;
	}

	/**
	 * A null argument leaves size unchanged: after setSize(5), setSize(null) keeps 5, and with no
	 * prior call size stays 0. A non-null value is unboxed.
	 */
	public void setSize(final Integer size) {
		if (size != null) {
			this.size = size;
		}
	}

	/**
	 * Stores the map reference as passed, so later changes to the caller's map show through
	 * getSongPublishers.
	 */
	public void setSongPublishers(final Map<String, UserVo> songPublishers) {
		this.songPublishers = songPublishers;
	}

	public void setSongs(final List<SongVo> songs) {
		this.songs = songs;
	}

	public void setTagType(final String tagType) {
		this.tagType = tagType;
	}

	public void setTags(final List<Map<String, String>> tags) {
		this.tags = tags;
	}

	public void setTop(final boolean top) {
		this.top = top;
	}

	public void setUps(final Map<String, Integer> ups) {
		this.ups = ups;
	}

	public void setUser(final UserVo user) {
		this.user = user;
	}

}
