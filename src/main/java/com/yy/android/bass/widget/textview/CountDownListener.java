/*
 * Declares no methods; CountDownTextView only stores an instance of it.
 */
package com.yy.android.bass.widget.textview;

public interface CountDownListener {
}
