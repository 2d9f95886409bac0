/*
 * Dialog callbacks that PlayExceptionHandler uses when a channel is joined. Either button
 * dismisses the dialog and resets the owner's dialogShown flag; without that reset the handler
 * never shows the dialog again. The positive button also stores true through putPlayNetXg. The
 * negative button shows a toast and leaves the channel. The context must be a BaseActivity, which
 * the handler checks before creating this listener.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class PlayAllowDialogListener implements DialogActionListener {
	final PlayExceptionHandler owner;
	final Context context;


	PlayAllowDialogListener(final PlayExceptionHandler owner, final Context context){
		this.owner=owner;
		this.context=context;
	}

	@Override
	public final void onNegative() {
		PlayExceptionHandler.dismissDialog((BaseActivity) context);
		owner.dialogShown = false;
		try {
			ToastUtil.show(context, context.getResources()
					.getString(R.string.notify_exit_voice_channel));
			// Only one of the two exits runs: the signal is turned off if it is on, otherwise the
			// current channel is quit. A CoreException from either is logged and swallowed, so the
			// dialog is already closed even when quitting fails.
			if (CoreManager.getCore(MyRoomCore.class)
					.isSignalOn())// 通讯未关闭
			{
				CoreManager.getCore(MyRoomCore.class).signalOff();
			} else {
				CoreManager.getCore(ChannelCore.class).quitCurrent();
			}
		} catch (CoreException e) {
			Logger2.error(owner, "quit channel failed", e);
		}
	}

	@Override
	public final void onPositive() {
		SettingsConfig.INSTANCE.putPlayNetXg(true);
		PlayExceptionHandler.dismissDialog((BaseActivity) context);
		owner.dialogShown = false;
	}
	
}
