/*
 * Formats a millisecond duration as minutes and two-digit seconds in a TextView. Only display mode
 * 1 produces text; any other mode leaves the text untouched.
 */
package com.yy.android.bass.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {

	private final int secondsPerMinute = 60;

	private final int millisPerSecond = 1000;

	private final int millisPerUnit = 1000;

	private final int startValue = 0;

	private final int stepValue = 1;

	private int displayMode = 1;

	private CountDownListener countDownListener;

	public CountDownTextView(Context context) {
		super(context);
	}

	public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CountDownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCountDownListener(CountDownListener timeKeeperListener) {
		this.countDownListener = timeKeeperListener;
	}

	public void setTimeText(long time) {
		String limitString = "";
		switch (displayMode) {
		case 1:
			// The cast applies to time before dividing, so 125000 ms gives 125000 / 1000 / 60 = 2
			// minutes.
			int minutes = (int) time / millisPerUnit / secondsPerMinute;
			int minutesLength = ("" + minutes).length();
			// Writes every minute digit except the last, most significant first: 12 yields "1"
			// here and "2" below. Minutes are never zero-padded.
			for (int i = minutesLength - 1; i > 0; i--) {
				limitString = limitString + minutes
						/ (int) Math.pow(10.0D, (double) i) % 10;
			}
			limitString = limitString + minutes % 10 + ":";
			// The seconds left over, 125 - 2 * 60 = 5, are always written as two digits, giving
			// "2:05".
			int seconds = (int) (time / millisPerUnit - minutes
					* secondsPerMinute);
			limitString = limitString + seconds / 10 + seconds % 10;
			this.setText(limitString);
			break;
		default:
			break;
		}

	}

}
