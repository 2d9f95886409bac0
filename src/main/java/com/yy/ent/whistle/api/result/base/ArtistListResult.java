/*
 * Fixes ServiceResult's payload type to a list of whistle-package ArtistVo records.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.ArtistVo;

import java.util.List;

public class ArtistListResult extends ServiceResult<List<ArtistVo>> {

}
