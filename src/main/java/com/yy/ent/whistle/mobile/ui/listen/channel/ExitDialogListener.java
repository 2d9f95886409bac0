/*
 * Exit confirmation dialog handler: confirming calls the fragment's exit, while cancelling changes
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class ExitDialogListener implements DialogActionListener {
    final ChannelFragment fragment;

    ExitDialogListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive() {
        fragment.exit();
    }

    @Override
    public final void onNegative() {
        // do nothing;
    }
}
