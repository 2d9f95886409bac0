/*
 * Binds ServiceResult to the yymusic PersonalSbkList; that single-type import takes precedence
 * over this package's same-named class.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class PersonalSbkListResult extends ServiceResult<PersonalSbkList> {
}
