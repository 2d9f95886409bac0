/*
 * Shows a song book's name, description, cover and up to three tags, and opens an editor for each
 * of them. Once the activity is created, a summary loader fetches the book using the id read from
 * the arguments. The result fills the views and is kept in songBook, which the name, tag and
 * description click handlers need before they do anything. Changing the cover opens a photo
 * dialog; a clipped file coming back through onActivityResult goes to SongbookCore, while a URI
 * passed to getRemoteUri is displayed and sent to the upload loader. Event bus registration lasts
 * only from onResume to onPause.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.base.SongbookCore;
import com.yy.android.yymusic.core.common.model.ApiResult;
import com.yy.android.yymusic.core.mine.songbook.UploadImageClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookSummaryLoader;
import com.yy.android.yymusic.core.songbook.response.CoverChangeResponse;
import com.yy.android.yymusic.core.songbook.model.SongBookResponse;
import com.yy.android.yymusic.core.utils.ExceptionUtils;
import com.yy.android.yymusic.core.utils.TagUtils;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.UserManager;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.ImageOptions;
import com.yy.ent.whistle.mobile.utils.SongBookNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.TakePhotoDialog;

/**
 * 歌单编辑页
 * 
 */
public class SongBookEditFragment extends BaseFragment implements View.OnClickListener, UploadImageClient,
        LoaderCallback<SongBookResponse> {

    public static final int LOADER_ID_LIST = 0;
    public static final int LOADER_ID_UPLOAD = 1;
    /**
     * Argument key that carries the song book id from the activity's intent extras; it is read in
     * initParams.
     */
    public static final String SONG_BOOK_ID_KEY = "song.book.id";
    private View infoLayout;
    private View infoValueLayout;
    private View tagsLayout;
    private View nameLayout;
    private View changeCoverLayout;
    private TextView nameText;
    private TextView infoText;
    private TextView tagTipText;
    private TextView tag1;
    private TextView tag2;
    private TextView tag3;
    private ImageView imageView;
    private View progress;
    private SongBookInfo songBook;
    private String songBookId;

    /**
     * Counterpart of showProgress; the create call's LoginException path uses it to hide the
     * progress view again.
     */
    final void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Receives the result of the cover-change loader that updateCover starts, and is built with
     * this fragment.
     */
    private LoaderCallback<ApiResult<CoverChangeResponse>> changeCoverFilter = new CoverChangeCallbacks(this);

    private void showPhoto() {
        TakePhotoDialog dialog = new TakePhotoDialog();
        dialog.setListener(new TakePhotoListener(this));
        dialog.show(getActivity().getSupportFragmentManager(), "create_song_book");
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void updateCover(String cover) {
        // Sized for its two entries: the book id and the new cover URI.
        Bundle params = new Bundle(2);
        params.putString("songBookId", this.songBookId);
        params.putString("cover", cover);
        // Restarting under LOADER_ID_UPLOAD means each new cover issues its own request instead of
        // reusing an earlier result under the same id.
        restartLoader(true, SongBookEditFragment.LOADER_ID_UPLOAD, params, changeCoverFilter);
    }

    @Override
    protected void applyActionBar() {
        
        // The bar shows only a title and the up arrow; the home icon, logo and custom views are
        // all turned off.
        setHasOptionsMenu(true);
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle("编辑歌单");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
    }

    @Override
    protected void findViews(View view) {
        changeCoverLayout = view.findViewById(R.id.change_cover);
        changeCoverLayout.setOnClickListener(this);
        nameLayout = view.findViewById(R.id.change_name);
        nameLayout.setOnClickListener(this);
        tagsLayout = view.findViewById(R.id.change_tags);
        tagsLayout.setOnClickListener(this);
        infoLayout = view.findViewById(R.id.change_info);
        infoLayout.setOnClickListener(this);
        infoValueLayout = view.findViewById(R.id.info_value_layout);
        infoValueLayout.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.name_value);
        infoText = (TextView) view.findViewById(R.id.info_value);
        tagTipText = (TextView) view.findViewById(R.id.tags_tip);
        tag1 = (TextView) view.findViewById(R.id.tag_1);
        tag2 = (TextView) view.findViewById(R.id.tag_2);
        tag3 = (TextView) view.findViewById(R.id.tag_3);
        // Tags start hidden, and showSongBook reveals only as many tag views as the book has tags.
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        imageView = (ImageView) view.findViewById(R.id.song_book_icon);
        progress = view.findViewById(R.id.show_progress_dialog);

    }

    @Override
    protected int getFragmentResource() {
        return R.layout.fragment_test_comment_listview;
    }

    @Override
    public void getRemoteUri(String uri) {
        // The chosen image appears at once, with the downloading drawable as placeholder, and only
        // then is the cover update requested.
        ImageLoader.getInstance().displayImage(uri, imageView, ImageOptions.getOptions(R.drawable.downloading_btn));
        updateCover(uri);
    }

    @Override
    protected void initParams() {
        // With no arguments, songBookId stays null and the summary loader is built with a null id.
        if (getArguments() != null) {
            songBookId = getArguments().getString(SONG_BOOK_ID_KEY);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No args bundle is needed because onCreateLoader reads the id from the songBookId field.
        initLoader(SongBookEditFragment.LOADER_ID_LIST, null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {

            switch (requestCode) {
            // Both request codes return the clipped picture path under portrait_clip_key; any
            // other code falls through to break.
            case 2010:
            case 2011:
                String fileName = data.getStringExtra("portrait_clip_key");
                if (fileName != null) {
                    if (!StringUtils2.isEmpty((CharSequence) fileName)) {
                        // The progress view is shown before the core call; in this method it is
                        // hidden again only on the LoginException path.
                        showProgress();
                        try {
							SongbookCore songbookCore = CoreManager
									.getCore(SongbookCore.class);
							// Passes the clipped file name, the book id and the current user's
							// token.
							songbookCore.createSongbook(
									fileName, songBookId, UserManager
											.getInstance().getToken());
						} catch (LoginException e) {
							hideProgress();
							// Turns the login failure into a user-facing message and shows it in
							// the host activity.
							ExceptionDispatcher.handle(
                            		getActivity(),
                            		ExceptionUtils.toUserMessage(e, false));
						}

                    } else {
                        Logger2.i(this, "xyz no portrait picture info.");
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.change_cover:
            showPhoto();
            break;
        case R.id.change_name:
            // Until the summary has loaded, songBook is null and this click does nothing; the same
            // applies to the tag and description rows.
            if (songBook != null) {
                Bundle bundle = new Bundle();
                bundle.putString("songBookName", songBook.getSongBookName());
                bundle.putString("songBookId", songBook.getSongBookId());
                SongBookNavigator.openNameEdit((BaseActivity) getActivity(), bundle);
            }
            break;
        case R.id.change_tags:
            if (songBook != null) {
                SongBookNavigator.openTagEdit(
                        getActivity(),
                        songBook.getSongBookId(),
                        TagUtils.join(songBook.getTagIds()));
            }
            break;
        case R.id.change_info:
        // The description row and its value area both open the description editor.
        case R.id.info_value_layout:
            if (songBook != null) {
                Bundle bundle = new Bundle();
                bundle.putString("songBookInfo", songBook.getDescription());
                bundle.putString("songBookId", songBook.getSongBookId());
                SongBookNavigator.openInfoEdit((BaseActivity) getActivity(), bundle);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public Loader<LoaderResult<SongBookResponse>> onCreateLoader(int id, Bundle args) {
        // The loading status shown here is cleared by hideStatus in onLoadFinished.
        showLoading();
        return new SongBookSummaryLoader(getActivity(), songBookId);
    }

    @Override
    public void onLoadFinished(Loader<LoaderResult<SongBookResponse>> loader,
            SongBookResponse response) {
        // A null or failed response leaves the views unchanged, but the loading status is cleared
        // in either case.
        if (response != null && response.isSuccess()) {
            showSongBook(response.getSongBook());
        }
        hideStatus();
    }

    @Override
    public void onLoaderReset() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters in onPause, matching the registration in onResume, so events arrive only
        // while the fragment is resumed.
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    public void showSongBook(SongBookInfo songbook) {
        if (songbook != null) {
            // Cached so the click handlers can read the book's id, name, description and tag ids.
            songBook = songbook;
            nameText.setText(songbook.getSongBookName());
            infoText.setText(songbook.getDescription());
            ImageLoader.getInstance().displayImage(songbook.getCover(), imageView,
                    ImageOptions.getOptions(R.drawable.downloading_btn));
            String[] tags = songbook.getTagNames();
            // Counts the tags, treating a null array as zero; for example, with two tags the tip
            // is hidden, tag1 and tag2 are shown and tag3 is left untouched.
            int length = 0;
            if (tags != null) {
                length = tags.length;
            }
            // With no tags, the tip text and the tag views keep whatever visibility they already
            // had.
            if (length > 0) {
                tagTipText.setVisibility(View.GONE);
                if (length > 0) {
                    tag1.setText(tags[0]);
                    tag1.setVisibility(View.VISIBLE);
                }
                if (length >= 2) {
                    tag2.setText(tags[1]);
                    tag2.setVisibility(View.VISIBLE);
                }
                if (length >= 3) {
                    tag3.setText(tags[2]);
                    tag3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
