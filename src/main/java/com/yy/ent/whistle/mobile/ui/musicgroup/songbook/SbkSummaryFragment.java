/*
 * Shows a song book's cover, name, description and up to three tags for creating, editing or just
 * viewing, and subclasses choose public or private, editable or read-only, and the title.
 * initParams reads the group id and the original book (originSbk) from the arguments, keeps edits
 * in tempSbk and fills the views, preferring tempSbk values; initView then wires input only on
 * editable screens. Saving runs from the action bar through createOrUpdateSongBook, which checks
 * for a cover and restarts the upload loader. Leaving through goBack prompts when hasChanged finds
 * edits, while onSummaryConfirmed and publishComplete leave directly; the cache listener lives
 * from onAttach to onDetach.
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

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.utils.SongDataConverter;
import com.yy.android.yymusic.framework.cache.CacheListener;
import com.yy.android.yymusic.framework.cache.CacheNotifier;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

import java.util.Arrays;

public abstract class SbkSummaryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Suffix appended to this class's name to form the cache key that onDetach removes.
     */
    public static final String TAG_KEY = "tags";

    /**
     * Argument key under which initParams reads the original book as a serialized SongBookInfo,
     * not an id string; without it the screen is in create mode.
     */
    public static final String SONG_BOOK_KEY = "songBookId";

    /**
     * Argument key for the group id, which is passed on to the create or update request.
     */
    public static final String GROUP_ID = "groupId";

    /**
     * Applied to the name field through nameFilters, only when the screen is editable.
     */
    public static final int MAX_LENGTH_NAME = 20;

    /**
     * Limit for the description field, applied through descriptionFilters only in editable mode.
     */
    public static final int MAX_LENGTH_DESCRIPTION = 200;

    private View coverLayout;

    private View nameLayout;

    private View tagsLayout;

    private TextView coverTitle;

    private TextView tagTipText;

    private TextView nameText;

    private EditText descText;

    private ImageView coverImage;

    private TextView tag1;

    private TextView tag2;

    private TextView tag3;

    protected ProgressBar progressBar;

    /**
     * Kept across initParams calls and read by hasChanged, loadTempData, onResume and the save
     * request.
     */
    SongBookInfo tempSbk; // 保存编辑内容的临时记录

    SongBookInfo originSbk; // 原始数据，只在编辑或只读模式下有值

    private String groupId;

    private ErdActionBar customActionBar;

    /**
     * Attached to the description field only in editable mode.
     */
    private SbkDescriptionWatcher textWatcher = new SbkDescriptionWatcher(this, (byte) 0);

    private InputFilter[] descriptionFilters = new InputFilter[] {new InputFilter.LengthFilter(
            MAX_LENGTH_DESCRIPTION)};

    private InputFilter[] nameFilters = new InputFilter[] {new InputFilter.LengthFilter(MAX_LENGTH_NAME)};

    /**
     * Built in initParams once originSbk is known, with the public flag and whether this is a new
     * book.
     */
    private SbkCreateLoaderCallback createOrUpdateSbkCallback;

    public static final int LOADER_ID_UPLOAD = 1; // 上传标签封面等

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.layout_sbk_summary_fragment;
    }

    /**
     * In editable mode the right action starts disabled, and onPrepareRightActionBar enables it
     * once the name is not empty. Read-only screens get a title only and a listener that just goes
     * back.
     */
    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // 创建或编辑
        if (isEditable()) {
            customActionBar.setRightEnabled(false);
            customActionBar.showTitleWithRightAction(getTitleResId(isCreateNew()));
            customActionBar.setActionListener(new SbkSaveDialogListener(this));
        } else {
            customActionBar.showTitle(getTitleResId(isCreateNew()));
            customActionBar.setActionListener(new SbkDiscardDialogListener(this));
        }
        return customActionBar;
    }

    /**
     * The back key goes through goBack so the unsaved-changes prompt applies, and the event is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Prompts before leaving only when hasChanged reports edits; otherwise it leaves at once
     * through the base goBack.
     */
    @Override
    public void goBack() {
        if (hasChanged()) {
            getDialogManager().showConfirmDialog(getString(R.string.leave_without_save_tip),
                    getString(R.string.exit),
                    getString(R.string.cancel), false, new SbkSummaryConfirmListener(this));
        } else {
            super.goBack();
        }
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * An existing tempSbk is kept, so earlier edits survive. Tag ids and names are copied from the
     * original so that hasChanged starts with equal tags. loadSongBookData writes to the views, so
     * the views from findViews must exist before this runs.
     */
    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            groupId = getArguments().getString(GROUP_ID);
            originSbk = (SongBookInfo) getArguments().getSerializable(SONG_BOOK_KEY);
        }

        if (tempSbk == null) {
            tempSbk = new SongBookInfo();
        }

        // 只有在编辑模式或只读模式下才需要从集合获取标签ids
        if (originSbk != null) {
            tempSbk.setTagIds(originSbk.getTagIds());
            tempSbk.setTagNames(originSbk.getTagNames());
        }

        // 加载歌单信息
        loadSongBookData(originSbk);

        createOrUpdateSbkCallback = new SbkCreateLoaderCallback(this, getActivity(),
                isPublicSbk(), originSbk == null);
    }

    /**
     * Editable screens get click handling on cover, name and tags, plus length filters and the
     * description watcher. Read-only screens keep only the cover image click, which shows the
     * photo, and drop the description's key listener so it cannot be typed into.
     */
    @Override
    protected void initView() {
        coverTitle.setText(getCoverTitle());
        if (isEditable()) {
            coverLayout.setOnClickListener(this);
            nameLayout.setOnClickListener(this);
            tagsLayout.setOnClickListener(this);
            coverImage.setOnClickListener(this);

            nameText.setFilters(nameFilters);
            descText.setFilters(descriptionFilters);
            descText.addTextChangedListener(textWatcher);
        } else {
            coverLayout.setOnClickListener(null);
            nameLayout.setOnClickListener(null);
            tagsLayout.setOnClickListener(null);
            coverImage.setOnClickListener(this);
            descText.setKeyListener(null); // 不可编辑
        }
        customActionBar.setCenterTitle(getTitleResId(isCreateNew()));
    }

    private boolean isCreateNew() {
        return originSbk == null;
    }

    /**
     * Fills the views from sbk, skipping this when sbk is null. loadTempData then overwrites with
     * anything kept in tempSbk, so unsaved edits win over original values. Last, it refreshes the
     * save action.
     */
    final void loadSongBookData(SongBookInfo sbk) {
        if (sbk != null) {
            if (sbk.getSongBookName() != null) {
                nameText.setText(sbk.getSongBookName());
            }
            if (sbk.getDescription() != null) {
                descText.setText(sbk.getDescription());
            }
            ImageLoaders.displayImage(sbk.getCover(), R.drawable.to_add_photo, coverImage);
            loadTags(sbk.getTagNames());
        }
        loadTempData();
        onPrepareRightActionBar();
    }

    /**
     * Resets to the tip text with all three tag views hidden, then shows up to the first three
     * names. For example, two names show tag1 and tag2 and hide the tip, and null or an empty
     * array leaves only the tip; names past the third are not shown.
     */
    private void loadTags(String[] tagArr) {
        int curTagCount = (tagArr != null) ? tagArr.length : 0;
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        tagTipText.setVisibility(View.VISIBLE);
        if (curTagCount > 0) {
            tagTipText.setVisibility(View.GONE);
            tag1.setText(tagArr[0]);
            tag1.setVisibility(View.VISIBLE);
        }
        if (curTagCount > 1) {
            tag2.setText(tagArr[1]);
            tag2.setVisibility(View.VISIBLE);
        }
        if (curTagCount > 2) {
            tag3.setText(tagArr[2]);
            tag3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载保存的临时数据
     */
    private void loadTempData() {
        // 从临时记录中获取数据
        if (!TextChecker.isEmpty(tempSbk.getCover())) {
            // A picked cover is a local file path, so it is shown with displayFile rather than
            // displayImage.
            ImageLoaders.displayFile(tempSbk.getCover(), R.drawable.to_add_photo, coverImage);
        }
        if (!TextChecker.isEmpty(tempSbk.getSongBookName())) {
            nameText.setText(tempSbk.getSongBookName());
        }
        // This is only a null check, so an emptied description is restored as empty instead of
        // falling back to the original.
        if (tempSbk.getDescription() != null) {
            descText.setText(tempSbk.getDescription());
        }
        if (tempSbk.getTagNames() != null) {
            loadTags(tempSbk.getTagNames());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: the clipped image path comes in the
        // portrait_clip_key extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 2010:
                case 2011:
                    String photoPath = data.getStringExtra("portrait_clip_key");
                    if (photoPath != null) {
                        ImageLoaders.displayFile(photoPath, coverImage);
                        // Stored on tempSbk, which hasChanged treats as a change in edit mode, and
                        // also on originSbk, which argumentIllegal and showOrUploadPhoto read.
                        tempSbk.setCover(photoPath);
                        if (originSbk != null) {
                            originSbk.setCover(photoPath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enables the save action only while canPublish holds.
     */
    final void onPrepareRightActionBar() {
        customActionBar.setRightEnabled(canPublish());
    }

    /**
     * The name is the only field needed to enable save; the cover is checked later in
     * argumentIllegal.
     */
    private boolean canPublish() {
        String name = nameText.getText().toString();
        if (!TextChecker.isEmpty(name)) {
            return true;
        }
        return false;
    }

    /**
     * In create mode, any non-empty name, description, tag ids or cover counts as a change. In
     * edit mode, a picked cover counts at once; after that the tags, then the name, then the
     * description are compared with originSbk.
     */
    protected boolean hasChanged() {
        boolean changed = false;
        if (originSbk == null) { // 创建
            if (!TextChecker.isEmpty(nameText.getText().toString())
                    || !TextChecker.isEmpty(descText.getText().toString())
                    || !TextChecker.isEmpty(tempSbk.getTagIds())
                    || !TextChecker.isEmpty(tempSbk.getCover())) {
                changed = true;
            }
        } else { // 编辑
            if (tempSbk.getCover() != null) {
                changed = true;
            } else {
                Long[] tagIds1 = originSbk.getTagIds();
                Long[] tagIds2 = tempSbk.getTagIds();
                boolean sameTag;
                // Tags compare as sets regardless of order. Both arrays are sorted in place, which
                // also reorders the arrays held by originSbk and tempSbk. Example: original {3, 1}
                // and edited {1, 3} both become {1, 3} and match, while {1} against {1, 2} fails
                // on length.
                if (tagIds1 == null && tagIds2 == null) {
                    sameTag = true;
                } else if (tagIds1 != null && tagIds2 != null) {
                    if (tagIds1.length == tagIds2.length) {
                        Arrays.sort(tagIds1);
                        Arrays.sort(tagIds2);
                        sameTag = true;
                        for (int i = 0, count = tagIds1.length; i < count; i++) {
                            if (!((tagIds1[i] != null && tagIds1[i].equals(tagIds2[i])) || (tagIds1[i] == null && tagIds2[i] == null))) {
                                sameTag = false;
                                break;
                            }
                        }
                    } else {
                        sameTag = false;
                    }
                } else {
                    sameTag = false;
                }
                if (!sameTag) {
                    changed = true;
                } else {
                    if (!nameText.getText().toString().equals(originSbk.getSongBookName())) {
                        changed = true;
                    } else {
                        // An empty field matches an original description that is null or empty.
                        // Example: original null and an empty field count as unchanged, while a
                        // field of "x" fails equals against null and counts as changed.
                        if (StringUtils2.isEmpty(descText.getText())) {
                            if (StringUtils2.isNotEmpty(originSbk.getDescription())) {
                                changed = true;
                            }
                        } else {
                            if (!descText.getText().toString().equals(originSbk.getDescription())) {
                                changed = true;
                            }
                        }
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Returns true when the request may go ahead, which needs a cover on tempSbk or originSbk;
     * otherwise it toasts the no-cover tip and returns false.
     */
    private boolean argumentIllegal() {
        boolean legal = true;
        if (tempSbk == null || tempSbk.getCover() == null) {
            if (originSbk == null || originSbk.getCover() == null) {
                toast(R.string.publish_no_cover_tip);
                legal = false;
            }
        }
        return legal;
    }

    /**
     * The name and description come from the views and the cover and tags from tempSbk. In edit
     * mode without a newly picked cover, the cover sent is null. The songBookId is added only when
     * editing.
     */
    final void createOrUpdateSongBook() {
        if (argumentIllegal()) {
            Bundle params = new Bundle(6);
            params.putString("songBookName", nameText.getText().toString());
            params.putString("cover", tempSbk.getCover());
            params.putString("description", descText.getText().toString());
            params.putLongArray("tagIds",
                    SongDataConverter.toPrimitiveLongsOrZero(tempSbk.getTagIds()));
            params.putString("groupId", groupId);
            if (originSbk != null) {
                params.putString("songBookId", originSbk.getSongBookId());
            }
            // Restarts the upload loader with these params, and the callback built in initParams
            // handles the result.
            restartLoader(true, LOADER_ID_UPLOAD, params, createOrUpdateSbkCallback);
        }
    }

    /**
     * Leaves through the base goBack, skipping this class's unsaved-changes check.
     */
    protected void publishComplete(String sbkId) {
        super.goBack();
    }

    /**
     * The confirm of the unsaved-changes prompt: leaves the page without saving.
     */
    static void onSummaryConfirmed(SbkSummaryFragment fragment) {
        // Goes through a private helper because super.goBack can be called only from inside the
        // instance. Being static lets other classes in the package, such as the go-back runnable,
        // leave this way.
        fragment.leaveWithoutSaving();
    }

    private void leaveWithoutSaving() {
        super.goBack();
    }

    /**
     * Literal cover titles, one for public books and one for private books.
     */
    private String getCoverTitle() {
        return isPublicSbk() ? "公共歌单封面" : "歌单封面";
    }

    /**
     * Drops the cached entry under this class's name plus TAG_KEY and unregisters the listener
     * added in onAttach, so it gets no notices after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        CacheNotifier.getInstance();
        String cacheKey = SbkSummaryFragment.class.getName().concat(TAG_KEY);
        CacheClientFactory.getClient().remove(cacheKey);
        CacheNotifier.getInstance().removeListener(mCacheCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftInput(getActivity());
    }

    /**
     * Adjust-resize lets the window shrink above the soft keyboard. In create mode, or once a
     * cover has been picked, the local file or the add-photo placeholder is shown; otherwise the
     * original book's cover is loaded. Example: editing with no new pick shows originSbk's cover.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        boolean isCreate = originSbk == null;
        if (isCreate || !TextChecker.isEmpty(tempSbk.getCover())) {
            if (TextChecker.isEmpty(tempSbk.getCover())) {
                ImageLoaders.displayResource(R.drawable.to_add_photo, coverImage);
            } else {
                ImageLoaders.displayFile(tempSbk.getCover(), R.drawable.to_add_photo, coverImage);
            }
        } else {
            ImageLoaders.displayImage(originSbk.getCover(), R.drawable.to_add_photo, coverImage);
        }
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The cover row always goes to the picker, while the cover image first tries to show
            // an existing photo.
            case R.id.layout_cover:
                updatePhoto();
                break;
            case R.id.img_cover:
                showOrUploadPhoto();
                break;
            case R.id.layout_name:
                if (tempSbk != null) {
                    Bundle args = new Bundle();
                    args.putString("songBookName", nameText.getText().toString());
                    AppNavigator.openSongBookName((BaseActivity) getActivity(), args);
                }
                break;
            case R.id.layout_tags:
                if (tempSbk != null) {

                    // The name and description are stored in tempSbk before the tag screen opens,
                    // so loadTempData can restore them afterwards.
                    tempSbk.setSongBookName(nameText.getText().toString());
                    tempSbk.setDescription(descText.getText().toString());
                    AppNavigator.openChooseTags(getActivity(), tempSbk.getSongBookId(),
                            SongDataConverter.toPrimitiveLongs(tempSbk.getTagIds()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Prefers the newly picked cover, then the original one, and opens the picker only when
     * neither exists.
     */
    private void showOrUploadPhoto() {
        if (tempSbk != null && StringUtils2.isNotEmpty(tempSbk.getCover())) {
            PhotoViewHelper.INSTANCE.showPhotoView(getActivity(), tempSbk.getCover());
        } else if (originSbk != null && StringUtils2.isNotEmpty(originSbk.getCover())) {
            PhotoViewHelper.INSTANCE.showPhotoView(getActivity(), originSbk.getCover());
        } else {
            updatePhoto();
        }
    }

    /**
     * Does nothing on read-only screens, so tapping an empty cover there has no effect.
     */
    private void updatePhoto() {
        if (isEditable()) {
            TakePhotoDialog dialog = new TakePhotoDialog();
            dialog.setChoiceListener(new SbkPhotoSourceListener(this));
            dialog.show(getActivity().getSupportFragmentManager(), "create_song_book");
        }
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        coverLayout = rootView.findViewById(R.id.layout_cover);
        nameLayout = rootView.findViewById(R.id.layout_name);
        tagsLayout = rootView.findViewById(R.id.layout_tags);

        coverTitle = (TextView) rootView.findViewById(R.id.text_cover_title);
        tagTipText = (TextView) rootView.findViewById(R.id.text_tag_des);
        // The name is a plain TextView edited on a separate screen opened from onClick, while the
        // description is edited in place.
        nameText = (TextView) rootView.findViewById(R.id.text_name);
        descText = (EditText) rootView.findViewById(R.id.et_description);
        coverImage = (ImageView) rootView.findViewById(R.id.img_cover);

        tag1 = (TextView) rootView.findViewById(R.id.text_tag_1);
        tag2 = (TextView) rootView.findViewById(R.id.text_tag_2);
        tag3 = (TextView) rootView.findViewById(R.id.text_tag_3);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
    }

    /**
     * Chooses the callback's public flag and the cover title.
     */
    protected abstract boolean isPublicSbk();

    /**
     * Gates click handling, input filters, the action bar's save action and swipe-to-leave.
     */
    protected abstract boolean isEditable();

    /**
     * Receives true in create mode, that is, when no original book was passed in.
     */
    protected abstract int getTitleResId(boolean isCreate);

    // 缓存监听
    private CacheListener mCacheCallback = new SbkInfoUpdateCallback(this);

    /**
     * Swipe-to-leave is enabled only on read-only screens.
     */
    @Override
    protected boolean isSwipeEnable() {
        return !isEditable();
    }

    /**
     * Registers the cache listener, which onDetach removes.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CacheNotifier.getInstance().addListener(mCacheCallback);
    }

}
