package com.yy.android.yymusic.core.feedback.impl;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.FeedbackSender;

/**
 * Hands the feedback to FeedbackSender, which sends it with the crash-report uploader.
 */
public class FeedbackServiceImpl extends BaseCore implements FeedbackApi {

    @Override
    public final void submitFeedback(String content, String imagePath) {
        FeedbackSender.getInstance().send(content, imagePath);
    }
}
