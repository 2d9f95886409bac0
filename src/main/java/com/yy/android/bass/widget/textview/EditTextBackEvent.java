/*
 * Reports the back key to a listener, with the field's current text. The key is caught while the
 * view handles keys ahead of the input method.
 */
package com.yy.android.bass.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 监听EditText手机返回键事件.
 */
public class EditTextBackEvent extends EditText {

	private EditTextBackListener backListener;

	public EditTextBackEvent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EditTextBackEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextBackEvent(Context context) {
		super(context);
	}

	/**
	 * 返回键监听.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the key release is reported, so one back press calls the listener once. The event
		// is then handed to dispatchKeyEvent, and its result is returned.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
			backListener.onImeBack(this, getText().toString());
		}
		return super.dispatchKeyEvent(event);
	}
	/**
	 * 设置自己的键盘监听器.
	 */
	public void setOnEditTextImeBackListener(EditTextBackListener backListener) {
		this.backListener = backListener;
	}
}
