/*
 * Adds the transition callbacks that ConnectiveCheckTask calls only on listeners of this type.
 */
package com.yy.ent.whistle.mobile.receiver.connective;

public interface WifiMobileListener extends ConnectiveListener {
	public void wifiChange2MobileData();
	public void mobileDataChange2Wifi();
	public void connectiveMobileData();
	public void connectiveWifi();
}
