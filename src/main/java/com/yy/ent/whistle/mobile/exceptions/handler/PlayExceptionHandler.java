/*
 * Handles play exceptions after the default handling. When isValid passes, it shows a network
 * dialog, a toast or nothing, may delete the record of a missing song, and then reports a
 * MusicPlay statistics event carrying the exception message. The handler shares dialogShown with
 * the two dialog listeners: it sets the flag after showing a dialog and the listeners clear it on
 * either button, so repeated exceptions keep at most one dialog open.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.MineSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NoPlayFocusException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.PlayException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

@HandlesExceptions(value = {PlayException.class, NoPlayFocusException.class, NotAllowPlayInMobileException.class, FileNotExistToPlayException.class})
public class PlayExceptionHandler extends DefaultExceptionHandler {

	// Package-private so that PlayAllowDialogListener and PlayDenyDialogListener can clear it.
	boolean dialogShown;

	@Override
	public final void handle(Context context, AppException exception) {
		super.handle(context, exception);
		if (isValid(context, exception)) {
			if (exception instanceof NotAllowPlayInMobileException
					&& ((NotAllowPlayInMobileException) exception)
							.isShowDialog()) {
				// The dialog needs a BaseActivity. For any other context, or while a dialog is
				// already open, the exception shows nothing but is still reported.
				if (context instanceof BaseActivity && !dialogShown) {
					// A joined channel gets the allow label and PlayAllowDialogListener, whose
					// negative button leaves the channel. Otherwise the dialog uses the quit label
					// and PlayDenyDialogListener.
					if (CoreManager.getCore(ChannelCore.class)
							.isJoinedChannel()) {
						showDialog(((BaseActivity) context),
								context.getString(R.string.dialog_network_notice_title),
								context.getString(R.string.dialog_network_notice_text),
								context.getString(R.string.dialog_network_allow_label),
								new PlayAllowDialogListener(this, context));
					} else {
						showDialog(((BaseActivity) context),
								context.getString(R.string.dialog_network_notice_title),
								context.getString(R.string.dialog_network_notice_text),
								context.getString(R.string.dialog_network_quit_label),
								new PlayDenyDialogListener(this, context));
					}
					dialogShown = true;
				}
			} else if (exception instanceof NoPlayFocusException) {
				// nothing to show
			} else if (exception instanceof FileNotExistToPlayException) {
				// The toast shows for every missing-file exception. The deletion below runs only
				// when the removal flag is set and a song is attached.
				ToastUtil.show(context, R.string.notify_no_source_content);
				FileNotExistToPlayException fileNotExist = (FileNotExistToPlayException) exception;
				if(fileNotExist.isShouldRemoveSongFromList()){
					PlaySong song = fileNotExist.getSong();
					if(song!=null){
							// The song's runtime type picks which manager deletes the record,
							// keyed by getPlaySongId. Any other PlaySong type is left alone.
							if(song instanceof LocalSongInfo){
								((LocalSongOps) DbManager.getInstance(LocalSongManager.class))
									.deleteLocalSong(song.getPlaySongId());
							}else if(song instanceof DownloadSongInfo){
									// DownloadSongManager removes a download record through deleteRecentSong.
									((MineSongDbApi) DbManager.getInstance(DownloadSongManager.class))
										.deleteRecentSong(song.getPlaySongId());
							}else if(song instanceof RecentlySongInfo){
									((RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class))
								.deleteRecentSong(song.getPlaySongId());
							}
						}
				}
			} else {
				// Reached by any other PlayException, including a NotAllowPlayInMobileException
				// whose isShowDialog is false.
				ToastUtil.show(context, R.string.notify_play_demand_failed);
			}
			// Runs for every exception that passed isValid, even NoPlayFocusException and a dialog
			// that was suppressed.
			CoreManager.getCore(StatisticsApi.class).reportEventRaw(
					UserManager.getInstance().getUid(), "MusicPlay", null,
					exception.getMessage(), null);
		}
	}


}
