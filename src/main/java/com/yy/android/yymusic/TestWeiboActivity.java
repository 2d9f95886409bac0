/*
 * A test screen that wires five buttons to their own listener objects, each given this activity,
 * and then starts ShareSDK through the shared model.
 */
package com.yy.android.yymusic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yy.android.bass.util.log.Logger2;

public class TestWeiboActivity extends Activity implements View.OnClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_weibo);
		
		findViewById(R.id.b_test_one).setOnClickListener(new ButtonClickListenerOne(this));
		findViewById(R.id.b_test_two).setOnClickListener(new ButtonClickListenerTwo(this));
		findViewById(R.id.b_test_three).setOnClickListener(new ButtonClickListenerThree(this));
		findViewById(R.id.b_test_four).setOnClickListener(new ButtonClickListenerFour(this));
		findViewById(R.id.b_test_five).setOnClickListener(new ButtonClickListenerFive(this));
		
		ShareSDKModel.getInstance().init(this);
	}

	/**
	 * This only logs. The five buttons get their own listeners, so this runs only for views that
	 * register the activity itself as their listener.
	 */
	@Override
	public void onClick(View v)
	{
		Logger2.e(this, "on click event.");
	}
}
