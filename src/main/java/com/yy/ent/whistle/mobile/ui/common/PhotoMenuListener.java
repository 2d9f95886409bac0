/*
 * Acts on the entry picked in a photo menu dialog for the image at position. Value 0 saves the
 * image and value 1 reports its URI. Each acts only when the activity's uris list is non-empty and
 * long enough for position. The dialog is dismissed for every value, unknown ones included.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.mobile.widget.dialog.OnValueSelectedListener;
import com.yy.ent.whistle.mobile.widget.dialog.SimpleChooseListDialog;

final class PhotoMenuListener implements OnValueSelectedListener {

    final PhotoViewActivity activity;
    final int position;
    final SimpleChooseListDialog dialog;

    PhotoMenuListener(PhotoViewActivity activity, int position,
            SimpleChooseListDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onValueSelected(int value) {
        switch (value) {
            case 0:
                // The size check keeps uris.get(position) from throwing when the list is shorter
                // than position + 1.
                if (!TextChecker.isEmpty(activity.uris)
                        && position < activity.uris.size()) {
                    activity.saveImage();
                }
                break;
            case 1:
                if (!TextChecker.isEmpty(activity.uris)
                        && position < activity.uris.size()) {
                    PhotoViewActivity.reportImage(activity, activity.uris
                            .get(position));
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so even an ignored or unknown value closes the dialog.
        dialog.dismiss();
    }
}
