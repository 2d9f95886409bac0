/*
 * Fixes ServiceResult's payload type to a list of AlbumVo records.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

public class AlbumListResult extends ServiceResult<List<AlbumVo>> {

}
