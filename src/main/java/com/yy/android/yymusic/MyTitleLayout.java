/*
 * Builds a horizontal title bar of fixed height with three text views side by side: a "取消" label
 * on the left, a larger centred title, and a bold label on the right.
 */
package com.yy.android.yymusic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.utils.R;

public class MyTitleLayout extends LinearLayout
{
	private TextView cancelText;
	private TextView rightText;
	private TextView titleText;

	public MyTitleLayout(Context context)
	{
		super(context);
		this.setOrientation(HORIZONTAL);
		
		
		// The 50 is in density-independent units, and the ShareSDK helper turns it into pixels so
		// the bar keeps the same physical height on different screens.
		int heightPixel = R.dipToPx(this.getContext(), 50);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, heightPixel);
		setLayoutParams(params);
		
		
		//取消
		cancelText = new TextView(context);
		cancelText.setTextSize(20);
		cancelText.setText("取消");
		cancelText.setGravity(Gravity.LEFT);
		LayoutParams cancelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// All three widths are wrap-content, so the weights 3, 1 and 3 share out only the leftover
		// row width, and each side label gets three times the title's extra space.
		cancelParams.weight = 3;
		addView(cancelText, cancelParams);
		
		//标题
		titleText = new TextView(context);
		titleText.setTextSize(23);
		titleText.setGravity(Gravity.CENTER);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.weight = 1;
		addView(titleText, titleParams);
		
		//右
		rightText = new TextView(context);
		rightText.setTextSize(20);
		rightText.setGravity(Gravity.RIGHT);
		rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		LayoutParams sureParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sureParams.weight = 3;
		addView(rightText, sureParams);
		
	}

}
