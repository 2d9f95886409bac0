/*
 * Account settings screen that shows the avatar, nickname and username, with rows to edit the
 * nickname, change the avatar and log out. initParams creates the two callback objects, and
 * onActivityCreated then starts loader 0 with the first of them. loadUserDetails, showProgress and
 * hideProgress are package-visible and are not called in this file. An OK activity result that
 * carries a cropped image path restarts loader 1 with that path.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.a.a;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

/**
 * 账号设置页
 **/
public class AccountFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Loader ids: 0 reads the details and 1 uploads the avatar. They must differ so that
	 * restarting one does not replace the other.
	 */
	public static final int LOADER_ID_USER_DETAILS = 0;
	public static final int LOADER_ID_USER_UPLOAD = 1;
	// 列表容器
	private View nickLayout, avatarLayout;
	// 昵称和用户名显示
	private TextView nickText, userNameText;
	// 头像图片显示
	private ImageView avatarImg;
	// 退出登录按钮
	private View exitBtn;
	// Loader回调
	private d userDetailsLoaderCallback;
	private e updateLoaderCallback;
	private View progress;

	@Override
	protected void findViews(View root) {
		nickLayout = root.findViewById(R.id.nick_layout);
		avatarLayout = root.findViewById(R.id.avatar_layout);

		nickLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);

		nickText = (TextView) root.findViewById(R.id.nick_text);
		userNameText = (TextView) root.findViewById(R.id.username_text);
		avatarImg = (ImageView) root.findViewById(R.id.avatar_img);

		exitBtn = root.findViewById(R.id.exit_btn);
		progress = root.findViewById(R.id.loading);
		exitBtn.setOnClickListener(this);

	}

	@Override
	protected int getFragmentResource() {
		return R.layout.fragment_account;
	}

	@Override
	protected void initParams() {
		super.initParams();
		userDetailsLoaderCallback = new d(this, getActivity());
		updateLoaderCallback = new e(this, getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Relies on initParams having already created the callback; no args bundle is passed.
		initLoader(LOADER_ID_USER_DETAILS, null, userDetailsLoaderCallback);

	}

	/**
	 * A null entity leaves the views unchanged; otherwise the avatar is loaded with default_avatar
	 * as its fallback image.
	 */
	final void loadUserDetails(a userDetailsEntity) {
		if (userDetailsEntity != null) {
			com.yy.ent.whistle.mobile.utils.d.a(userDetailsEntity.a(),
					R.drawable.default_avatar, avatarImg);
			// 昵称和用户名的显示
			nickText.setText(userDetailsEntity.c());
			userNameText.setText(userDetailsEntity.b());
		}

	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		ErdActionBar customActionBar = new ErdActionBar(getActivity());
		customActionBar.a(R.string.account_setting);

		customActionBar.a(new a_2(this));
		return customActionBar;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nick_layout:
			// Passes the nickname currently on screen and the logged-in user's id.
			com.yy.ent.whistle.mobile.utils.j.b(getActivity(), nickText.getText().toString(), UserManager.getInstance().getUserId());
			break;
		case R.id.avatar_layout:
			showPhoto();
			break;
		case R.id.exit_btn:
			exitAccount();
			break;
		}
	}

	private void showPhoto() {
		TakePhotoDialog dialog = new TakePhotoDialog();
		// The dialog gets a listener built on this fragment and is shown under the tag
		// "upload_pic".
		dialog.a(new c(this));
		dialog.show(getFragmentManager(), "upload_pic");

	}

	private void exitAccount() {
		// Asks for confirmation before logging out; the handling is in the listener object passed
		// last.
		getDialogManager().a("确认退出账号", "退出", "取消", true,
				new b(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results are only logged together with their code.
		if (resultCode != Activity.RESULT_OK) {
			com.yy.android.yymusic.util.log.v.e(this, "return is not ok,resultCode=%d", resultCode);
		} else {
			// Only request codes 2010 and 2011 with non-null data are handled. The path comes from
			// the "portrait_clip_key" extra and is uploaded unless the string check on it returns
			// true.
			if (data != null
					&& (requestCode == 2010 || requestCode == 2011)) {
				String clipImagePath = data
						.getStringExtra("portrait_clip_key");
				if (!com.yy.android.yymusic.util.f.a.a(clipImagePath)) {
					uploadAvatar(clipImagePath);
				}
			}
		}
	}

	private void uploadAvatar(String avatarPath) {
		// Capacity 1 for the single "localPath" entry that the upload loader receives.
		Bundle extra = new Bundle(1);
		extra.putString("localPath", avatarPath);
		restartLoader(true, LOADER_ID_USER_UPLOAD, extra, updateLoaderCallback);
	}

	final void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	final void hideProgress() {
		progress.setVisibility(View.GONE);
	}

}
