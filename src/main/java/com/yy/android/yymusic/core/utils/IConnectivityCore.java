/*
 * Connectivity component whose ConnectivityState enum names the four network states clients
 * receive.
 */
package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.core.CoreComponent;

public interface IConnectivityCore extends CoreComponent {

	enum ConnectivityState {
		NetworkUnavailable, ConnectedViaMobile, ConnectedViaWifi, ConnectedViaOther
	}

}
