package com.yy.android.bass.widget.textview;

/**
 * 定义手机返回键监听.
 */
public interface EditTextBackListener {
}
