/*
 * Builds the settings list and carries out each row's action. initView fills a SettingViewTypes
 * adapter with switch, countdown, hint and image rows, separated by spacers. Each toggle writes
 * SettingsConfig and its row together, then refreshes the adapter. onStart binds the player and,
 * when sleep-timer time remains, starts a countdown that updates the timer row in place; onStop
 * unbinds and cancels it. A change of download directory copies files with a FileCopyTask behind a
 * progress dialog, and the results of an upgrade check arrive through onAppUpgradeChanged.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.widget.textview.CountDownTextView;
import com.yy.android.yymusic.core.common.result.DownloadDir;
import com.yy.android.yymusic.core.settings.NetworkSettings;
import com.yy.android.yymusic.core.settings.PlaySettings;
import com.yy.android.yymusic.core.settings.SettingClient;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.settings.StorageConfig;
import com.yy.android.yymusic.framework.util.VersionUtil;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.Env;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.settings.items.CountdownSettingAdapter;
import com.yy.ent.whistle.mobile.ui.settings.items.HintSettingAdapter;
import com.yy.ent.whistle.mobile.ui.settings.items.ImageSettingAdapter;
import com.yy.ent.whistle.mobile.ui.settings.items.SettingAdapter;
import com.yy.ent.whistle.mobile.ui.settings.items.SettingItem;
import com.yy.ent.whistle.mobile.ui.settings.items.SettingViewHolder;
import com.yy.ent.whistle.mobile.ui.settings.items.SettingViewTypes;
import com.yy.ent.whistle.mobile.ui.settings.items.SubtitleSettingItem;
import com.yy.ent.whistle.mobile.ui.settings.items.SwitchSettingAdapter;
import com.yy.ent.whistle.mobile.upgrade.AppUpdateController;
import com.yy.ent.whistle.mobile.upgrade.AppUpgradeClient;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.file.FileCopyTask;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;
import com.yy.ent.whistle.mobile.widget.dialog.DetailsListDialog;
import com.yy.ent.whistle.mobile.widget.dialog.ProgressDialog;
import com.yy.ent.whistle.mobile.widget.dialog.SingleCheckedListDialog;
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogDetailsInfo;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements SettingClient,
		AppUpgradeClient {

	/**
	 * Ids given to each SettingItem; updateListItemPartly also treats TIME_STOP_INDEX as a list
	 * position, so adding rows above the timer row shifts which row it updates.
	 */
	public static final int WIFI_INDEX = 1;
	public static final int PLAY_INDEX = 2;
	public static final int DOWNLOAD_INDEX = 3;
	public static final int LOCK_SCREEN_INDEX = 5;
	public static final int TIME_STOP_INDEX = 6;
	public static final int CLEAN_INDEX = 9;
	public static final int DIR_INDEX = 8;
	public static final int ABOUT_INDEX = 11;
	public static final int FEEDBACK_INDEX = 13;
	public static final int CHECK_UPGRADE = 12;
	public static final int DEBUG_INDEX = 14;
	private ListView listView;
	SettingViewTypes adapter;
	SettingAdapter dirItem;
	/**
	 * Package-visible so TimeStopDialogListener can set its title after a new time is picked.
	 */
	SettingAdapter timeShutItem;
	private SettingAdapter playItem, downloadItem, lockScreenItem, wifiItem;

	/**
	 * Cache-cleaning progress, built in initParams to close itself after 20,000 ms, or earlier in
	 * onCleanCache.
	 */
	AutoDismissDialogHelper progressDialog;
	/**
	 * Shown by showMoveFileProgress while files are copied and closed by hideMoveFileProgress.
	 */
	ProgressDialog alertProgress;

	/**
	 * One callback shared by every row adapter, so every row's action goes through this object.
	 */
	private SettingMenuListener clickItemCallback = new SettingMenuListener(
			this, (byte) 0);
	/**
	 * Token from PlayerController.bind in onStart, handed back to unbind in onStop.
	 */
	private DownloadServiceBinder mToken;

	/**
	 * At most one timer runs, because initCountDownStop cancels the previous one before starting
	 * another.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Kept so that onDestroy can cancel a copy that is still running.
	 */
	private FileCopyTask moveFileTask;

	private HintSettingAdapter checkUpgradeItem;

	private void cancelMoveFile() {
		if (moveFileTask != null && !moveFileTask.isCancelled()) {
			moveFileTask.cancel(true);
		}
	}

	/** 修改下载开关 */
	final void changeDownload() {
		// The new value is the inverse of the row's state, not of the stored config, so the row
		// and the config must always be written together as below; a checked row gives false.
		boolean isAccess = !downloadItem.isChecked();
		SettingsConfig.INSTANCE.putDownloadNetXg(isAccess);
		downloadItem.setChecked(isAccess);
		adapter.notifyDataSetChanged();
	}

	/** 修改锁屏开关 */
	final void changeLockScreen() {
		boolean isLockScreen = !lockScreenItem.isChecked();
		SettingsConfig.INSTANCE.putScreenLock(isLockScreen);
		lockScreenItem.setChecked(isLockScreen);
		adapter.notifyDataSetChanged();
	}

	/** 修改播放开关 */
	final void changePlay() {
		boolean isAccess = !playItem.isChecked();
		SettingsConfig.INSTANCE.putPlayNetXg(isAccess);
		playItem.setChecked(isAccess);
		adapter.notifyDataSetChanged();
	}

	/** 修改仅在wifi下的开关 */
	final void changeWifi() {
		// Turning wifi-only on disables the play and download switches, and turning it off enables
		// both, as defineListData does. The stored play and download values are not written.
		boolean isAccessWifi = !wifiItem.isChecked();
		SettingsConfig.INSTANCE.putWifiAccessOnly(isAccessWifi);
		wifiItem.setChecked(isAccessWifi);
		playItem.setItemEnabled(isAccessWifi ? false : true);
		downloadItem.setItemEnabled(isAccessWifi ? false : true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 检查更新
	 */
	final void checkUpgrade() {
		// The progress dialog stays up until updateUpgradeItem reports no upgrade or hideStatus
		// runs.
		getBaseActivity().getDialogManager().showProgress(
				getString(R.string.check_upgrading));
		AppUpdateController.getInstance(getBaseActivity()).checkForUpdate();
	}

	/**
	 * 清除缓存
	 */
	final void cleanCache() {
		getDialogManager().showConfirmDialog(getString(R.string.settings_hint),
				getString(R.string.dialog_clean_cache_hint),
				getString(R.string.stop_sure), false,
				new DownloadDirDialogListener(this));
	}

	/**
	 * 显示确认更换下载目录的对话框
	 */
	final void confirmResetDownloadDir(final String oldName,
			final String newName, final int index) {
		// The names and index travel with the listener, which acts only if the user confirms.
		getDialogManager().showConfirmDialog(
				getString(R.string.made_sure_reset_dir),
				getString(R.string.dialog_str_download_dir),
				getString(R.string.str_sure), false,
				new ResetDirConfirmListener(this, oldName, newName, index));

	}

	private static List<DialogDetailsInfo> convert2DialogDetailsList(
			List<DownloadDir> data) {
		List<DialogDetailsInfo> resultList;

		// Null or empty input gives an empty list, never null; otherwise one entry per directory,
		// in the same order, sized exactly.
		if (data != null && data.size() > 0) {
			int count = data.size();
			resultList = new ArrayList<DialogDetailsInfo>(count);
			for (DownloadDir d : data) {
				resultList.add(new DialogDetailsInfo(d));
			}
		} else {
			resultList = new ArrayList<DialogDetailsInfo>(0);
		}

		return resultList;
	}

	/**
	 * 初始化设置列表
	 */
	private void defineListData() {

		// A fresh adapter on each call; the order of addItem calls is the display order.
		adapter = new SettingViewTypes();
		adapter.addItem(SpacerListAdapter.create(getActivity(), 4,
				R.dimen.list_spacer_height));

		SettingItem item = new SettingItem(getString(R.string.download_setting),
				getString(R.string.download_setting_summary),
				NetworkSettings.wifiAccessOnly, WIFI_INDEX);
		wifiItem = new SwitchSettingAdapter(getActivity(), item,
				clickItemCallback);
		adapter.addItem(wifiItem);

		item = new SettingItem(getString(R.string.play_setting), null,
				NetworkSettings.playNetXg, PLAY_INDEX);
		// The play and download switches start disabled while wifi-only is on, matching what
		// changeWifi does later.
		item.setEnabled(!NetworkSettings.wifiAccessOnly);
		playItem = new SwitchSettingAdapter(getActivity(), item,
				clickItemCallback);
		adapter.addItem(playItem);

		item = new SettingItem(getString(R.string.download_new), null,
				NetworkSettings.downloadNetXg, DOWNLOAD_INDEX);
		item.setEnabled(!NetworkSettings.wifiAccessOnly);
		downloadItem = new SwitchSettingAdapter(getActivity(), item,
				clickItemCallback);
		adapter.addItem(downloadItem);

		adapter.addItem(SpacerListAdapter.create(getActivity(), 4,
				R.dimen.list_spacer_height));

		item = new SettingItem(getString(R.string.lock_screen), null,
				PlaySettings.lockScreenShown, LOCK_SCREEN_INDEX);
		lockScreenItem = new SwitchSettingAdapter(getActivity(), item,
				clickItemCallback);
		adapter.addItem(lockScreenItem);

		item = new SettingItem(getString(R.string.time_stop), null,
				SettingsConfig.INSTANCE.getTimeStopTitle(), TIME_STOP_INDEX);
		// updateListItemPartly expects this row's accessory to hold a CountDownTextView while time
		// remains.
		timeShutItem = new CountdownSettingAdapter(getActivity(), 0, item,
				clickItemCallback);
		adapter.addItem(timeShutItem);

		adapter.addItem(SpacerListAdapter.create(getActivity(), 4,
				R.dimen.list_spacer_height));

		item = new SettingItem(getString(R.string.download_storage), null,
				StorageConfig.getSdCardName(), DIR_INDEX);
		dirItem = new CountdownSettingAdapter(getActivity(), 0, item,
				clickItemCallback);
		adapter.addItem(dirItem);

		item = new SettingItem(getString(R.string.item_settings_clean), null,
				"", CLEAN_INDEX);
		adapter.addItem(new SettingAdapter(getActivity(), 0, item,
				clickItemCallback));

		adapter.addItem(SpacerListAdapter.create(getActivity(), 4,
				R.dimen.list_spacer_height));

		// The subtitle is the new-version text from getFlag, or null when there is no update.
		SubtitleSettingItem subItem = new SubtitleSettingItem(
				getString(R.string.check_for_upgitem), getFlag(),
				VersionUtil.getVersionName(getActivity()));
		checkUpgradeItem = new HintSettingAdapter(getActivity(), subItem,
				clickItemCallback);
		adapter.addItem(checkUpgradeItem);

		item = new SettingItem(getString(R.string.item_settings_about), null,
				"", ABOUT_INDEX);
		adapter.addItem(new ImageSettingAdapter(getActivity(), item,
				clickItemCallback));
		item = new SettingItem(getString(R.string.title_feedback), null, "",
				FEEDBACK_INDEX);
		adapter.addItem(new ImageSettingAdapter(getActivity(), item,
				clickItemCallback));

		// The debug row is added only outside the product environment.
		if (!Env.isProduct()) {
			item = new SettingItem(getString(R.string.debug_room), null, "",
					DEBUG_INDEX);
			adapter.addItem(new ImageSettingAdapter(getActivity(), item,
					clickItemCallback));
		}
		// listView must already be set by findViews, or this throws.
		listView.setAdapter(adapter);
	}

	private String getFlag() {
		if (AppUpdateController.getInstance(getBaseActivity()).hasNewVersion()) {
			return getString(R.string.has_new_version);
		}
		return null;
	}

	final void hideMoveFileProgress() {
		// The isAdded check skips a dialog that was never shown or is already gone; the state-loss
		// variant lets the dismiss run even after the fragment's state is saved.
		if (alertProgress != null && alertProgress.isAdded()) {
			alertProgress.dismissAllowingStateLoss();
		}
	}

	/**
	 * 开始定时停止
	 */
	private void initCountDownStop(long remainTime) {
		// Cancelling first stops two timers from updating the same row.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (remainTime > 0) {
			countDownTimer = new ListItemCountdownTimer(this, remainTime)
					.start();
		} else {
			// With no time left no timer starts, and the row goes back to the configured title.
			updateListItemPartly(TIME_STOP_INDEX, 0);
		}
	}

	/**
	 * 设置定时停止时间
	 */
	private void initTimeString(long remainTime) {
		// Formats through a throwaway CountDownTextView so the title uses the same format as the
		// live countdown; zero or negative leaves the title unchanged.
		if (remainTime > 0) {
			CountDownTextView countDown = new CountDownTextView(getActivity());
			countDown.setTimeText(remainTime);
			timeShutItem.setTitle(countDown.getText().toString());
			adapter.notifyDataSetChanged();
		}
	}

	/** 通知定时停止播放 */
	final void notifyTimeStopSetting() {

		// Without a bound play service nothing starts, but the title set by the caller remains.
		if (PlayerController.playService != null) {
			PlayerController.playService.startCountDownStop();
			// Minutes to milliseconds: 30 minutes gives 1,800,000 ms.
			initCountDownStop(PlaySettings.timeStopMinutes * 60000L);

		}
	}

	/**
	 * Stores the index and the path together so the two stay in step.
	 */
	final void resetConfig(final int dirIndex, final String dir) {
		SettingsConfig.INSTANCE.putDownloadDirIndex(dirIndex);
		SettingsConfig.INSTANCE.putDownloadDir(dir);
	}

	/** 把oldName下的文件移动到newName下在改变toBeDir的值 */
	final void resetDownloadDir(final String oldName, final String newName,
			final int toBeDir) {
		showMoveFileProgress();
		// The source is resolved with this flag and the destination with its inverse, so with
		// index 0 the source uses true and the destination false.
		boolean isExternalE = StorageConfig.downloadDirIndex == 0;
		moveFileTask = new FileCopyTask(FileUtils.getDownloadDir(oldName, isExternalE),
				FileUtils.getDownloadDir(newName, !isExternalE),
				new ResetDownloadDirListener(this, toBeDir, newName));
		// Runs the copy; ResetDownloadDirListener gets toBeDir and newName to finish the switch
		// when it ends.
		moveFileTask.execute(getActivity());
	}

	/**
	 * 选择下载路径
	 */
	final void setDownloadDir() {
		// The directory cannot change while a download is active; the user only gets a toast.
		if (DownloadServiceManager.service != null
				&& DownloadServiceManager.service.state.active) {
			ToastUtil.show(getActivity(),
					R.string.hint_no_reset_dir_for_download);
			return;
		}
		final List<DownloadDir> dirs = SettingsConfig.INSTANCE
				.getDownloadDirs();

		// The dialog opens with the current directory checked.
		int checked = StorageConfig.downloadDirIndex;
		DetailsListDialog dialog = DetailsListDialog.newInstance(checked,
				convert2DialogDetailsList(dirs));
		// The dialog rows were built from dirs in the same order, so a picked index maps straight
		// into this list.
		dialog.setListener(new DownloadDirChoiceListener(this, dirs));
		if (!dialog.isAdded()) {
			dialog.show(getFragmentManager(), "");
		}
	}

	/**
	 * 选择定时停止播放时间
	 */
	final void setTimingStop() {
		// The dialog opens with the stored time-stop choice checked.
		int index = SettingsConfig.getTimeStopIndex();
		SingleCheckedListDialog dialog = SingleCheckedListDialog.newInstance(index,
				SettingsConfig.getTimeTitleList());
		dialog.setRowCheckedListener(new TimeStopDialogListener(this,
				dialog));

		if (!dialog.isAdded()) {
			dialog.show(getFragmentManager(), "");
		}
	}

	private void showMoveFileProgress() {

		// Each call builds a new dialog and replaces the reference, so hideMoveFileProgress closes
		// only the latest one.
		alertProgress = ProgressDialog
				.newInstance(getString(R.string.wait_for_moving_file),
						getString(R.string.replace_download_dir));

		if (!alertProgress.isAdded()) {
			alertProgress.show(getFragmentManager(), "");
		}

	}

	final void toAbout() {
		AppNavigator.openAboutUs(getActivity());
	}

	final void toDebugRoom() {
		AppNavigator.openLaboratoryRoom(getActivity());
	}

	/**
	 * 跳转到反馈
	 */
	final void toFeedback() {
		AppNavigator.openFeedback(getActivity(), "setting", "KEY_TYPE_FEEDBACK");
	}

	/**
	 * 刷新某个listview的某条item里面的某个值
	 */
	final void updateListItemPartly(int position, long millis) {

		// Only visible rows have a child view, and getChildAt counts from the first visible row:
		// first 3 and position 6 give child 3. Rows off screen are skipped.
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		if (position >= first && position <= last) {
			View view = listView.getChildAt(position - first);
			if (view.getTag() instanceof SettingViewHolder) {
				SettingViewHolder holder = (SettingViewHolder) view.getTag();
				// Positive millis format the countdown and also store it as the title, so a
				// rebuilt row shows the same text; otherwise the configured title comes back.
				if (millis > 0) {
					CountDownTextView countDown = (CountDownTextView) holder.accessoryContainer
							.getChildAt(0);
					countDown.setTimeText(millis);
					timeShutItem.setTitle(countDown.getText().toString());
				} else {

					TextView textView = (TextView) holder.accessoryContainer
							.getChildAt(0);
					textView.setText(SettingsConfig.INSTANCE
							.getTimeStopTitle());
				}
			}
		}
	}

	private void updateUpgradeItem(boolean hasUpgrade) {
		// A null subtitle clears the new-version flag.
		String subtitle = hasUpgrade ? getString(R.string.has_new_version) : null;
		checkUpgradeItem.setSubtitle(subtitle);
		adapter.notifyDataSetChanged();
		// Only the no-upgrade case closes the progress dialog and shows a toast here.
		if (!hasUpgrade) {
			getBaseActivity().getDialogManager().dismiss();
			ToastUtil.show(getActivity(), R.string.no_upgrade);
		}
	}

	@Override
	protected void findViews(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.setting_listview);
	}

	@Override
	public void hideStatus() {
		super.hideStatus();
		// Also closes whatever the activity's dialog manager is showing, such as the upgrade-check
		// progress.
		getBaseActivity().getDialogManager().dismiss();
	}

	@Override
	protected void initParams() {
		progressDialog = new AutoDismissDialogHelper(getActivity(),
				getString(R.string.wait_for_clean_cache), 20 * 1000);
	}

	@Override
	protected void initView() {

		listView.setOnItemClickListener(new SettingItemClickListener(this));

		defineListData();

	}

	@Override
	public void onAppUpgradeChanged(boolean available) {
		updateUpgradeItem(available);
	}

	@Override
	public void onCleanCache() {
		progressDialog.dismissDialog();
		toast(R.string.clean_cache_finish);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Storage is set up in onCreate, before the list reads StorageConfig for the directory
		// row.
		SettingsConfig.INSTANCE.initStorage();
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		ErdActionBar bar = new ErdActionBar(getActivity());
		bar.showTitle(R.string.title_settings);
		bar.setActionListener(new SettingBackListener(this));
		return bar;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops an unfinished file copy once the fragment is destroyed.
		cancelMoveFile();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The update controller is released together with the view it updates.
		AppUpdateController.getInstance(getBaseActivity()).release();
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_settings;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each registration here has a matching unregistration in onStop.
		registerDownload();
		EventBus.register(this);
		this.mToken = PlayerController.bind(getActivity());
		// When the play service is already available, its remaining time starts the countdown and
		// sets the row title.
		if (PlayerController.playService != null) {
			long remainTime = PlayerController.playService
					.getRemainMilliSeconds();
			initCountDownStop(remainTime);
			initTimeString(remainTime);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		unRegisterDownload();
		EventBus.unregister(this);
		// Unbinding happens only when the play service is non-null.
		if (PlayerController.playService != null) {
			PlayerController.unbind(this.mToken);
		}
		// Stops the countdown so the row is not updated while the fragment is stopped.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

}
