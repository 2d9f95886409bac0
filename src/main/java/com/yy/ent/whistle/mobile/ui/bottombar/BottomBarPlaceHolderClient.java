/*
 * EventBus client contract for the bar show and hide broadcasts; the two constants name the
 * callback methods that notifyClients invokes.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import com.yy.android.bass.core.CoreClient;

public interface BottomBarPlaceHolderClient extends CoreClient{
	public static String METHOD_ADD = "onAddBottomPlaceHolder";
	public static String METHOD_REMOVE = "onRemoveBottomPlaceHolder";
	
	public void onAddBottomPlaceHolder();
	public void onRemoveBottomPlaceHolder();
}
