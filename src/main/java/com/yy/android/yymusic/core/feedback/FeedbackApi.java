package com.yy.android.yymusic.core.feedback;

import com.yy.android.bass.core.CoreComponent;

/**
 * Sends the user's feedback. Returns at once; the outcome reaches FeedbackReportClient on the main
 * thread.
 */
public interface FeedbackApi extends CoreComponent {

    /**
     * @param content the feedback text
     * @param imagePath a picture sent with it, or null / empty for none
     */
    void submitFeedback(String content, String imagePath);
}
