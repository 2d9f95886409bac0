/*
 * Callback for clients that want to hear about network changes, passing both the previous and new
 * state.
 */
package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.core.CoreClient;

public interface IConnectivityClient extends CoreClient {
	/**
	 * Called when connectivity has changed
	 */
	void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState);
}
