/*
 * Shows a user's glory page: a header with icon, blurred background and name, above a list whose
 * rows come from a loaded ChannelUserDetails. initView needs the views from findViews and the
 * adapter from initParams, so both must have run first. initView then shows any room passed in the
 * arguments and adds a status row of view type 6. GloryLoaderCallback loads the details for
 * gloryId and passes them to loadPageData, which clears the list and rebuilds it. On failure the
 * list is blanked on the UI thread and the status row expands; tapping that row restarts loader 0.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.ToggleListItem;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ParallaxHeaderListener;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.ChannelRoomAdapter;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.GridAdapter;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.MultiTypeListAdapter;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.RoomCardAdapter;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.SpacerAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.List;

public class GloryDetailsFragment extends BaseFragment implements
        View.OnClickListener {

    protected View toolbarBg;

    /**
     * Links list scrolling to the toolbar background, blurred image, list background, title and
     * icon. It is built in initView, once all those views exist.
     */
    protected ParallaxHeaderListener mScrollableController;

    /**
     * Holds every list row. loadPageData and showBlank rebuild or clear it, and
     * ShowLoadFailRunnable uses it directly.
     */
    MultiTypeListAdapter mAdapter;

    private ChannelRoomAdapter listenItem;
    /**
     * Argument key for the glory id string. When GLORY_PRE_INFO is also given, the room's host id
     * takes its place.
     */
    public static final String GLORY_ID_KEY = "glory_id";
    /**
     * Argument key for a serialized RoomInfo whose host data fills the header before the details
     * load.
     */
    public static final String GLORY_PRE_INFO = "glory_pre_info";
    /**
     * Id given to GloryDetailsLoader; package-private so GloryLoaderCallback can read it.
     */
    String gloryId;
    private RoomInfo mRoom;
    private PlaySong mSong;
    /**
     * Status row of view type 6 built in preLoadData. collapse and expand return whether anything
     * changed, and the adapter is notified only then.
     */
    ToggleListItem mLoadingItem;
    /**
     * Given to the status row, so a tap restarts the loader.
     */
    private View.OnClickListener reloadCallback = new ReloadClickListener(this);

    private View artistLink;

    private TextView mTitleView;

    protected Toolbar toolbar;
    private ErdActionBar customActionBar;
    private TextView mSignText;
    private View mIconLayout;
    private ImageView mIcon;
    /**
     * Header height in pixels. It sizes the blank header row and is passed to
     * ParallaxHeaderListener.
     */
    private int mFlexibleSpaceImageHeight;
    private RecycleImageView mBlurredBgImg;
    private View mListBackgroundView;

    private ObservableListView mListView;

    private String artistId;

    /**
     * Builds an untitled action bar whose clicks go back. The method also stores the bar in
     * customActionBar, which initView adds to the toolbar without using the return value.
     */
    private ErdActionBar createCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText("");
        customActionBar.setActionListener(new BackClickListener(this));
        return customActionBar;
    }

    @Override
    protected void findViews(final View view) {
        super.findViews(view);
        mFlexibleSpaceImageHeight = getResources()
                .getDimensionPixelSize(R.dimen.glory_transparent_header_height);
        // The blurred background and list background are looked up through the activity, not
        // through this fragment's view.
        mBlurredBgImg = (RecycleImageView) getActivity().findViewById(R.id.fill_background);
        mListView = (ObservableListView) view.findViewById(R.id.list_root);

        // Listening Head in a list
        View spaceView = new View(getActivity());
        // A blank header row as tall as the header space, so the first real row starts below the
        // header image. It is clickable, so taps on it are taken by the list.
        spaceView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, mFlexibleSpaceImageHeight));
        spaceView.setClickable(true);
        // Added in findViews, before initView calls setAdapter; older Android versions refuse
        // header views added after setAdapter.
        mListView.addHeaderView(spaceView);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarBg = view.findViewById(R.id.toolbar_bg);
        mListBackgroundView = getActivity().findViewById(R.id.listview_background);

        mTitleView = (TextView) view.findViewById(R.id.title);
        mIcon = (ImageView) view.findViewById(R.id.icon);
        mIconLayout = view.findViewById(R.id.glory_details_icon_layout);
        artistLink = view.findViewById(R.id.glory_details_singer);
        mSignText = (TextView) view.findViewById(R.id.glory_details_sign);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Without arguments, gloryId and mRoom stay null, and the loader later gets the null id.
        if (getArguments() != null) {
            gloryId = getArguments().getString(GLORY_ID_KEY);
            mRoom = (RoomInfo) getArguments().getSerializable(GLORY_PRE_INFO);
            // A passed room takes precedence over GLORY_ID_KEY. For example, host id 12345 gives
            // gloryId "12345".
            if (mRoom != null) {
                gloryId = String.valueOf(mRoom.getHostId());
            }
        }
        // initView and preLoadData both use this adapter, so it must exist before they run.
        mAdapter = new MultiTypeListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar.setVisibility(View.VISIBLE);

        createCustomActionBar();

        // The custom bar goes in as a child view of the toolbar.
        toolbar.addView(customActionBar);

        // Set after findViews added the blank header row, as the header rule requires.
        mListView.setAdapter(mAdapter);
        artistLink.setOnClickListener(this);

        // The title offset in pixels goes to the parallax listener in the action-bar size
        // position.
        int mActionBarSize = getResources()
                .getDimensionPixelOffset(R.dimen.glory_details_title_top);
        // Setup
        mScrollableController = new ParallaxHeaderListener<ObservableListView>(
                toolbarBg, mListView, mFlexibleSpaceImageHeight,
                mActionBarSize, mBlurredBgImg, mListBackgroundView, mTitleView, mIconLayout);

        // The adapter is already attached, so the room preview and status row appear at once.
        preLoadData();
    }

    /**
     * Shows a room passed up front (host image, blurred background, name) while the details load,
     * and adds the status row either way.
     */
    private void preLoadData() {
        // Only a room passed in the arguments fills the header early. loadHeader later overwrites
        // the icon, background and title from the loaded details.
        if (mRoom != null) {
            String hostImg = mRoom.getHostImg();
            ImageLoaders.displayImage(hostImg, mIcon);
            // The blurred background loads only for a non-null URL, while the icon call gets the
            // URL even when it is null.
            if (hostImg != null) {
                ImageCacheManager.getInstance().loadImage(hostImg, mBlurredBgImg, 0, 0);
            }
            mTitleView.setText(mRoom.getHostName());

            // Sign text and artist link stay hidden until loadHeader chooses one of them.
            mSignText.setVisibility(View.GONE);
            artistLink.setVisibility(View.GONE);
        }
        // isShowBlank looks for view type 6 to spot a list that holds only this row.
        mLoadingItem = new ToggleListItem(getActivity(), 6, reloadCallback);
        mAdapter.addItem(mLoadingItem);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.layout_glory_details_fragment;
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Loader id 0 with the shared callback, the same id onInitLoader and the reload row use.
        restartLoader(true, 0, null, loaderCallback);
    }

    /**
     * Fills the header, then rebuilds every row: the current-song card plus a divider, or the room
     * card when nothing is playing. Then come the grid row and one row per song book, or a spacer
     * when there are none. A null bean shows the no-data state instead.
     */
    final void loadPageData(final ChannelUserDetails bean) {
        if (bean != null) {
            mSong = bean.getCurSong();
            artistId = bean.getArtistId();
            // Removes every row, the status row included, before the list is rebuilt.
            mAdapter.clearItems();
            loadHeader(bean);
            // With no current song, the room card is built from bean.getRoom() instead of the
            // listening card.
            if (bean.hasCurSong()) {
                loadListening(bean);
                addDivider();
            } else if (bean != null) {
                loadUnlistening(bean.getRoom());
            }
            loadTitle();
            loadSongBooks(bean.getSongBooks());

            // A single notification after all rows are added.
            mAdapter.notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * Shared by onInitLoader, onReloadData and ReloadClickListener, so every load of id 0 reports
     * to the same callback.
     */
    GloryLoaderCallback loaderCallback = new GloryLoaderCallback(this);

    @Override
    public void onInitLoader() {
        initLoader(0, null, loaderCallback);
    }

    private void addDivider() {
        // Spacer row sized by spacing_tiny, placed right after the current-song card.
        SpacerListAdapter divider = SpacerListAdapter.create(
                getActivity(), 4,
                R.dimen.spacing_tiny);
        mAdapter.addItem(divider);
    }

    private void loadNoSongBook() {
        // Spacer, grid and song-book rows get the application context. Room rows get the activity.
        SpacerAdapter adapter = new SpacerAdapter(getActivity().getApplicationContext());
        mAdapter.addItem(adapter);
    }

    private void loadTitle() {
        GridAdapter grid = new GridAdapter(
                getActivity().getApplicationContext());
        mAdapter.addItem(grid);
    }

    private void loadSongBooks(final List<SongBookInfo> singers) {
        // A null list counts as size 0, so null and empty both end in one spacer row. Three song
        // books add three rows.
        int size = singers != null ? singers.size() : 0;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                loadSongBook(singers.get(i));
            }
        } else {
            loadNoSongBook();
        }
    }

    private void loadSongBook(final SongBookInfo songBookInfo) {
        SongBookAdapter item = new SongBookAdapter(
                getActivity().getApplicationContext(), songBookInfo, onClickSbk);
        mAdapter.addItem(item);
    }

    private void loadUnlistening(final RoomInfo roomInfo) {
        // Selecting the card opens the channel for that room through RoomItemListener.
        RoomCardAdapter item = new RoomCardAdapter(getActivity(), roomInfo, new RoomItemListener(this));
        mAdapter.addItem(item);
    }

    /**
     * Shows the icon and blurred background from the avatar URL, with the background skipped when
     * the URL is null.
     */
    private void loadHeader(final ChannelUserDetails bean) {
        String avatarUrl = bean.getAvatar();
        ImageLoaders.displayImage(avatarUrl, mIcon);
        if (avatarUrl != null) {
            ImageCacheManager.getInstance().loadImage(avatarUrl, mBlurredBgImg, 0, 0);
        }
        mTitleView.setText(bean.getNick());

        // Exactly one of sign text and artist link becomes visible. A null sign shows a fixed
        // placeholder string.
        if (bean.hasArtist()) {
            mSignText.setVisibility(View.GONE);
            artistLink.setVisibility(View.VISIBLE);
        } else {
            mSignText.setVisibility(View.VISIBLE);
            artistLink.setVisibility(View.GONE);

            if (bean.getSign() != null) {
                mSignText.setText(bean.getSign());
            } else {
                mSignText.setText("Ta什么也没说");
            }
        }
    }

    private void loadListening(final ChannelUserDetails bean) {
        // Kept in listenItem; tapping it opens the channel with the chosen room.
        listenItem = new ChannelRoomAdapter(getActivity(), bean, new RoomClickListener(this));
        mAdapter.addItem(listenItem);
    }

    /**
     * Opens a tapped song book by its id.
     */
    private SongBookListener onClickSbk = new SongBookClickListener(this);

    @Override
    public void onNetworkTimeout(final int id) {
        // Timeouts and network errors both go to the load-failure state.
        showLoadFail();
    }

    @Override
    public void onNetworkError(final int id) {
        showLoadFail();
    }

    /**
     * onCreateLoader calls this. It blanks the list unless only the status row is left, then
     * collapses the status row and notifies only if that changed it.
     */
    @Override
    public void showLoading() {
        showBlank();
        if (mLoadingItem.collapse()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early when the only row is the status row. Otherwise it removes every row, the
     * status row included; a list of five loaded rows ends with zero.
     */
    protected void showBlank() {
        if (isShowBlank()) {
            return;
        }
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    }

    protected boolean isShowBlank() {
        int count = mAdapter.getCount();
        // True only for exactly one row of view type 6. An empty list or a longer list gives
        // false.
        return count == 1 && mAdapter.getListItem(0).getViewType() == 6;
    }

    protected void showLoadFail() {
        // runOnUiThread makes the list changes on the UI thread, whichever thread reported the
        // failure.
        getActivity().runOnUiThread(new ShowLoadFailRunnable(this));
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // Only the artist link is handled. Any other id does nothing.
        switch (id) {
            case R.id.glory_details_singer:
                toArtistDetails(artistId);
                break;
        }
    }

    private void toArtistDetails(String artistId) {
        // artistId is set only by loadPageData, so a tap before the details load does nothing.
        if (artistId != null) {
            AppNavigator.openSingerSummary((Context) getActivity(), artistId);
        }
    }

    /**
     * Package-private so SongBookClickListener can open a song book through the fragment.
     */
    final void toSongBook(final String songBookId) {
        AppNavigator.openSongBookGroupNoDialog(getActivity(), songBookId);
    }

}
