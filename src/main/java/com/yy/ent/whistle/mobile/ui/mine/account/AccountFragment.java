/*
 * Shows the signed-in user's avatar and nick, which loader 0 loads through UserDetailsCallback
 * into loadUserDetails. Tapping the avatar opens TakePhotoDialog. The resulting image path comes
 * back in onActivityResult and is uploaded by loader 1. Other rows open nick editing or binding
 * settings, and the exit button asks for confirmation through LogoutDialogListener. showProgress
 * and hideProgress are package-private and are not called within this class.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

/**
 * 我的帐号管理，可编辑头像，帐号设置
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Loader ids. The calls below pass the literals 0 and 1 rather than these constants.
     */
    public static final int LOADER_ID_USER_DETAILS = 0;
    public static final int LOADER_ID_USER_UPLOAD = 1;
    private ImageView avatarImg;
    private View avatarLayout;
    private View bindSettingsLayout;
    private View exitBtn;
    private View nickLayout;
    private TextView nickText;
    private View progress;
    private UserInfoUpdateCallback updateLoaderCallback;
    private UserDetailsCallback userDetailsLoaderCallback;

    private void enterBindSettings() {
        AppNavigator.openAccountBind(getBaseActivity());
    }

    private void exitAccount() {
        getDialogManager().showConfirmDialog("确认退出账号", "退出", "取消", true, new LogoutDialogListener(this));
    }

    final void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    final void loadUserDetails(UserInfo userDetails) {
        // A null result leaves the current avatar and nick unchanged.
        if (userDetails != null) {
            ImageLoaders.displayImage(userDetails.getAvatar(), R.drawable.default_profile_avatar, avatarImg);
            nickText.setText(userDetails.getNickName());
        }
    }

    private void showPhoto() {
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog();
        takePhotoDialog.setChoiceListener(new AvatarSourceListener(this));
        takePhotoDialog.show(getFragmentManager(), "upload_pic");
    }

    final void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void uploadAvatar(String picPath) {
        // The path goes to loader 1 under the key localPath; each upload restarts that loader with
        // a new bundle.
        Bundle bundle = new Bundle(1);
        bundle.putString("localPath", picPath);
        restartLoader(true, 1, bundle, updateLoaderCallback);
    }

    @Override
    protected void findViews(View root) {
        // The four clickable views all share this fragment as their listener, and onClick tells
        // them apart by view id.
        nickLayout = root.findViewById(R.id.layout_nick);
        avatarLayout = root.findViewById(R.id.layout_avatar);
        bindSettingsLayout = root.findViewById(R.id.layout_bind_setting_item);
        nickLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        bindSettingsLayout.setOnClickListener(this);
        nickText = (TextView) root.findViewById(R.id.text_nick_value);
        avatarImg = (ImageView) root.findViewById(R.id.img_avatar_value);
        exitBtn = root.findViewById(R.id.btn_exit_account);
        progress = root.findViewById(R.id.loading_view);
        exitBtn.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        this.userDetailsLoaderCallback = new UserDetailsCallback(this, getActivity());
        this.updateLoaderCallback = new UserInfoUpdateCallback(this, getActivity());
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result, cancel included, is only logged.
        if (resultCode != -1) {
            Logger2.e(this, "return is not ok,resultCode=%d", resultCode);
        } else if (data != null && (requestCode == 2010 || requestCode == 2011)) {
            String picPath = data.getStringExtra("portrait_clip_key");
            if (!StringUtils2.isEmpty(picPath)) {
                uploadAvatar(picPath);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                showPhoto();
                break;
            case R.id.layout_nick:
                // Passes the nick currently displayed, as the starting text for editing, together
                // with the user id.
                AppNavigator.openAccountNameEdit(getActivity(), nickText.getText().toString(), UserManager.getInstance().getUserId());
                break;
            case R.id.layout_bind_setting_item:
                enterBindSettings();
                break;
            case R.id.btn_exit_account:
                exitAccount();
                break;
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        erdActionBar.showTitle(R.string.title_my_account);
        erdActionBar.setActionListener(new AccountBackListener(this));
        return erdActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_account;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // Loader 0 fetches user details once, while avatar uploads use restartLoader on loader 1.
        initLoader(0, null, userDetailsLoaderCallback);
    }
}
