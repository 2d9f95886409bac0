/*
 * Thrown when audio focus is not obtained; its message is fixed to the class name.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 未获得音频焦点，无法播放。PlayExceptionHandler 只做统计，不提示用户。
 */
public class NoPlayFocusException extends AppException {

	private static final long serialVersionUID = 1L;

	public NoPlayFocusException() {
		super("NoPlayFocusException");
	}

}
