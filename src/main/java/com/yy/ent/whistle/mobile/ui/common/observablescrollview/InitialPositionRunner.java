/*
 * Selects a given row in a fragment's list when run; ObservableFragment registers it as a global
 * layout listener so the selection happens after the list has been laid out.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

final class InitialPositionRunner implements Runnable {

    final ObservableFragment fragment;
    final int position;

    InitialPositionRunner(ObservableFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.mListView.setSelection(position);
    }
}
