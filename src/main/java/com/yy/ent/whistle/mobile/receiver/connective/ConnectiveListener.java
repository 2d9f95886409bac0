/*
 * Callbacks that ConnectiveCheckTask sends to registered listeners when the network type changes.
 */
package com.yy.ent.whistle.mobile.receiver.connective;

public interface ConnectiveListener {
	public void change2NoConnection();
	public void connectNet();
	
}
