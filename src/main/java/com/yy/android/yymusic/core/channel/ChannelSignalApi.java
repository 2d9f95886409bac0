/*
 * Declares the calls that tell the signalling channel its owner went live, left, or needs
 * resetting; each may throw CoreException.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;

/**
 * @功能描述：信令云频道接口
 *
 */
public interface ChannelSignalApi extends CoreComponent {

	/**
	 * 通知信令云频道主人开播了
	 */
	void signalOnChannel() throws CoreException;

	/**
	 * 通知信令云退出频道
	 */
	void signalOffChannel() throws CoreException;

	void resetChannel() throws CoreException;
}
