/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare: it keeps what is to be shared; no
 * platform to share to can be reached here, so show() opens no share panel.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private ShareContentCustomizeCallback customizeCallback;
    private boolean dialogMode;

    public void setNotification(int icon, String title) {
        params.put("notificationIcon", icon);
        params.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
    }
}
