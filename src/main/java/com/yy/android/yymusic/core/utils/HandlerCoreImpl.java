/*
 * Delivers core events to their clients on the Android main thread. invoke wraps the client class,
 * method name and arguments in a runnable and posts it to a Handler bound to the main Looper,
 * where EventBus.notifyClients runs later.
 */
package com.yy.android.yymusic.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.LooperHandler;

/**
 * For core which behaviors are finished in main thread.
 */
public class HandlerCoreImpl extends BaseCore implements CoreDispatcher {

	/**
	 * Bound to the main Looper, so every posted notification runs on the UI thread in the order it
	 * was posted.
	 */
	protected final Handler handler = new LooperHandler(Looper.getMainLooper());

	@Override
	public final void invoke(Class<? extends CoreClient> clientClass, String methodName, Object... args) {
		// Returns at once; clients are notified on a later main-thread loop, not inside this call.
		handler.post(new HandlerCoreRunnable(clientClass, methodName, args));
	}

	public static class HandlerCoreRunnable implements CoreClient, Runnable {

		Class<? extends CoreClient> mClientClass;
		String mMethodName;
		Object[] mArgs;

		/**
		 * Stores the arguments array as given; its contents are read only when run executes.
		 */
		protected HandlerCoreRunnable(Class<? extends CoreClient> clientClass, String methodName, Object... args) {
			mClientClass = clientClass;
			mMethodName = methodName;
			mArgs = args;
		}

		@Override
		public void run() {
			EventBus.notifyClients(mClientClass, mMethodName, mArgs);
		}

	}
}
