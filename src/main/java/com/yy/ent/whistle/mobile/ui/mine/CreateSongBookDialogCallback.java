/*
 * Receives the title confirmed in the create dialog. For a non-null value it stores the value's
 * string form under "songBookName", restarts loader id 8 with the controller's create callback,
 * then dismisses the dialog. A null value keeps the dialog open.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.widget.dialog.OnTitleConfirmedListener;

final class CreateSongBookDialogCallback implements OnTitleConfirmedListener {
    final MySongBookController outer;

    CreateSongBookDialogCallback(MySongBookController outerThis) {
        this.outer = outerThis;
    }

    @Override
    public final void onTitleConfirmed(Object entity) {
        if (entity != null) {
            Bundle args = new Bundle(1);
            args.putString("songBookName", entity.toString());
            this.outer.loaderHost.restartLoader(true, 8, args, this.outer.createCallback);
            this.outer.songBookDialog.dismiss();
        }
    }
}
