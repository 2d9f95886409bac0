package com.yy.ent.whistle.api.result.artist;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistSongSegmentVo;

/**
 * {"retcode":0,"result":{"listSize":4
 * ,"songs":[{"albumId":1003,"artistId":103,"createTime"
 * :1374565350,"id":3
 * ,"lyricId":3,"modifyTime":1374565350
 * ,"playnum":0,"source":"","title":"Sophie2Song"
 * }]}}
 */
public class ArtistSongResult extends ServiceResult<ArtistSongSegmentVo> {
}
