/*
 * Text entry screen for a recommendation: the arguments carry song book, song and optional
 * recommend ids, from which the publish, details and thumb loader callbacks are built. When a
 * recommend id is present the details loader runs on init, and fillContent can put existing text
 * in the box. canPublish, through onPrepareRightActionBar, enables the right action button only
 * for non-empty text, and publish sends the text through the publish loader.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * 推荐理由文本输入界面
 */
public class RecommendInputFragment extends BaseFragment {

    public static final String RECOMMEND_ID = "recommendId";
    public static final String SONG_ID = "songId";
    public static final String SONG_BOOK_ID = "songBookId";

    public static final String CONTENT_KEY = "content";

    public static final int LOADER_ID_DETAILS = 0;
    public static final int LOADER_ID_PUBLISH = 1;
    public static final int LOADER_ID_THUMB = 2;

    private ErdActionBar customActionBar;

    private EditText inputText;
    private ProgressBar progressBar;
    private RecommendInputTextWatcher textWatcher = new RecommendInputTextWatcher(this, (byte) 0);

    /**
     * Caps input at 2000 characters; setFilters in initView replaces any filters already on the
     * field.
     */
    private InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(2000) };

    private String recommendId;

    private RecommendDetailsCallback recommendCallback;

    private PublishRecommendCallback publishCallback;

    ThumbSongCallback thumbUpCallback;

    boolean isPublishing;

    private boolean canPublish() {
        // The action bar starts with the right button disabled, so it stays off until
        // onPrepareRightActionBar re-evaluates this with non-empty text.
        return !StringUtils2.isEmpty((CharSequence) inputText.getText().toString());
    }

    final void fillContent(String content) {
        // Null content leaves the field and keyboard untouched; otherwise the cursor is placed
        // after the last character, e.g. at 12 for 12 characters, and the keyboard opens.
        if (null != content) {
            inputText.setText(content);
            inputText.setSelection(content.length());
            InputMethodUtils.showSoftInput(getActivity(), inputText);
        }
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final void onPrepareRightActionBar() {
        customActionBar.setRightEnabled(canPublish());
    }

    final void publish() {
        // The keyboard is hidden before the loader starts; the text is copied into a one-entry
        // Bundle under CONTENT_KEY.
        InputMethodUtils.hideSoftInput(getActivity(), inputText);
        Bundle params = new Bundle(1);
        params.putString(CONTENT_KEY, inputText.getText().toString());
        restartLoader(true, LOADER_ID_PUBLISH, params, publishCallback);
    }

    final void publishComplete() {
        hideProgress();
        goBack();
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        inputText = (EditText) rootView.findViewById(R.id.input_edit_text);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Without arguments recommendId and all three callbacks stay null, and onInitLoader then
        // skips the details loader.
        if (getArguments() != null) {
            String songBookId = getArguments().getString(SONG_BOOK_ID);
            String songId = getArguments().getString(SONG_ID);
            // May be null; it decides in onInitLoader whether existing details are loaded and is
            // handed to both the publish and details callbacks.
            recommendId = getArguments().getString(RECOMMEND_ID);

            publishCallback = new PublishRecommendCallback(this, getActivity(), songBookId, songId,
                    recommendId);
            recommendCallback = new RecommendDetailsCallback(this, getActivity(), recommendId);
            thumbUpCallback = new ThumbSongCallback(this, getActivity(), songId, songBookId);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        inputText.setFilters(filters);
        inputText.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // Starts disabled because the field is empty until text is typed or filled in.
        customActionBar.setRightEnabled(false);
        customActionBar.showTitleAndRight(R.string.life_here_recommend,
                R.string.life_here_recommend_send_right);
        customActionBar.setActionListener(new RecommendInputDialogListener(this));
        return customActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.recommend_input_layout;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        if (recommendId != null) {
            initLoader(LOADER_ID_DETAILS, null, recommendCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding on pause and showing on resume ties the keyboard to the screen being visible.
        InputMethodUtils.hideSoftInput(getActivity(), inputText);
    }

    @Override
    public void onResume() {
        super.onResume();
        inputText.requestFocus();
        // Focus is requested first so the delayed keyboard call targets this field.
        InputMethodUtils.showSoftInput(getActivity(), inputText, 600L);
    }

}
