/*
 * Binds ServiceResult to RemarkExistVo, which resolves from this package without an import.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class RemarkExistResult extends ServiceResult<RemarkExistVo> {
}
