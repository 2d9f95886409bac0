package com.yy.android.yymusic.core.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.core.utils.CoreDispatcher;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.feedback.FeedbackInfo;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends feedback as a report of the crash-report uploader: the text, the app log and the picture
 * if one is given. The report is kept until the report server has taken it (a failed upload is
 * retried at the next start), so a feedback counts as sent once it is handed over. The outcome
 * goes to FeedbackReportClient on the main thread.
 */
public final class FeedbackSender {

    private static final FeedbackSender INSTANCE = new FeedbackSender();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context context;

    private FeedbackSender() {
    }

    public static FeedbackSender getInstance() {
        return INSTANCE;
    }

    /**
     * Must run after CrashReport.init, whose report directory and upload URL the reports use.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void send(final String content, final String imagePath) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean kept;
                try {
                    if (context == null) {
                        throw new IllegalStateException("FeedbackSender.init was not called");
                    }
                    FeedbackInfo info = FeedbackInfo.generateFeedbackInfo(content);
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).isFile()) {
                        info.fileList.add(imagePath);
                    }
                    CrashReport.sendReport(info);
                    kept = true;
                } catch (Exception e) {
                    Logger2.error(FeedbackSender.this, "cannot send feedback: %s", e);
                    kept = false;
                }
                CoreManager.getCore(CoreDispatcher.class).invoke(FeedbackReportClient.class,
                        FeedbackReportClient.REPORT_SUBMIT_METHOD, kept);
            }
        });
    }
}
