/*
 * Click listener that lazily builds one CreateSongBookDialog per controller, wiring its confirm
 * callback only on first creation, and shows it under the tag "create_song_book" once the login
 * check passes. The controller's context is cast to Activity and BaseActivity, so it must be a
 * BaseActivity.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.app.Activity;
import android.view.View;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.widget.dialog.CreateSongBookDialog;

final class CreateSongBookClickListener implements View.OnClickListener {
    final MySongBookController outer;

    CreateSongBookClickListener(MySongBookController outerThis) {
        this.outer = outerThis;
    }

    @Override
    public final void onClick(View v) {
        if (this.outer.songBookDialog == null) {
            this.outer.songBookDialog = CreateSongBookDialog.newInstance();
            this.outer.songBookDialog.setListener(new CreateSongBookDialogCallback(outer));
        }
        if (AccessChecks.ensureLoggedIn((Activity) this.outer.context)) {
            this.outer.songBookDialog.show(((BaseActivity) this.outer.context).getSupportFragmentManager(), "create_song_book");
        }
    }
}
