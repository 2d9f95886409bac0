/*
 * Callback contract that reports whether a feedback submission succeeded; the constant holds the
 * callback method's name as a string.
 */
package com.yy.android.yymusic.core.feedback.clients;

import com.yy.android.bass.core.CoreClient;

public interface FeedbackReportClient extends CoreClient {

    public static final String REPORT_SUBMIT_METHOD = "reportFeedbackResult";

    public void reportFeedbackResult(boolean isSucc);

}
