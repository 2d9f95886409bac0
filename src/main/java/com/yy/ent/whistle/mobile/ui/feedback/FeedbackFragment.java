/*
 * Shows a feedback screen where the user either writes general feedback or names missing songs,
 * optionally attaches a picture, and submits it. Arguments read in initParams set the origin tag
 * and the type. initView then picks the visible panel from that type, and later radio changes swap
 * type and panel together. submitFeedback builds one tagged text string from the box for the
 * current type plus user id, contact and origin, sends it with the picture path through
 * FeedbackApi, and shows a progress dialog that reportFeedbackResult closes. Picture choice goes
 * through TakePhotoDialog and TakePhotoChoiceListener, and the path comes back in
 * onActivityResult.
 */
package com.yy.ent.whistle.mobile.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener,FeedbackReportClient {

	private final String TAG = "意见反馈";

	private ErdActionBar customActionBar;

	/** 反馈内容输入框 */
	private EditText feedbackEditText;

	/** 反馈字数统计 */
	TextView feedbackCountText;

	/**
	 * Text from the "content" argument; when non-empty, initView prefills the general feedback box
	 * with it, whatever the type.
	 */
	private String initContent;

	/** 缺少歌曲字数统计 */
	TextView lackSongCountText;

	/** 上传图片提示 */
	private TextView takePhotoTip;

	/** 拍照按钮 */
	private ImageView takePhoto;

	/** 意见反馈Layout */
	private View feedbackContentLayout;

	/** 缺少歌曲Layout */
	private View lackSongContentLayout;

	/** 类型选择按钮 */
	private RadioGroup radioGroup;

	/** 意见反馈类型 */
	private RadioButton ideaFeedbackRadio;

	/** 缺少歌曲类型 */
	private RadioButton lackSongRadio;

	/** 联系方式输入框 */
	private EditText feedbackContact;

	/** 缺少歌曲输入框 */
	private EditText lackSongEditText;

	/** 底部提示语 */
	private TextView bottomTip;

	/** 反馈来源 */
	private String from;

	/** 反馈类型 */
	private String type;

	/** 反馈图片路径 */
	private String clipPath;

	/** 用户信息 */
	private UserInfo userInfo;

	/**
	 * Created in initView with 30 * 1000L = 30000 as its auto-dismiss value; it is shown after
	 * each submit and dismissed in reportFeedbackResult.
	 */
	private AutoDismissDialogHelper progressDialog;

	/**
	 * Read from the arguments only for KEY_TYPE_SONGBOOK_COMPLETE, and added to the content as
	 * songbookId only when non-empty.
	 */
	private String songbookId;
	
	/**
	 * Read only for KEY_TYPE_PUBLIC_SONGBOOK_COMPLETE, and sent under the key pbsongbookId only
	 * when non-empty.
	 */
	private String pbSongbookId;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Keeps type in step with the visible panel, because submitFeedback picks its input box
		// from type; text typed in the hidden box stays but is not sent. This also fires when
		// initView checks lackSongRadio.
		switch (checkedId) {
			case R.id.feedback_idea_radio:
				type = "KEY_TYPE_FEEDBACK";
				showFeedbackContentView();
				break;
			case R.id.feedback_lack_song_radio:
				type = "KEY_TYPE_LACK_SONG";
				showLackSongContentView();
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.take_photo_btn:
				//点击照相按钮
				InputMethodUtils.hideSoftInput(getActivity());
				takePhoto();
				break;
			default:
				break;
		}
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showTitle(R.string.setting_feedback);
		customActionBar.setRightText(R.string.feedback_submit);
		customActionBar.setActionListener(new FeedbackActionListener(this));
		return customActionBar;
	}

	//收起输入法
	@Override
	public void onPause() {
		super.onPause();
		InputMethodUtils.hideSoftInput(getActivity());
		// Paired with the register call in onResume, so this fragment is registered with EventBus
		// only between onResume and onPause.
		EventBus.unregister(this);
	}

	//弹出输入法
	@Override
	public void onResume() {
		super.onResume();
		InputMethodUtils.showSoftInput(getActivity(), feedbackEditText, 600L);
		EventBus.register(this);
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_feedback;
	}

	@Override
	protected void findViews(View v) {
		feedbackEditText = (EditText)v.findViewById(R.id.feedback_content_et);
		feedbackCountText = (TextView)v.findViewById(R.id.feedback_content_count);
		lackSongCountText = (TextView)v.findViewById(R.id.lack_song_content_count);
		takePhotoTip = (TextView)v.findViewById(R.id.feedback_take_photo_tip_tv);
		takePhoto = (ImageView)v.findViewById(R.id.take_photo_btn);
		feedbackContentLayout = v.findViewById(R.id.feedback_content_layout);
		lackSongContentLayout = v.findViewById(R.id.lack_song_content_layout);
		radioGroup = (RadioGroup)v.findViewById(R.id.feedback_radio_group);
		ideaFeedbackRadio = (RadioButton)v.findViewById(R.id.feedback_idea_radio);
		lackSongRadio = (RadioButton)v.findViewById(R.id.feedback_lack_song_radio);
		feedbackContact = (EditText)v.findViewById(R.id.feedback_contact_et);
		lackSongEditText = (EditText)v.findViewById(R.id.feedback_lack_song_et);
		bottomTip = (TextView)v.findViewById(R.id.feedback_bottom_tip_tv);
	}

	@Override
	protected void initParams() {
		super.initParams();
		// Missing arguments fall back to from "setting" and type KEY_TYPE_FEEDBACK; getArguments()
		// must not be null here.
		from = getArguments().getString("from", "setting");
		type = getArguments().getString("type", "KEY_TYPE_FEEDBACK");
		initContent = getArguments().getString("content");
		// Uses customActionBar, so onCreateCustomActionBar must have run before initParams, or
		// this throws NullPointerException.
		if ("KEY_TYPE_SONGBOOK_COMPLETE".equals(type)) {
			customActionBar.setCenterTitle(R.string.feedback_complement_songbook);
			songbookId = getArguments().getString("songbookId","");
		}
		if ("KEY_TYPE_PUBLIC_SONGBOOK_COMPLETE".equals(type)) {
			customActionBar.setCenterTitle(R.string.feedback_complement_songbook);
			pbSongbookId = getArguments().getString("pbSongbookId","");
		}
		// userInfo stays null when the user is logged out, and submitFeedback then leaves userId
		// out of the content.
		if (UserManager.getInstance().isLogin()) {
			UserStore userStore = (UserStore) DbManager.getInstance(UserStoreImpl.class);
			userInfo = (UserInfo) userStore.findUser(UserManager.getInstance().getUserId()).data;
		}
	}

	@Override
	protected void initView() {
		progressDialog = new AutoDismissDialogHelper(getActivity(), getString(R.string.feedback_reporting), 30 * 1000L);
		feedbackEditText.addTextChangedListener(feedbackTextWatcher);
		// The 200-character limit matches the "/200" shown by both text watchers.
		feedbackEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		lackSongEditText.addTextChangedListener(lackSongTextWatcher);
		lackSongEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		radioGroup.setOnCheckedChangeListener(this);
		takePhoto.setOnClickListener(this);
		// Made visible here first; showFeedbackContentView hides it again for the general branch,
		// while the songbook branch keeps it and gives it its own text.
		bottomTip.setVisibility(View.VISIBLE);
		//点击完善歌单或完善公共歌单，变化如下；
		if("KEY_TYPE_SONGBOOK_COMPLETE".equals(type) || "KEY_TYPE_PUBLIC_SONGBOOK_COMPLETE".equals(type)){
			//显示歌单页面，不显示我要反馈界面
			radioGroup.setVisibility(View.GONE);
			//设置歌单界面中缺少歌曲内容提示语；
			lackSongEditText.setHint(R.string.feedback_recommend_song_et);
			//设置底部提示语；
			bottomTip.setText(R.string.feedback_recommend_song_bottom_tip);
		} else if ("KEY_TYPE_LACK_SONG".equals(type)) {
			// Checking the radio fires onCheckedChanged, which sets type again and shows the
			// missing-song panel; this needs the group listener to be registered before this call,
			// as it is above.
			lackSongRadio.setChecked(true);
		} else {
			// Any other type, including unknown ones, shows the general feedback panel, matching
			// how submitFeedback treats unknown types.
			showFeedbackContentView();
		}
		//如果有初始化内容，默认显示输入框有内容；
		if (StringUtils2.isNotEmpty(initContent)) {
			feedbackEditText.setText(initContent);
			// Puts the caret after the text; for example, content "abc" gives caret position 3,
			// and the watcher has already shown "3/200".
			feedbackEditText.setSelection(initContent.length());
		}
	}

	//显示“我要反馈”界面
	private void showFeedbackContentView()
	{
		feedbackContentLayout.setVisibility(View.VISIBLE);
		feedbackCountText.setVisibility(View.VISIBLE);
		lackSongContentLayout.setVisibility(View.GONE);
		lackSongCountText.setVisibility(View.GONE);
		// The general feedback panel has no bottom tip.
		bottomTip.setVisibility(View.GONE);
	}

	//显示“缺少歌曲”界面
	private void showLackSongContentView()
	{
		bottomTip.setVisibility(View.VISIBLE);
		feedbackContentLayout.setVisibility(View.GONE);
		feedbackCountText.setVisibility(View.GONE);
		lackSongContentLayout.setVisibility(View.VISIBLE);
		lackSongCountText.setVisibility(View.VISIBLE);
		// Replaces the tip text that initView set for the songbook types.
		bottomTip.setText(R.string.feedback_search_no_song_tip);
	}

	//提交反馈内容
	final void submitFeedback() {
		// Each branch checks that its own box is non-empty; if it is empty, the branch toasts and
		// returns before anything is sent or the dialog is shown. Content has the form
		// tag[userId:..,contact:..,from:..]text, and an empty userId, contact or songbook id is
		// left out. For example, user 42, no contact, from "setting" and text "hi" gives
		// "#意见反馈#[userId:42,from:setting]hi".
		String content;
		//根据不同的type填充到content
		if ("KEY_TYPE_LACK_SONG".equals(type)) {
			if (TextUtils.isEmpty(lackSongEditText.getText())) {
				toast(R.string.feedback_content_can_not_be_empty);
				return;
			}
			String userId = userInfo != null ? userInfo.getUserId() : "";
			String lackSongContent = lackSongEditText.getText().toString();
			String contact = feedbackContact.getText().toString();
			String from = this.from;

			StringBuffer lackSonBuffer = new StringBuffer("#缺少歌曲#");
			lackSonBuffer.append("[");
			if (!TextUtils.isEmpty(userId)) {
				lackSonBuffer.append("userId:").append(userId).append(",");
			}

			if (!TextUtils.isEmpty(contact)) {
				lackSonBuffer.append("contact:").append(contact).append(",");
			}

			// from is always appended last, so the closing bracket follows it with no comma before
			// it.
			lackSonBuffer.append("from:").append(from).append("]").append(lackSongContent);
			content = lackSonBuffer.toString();
		} else if ("KEY_TYPE_SONGBOOK_COMPLETE".equals(type)) {
			// Both songbook types read the missing-song box, whose hint initView changed for them.
			if (TextUtils.isEmpty(lackSongEditText.getText())) {
				toast(R.string.feedback_content_can_not_be_empty);
				return;
			}
			String songbookId = this.songbookId;
			String userId = userInfo != null ? userInfo.getUserId() : "";
			String contact = feedbackContact.getText().toString();
			String from = this.from;
			String recommendeSongContent = lackSongEditText.getText().toString();

			StringBuffer lackSonBuffer = new StringBuffer("#歌单完善#");
			lackSonBuffer.append("[");
			if (!TextUtils.isEmpty(userId)) {
				lackSonBuffer.append("userId:").append(userId).append(",");
			}

			if (!TextUtils.isEmpty(contact)) {
				lackSonBuffer.append("contact:").append(contact).append(",");
			}

			if (!TextUtils.isEmpty(songbookId)) {
				// The key is songbookId here but pbsongbookId in the public songbook branch below.
				lackSonBuffer.append("songbookId:").append(songbookId).append(",");
			}
			
			lackSonBuffer.append("from:").append(from).append("]").append(recommendeSongContent);

			content = lackSonBuffer.toString();
		} else if ("KEY_TYPE_PUBLIC_SONGBOOK_COMPLETE".equals(type)) {
			if (TextUtils.isEmpty(lackSongEditText.getText())) {
				toast(R.string.feedback_content_can_not_be_empty);
				return;
			}
			String pbSongbookId = this.pbSongbookId;
			String userId = userInfo != null ? userInfo.getUserId() : "";
			String contact = feedbackContact.getText().toString();
			String from = this.from;
			String recommendeSongContent = lackSongEditText.getText().toString();

			StringBuffer lackSonBuffer = new StringBuffer("#歌单完善#");
			lackSonBuffer.append("[");
			if (!TextUtils.isEmpty(userId)) {
				lackSonBuffer.append("userId:").append(userId).append(",");
			}

			if (!TextUtils.isEmpty(contact)) {
				lackSonBuffer.append("contact:").append(contact).append(",");
			}

			if (!TextUtils.isEmpty(pbSongbookId)) {
				lackSonBuffer.append("pbsongbookId:").append(pbSongbookId).append(",");
			}

			lackSonBuffer.append("from:").append(from).append("]").append(recommendeSongContent);

			content = lackSonBuffer.toString();
		} else {
			// Any type not matched above, including the default KEY_TYPE_FEEDBACK, lands here and
			// reads the general feedback box.
			if (TextUtils.isEmpty(feedbackEditText.getText())) {
				toast(R.string.feedback_content_can_not_be_empty);
				return;
			}
			String userId = userInfo != null ? userInfo.getUserId() : "";
			String feedbacked = feedbackEditText.getText().toString();
			String contact = feedbackContact.getText().toString();
			String from = this.from;

			StringBuffer feedbackBuffer = new StringBuffer("#意见反馈#");
			feedbackBuffer.append("[");
			if (!TextUtils.isEmpty(userId)) {
				feedbackBuffer.append("userId:").append(userId).append(",");
			}

			if (!TextUtils.isEmpty(contact)) {
				feedbackBuffer.append("contact:").append(contact).append(",");
			}

			feedbackBuffer.append("from:").append(from).append("]").append(feedbacked);
			content = feedbackBuffer.toString();
		}
		// clipPath is null unless a picture path came back through onActivityResult.
		CoreManager.getCore(FeedbackApi.class).submitFeedback(content, clipPath);

		// Closed by reportFeedbackResult or by its own timeout.
		progressDialog.showDialog();
	}

	/** 调用拍照 */
	private void takePhoto() {
		TakePhotoDialog dialog = new TakePhotoDialog();
		dialog.setChoiceListener(new TakePhotoChoiceListener(this));
		// The choice listener launches the picture taker with request code 2010 or 2011, the only
		// codes onActivityResult accepts.
		dialog.show(getFragmentManager(), "get_feedback_picture");
	}

	/** 反馈结果回调 */
	@Override
	public void reportFeedbackResult(boolean success) {
		// On failure all input is kept so the user can submit again; on success the feedback box
		// is cleared, the photo button and tip are restored, and the screen is left.
		progressDialog.dismissDialog();
		if (success) {
			feedbackEditText.setText("");
			takePhotoTip.setVisibility(View.VISIBLE);
			takePhoto.setImageResource(R.drawable.feedback_take_photo_btn);
			toast(R.string.feedback_commit_success);
			goBack();
		} else {
			toast(R.string.feedback_commit_failed);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//判断返回结果是否是OK,显示照片；
		if (resultCode != Activity.RESULT_OK) {
			Logger2.e(this, "return is not ok,resultCode=%d", resultCode);
			return;
		} else if (data == null) {
			return;
		}
		// Only the two request codes used by TakePhotoChoiceListener are handled here.
		if (requestCode != 2010 && requestCode != 2011)
			return;
		// The path is reset only once an OK result for this screen arrives, so a cancelled or
		// unrelated result keeps any picture picked before.
		takePhotoTip.setVisibility(View.VISIBLE);
		clipPath = null;
		//获取照片路径
		clipPath = data.getStringExtra("portrait_clip_key");
		//显示照片
		if (clipPath != null && !StringUtils2.isEmpty((CharSequence) clipPath)) {
			takePhotoTip.setVisibility(View.GONE);
			// The default button drawable is passed to the image loader as its placeholder.
			ImageLoaders.displayFile(clipPath, R.drawable.feedback_take_photo_btn, takePhoto);
		}
	}

	private TextWatcher feedbackTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts characters after each edit; for example, 15 characters show "15/200", and the
			// length filter keeps typed input at no more than 200.
			int len = s.toString().length();
			feedbackCountText.setText(len + "/200");
		}

	};

	private TextWatcher lackSongTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Gives the same count for the missing-song box, which has the same 200 limit.
			int len = s.toString().length();
			lackSongCountText.setText(len + "/200");
		}

	};

}
