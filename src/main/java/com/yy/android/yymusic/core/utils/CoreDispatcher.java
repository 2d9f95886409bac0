package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;

/**
 * In HandlerCoreImpl, delivery is asynchronous on the main thread.
 */
public interface CoreDispatcher extends CoreComponent {
	/**
	 * Invokes the named method with the given arguments on the clients of the given class.
	 *
	 * @param cls
	 *            {@link com.yy.android.bass.core.CoreClient CoreClient}
	 * @param methodName
	 * @param args
	 */
	void invoke(Class<? extends CoreClient> cls, String methodName, Object... args);
}
