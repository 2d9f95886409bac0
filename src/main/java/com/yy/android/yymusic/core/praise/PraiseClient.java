/*
 * Declares the praise callback; METHOD_ON_PRAISED holds the callback's name as a string and must
 * stay equal to onPraised.
 */
package com.yy.android.yymusic.core.praise;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

public interface PraiseClient extends CoreClient {

    public static final String METHOD_ON_PRAISED = "onPraised";

    public void onPraised(String tag, IntegerResult result, boolean isCollected);

}
