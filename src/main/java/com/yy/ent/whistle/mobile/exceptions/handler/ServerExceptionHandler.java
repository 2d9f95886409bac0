/*
 * Handles server exceptions after the default handling, once isValid passes. An exception with
 * notifyPage set is broadcast to CommonFilterClient listeners as onNetworkError with code 1003.
 * Otherwise the subtype picks either an error dialog or a toast. Dialogs are posted through
 * ShowDialogTask with a ServerRetryClickListener that only dismisses them.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.common.CommonFilterClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.IllegalContentException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.ServerException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.UserForbiddenException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

@HandlesExceptions(value = { ServerException.class,
		UserForbiddenException.class, IllegalContentException.class })
public class ServerExceptionHandler extends DefaultExceptionHandler {

	// Only a BaseActivity context can show the dialog; any other context gets no feedback. Posting
	// through runOnUiThread keeps the dialog work on the UI thread whichever thread calls handle.
	private void showErrorDialog(final Context context, final String title,
			final String message) {
		if (context instanceof BaseActivity) {
			BaseActivity context2 = (BaseActivity) context;
			ServerRetryClickListener oklistener = new ServerRetryClickListener(this, context);
			
			context2.runOnUiThread(new ShowDialogTask(this,context2, title, message, oklistener));
		}
	}

	@Override
	public final void handle(Context context, AppException exception) {
		super.handle(context, exception);
		if (isValid(context, exception)) {
			if (exception instanceof ServerException) {
				ServerException e = (ServerException) exception;
				// notifyPage takes precedence over the subtype, so a UserForbiddenException with
				// the flag set shows no dialog.
				if (e.isNotifyPage()) {
					EventBus.notifyClients(CommonFilterClient.class,
							"onNetworkError",
							1003);
				} else {
					if (e instanceof UserForbiddenException) {
						showErrorDialog(context, null,
								context.getString(R.string.ExceptionHandler_UserForbiddenException_notice));
					} else if (e instanceof IllegalContentException) {
						showErrorDialog(context, context.getString(R.string.my_page_selected_content), context.getString(R.string.ExceptionHandler_IllegalContentException_notice));
					}else {
						ToastUtil.show(context, R.string.content_wrong);
					}
				}
			}
		}
	}
}
