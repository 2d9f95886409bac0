/*
 * Click listener for the server error dialog whose only action is to dismiss the dialog on its
 * context. That context must be a BaseActivity, or the cast fails.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;
import android.view.View;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

final class ServerRetryClickListener implements View.OnClickListener {
	final ServerExceptionHandler owner;
	final Context context;


	ServerRetryClickListener(final ServerExceptionHandler owner,final Context context){
		this.owner=owner;
		this.context=context;
	}
	
	@Override
	public final void onClick(View v) {
		ServerExceptionHandler.dismissDialog((BaseActivity) context);
	}
	
}
