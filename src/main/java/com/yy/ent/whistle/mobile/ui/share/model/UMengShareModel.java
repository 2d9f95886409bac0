package com.yy.ent.whistle.mobile.ui.share.model;

import com.yy.android.yymusic.core.ApiUrls;

import java.io.Serializable;

/**
 * Share payload for the share panel. It is Serializable so it can travel in an Intent or Bundle.
 * type picks which of the TYPE_ constants below applies.
 */
public class UMengShareModel implements Serializable {
	private int type;// 分享内容类型 0=单曲 1=精品歌单 2=精品专辑 3=话题 4=大家歌单 5=专题
	private String title;
	private String content;
	private String imgUrl;

	/**
	 * Codes 0 to 5 match the list on the type field, so keep the two in sync.
	 */
	public static final int TYPE_SONG_SHARE = 0;
	public static final int TYPE_SONGBOOK_SHARE = 1;
	public static final int TYPE_ALBUM_SHARE = 2;
	public static final int TYPE_TOPIC_SHARE = 3;
	public static final int TYPE_PBSONGBOOK_SHARE = 4;
	public static final int TYPE_SUBJECT_SHARE = 5;
	
	
	private String targetUrl;
	private String artist;// 艺人名

	// 当type为0时(即type=TYPE_SONG_SHARE)有值
	private String mediaUrl;

	public String getArtist() {
		return artist;
	}

	public String getContent() {
		return content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 创建分享-歌曲分享
	 * 
	 * @param songId
	 *            ：歌曲id
	 * @param url
	 *            ：专辑封面
	 * @param songName
	 *            ：歌名
	 * @param artistName
	 *            ：艺人名
	 * @param songUrl
	 *            ：歌曲链接
	 */
	public static UMengShareModel createSongShareModel(String songId, String url, String songName,
			String artistName, String songUrl) {
		// A song share uses the song name as title and the artist name as content. It is the only
		// factory that sets mediaUrl.
		UMengShareModel model = new UMengShareModel();
		model.setTitle(songName);
		model.setContent(artistName);
		// The link is the API base plus the raw id, e.g. ApiUrls.SONG_URL + "42". The id is not
		// encoded.
		model.setTargetUrl(ApiUrls.SONG_URL + songId);
		model.setImgUrl(url);
		model.setType(TYPE_SONG_SHARE);
		model.setMediaUrl(songUrl);
		return model;
	}

	/**
	 * 创建分享-精品歌单分享
	 * 
	 * @param songbookId
	 *            ：精品歌单id
	 * @param img
	 *            ：专辑封面
	 * @param name
	 *            ：精品歌单名
	 * @param des
	 *            ：正文
	 */
	public static UMengShareModel createSongbookShareModel(String songbookId, String img, String name,
			String des) {
		UMengShareModel model = new UMengShareModel();
		// The title gets a fixed prefix. A null name gives "耳洞歌单|null" through string
		// concatenation.
		model.setTitle("耳洞歌单|" + name);
		model.setContent(des);
		model.setTargetUrl(ApiUrls.SONGBOOK_URL + songbookId);
		model.setImgUrl(img);
		model.setType(TYPE_SONGBOOK_SHARE);
		return model;
	}

	/**
	 * 创建分享- 专辑分享
	 * 
	 * @param albumId
	 *            ：专辑id
	 * @param img
	 *            ：专辑封面
	 * @param name
	 *            ：专辑名
	 * @param des
	 *            ：正文
	 */
	public static UMengShareModel createAlbumShareModel(String albumId, String img, String name,
			String des) {
		UMengShareModel model = new UMengShareModel();
		model.setTitle("耳洞专辑|" + name);
		model.setContent(des);
		model.setTargetUrl(ApiUrls.ALBUM_URL + albumId);
		model.setImgUrl(img);
		model.setType(TYPE_ALBUM_SHARE);
		return model;
	}

	/**
	 * 创建分享-话题分享
	 * 
	 * @param topicId
	 *            ：话题id
	 * @param img
	 *            ：话题封面
	 * @param name
	 *            ：话题名称
	 * @param des
	 *            ：话题介绍
	 */
	public static UMengShareModel createTopicShareModel(String topicId, String img, String name,
			String des) {
		UMengShareModel model = new UMengShareModel();
		model.setTitle("耳洞话题|" + name);
		model.setContent(des);
		model.setTargetUrl(ApiUrls.TOPIC_URL + topicId);
		model.setImgUrl(img);
		model.setType(TYPE_TOPIC_SHARE);
		return model;
	}

	/**
	 * 创建分享- 大家歌单分享
	 * 
	 * @param pbSongbookId
	 *            ：大家歌单id
	 * @param img
	 *            ：封面
	 * @param name
	 *            ：大家歌单名称
	 * @param des
	 *            : 大家歌单介绍
	 */
	public static UMengShareModel createPbSongbookShareModel(String pbSongbookId, String img,
			String name, String des) {
		UMengShareModel model = new UMengShareModel();
		// This uses the same title prefix as the curated songbook share, so only type and the URL
		// base tell the two apart.
		model.setTitle("耳洞歌单|" + name);
		model.setContent(des);
		model.setTargetUrl(ApiUrls.PB_SONGBOOK_URL + pbSongbookId);
		model.setImgUrl(img);
		model.setType(TYPE_PBSONGBOOK_SHARE);
		return model;
	}


}
