/*
 * Creates or edits a public song book. The arguments may carry an existing song book and a group
 * id, and when no song book is given the screen runs in create mode. The existing book fills the
 * form, and tempSbk holds pending changes that are applied over it: the cover path, the tags, and
 * the name and description captured before the tag picker opens. A new cover comes back through
 * onActivityResult, and the tag selection is read from a cache on each resume. The right
 * action-bar button is enabled only while the name is non-empty; saving packs the form into a
 * loader request, and leaving with changes asks for confirmation first.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.utils.IdListUtils;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.utils.SongBookNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

public class NewPublicSongBookFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Only LOADER_ID_UPLOAD is used here, by createOrUpdateSongBook to start the save request.
     */
    public static final int LOADER_ID_SAVE = 0, LOADER_ID_UPLOAD = 1;

    /**
     * Argument keys; TAG_KEY is also appended to the class name to form the cache key that
     * onResume loads tags from.
     */
    public static final String SONG_BOOK_KEY = "songBookId",
            GROUP_ID = "groupId", TAG_KEY = "tags";
    /**
     * Enforced by the LengthFilter arrays that initView puts on nameText and descText, so typed or
     * pasted text is cut at 20 and 200 characters.
     */
    public static final int MAX_LENGTH_NAME = 20, MAX_LENGTH_DESCRIPTION = 200;

    private ErdActionBar customActionBar;
    /**
     * Null means create mode (see isCreateNew); otherwise it is the song book being edited, taken
     * from the arguments.
     */
    SongBookInfo originSbk;
    /**
     * Pending edits that have not been saved yet; loadTempData writes them over the fields filled
     * from originSbk.
     */
    SongBookInfo tempSbk;
    private View coverLayout, nameLayout, tagsLayout;
    private TextView coverTitle, nameText, tagTipText;
    private TextView tag1, tag2, tag3;
    private EditText descText;
    private ImageView coverImage;

    private ProgressBar progressBar;

    private SongBookTextWatcher textWatcher = new SongBookTextWatcher(this, (byte) 0);
    private InputFilter[] descriptionFilters = { new InputFilter.LengthFilter(
            MAX_LENGTH_DESCRIPTION) };
    private InputFilter[] nameFilters = { new InputFilter.LengthFilter(
            MAX_LENGTH_NAME) };
    /**
     * Built once in initParams, so the public and create-mode flags it receives are fixed at that
     * point.
     */
    private SongBookSaveCallback createOrUpdateSbkCallback;

    private String groupId;

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        coverLayout = rootView.findViewById(R.id.song_book_info_container);
        coverLayout.setOnClickListener(this);
        nameLayout = rootView.findViewById(R.id.song_book_name_container);
        nameLayout.setOnClickListener(this);
        tagsLayout = rootView.findViewById(R.id.tags_layout);
        tagsLayout.setOnClickListener(this);

        coverTitle = (TextView) rootView.findViewById(R.id.song_book_title);
        tagTipText = (TextView) rootView.findViewById(R.id.tag_0);

        nameText = (TextView) rootView.findViewById(R.id.song_book_name);
        descText = (EditText) rootView.findViewById(R.id.description);
        coverImage = (ImageView) rootView.findViewById(R.id.cover_view);

        tag1 = (TextView) rootView.findViewById(R.id.tag_1);
        tag2 = (TextView) rootView.findViewById(R.id.tag_2);
        tag3 = (TextView) rootView.findViewById(R.id.tag_3);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
    }

    @Override
    protected int getFragmentResource() {
        return R.layout.new_public_song_book_view;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            groupId = getArguments().getString(GROUP_ID);
            originSbk = (SongBookInfo) getArguments().getSerializable(
                    SONG_BOOK_KEY);
        }
        // An existing tempSbk is kept, so pending edits survive a second call.
        if (tempSbk == null) {
            tempSbk = new SongBookInfo();
        }
        // Starting with the original tags makes the tag comparison in hasChanged equal until the
        // user picks new ones, and lets a save resend unchanged tags.
        if (originSbk != null) {
            tempSbk.setTagIds(originSbk.getTagIds());
            tempSbk.setTagNames(originSbk.getTagNames());
        }
        // This writes to nameText and the action bar, so findViews and onCreateCustomActionBar
        // must already have run.
        loadSongBookData(originSbk);
        // Created after originSbk is read, so isCreateNew reports the right mode.
        createOrUpdateSbkCallback = new SongBookSaveCallback(this, getActivity(), isPublicSbk(), isCreateNew());
    }

    @Override
    protected void initView() {
        coverTitle.setText(getCoverTitle());
        coverLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        tagsLayout.setOnClickListener(this);
        // The cover image also opens the photo dialog, sharing the onClick case with the cover
        // container.
        coverImage.setOnClickListener(this);
        nameText.setFilters(nameFilters);
        descText.setFilters(descriptionFilters);
        descText.addTextChangedListener(textWatcher);
        customActionBar.setCenterTitle(getActionTitleResId());
    }

    /**
     * Because isPublicSbk always returns true, only create versus edit decides the title, and the
     * final return is not reached.
     */
    private int getActionTitleResId() {
        if (isPublicSbk() && isCreateNew()) {
            return R.string.song_book_title_new_public;
        }
        if (!isPublicSbk() && isCreateNew()) {
            return R.string.song_book_title_new_private;
        }
        if (isPublicSbk() && !isCreateNew()) {
            return R.string.song_book_title_edit_public;
        }
        return R.string.song_book_title_edit;
    }

    private boolean isPublicSbk() {
        return true;
    }

    private String getCoverTitle() {
        // Since isPublicSbk returns true, the first string is the one shown.
        return isPublicSbk() ? "\u516c\u4f17\u6b4c\u5355\u5c01\u9762"
                : "\u6b4c\u5355\u5c01\u9762";
    }

    private boolean isCreateNew() {
        return originSbk == null;
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results with data for request codes 2010 or 2011 are handled; anything else is
        // ignored.
        if (resultCode == Activity.RESULT_OK && (data != null)
                && (requestCode == 2010 || requestCode == 2011)) {
            String clipPath = data.getStringExtra("portrait_clip_key");
            if (clipPath != null) {
                ImageLoaders.displayFile(clipPath, coverImage);
                // A non-null tempSbk cover makes hasChanged report a change in edit mode, and
                // onResume then shows it as a local file.
                tempSbk.setCover(clipPath);
                if (originSbk != null) {
                    // Also updated on the original, so argumentIlegal finds a cover in either
                    // object.
                    originSbk.setCover(clipPath);
                }
            }
        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.song_book_name_container:
            if (tempSbk != null) {
                Bundle bundle = new Bundle();
                bundle.putString("songBookName",
                        nameText.getText().toString());
                // Only the current name text is passed; the edit itself happens on the other
                // screen.
                SongBookNavigator.toEditName((BaseActivity) getActivity(), bundle);
            }
            break;

        case R.id.song_book_info_container:
        case R.id.cover_view:
            showPhoto();
            break;

        case R.id.tags_layout:
            if (tempSbk != null) {
                // Name and description are stored first so that loadTempData can restore them when
                // this screen is rebuilt after the tag picker.
                tempSbk.setSongBookName(nameText.getText().toString());
                tempSbk.setDescription(descText.getText().toString());
                SongBookNavigator.toSelectTags(
                        getActivity(),
                        tempSbk.getSongBookId(),
                        IdListUtils.toArrayList((tempSbk.getTagIds())));
            }
            break;
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // Stays disabled until onPrepareRightActionBar finds a non-empty name.
        customActionBar.setRightEnabled(false);
        customActionBar.setRightText(R.string.song_book_title_new_public);
        customActionBar.setOnActionListener(new ActionBarListener(this));
        return customActionBar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so all key events are consumed, but only back leads to
        // goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Reloads the tag selection cached under the class name plus "tags" each time the screen
        // resumes, so tags picked on the other screen are applied here.
        CacheClientFactory.getClient().load(NewPublicSongBookFragment.class.getName() + TAG_KEY, new TagsCacheListener(this));
        
        // Example: editing with no new cover picked, so isInit is true and the server cover is
        // shown with pic_ear as placeholder; after a pick, the local file path in tempSbk is shown
        // instead.
        boolean isInit = !isCreateNew() && TextChecker.isEmpty(tempSbk.getCover());
        if (isInit) {
            ImageLoaders.displayImage(originSbk.getCover(), R.drawable.pic_ear, coverImage);
        } else {
            ImageLoaders.displayFile(tempSbk.getCover(), coverImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftInput(getActivity());
    }

    /**
     * Returns true when a cover exists in either object; when neither has one, it toasts and
     * returns false, which blocks the save.
     */
    private boolean argumentIlegal() {
        if ((tempSbk == null || tempSbk.getCover() == null)
                && (originSbk == null || originSbk.getCover() == null)) {
            toast(R.string.review_photo);
            return false;
        }
        return true;
    }

    private boolean canPublish() {
        return !TextChecker.isEmpty(nameText.getText().toString());
    }

    /**
     * In create mode, any non-empty field counts as a change. In edit mode, any new cover,
     * different tag ids, name or description differ. Example: the original description is null and
     * the field is empty, so both compare as "" and there is no change.
     */
    private boolean hasChanged() {
        if (originSbk == null) {
            return !TextChecker.isEmpty(nameText.getText().toString())
                    || !TextChecker.isEmpty(descText.getText().toString())
                    || !TextChecker.isEmpty(tempSbk.getTagIds())
                    || !TextChecker.isEmpty(tempSbk.getCover());
        }
        if (tempSbk.getCover() != null) {
            return true;
        }
        if (!IdListUtils.isSameIds(originSbk.getTagIds(), tempSbk.getTagIds())) {
            return true;
        }
        if (!nameText.getText().toString().equals(originSbk.getSongBookName())) {
            return true;
        }
        if (!descText.getText().toString().equals(originSbk.getDescription() == null ? "" : originSbk.getDescription())) {
            return true;
        }
        return false;
    }

    final void loadSongBookData(SongBookInfo sbk) {
        if (sbk != null) {
            if (sbk.getSongBookName() != null) {
                nameText.setText(sbk.getSongBookName());
            }
            if (sbk.getDescription() != null) {
                descText.setText(sbk.getDescription());
            }
            ImageLoaders.displayImage(sbk.getCover(), R.drawable.pic_ear, coverImage);
            loadTags(sbk.getTagNames());
        }
        // Temp values are applied after the original ones, so pending edits win over saved data.
        loadTempData();
        onPrepareRightActionBar();
    }

    /**
     * Example: two names hide the tip and show tag1 and tag2, leaving tag3 gone; with null or
     * empty input only the tip shows; names past the third are ignored.
     */
    private void loadTags(String[] tagName) {
        int size = tagName != null ? tagName.length : 0;
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        tagTipText.setVisibility(View.VISIBLE);

        if (size > 0) {
            tagTipText.setVisibility(View.GONE);
            tag1.setText(tagName[0]);
            tag1.setVisibility(View.VISIBLE);
        }

        if (size > 1) {
            tag2.setText(tagName[1]);
            tag2.setVisibility(View.VISIBLE);
        }
        if (size > 2) {
            tag3.setText(tagName[2]);
            tag3.setVisibility(View.VISIBLE);
        }
    }

    private void loadTempData() {
        if (!TextChecker.isEmpty(tempSbk.getCover())) {
            ImageLoaders.displayFile(tempSbk.getCover(), coverImage);
        }
        if (!TextChecker.isEmpty(tempSbk.getSongBookName())) {
            // The name is restored only when non-empty, but the description is restored whenever
            // it is non-null, even if empty.
            nameText.setText(tempSbk.getSongBookName());
        }
        if (tempSbk.getDescription() != null) {
            descText.setText(tempSbk.getDescription());
        }
        if (!TextChecker.isEmpty(tempSbk.getTagNames())) {
            loadTags(tempSbk.getTagNames());
        }
    }

    /**
     * Handles a successfully published public song book.
     * 
     * @param songBookId
     */
    final void newPSBookSuccess(String songBookId) {
        // Posting through nameText runs the success handling on the UI thread after the current
        // pass.
        nameText.post(new PublishSuccessRunnable(this, songBookId));
    }

    final void goBack() {
        // With changes, a confirm dialog decides the exit through ExitConfirmListener; without
        // changes the screen closes at once.
        if (hasChanged()) {
            getDialogManager()
                    .showConfirmDialog(getString(R.string.give_up),
                            getString(R.string.discard_edited_info),
                            getString(R.string.sure), false,
                            new ExitConfirmListener(this));
        } else {
            finish();
        }
    }

    final void onPrepareRightActionBar() {
        customActionBar.setRightEnabled(canPublish());
    }

    private void showPhoto() {
        TakePhotoDialog bottomMenu = new TakePhotoDialog();
        bottomMenu.setOnTakePhotoListener(new PhotoSelectListener(this));
        bottomMenu.show(getActivity().getSupportFragmentManager(),
                "create_song_book");
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void createOrUpdateSongBook() {
        if (argumentIlegal()) {
            // The capacity of 6 matches the keys put in edit mode; create mode leaves out
            // songBookId.
            Bundle params = new Bundle(6);
            params.putString("songBookName", nameText.getText()
                    .toString());
            params.putString("cover", tempSbk.getCover());
            params.putString("description", descText.getText()
                    .toString());
            params.putLongArray("tagIds",
                    IdListUtils.toLongArray(tempSbk.getTagIds()));
            // The group id from the arguments goes with every request, even when it was absent and
            // is null.
            params.putString(GROUP_ID, groupId);
            if (originSbk != null) {
                params.putString("songBookId",
                        originSbk.getSongBookId());
            }
            restartLoader(true, LOADER_ID_UPLOAD, params,
                    createOrUpdateSbkCallback);
        }
    }

}
