/*
 * Compose screen for a new group topic: a title, a description and up to nine photos. Photo paths
 * live in selectPaths. Each change to that list, from a picker result or a deletion, rebuilds the
 * gallery row with createItems and refreshes counters and visibility with updateState. Leaving
 * with unsaved input goes through a confirm dialog, from goBackAction and from the back key.
 * Publishing trims and checks the title and description, packs them with the group id and the
 * paths into a TopicPublishRequest, and starts a loader whose result goes to TopicPublishCallback.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.musicgroup.topic.model.PublishResult;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicPublishRequest;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupCoverInfo;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupInfoAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupItemActionListener;
import com.yy.ent.whistle.mobile.ui.widget.FlagTextRadioButton;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

public class CreateTopicFragment extends BaseFragment implements
		OnClickListener, OnTouchListener, OnCheckedChangeListener,
		GroupItemActionListener {
	private static final String TAG = "创建话题";
	private static final int  MSG_FINISH=0;

	/**
	 * Photo cap. It decides whether the add cell follows the thumbnails and feeds the
	 * remaining-count text.
	 */
	private static final int MAX_PHOHO_NUMBER = 9;
	public static final int MAX_LENGTH_DESCRIPTION = 200;
	public static final int MAX_LENGTH_NAME = 20;

	/**
	 * Serves as the publish loader id and also as one of the two request codes accepted in
	 * onActivityResult.
	 */
	private static final int REQUEST_PREVIEW = 100;
	private static final int REQUEST_ADD = 150;
	public static final String GROUP_ID = "groupId";

	private EditText title;
	private EditText content;
	private LinearLayout gallery;
	private FlagTextRadioButton photoSelectBtn;
	private RadioGroup radioGroup;
	private ImageView addIcon;
	private TextView addText;
	private ErdActionBar customActionBar;
	private View bottomLayout;
	private View rootView;
	private View scrollView;
	String groupId;

	private TopicContentLengthWatcher textWatcher = new TopicContentLengthWatcher();
	/**
	 * The filters hard-cap input at 200 and 20 characters; the watcher only warns once the cap is
	 * reached.
	 */
	private InputFilter[] descriptionFilters = new InputFilter[] { new InputFilter.LengthFilter(
			MAX_LENGTH_DESCRIPTION) };
	private InputFilter[] nameFilters = new InputFilter[] { new InputFilter.LengthFilter(
			MAX_LENGTH_NAME) };
	/**
	 * Created empty in initParams and replaced wholesale by each accepted picker result.
	 */
	ArrayList<String> selectPaths;
	private OnClickListener addPhotoListener = new PhotoPickClickListener(
			CreateTopicFragment.this);

	@SuppressWarnings("unused")
	private GroupInfoAdapter createAddItem() {
		GroupCoverInfo defaultImg = new GroupCoverInfo();
		defaultImg.useDefaultIcon();
		GroupInfoAdapter item = new GroupInfoAdapter(getActivity(), defaultImg);
		item.setListener(this);
		return item;
	}

	@SuppressWarnings("deprecation")
	private void createEditView() {

		View cell = LayoutInflater.from(getActivity()).inflate(
				R.layout.bom_image_cell, null);

		ImageView imageView = (ImageView) cell.findViewById(R.id.image_icon);

		ImageView delView = (ImageView) cell.findViewById(R.id.delete_icon);
		delView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		imageView.setImageResource(R.drawable.bom_topic_picture_add_default);
		imageView.setOnClickListener(addPhotoListener);
		gallery.addView(cell);

	}

	/**
	 * Both the image and the delete icon carry the path as their tag, so onClick can tell which
	 * photo was tapped. An empty path adds nothing.
	 */
	private void createItemView(String path) {
		if (!TextUtils.isEmpty(path)) {
			View cell = LayoutInflater.from(getActivity()).inflate(
					R.layout.bom_image_cell, null);
			ImageView imageView = (ImageView) cell
					.findViewById(R.id.image_icon);
			ImageView delView = (ImageView) cell
					.findViewById(R.id.delete_icon);
			imageView.setTag(path);
			delView.setTag(path);
			imageView.setOnClickListener(this);
			delView.setOnClickListener(this);
			ImageLoaders.displayFile(path, imageView);

			gallery.addView(cell);
		}

	}

	/**
	 * Whitespace-only text counts as content here, unlike in publishAction, so it still triggers
	 * the exit confirmation.
	 */
	private boolean isEditContent() {
		return !TextUtils.isEmpty(title.getText())
				|| !TextUtils.isEmpty(content.getText())
				|| (selectPaths != null && selectPaths.size() > 0);
	}

	/**
	 * A null list leaves the gallery untouched. Otherwise the row is cleared and rebuilt: 3 paths
	 * give 3 thumbnails plus the add cell, while 9 give thumbnails only.
	 */
	private void createItems(List<String> paths) {
		if (paths != null) {
			gallery.removeAllViews();
			for (String string : paths) {
				createItemView(string);
			}
			if (paths.size() < MAX_PHOHO_NUMBER) {
				createEditView();
			}
		}
	}

	private void dissmissBottom() {
		bottomLayout.setVisibility(View.GONE);
	}

	final void goBackAction() {
		if (isEditContent()) {
			showBackTip();
		} else {
			goBack();
		}
	}

	final void publishAction() {
		String titleStr=title.getText().toString().trim();
		String contentStr=content.getText().toString().trim();
		// The title is checked first, so when both are empty only the title hint shows.
		if (TextUtils.isEmpty(titleStr)) {
			toast(R.string.topic_title_hint);
		}else if(TextUtils.isEmpty(contentStr)){
			toast(R.string.topic_content_hint);
		}else{
			TopicPublishRequest topicPublishRequest = new TopicPublishRequest();
	        topicPublishRequest.setGroupId(groupId);
	        topicPublishRequest.setUrls(selectPaths);
	        // The untrimmed text is sent; the trimmed copies only decide whether each field counts
	        // as empty.
	        topicPublishRequest.setTitle(title.getText().toString());
	        topicPublishRequest.setDescription(content.getText().toString());
	        Bundle args = new Bundle();
	        args.putSerializable("request", topicPublishRequest);
	        restartLoader(true,REQUEST_PREVIEW, args, topicPulishFilterDataLoaderCallback);
		}
		
	}

	private void removeAllView() {
		gallery.removeAllViews();
	}

	private void showBackTip() {
		getDialogManager().showConfirmDialog(
				"还有未发布的内容，是否要退出？", "确定",
				"取消", false, new PublishExitDialogCallback(this));
	}

	final void showBottom() {
		bottomLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * With photos, it shows the count flag, hides the large add icon, reveals the gallery and
	 * reports the count; for 3 photos that is 3 selected and 6 more allowed. With none, it returns
	 * to the add icon and the nine-photo hint. selectPaths must be non-null here.
	 */
	private void updateState() {
		if (selectPaths.size() > 0) {
		photoSelectBtn.setFlagVisibility(View.VISIBLE);
			photoSelectBtn.setFlagText(selectPaths.size() + "");
			addIcon.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			addText.setText("已选" + selectPaths.size() + "张，还可以添加"
					+ (MAX_PHOHO_NUMBER - selectPaths.size()) + "张");

		} else {
			photoSelectBtn.setFlagVisibility(1);
			addIcon.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			addText.setText("最多添加9张照片");
		}
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		title = (EditText) view.findViewById(R.id.title);
		content = (EditText) view.findViewById(R.id.content);
		gallery = (LinearLayout) view.findViewById(R.id.gallery);
		radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
		photoSelectBtn = (FlagTextRadioButton) view.findViewById(R.id.checkbox_photo_selector);
		bottomLayout = view.findViewById(R.id.bottom_layout);
		rootView = view.findViewById(R.id.fragment_layout);
		addIcon = (ImageView) view.findViewById(R.id.image_add);
		addText = (TextView) view.findViewById(R.id.add_text);
		scrollView=view.findViewById(R.id.gallery_layout);
		// The gallery starts out holding only the add cell.
		createEditView();
	}

	public void hideIME(Activity activity) {
		// Hides the keyboard for whichever view has focus; with no focused view nothing happens.
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			InputMethodUtils.hideSoftInput(activity, view);
		}
	}

	@Override
	protected void initParams() {
		super.initParams();
		// Expects an arguments Bundle, as CreateTopicActivity supplies from the intent extras.
		groupId = getArguments().getString(GROUP_ID);
		selectPaths = new ArrayList<String>();
	}

	@Override
	protected void initView() {
		super.initView();
		title.setOnTouchListener(this);
		title.setFilters(nameFilters);
		content.setOnTouchListener(this);
		content.setFilters(descriptionFilters);
		content.addTextChangedListener(textWatcher);
		photoSelectBtn.setOnCheckedChangeListener(this);
		addIcon.setOnClickListener(addPhotoListener);
		// Runs with the list still empty, so the add icon and hint show and the gallery stays
		// hidden.
		updateState();
	}

	@Override
	public boolean isShowBottomBar() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result from either request code replaces selectPaths with the returned select_result
		// list, then the gallery and counters are rebuilt. Results that are not RESULT_OK change
		// nothing.
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == REQUEST_ADD || requestCode == REQUEST_PREVIEW)) {

			selectPaths = data
					.getStringArrayListExtra("select_result");
			createItems(selectPaths);
			updateState();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkbox_photo_selector:
			if (isChecked) {
				// Hides the keyboard at once and defers DelayedRadioCheckRunnable by 300 ms.
				radioGroup.postDelayed(new DelayedRadioCheckRunnable(this), 300);
				hideIME(getActivity());
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_icon:
			String deletePath = (String) v.getTag();
			// remove drops the first matching path. The rebuild brings the add cell back once the
			// count falls below nine.
			if (selectPaths.contains(deletePath)) {
				selectPaths.remove(deletePath);
				createItems(selectPaths);
				updateState();
			}
			break;
		case R.id.image_icon:
			String path = (String) v.getTag();
			// Opens the photo viewer on the whole list, positioned at the tapped photo's index.
			AppNavigator.openPhotoCheck(getBaseActivity(), selectPaths,
					selectPaths.indexOf(path));
			break;
		case R.id.checkbox_photo_selector:
			// Shows the bottom panel after 300 ms through ShowBottomRunnable, while the keyboard
			// is hidden immediately.
			v.postDelayed(new ShowBottomRunnable(this), 300);
			hideIME(getActivity());
			break;
		}
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		// Send is enabled from the start; its taps, like back, go through
		// CreateTopicActionListener.
		customActionBar.setRightEnabled(true);
		customActionBar
				.showAllTexts(
						getString(R.string.common_action_back_short),
						"创建话题",
						getString(R.string.common_send));
		customActionBar.setActionListener(new CreateTopicActionListener(this));
		return customActionBar;
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.bom_fmg_topic_create;
	}

	@Override
	public void onItemClick(GroupInfoAdapter item) {
		GroupCoverInfo data = item.getData();
		if (data != null) {
			TextUtils.isEmpty(data.getTitle());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The keyboard is hidden on every back press. If any input exists, the exit confirmation
		// shows and returning true consumes the key; otherwise the base class decides.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideIME(getActivity());
			if (isEditContent()) {
				showBackTip();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Lifting a finger in the title or description clears the photo tab, hides the bottom
		// panel and shows the keyboard for that field.
		case MotionEvent.ACTION_UP:
			radioGroup.clearCheck();
			dissmissBottom();
			showIME(getActivity(), v);
			break;

		default:
			break;
		}
		// Returning false leaves the touch to the EditText itself, so focus and cursor placement
		// still work.
		return false;
	}

	public void showIME(Activity activity, View view) {
		if (view != null) {
			InputMethodUtils.showSoftInput(activity, view);
		}
	}

	/**
	 * Warns at 200 characters or more. The content LengthFilter already stops longer input, so the
	 * toast repeats on each change while the text sits at the limit.
	 */
	private class TopicContentLengthWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			String description = s.toString();
			if (description != null && description.length() >= MAX_LENGTH_DESCRIPTION) {
				ToastUtil.show(getActivity(),
						R.string.bom_msg_description_outofsize);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}
	/**
	 * Receives the result of the publish loader started in publishAction.
	 */
	private ResultLoaderCallback<PublishResult> topicPulishFilterDataLoaderCallback = new TopicPublishCallback(
			this);

}
