/*
 * Types the ServiceResult payload as AnonymUser for anonymous login responses.
 */
package com.yy.android.yymusic.api.result.login;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class AnonymResult extends ServiceResult<AnonymUser> {
	
}
