/*
 * Shows a fixed loading toast using the context of the given MyRoomCoreImpl.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.ToastUtil;

final class ShowLoadingToastRunnable implements Runnable {
	final MyRoomCoreImpl myRoomCore;

	ShowLoadingToastRunnable(MyRoomCoreImpl myroomcoreimpl) {
		myRoomCore = myroomcoreimpl;
	}

	@Override
	public final void run() {
		ToastUtil.show(myRoomCore.getContext(), "数据尚在准备中..");
	}
}
