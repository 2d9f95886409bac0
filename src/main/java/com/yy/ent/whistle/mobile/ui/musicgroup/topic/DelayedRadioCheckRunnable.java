package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

/**
 * Posted when the photo button is checked: shows the photo panel once the keyboard is gone.
 */
final class DelayedRadioCheckRunnable implements Runnable {
    final CreateTopicFragment fragment;

    DelayedRadioCheckRunnable(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showBottom();
    }
}
