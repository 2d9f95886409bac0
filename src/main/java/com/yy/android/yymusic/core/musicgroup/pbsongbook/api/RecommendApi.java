/*
 * Core component contract for public song-book calls: remark checks and lookups, song-book detail,
 * and adding a song; every method can fail with CoreException.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkInfoResult;
import com.yy.android.yymusic.core.CoreException;

public interface RecommendApi extends CoreComponent {

	//查看用户是否推荐过歌单
	public RemarkExistResult checkRemarkExist(String appId, String userId_songBookId) throws CoreException;

	//获取公众songBook详情
	public PSongBookResult getSongBookDetail(String id) throws CoreException;

	//推荐歌曲
	public ApiResponse<PSongBookResult> addSong(String id, String remark, String songId) throws CoreException;

	//获取comments里面返回的备注info。
	public ApiResponse<RemarkInfoResult> getRemarkInfo(String appId, String userId_songBookId) throws CoreException;
}
