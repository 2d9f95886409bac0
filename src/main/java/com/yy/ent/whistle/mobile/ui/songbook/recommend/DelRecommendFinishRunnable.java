/*
 * Runnable that closes the recommend details page by calling goBack on the fragment held by the
 * delete callback.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

final class DelRecommendFinishRunnable implements Runnable {
    final DelRecommendLoaderCallback loaderCallback;

    DelRecommendFinishRunnable(DelRecommendLoaderCallback loaderCallback) {
        this.loaderCallback = loaderCallback;
    }

    @Override
    public final void run() {
        loaderCallback.fragment.goBack();
    }
}
