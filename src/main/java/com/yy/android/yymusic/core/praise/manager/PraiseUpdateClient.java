/*
 * Declares the praise update callbacks; each METHOD_ constant holds one method's name as a string
 * and must stay equal to it. Success and failure carry a list of client tags, while isPraised
 * answers for a single tag.
 */
package com.yy.android.yymusic.core.praise.manager;

import com.yy.android.bass.core.CoreClient;

import java.util.List;

public interface PraiseUpdateClient extends CoreClient {
    public static final String METHOD_ON_PRAISE_SUCCESS = "onPraiseSuccess";

    public static final String METHOD_ON_PRAISE_FAILTH = "onPraiseFailth";

    public static final String METHOD_IS_PRAISED = "isPraised";

    public void onPraiseSuccess(List<String> clientTags, int resCode, boolean praised, int toastType);

    public void onPraiseFailth(List<String> clientTags, int resCode, boolean praised);

    public void isPraised(String clientTag, int resCode, boolean praised);
}
