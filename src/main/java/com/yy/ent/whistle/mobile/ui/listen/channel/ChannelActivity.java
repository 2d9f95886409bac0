package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class ChannelActivity extends BaseActivity {
	public static final String TAG_KEY = "TAG_KEY";
	public static final String TAG_SERVICE = "TAG_SERVICE";
	public static final String ROOM_KEY = "ROOM_KEY";
	public static final String ROOM_ID_KEY = "ROOM_ID_KEY";

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// ChannelFragment reads ROOM_KEY, or ROOM_ID_KEY when no room is given, from its
		// arguments. TAG_SERVICE under TAG_KEY opens the service channel instead.
		if (TAG_SERVICE.equals(getIntent().getStringExtra(TAG_KEY))) {
			attachFragment(ChannelServiceFragment.class.getName());
		} else {
			attachFragment(ChannelFragment.class.getName());
		}
	}

	@Override
	protected boolean isSwipeEnable() {
		return false;
	}
}
