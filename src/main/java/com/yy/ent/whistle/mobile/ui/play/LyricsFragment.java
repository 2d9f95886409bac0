/*
 * Shows the current song's lyrics in a LyricScrollView through a LyricController created in
 * findViews. It binds to the player service once the activity is created and unbinds in onDestroy.
 * The controller is paused and resumed along with the fragment's own lifecycle. When the page is
 * selected, it requests lyrics if no lyric view exists yet; otherwise it syncs the controller to
 * the service's playback position. A finished seek-bar drag also moves the lyrics to the bar's
 * progress.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricController;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricScrollView;

public class LyricsFragment extends BaseFragment implements ServiceConnection,
		SeekBar.OnSeekBarChangeListener {

	private LyricController mLyricManager;

	private DownloadServiceBinder mPlayServiceToken;

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_lyrics;
	}

	@Override
	protected void findViews(View rootView) {
		LyricScrollView lyricScrollView = (LyricScrollView) rootView
				.findViewById(R.id.lyric_scroll_view);
		mLyricManager = new LyricController(lyricScrollView);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The returned token is kept because unbind needs it in onDestroy.
		mPlayServiceToken = PlayerController
				.bindWithConnection(getActivity(), this);
	}

	@Override
	public void onDestroy() {

		mLyricManager.release();

		PlayerController.unbind(mPlayServiceToken);

		Logger2.info(this, "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean isShowBottomBar() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();

		mLyricManager.pause();
	}

	@Override
	public void onResume() {
		super.onResume();

		mLyricManager.resume();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only the position where the drag ends is applied; progress changes during the drag do
		// nothing in onProgressChanged.
		mLyricManager.updatePlayTime(seekBar.getProgress(), true);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	@Override
	public void onPageScrollComplete(int state) {

	}

	@Override
	public void onSelected(int position) {
		updateLyric();
	}

	@Override
	public void onUnSelected(int position) {

	}

	@Override
	public void setPosition(int position) {

	}

	private void updateLyric() {
		// The controller is null until findViews runs, so a selection before then is ignored.
		if (mLyricManager != null) {
			if (!mLyricManager.hasLyricView()) {
				mLyricManager.requestLyric();
			} else if (PlayerController.playService != null) {
				mLyricManager.updatePlayTime(
						PlayerController.playService.position(), true);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		Logger2.info(this, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger2.info(this, "onStop");
	}

}
