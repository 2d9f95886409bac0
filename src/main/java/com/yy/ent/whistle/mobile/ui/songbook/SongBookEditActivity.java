/*
 * Hosts the song book editing screen by placing a SongBookEditFragment into the content container.
 * The launching intent's extras are passed to that fragment as its arguments.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Intent;
import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 编辑歌单页
 * 
 */
public class SongBookEditActivity extends BaseActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_song_book_edit_activity);
		// When state is restored, the fragment manager re-creates the fragment added earlier, so
		// adding one again here would stack a duplicate.
		if (savedInstanceState == null) {
			SongBookEditFragment fragment = new SongBookEditFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, fragment).commit();
		}
	}

}
