/*
 * Drives a song search screen with two lists: a tips list showing search history or suggestions,
 * and a paged result list. A query goes through queryFromRemote, which records history and
 * restarts the search loader; showData stores each returned page in searchMap, and loadResult
 * rebuilds the whole result adapter from all stored pages. searchActionType, read from the
 * arguments, picks the item class for each song and what a tap does: play, pick for a remark, add
 * to a song book, or add to the sign-on list through a loader. Package-private fields are shared
 * with the listener classes in this package. initParams must create the adapters and history store
 * before initView attaches them.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.api.vo.base.SearchSuggestVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.SelectedRemarkedClient;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.search.model.SearchSongsState;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.RemarkAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.RemarkListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.TwoTypeListAdapter;
import com.yy.ent.whistle.mobile.ui.search.multitype.MultiTypeAdapter;
import com.yy.ent.whistle.mobile.ui.search.suggest.HistoryAdapter;
import com.yy.ent.whistle.mobile.ui.search.suggest.SuggestionAdapter;
import com.yy.ent.whistle.mobile.ui.songbook.item.EmptyHintItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.LockableSongAdapter;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.DialogBuilder;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        RemarkListener {

    /**
     * Loader ids, each passed to restartLoader with its own callback object.
     */
    public static final int LOADER_ID_SEARCH = 1;
    public static final int LOADER_ID_SUGGEST = 2;
    public static final int LOADER_ID_ADD_TO_SBK = 3; // 歌单中加歌
    public static final int LOADER_ID_ADD_TO_SIGN_ON_LIST = 4;

    /**
     * Values of searchActionType; getSongItem, onClickItem and toFeedback each switch on them.
     */
    public static final int SEARCH_ACTION_VIEW_SONG = 0; // 查看歌曲
    public static final int SEARCH_ACTION_ADD_P_SBK = 1; // 点歌
    public static final int SEARCH_ACTION_ADD_SBK = 2; // 加入歌单
    public static final int SEARCH_ACTION_SIGN_ON_LIST = 3; // 加入签到歌单歌曲

    /**
     * BUNDLE_KEY_FROM carries the action type in the arguments. The page and query keys fill the
     * search loader bundle, and the query key also fills the suggestion loader bundle.
     */
    public static final String BUNDLE_KEY_FROM = "from";
    public static final String BUNDLE_KEY_SBK_ID = "songBookId";
    public static final String BUNDLE_KEY_SELECTED = "selectedIds";
    public static final String BUNDLE_PAGE_KEY = "page";
    public static final String BUNDLE_QUERY_KEY = "queryString";

    private View progressBar;
    ErdActionBar customActionBar;
    private PullToRefreshListView resultListView;
    private ListView tipsListView;

    private TextView emptyText;
    private View emptyView;

    private TextView noSatisfyText;
    private View feedbackBtn;

    /**
     * Stays 0, the view-song mode, when the fragment has no arguments.
     */
    private int searchActionType = 0; // 搜索界面的行为类型

    private SearchSongCallback loaderCallback;
    private SearchSuggestCallback suggestLoaderCallback;
    private SignOnListAddCallback addToSignOnListCallback;

    /**
     * Package-private so ResultItemClickListener and TipsItemClickListener can read the list
     * items.
     */
    TwoTypeListAdapter resultAdapter;
    MultiTypeAdapter tipsAdapter;

    /**
     * Page number to the songs of that page; loadResult walks it in ascending page order.
     */
    private Map<Integer, List<SongStatus>> searchMap;
    private SearchInputListener queryListener;
    SearchHistory historyStore;

    public String songBookId; // 为选择加入歌单类型,获取歌单ID.
    /**
     * Songs listed here are marked checked through isChecked; loadDataAfterAddToSbk appends to it.
     */
    public String[] selectedIds;// 进去时已选中的歌曲id

    final DialogBuilder mBuilder = DialogBuilder.create();
    private SongBookAddCallback addToSbkCallback;
    /**
     * The last page shown by showData; TipsItemClickListener resets it to 1 for a new search.
     */
    int currentPage = 1;

    /**
     * Reused by onReloadData, onResume and the no-data message.
     */
    String lastQueryString;
    SingleSongHandler singleSongHandler;
    private ClickMoreListener onClickMoreListener = new SongActionListener(this);

    /**
     * Marks a newly added song as selected and redraws the results so its item shows as checked.
     * The array is copied into one a slot longer, e.g. ["a","b"] plus "c" gives ["a","b","c"]; an
     * empty id changes nothing.
     */
    final void loadDataAfterAddToSbk(String id) {
        if (!StringUtils2.isEmpty(id)) {
            if (TextChecker.isEmpty(selectedIds)) {
                selectedIds = new String[] {
                        id
                };
            } else {
                String[] kaSongs = new String[selectedIds.length + 1];
                for (int i = 0; i < kaSongs.length - 1; i++) {
                    kaSongs[i] = selectedIds[i];

                }
                kaSongs[kaSongs.length - 1] = id;
                selectedIds = kaSongs;
            }
            loadResult();
            if (searchActionType != SEARCH_ACTION_SIGN_ON_LIST) {
                // Posting defers goBack until after the current work on the UI thread; sign-on
                // list mode stays on this screen instead.
                progressBar.post(new GoBackRunnable(this));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == resultListView || v == tipsListView) {
            InputMethodUtils.hideSoftInput(getActivity());
        }
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after the keyboard is hidden.
        return false;
    }

    @Override
    protected void findViews(View v) {
        resultListView = (PullToRefreshListView) v.findViewById(R.id.searchResultListView);
        tipsListView = (ListView) v.findViewById(R.id.tipsListView);
        emptyView = v.findViewById(R.id.emptyLayout);
        emptyText = (TextView) v.findViewById(R.id.emptyText);
        feedbackBtn = v.findViewById(R.id.feedback);
        feedbackBtn.setOnClickListener(this);
        noSatisfyText = (TextView) v.findViewById(R.id.no_satisfy);
        noSatisfyText.setOnClickListener(this);
        progressBar = v.findViewById(R.id.progress_bar);
    }

    /**
     * True only when the status has a song with a non-null id equal to one of selectedIds; a null
     * status, song or id array gives false.
     */
    private boolean isChecked(SongStatus status, String[] selectedIds) {

        SongBaseInfo song = null;
        if (status != null) {
            song = status.getSong();
        }

        if (song == null || selectedIds == null)
            return false;
        boolean isSign = false;
        for (String songId : selectedIds) {
            if (song.getSongId() != null && song.getSongId().equals(songId)) {
                isSign = true;
                break;
            }
        }
        return isSign;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            searchActionType = getArguments().getInt(BUNDLE_KEY_FROM);
            selectedIds = getArguments().getStringArray(BUNDLE_KEY_SELECTED);
            songBookId = getArguments().getString(BUNDLE_KEY_SBK_ID);
            // Created only when arguments exist; with no arguments addToSbkCallback stays null.
            addToSbkCallback = new SongBookAddCallback(this, songBookId);
        }
        historyStore = new SearchHistory();
        // PageKeyComparator makes the pages iterate in ascending order regardless of the order
        // they arrive.
        searchMap = new TreeMap<Integer, List<SongStatus>>(new PageKeyComparator(this));
        resultAdapter = new TwoTypeListAdapter();
        tipsAdapter = new MultiTypeAdapter();
        loaderCallback = new SearchSongCallback(this, getActivity());
        suggestLoaderCallback = new SearchSuggestCallback(this, getActivity());
        addToSignOnListCallback = new SignOnListAddCallback(this);
        singleSongHandler = new SingleSongHandler(getBaseActivity(), new SingleSongListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        noSatisfyText
                .setText(Html
                        .fromHtml("搜索结果不满意？告诉我们<u><font color='#ddbd6b'>@缺少那些歌曲</font></u>吧~"));
        // Attaching the adapters here depends on initParams having created them.
        resultListView.setAdapter(resultAdapter);
        tipsListView.setAdapter(tipsAdapter);

        // Before any query the tips list shows the stored search history.
        initHistoryRecords();
        tipsListView.setOnItemClickListener(new TipsItemClickListener(this));
        resultListView.setOnItemClickListener(new com.yy.android.yymusic.pulltorefresh.library.HeaderOffsetItemClickListener(
                new ResultItemClickListener(this), resultListView
                        .getRefreshableView()));
        // Pull-from-end refresh is only enabled by showData while the server reports more pages.
        resultListView.setOnRefreshListener(new PullUpRefreshListener(this));
        resultListView.setOnTouchListener(this);
        tipsListView.setOnTouchListener(this);
    }

    /**
     * Builds a new song from four fields only: the play song id becomes songId, and name, artist
     * JSON and album have HTML escapes decoded. A null source gives null.
     */
    private SongBaseInfo fromHtmlSong(SongBaseInfo srcSong) {
        SongBaseInfo song = null;
        if (srcSong != null) {
            song = new SongBaseInfo();
            song.setSongId(srcSong.getPlaySongId());
            song.setSongName(ArtistTextUtils.decodeHtmlEscapes(srcSong.getSongName()));
            song.setArtistNamesJson(ArtistTextUtils.decodeHtmlEscapes(srcSong.getArtistNamesJson()));
            song.setAlbumName(ArtistTextUtils.decodeHtmlEscapes(srcSong.getAlbumName()));
        }
        return song;
    }

    /**
     * Each cast assumes getSongItem built items of the matching class for the same
     * searchActionType, so the two switches must be kept in step.
     */
    final void onClickItem(ListItem item) {
        if (item == null)
            return;
        switch (searchActionType) {
            case SEARCH_ACTION_VIEW_SONG:
                SongStatusAdapter adapter = (SongStatusAdapter) item;
                String songId = getSongId(adapter);
                PlayerController.playWithNetworkCheck(new PlayListInfo(songId, 6, 0), getActivity());
                reportPlayStatistic(songId);
                break;
            // A visible item sends its play song id to SelectedRemarkedClient listeners and leaves
            // the screen; otherwise the recommend screen opens with the decoded song and the song
            // book id.
            case SEARCH_ACTION_ADD_P_SBK:
                EmptyHintItem song = (EmptyHintItem) item;
                if (song.isVisible()) {
                    EventBus.notifyClients(SelectedRemarkedClient.class, "onSelectedSong", song.getSong()
                            .getPlaySongId());
                    goBack();
                } else {
                    AppNavigator.openRecommendMusic(getBaseActivity(), fromHtmlSong((SongBaseInfo) song.getSong()),
                            songBookId);
                }
                break;
            case SEARCH_ACTION_ADD_SBK:
                LockableSongAdapter lserSong = (LockableSongAdapter) item;
                SongBaseInfo info = fromHtmlSong((SongBaseInfo) lserSong.getSong());
                addSongsToSbk(info);
                break;
            case SEARCH_ACTION_SIGN_ON_LIST:
                // A song already marked selected only gets a toast; otherwise it goes to the
                // add-to-sign-on-list loader.
                RemarkAdapter signOnSong = (RemarkAdapter) item;
                if (signOnSong.isSelected()) {
                    toast(R.string.sign_on_song_already);
                } else {
                    addSongsToSignOnList((SongBaseInfo) signOnSong.getSong());
                }
                break;
        }

    }

    /**
     * Does nothing without a song book id; otherwise the song and book id are sent under "song" to
     * the add-to-song-book loader, whose callback later calls loadDataAfterAddToSbk.
     */
    private void addSongsToSbk(SongBaseInfo info) {
        if (!StringUtils2.isEmpty(songBookId)) {
            Bundle bundle = new Bundle(2);
            bundle.putSerializable(
                    "song",
                    new SongBookSongsInfo(info, songBookId)
                    );
            restartLoader(true, LOADER_ID_ADD_TO_SBK, bundle, addToSbkCallback);
        }
    }

    /**
     * The target list id comes from UserManager and is turned into a string by concatenation with
     * "".
     */
    private void addSongsToSignOnList(SongBaseInfo songBaseInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(
                "song",
                new SongBookSongsInfo(songBaseInfo, UserManager.getInstance().getLivingListId()
                        + ""));
        restartLoader(true, LOADER_ID_ADD_TO_SIGN_ON_LIST, bundle, addToSignOnListCallback);
    }

    /**
     * Returns the play song id, or null when the adapter, its status or its song is null.
     */
    private String getSongId(SongStatusAdapter adapter) {
        return (adapter != null && adapter.getSongStatus() != null && adapter.getSongStatus()
                .getSong() != null) ? adapter.getSongStatus().getSong().getPlaySongId() : null;
    }

    /**
     * The default branch serves SEARCH_ACTION_ADD_SBK and any other unknown type. The view-song
     * item carries no checked state, the others take it from isChecked.
     */
    private ListItem getSongItem(SongStatus songStatus, int type) {

        SongListItem item = null;
        switch (type) {
            case SEARCH_ACTION_VIEW_SONG:
                item = new SongStatusAdapter(getActivity(), songStatus, onClickMoreListener, (byte) 0);
                break;
            case SEARCH_ACTION_ADD_P_SBK:
                item = new EmptyHintItem(getActivity(), songStatus.getSong(), isChecked(
                        songStatus, selectedIds), (byte) 0);
                break;
            case SEARCH_ACTION_SIGN_ON_LIST:
                item = new RemarkAdapter(getActivity(), songStatus.getSong(), this, isChecked(
                        songStatus, selectedIds));
                break;
            default:
                item =
                        new LockableSongAdapter(getActivity(), songStatus.getSong(), isChecked(
                                songStatus,
                                selectedIds));
                break;
        }
        return item;
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void hideResult() {
        noSatisfyText.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
    }

    private void hideSuggestion() {
        tipsListView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tips list from history: a spacer, one HistoryAdapter per key with its index,
     * then a SuggestionAdapter. With no history the list ends up empty.
     */
    final void initHistoryRecords() {
        showSuggestion();
        List<String> lstHistory = historyStore.getHistory();

        int size = lstHistory.size();
        tipsAdapter.clearItems();
        if (size > 0) {
            tipsAdapter.addItem(SpacerListAdapter.create(getActivity(), 0));
            for (int i = 0; i < size; i++)
                tipsAdapter.addItem(new HistoryAdapter(getActivity(), lstHistory.get(i), i));
            tipsAdapter.addItem(new SuggestionAdapter(getActivity()));
        }
        tipsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    /**
     * Both the "not satisfied" text and the feedback button lead to the same feedback screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_satisfy:
            case R.id.feedback:
                toFeedback();
                break;
        }
    };

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        queryListener = new SearchInputListener(this, (byte) 0);
        customActionBar.setActionListener(new BackClickListener(this));
        customActionBar.showSearchView(queryListener);
        return customActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_search;
    }

    protected void onInput(String key) {
    }

    /**
     * Unregistering here pairs with the registration in onResume, so events reach the fragment
     * only while it is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
        unRegisterDownload();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Repeats the last query at the page last shown.
        queryFromRemote(lastQueryString, currentPage);
    }

    /**
     * Same rule as a tap in sign-on list mode: an already remarked song only gets a toast.
     */
    @Override
    public void onRemarkBtnClick(RemarkAdapter item, boolean isRemark, PlaySong song) {
        if (isRemark) {
            toast(R.string.sign_on_song_already);
        } else {
            addSongsToSignOnList((SongBaseInfo) song);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the last query text in the search box when returning to the screen.
        if (StringUtils2.isNotEmpty(lastQueryString)) {
            customActionBar.setQueryString(lastQueryString);
        }
        customActionBar.focusSearch(getActivity());
        EventBus.register(this);
        registerDownload();
    }

    /**
     * A page 1 request clears every stored page, so results of an earlier query are not mixed in;
     * later pages add to what is stored.
     */
    final void queryFromRemote(String queryString, int loadPage) {
        lastQueryString = queryString;
        historyStore.addHistory(queryString);
        hideSuggestion();
        if (loadPage == 1) {
            searchMap.clear();
        }
        // Runs before the loader starts, so it sees currentPage from the previous showData, not
        // loadPage.
        reportSearchStatistic(queryString);

        Bundle bundle = new Bundle(2);
        bundle.putInt(SearchFragment.BUNDLE_PAGE_KEY, loadPage);
        bundle.putString(SearchFragment.BUNDLE_QUERY_KEY, queryString);
        restartLoader(true, LOADER_ID_SEARCH, bundle, loaderCallback);
    }

    private void reportPlayStatistic(String songId) {
        Map<String, String> keyValue = new HashMap<String, String>(1);
        keyValue.put("id", songId);
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                UserManager.getInstance().getUid(), "MusicPlay", "Search", keyValue);
    }

    private void reportSearchStatistic(String queryString) {
        // Reports only while currentPage is 1, so extra pages of one query are not counted again.
        if (currentPage == 1) {
            CoreManager.getCore(StatisticsApi.class).reportEvent(
                    UserManager.getInstance().getUid(), "search", queryString);
        }
    }

    /**
     * An empty query shows the tips panel at once, but the suggestion loader is still restarted
     * with it.
     */
    final void requsetSuggestionKey(String searchQuery) {
        if (StringUtils2.isEmpty(searchQuery)) {
            // 显示匹配数据
            showSuggestion();
        }
        Bundle bundle = new Bundle(1);
        bundle.putString(BUNDLE_QUERY_KEY, searchQuery);
        restartLoader(true, LOADER_ID_SUGGEST, bundle, suggestLoaderCallback);
    }

    /**
     * Replaces any stored list for the same page, so reloading a page does not duplicate songs.
     */
    final void showData(SearchSongsState songsState, int currentPage) {
        hideSuggestion();
        showResult();
        this.currentPage = currentPage;
        searchMap.put(currentPage, songsState.getSongs());
        if (songsState.hasMore()) {
            resultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            resultListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        loadResult();
    }

    /**
     * Rebuilds the whole adapter from every stored page in page order, e.g. two pages of 20 songs
     * give 40 items. It is also called after selectedIds changes so the checked states are
     * refreshed.
     */
    private void loadResult() {
        resultAdapter.clearItems();
        for (Map.Entry<Integer, List<SongStatus>> entry : searchMap.entrySet()) {
            List<SongStatus> pageList = entry.getValue();
            for (SongStatus songStatus : pageList) {
                ListItem item = getSongItem(songStatus, searchActionType);
                resultAdapter.addItem(item);
            }
        }
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a spacer first, then one item per suggestion name. With no suggestions, a non-empty
     * query is echoed as the only item; an empty query falls back to initHistoryRecords, which
     * clears the spacer added here and shows the history.
     */
    final void loadSuggestion(List<SearchSuggestVo> checkList, String queryString) {
        showSuggestion();
        int size = checkList.size();
        tipsAdapter.clearItems();
        tipsAdapter.addItem(SpacerListAdapter.create(getActivity(), 0));
        if (size > 0) {
            for (int i = 0; i < size; i++)
                tipsAdapter.addItem(new HistoryAdapter(getActivity(), checkList.get(i).getName(),
                        i));
        } else {
            if (StringUtils2.isNotEmpty(queryString)) {
                tipsAdapter.addItem(new HistoryAdapter(getActivity(), queryString, 0));
            } else {
                initHistoryRecords();
            }
        }
        tipsAdapter.notifyDataSetChanged();
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showResult() {
        noSatisfyText.setVisibility(View.VISIBLE);
        resultListView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the empty view and the results so only the tips list is visible.
     */
    private void showSuggestion() {
        hideNoData();
        hideResult();
        tipsListView.setVisibility(View.VISIBLE);
    }

    /**
     * Sign-on list mode falls to the default feedback screen.
     */
    private void toFeedback() {
        switch (searchActionType) {
            case SEARCH_ACTION_VIEW_SONG:
                AppNavigator.openFeedback(getActivity(), "search",
                        "KEY_TYPE_LACK_SONG");
                break;
            case SEARCH_ACTION_ADD_P_SBK:
                AppNavigator.openDefaultFeedback(getActivity());
                break;
            case SEARCH_ACTION_ADD_SBK:
                AppNavigator.openSongBookCompleteFeedback(getActivity(), "songbook",
                        songBookId);
                break;
            default:
                AppNavigator.openDefaultFeedback(getActivity());
        }
    }

    public void hideNoData() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard and panels before the base loading state is shown.
     */
    @Override
    public void showLoading() {
        hideNoData();
        hideSuggestion();
        InputMethodUtils.hideSoftInput(getActivity());
        super.showLoading();
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        // Also ends any pull-up refresh in progress, so its indicator stops.
        resultListView.onRefreshComplete();
    }

    /**
     * Clears the adapter but keeps searchMap; the message inserts lastQueryString into the no-data
     * string.
     */
    @Override
    public void showNoData() {
        hideSuggestion();
        hideResult();
        resultAdapter.clearItems();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.requestFocus();
        emptyText.setText(String.format(getString(R.string.search_no_data),
                lastQueryString));
    }

}
