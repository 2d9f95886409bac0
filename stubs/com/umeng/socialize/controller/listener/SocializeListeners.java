/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.listener.SocializeListeners: the
 * listeners of a third-party sign-in and of a share.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

public class SocializeListeners {

    public interface UMAuthListener {
        void onStart(SHARE_MEDIA media);

        /** bundle holds "uid" and "access_token" */
        void onComplete(Bundle bundle, SHARE_MEDIA media);

        void onError(SocializeException e, SHARE_MEDIA media);

        void onCancel(SHARE_MEDIA media);
    }

    public interface SnsPostListener {
        void onStart();

        /** code is StatusCode.ST_CODE_SUCCESSED when the share went out */
        void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
    }
}
