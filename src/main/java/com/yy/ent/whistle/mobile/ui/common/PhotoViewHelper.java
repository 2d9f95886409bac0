/*
 * A single-instance launcher for the photo viewer. It puts a URL list and a start index into the
 * intent and plays the bottom-in animation.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图界面
 */
public enum PhotoViewHelper {

    INSTANCE;

    /**
     * Wraps one URL in a single-item list and opens it at index 0.
     */
    public final void showPhotoView(Activity activity, String url) {
        List<String> uris = new ArrayList<String>(1);
        uris.add(url);
        showPhotoView(activity, uris, 0);
    }

    public final void showPhotoView(Activity activity, List<String> uris, int position) {
        // An empty list or an out-of-range position opens nothing; for example, a two-item list
        // with position 2 returns here. The cast below requires the list to be an ArrayList.
        if (TextChecker.isEmpty(uris) || uris.size() <= position) {
            return;
        }
        final Intent intent = new Intent(activity, PhotoViewActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("uris", (ArrayList<String>) uris);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.common_bottom_in,
                R.anim.common_zoom_out);
    }
}
