/*
 * Dialog callbacks that PlayExceptionHandler uses when no channel is joined. Both buttons dismiss
 * the dialog and clear the owner's dialogShown flag so a later exception can show it again. Only
 * the positive button also stores true through putPlayNetXg.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class PlayDenyDialogListener implements DialogActionListener {
	final PlayExceptionHandler owner;
	final Context context;


	PlayDenyDialogListener(final PlayExceptionHandler owner, final Context context){
		this.owner=owner;
		this.context=context;
	}
	
	@Override
	public final void onNegative() {
		PlayExceptionHandler.dismissDialog((BaseActivity)context);
		owner.dialogShown=false;
	}

	@Override
	public final void onPositive() {
		SettingsConfig.INSTANCE.putPlayNetXg(true);
		PlayExceptionHandler.dismissDialog((BaseActivity)context);
		owner.dialogShown=false;
	}
	
}
