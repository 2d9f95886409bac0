package com.yy.ent.whistle.mobile.ui.profile.takephoto;

/**
 * Shows again, on a recreated screen, the result it showed before.
 */
final class RestoreResultRunnable implements Runnable {

    final PictureTakerActivity activity;

    final String path;

    RestoreResultRunnable(PictureTakerActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        activity.forwardResult(path, activity.takeMethod);
    }
}
