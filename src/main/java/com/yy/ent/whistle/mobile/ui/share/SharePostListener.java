/*
 * Passes the social service's post result to CustomShareActivity. onStart does nothing. onComplete
 * sends the platform to onShared when the code is ST_CODE_SUCCESSED and calls onShareFailed for
 * any other code, so the panel closes either way.
 */
package com.yy.ent.whistle.mobile.ui.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Hears how a share of CustomShareActivity ended.
 */
final class SharePostListener implements SnsPostListener {
    final CustomShareActivity activity;

    SharePostListener(CustomShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity) {
        if (code == StatusCode.ST_CODE_SUCCESSED) {
            activity.onShared(platform);
        } else {
            activity.onShareFailed();
        }
    }
}
