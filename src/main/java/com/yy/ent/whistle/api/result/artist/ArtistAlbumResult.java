package com.yy.ent.whistle.api.result.artist;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;

/**
 * {"retcode":0,"result":{"albums":[{"createTime":1374765877,"desc":
 * "苏菲玛索是法国天后，巴黎时装周一姐，并且在自己的家乡开有小清新咖啡店，在上海也有了自己的一间玲珑球店铺。每次上海时装周都会来中国，为了宝宝休假了一年的天后这次秀了维密，最后还夺魁。有这张专辑，快把苏菲玛索领回家吧。"
 * ,"id":323
 * ,"modifyTime":1374765877
 * ,"songs":[1582,1,178,1630,1624,1652,2,3,4,5],"title":"The Song Sophie"
 * }],"listSize":2}}
 */
public class ArtistAlbumResult extends ServiceResult<ArtistAlbumSegmentVo> {
}
