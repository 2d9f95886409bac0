/*
 * Topic record with title, brief, cover, rich content, thumbnails in two forms, publisher, group,
 * tag type, comment count, creation time and top flag, each with a getter and setter.
 */
package com.yy.android.yymusic.api.vo.base;

import java.util.List;
import java.util.Map;

public class TopicVo {


	private String brief;
	private int commentCount;// 评论数

	/**
	 * Raw Map elements: keys and values are typed only as Object, so readers must cast each
	 * content entry.
	 */
	private List<Map> content;

	private String cover;

	/**
	 * Primitive long, 0 when never set.
	 */
	private long createTime;

	private GroupVo group;

	private String id;

	private String nameOfTagType;
	private UserVo publisher;
	private String tagType;
	/**
	 * Thumbnails are kept twice, as plain strings here and as ThumbnailVo objects in thumbnailsV2.
	 * The setters update each list independently, so the two can disagree.
	 */
	private List<String> thumbnails;
	private List<ThumbnailVo> thumbnailsV2;
	private String title;
	/**
	 * Defaults to false when never set.
	 */
	private boolean top;
	
	
	public String getBrief() {
		return brief;
	}
	public int getCommentCount() {
		return commentCount;
	}
	public List<Map> getContent() {
		return content;
	}
	public String getCover() {
		return cover;
	}
	public long getCreateTime() {
		return createTime;
	}
	public GroupVo getGroup() {
		return group;
	}
	public String getId() {
		return id;
	}
	public String getNameOfTagType() {
		return nameOfTagType;
	}
	public UserVo getPublisher() {
		return publisher;
	}
	public String getTagType() {
		return tagType;
	}
	public List<String> getThumbnails() {
		return thumbnails;
	}
	public List<ThumbnailVo> getThumbnailsV2() {
		return thumbnailsV2;
	}
	public String getTitle() {
		return title;
	}
	public boolean isTop() {
		return top;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public void setContent(List<Map> content) {
		this.content = content;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setGroup(GroupVo group) {
		this.group = group;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNameOfTagType(String nameOfTagType) {
		this.nameOfTagType = nameOfTagType;
	}
	public void setPublisher(UserVo publisher) {
		this.publisher = publisher;
	}
	public void setTagType(String tagType) {
		this.tagType = tagType;
	}
	public void setThumbnails(List<String> thumbnails) {
		this.thumbnails = thumbnails;
	}
	public void setThumbnailsV2(List<ThumbnailVo> thumbnailsV2) {
		this.thumbnailsV2 = thumbnailsV2;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTop(boolean top) {
		this.top = top;
	}
}
