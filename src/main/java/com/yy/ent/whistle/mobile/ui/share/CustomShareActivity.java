/*
 * Shares a serialized share model to a social platform the user picks. onCreate reads "model",
 * "target" and "targetId" from the intent and closes at once when there is no model. A platform
 * tap builds the text and image in share and posts them through the social controller with a
 * SharePostListener. That listener calls back onShared, which reports the event, or onShareFailed;
 * both show a toast and finish. A tap on cancel or the background finishes without sharing.
 */
package com.yy.ent.whistle.mobile.ui.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The share panel opened by AppNavigator.openShare: the platforms to share the "model" to, and
 * cancel. A share that went out is reported as a "Share" event labelled with "target", with
 * "targetId" as its id; the panel closes after each share.
 */
public class CustomShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key passed to UMServiceFactory to get the controller used by share.
     */
    private static final String DESCRIPTOR = "com.umeng.share";

    UMengShareModel model;
    String target;
    String targetId;
    private UMSocialService controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onOverrideCreate(savedInstanceState);
        setOverrideContentView(R.layout.activity_custom_share);
        model = (UMengShareModel) getIntent().getSerializableExtra("model");
        target = getIntent().getStringExtra("target");
        // target and targetId are not checked; a missing extra goes into the report in onShared as
        // null.
        targetId = getIntent().getStringExtra("targetId");
        // Nothing to share without a model.
        if (model == null) {
            finish();
            return;
        }
        // The controller and the click listeners are set only after the model check, so share
        // never runs with a null model or controller.
        controller = UMServiceFactory.getUMSocialService(DESCRIPTOR);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.share_cancel_btn).setOnClickListener(this);
        findViewById(R.id.share_panel_bg).setOnClickListener(this);
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            // Covers share_cancel_btn and share_panel_bg, which close the panel without sharing.
            default:
                finish();
                break;
        }
    }

    /**
     * The text is the title, the content and the link, those that are set; the cover goes along
     * as the image.
     */
    private void share(SHARE_MEDIA platform) {
        // Parts are joined with single spaces and empty or null parts are skipped, so title
        // "Song", no content and link "x" give "Song x".
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{model.getTitle(), model.getContent(), model.getTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        controller.setShareContent(text.toString());
        // An empty cover URL sends no image instead of building one from an empty URL.
        controller.setShareMedia(TextUtils.isEmpty(model.getImgUrl()) ? null : new UMImage(this, model.getImgUrl()));
        // The result arrives later through the listener, not as a return value; the activity stays
        // open until then.
        controller.postShare(this, platform, new SharePostListener(this));
    }

    final void onShared(SHARE_MEDIA platform) {
        // Initial capacity 2 fits the two params put next.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("id", targetId);
        params.put("platform", platform.name());
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(), "Share", target, params);
        toast(R.string.share_success);
        finish();
    }

    /**
     * Reached for every status code other than success.
     */
    final void onShareFailed() {
        toast(R.string.share_failth);
        finish();
    }
}
