package com.yy.android.bass.widget.textview;

/**
 * 定义手机返回键监听.
 */
public interface EditTextBackListener {

	/**
	 * The back key was released while the keyboard was up; text is the field's text.
	 */
	void onImeBack(EditTextBackEvent view, String text);
}
