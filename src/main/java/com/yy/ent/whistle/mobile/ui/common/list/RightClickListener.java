/*
 * Receives clicks on a category view's right container and is passed that container.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;

public interface RightClickListener {
	public void onRightClick(View right);
}
