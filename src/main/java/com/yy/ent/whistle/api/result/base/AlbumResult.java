/*
 * Fixes ServiceResult's payload type to a single AlbumVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;

public class AlbumResult extends ServiceResult<AlbumVo> {

}
