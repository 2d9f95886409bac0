/*
 * Shows the daily music page as a list built from one DailyPageModel per loaded day. Each page
 * appends rows for the header, songbook section, highlight cards, recommended songs and topic.
 * DailyLoaderCallback passes each result to loadData. requestPreviousDaily restarts the loader
 * with the last loaded day's date. Every row goes through addListItem, which records the day the
 * row belongs to, so onScroll can title the action bar with the date of the top visible row.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.daily.loader.DailyLoader;
import com.yy.android.yymusic.core.discovery.daily.model.DailyPageModel;
import com.yy.android.yymusic.core.discovery.daily.model.DailyReport;
import com.yy.android.yymusic.core.discovery.daily.model.DailyTopic;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryCategory;
import com.yy.android.yymusic.core.discovery.home.model.HomeEntry;
import com.yy.android.yymusic.core.discovery.home.model.HomeItem;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.list.ButtonListItem;
import com.yy.ent.whistle.mobile.ui.common.list.FlipListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.discovery.home.CategoryTitleAdapter;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicDailyFragment extends BottomBarListViewFragment implements AbsListView.OnScrollListener {
	/**
	 * Package-private because DailyLoaderCallback drives its refresh state directly.
	 */
	PullToRefreshListView listView;

	private ErdActionBar customActionBar;

	/**
	 * Date of the first report seen, set once while still 0.
	 */
	private long mFirstDayDateTime;

	/**
	 * Date of the most recently loaded report; it is stamped on each added row and sent as the
	 * "date" argument when asking for the previous day.
	 */
	long mCurrentDateTime;

	/**
	 * Keyed by row identity; re-adding the reused load-more row overwrites its date with the
	 * newest day.
	 */
	private Map<ListItem, Long> itemDateTimes = new HashMap<ListItem, Long>();

	/**
	 * Created lazily on first need and reused for every page.
	 */
	private ListItem moreLoadItem;

	DailyLoader loader;

	DailyAdapter adapter;

	/**
	 * One callback instance serves both the initial load and every restart.
	 */
	private ResultLoaderCallback<DailyPageModel> loaderCallback = new DailyLoaderCallback(this);

	@Override
	protected void findViews(View contentView) {
		super.findViews(contentView);
		listView = (PullToRefreshListView) contentView.findViewById(R.id.list);
	}

	@Override
	protected void initView() {
		super.initView();
		adapter = new DailyAdapter();
		listView.setAdapter(adapter);
		// Pull-to-refresh is disabled; more content comes only through the last-item-visible
		// listener set below.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnScrollListener(this);
		listView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_music_daily;
	}

	@Override
	public void onInitLoader() {
		super.onInitLoader();
		// No args means date 0, so the callback clears the list and shows loading.
		initLoader(0, null, loaderCallback);
	}

	private void addCategroyTitleBar(DiscoveryCategory title,
			View.OnClickListener viewMoreClickListener) {

		CategoryTitleAdapter titleAdapter = new CategoryTitleAdapter(getActivity(),
				2, title);
		// Callers here always pass null, so these title bars get no click handling.
		if (viewMoreClickListener != null) {
			titleAdapter.setItemClickListener(viewMoreClickListener);
			titleAdapter.setBarClickListener(viewMoreClickListener);
		}

		addListItem(titleAdapter);
	}

	private void addDivider() {
		addListItem(SpacerListAdapter.create(getActivity(), 0, R.dimen.home_category_spacer_height));
	}

	/**
	 * Null rows are ignored. Each row is stamped with mCurrentDateTime as it stands now, so a
	 * day's rows must be added after that field is updated for the day.
	 */
	private void addListItem(ListItem item) {
		if (item != null) {
			itemDateTimes.put(item, mCurrentDateTime);
			adapter.addItem(item);
		}
	}

	private void addMoreLoadItem() {
		if (moreLoadItem == null) {
			moreLoadItem = new FlipListItem(getActivity());
		}

		// The check keeps the shared row from being added twice.
		if (!isMoreLoadItemVisible()) {
			addListItem(moreLoadItem);
		}
	}

	/**
	 * Reads isMore from the loader's last result; this gives false when no loader exists yet or no
	 * result has arrived.
	 */
	private boolean existPrevious() {
		boolean hasMore = false;
		if (loader != null) {
			final LoaderResult<ResultHolder<DailyPageModel>> data = loader.getData();
			hasMore = (data != null && data.getResult() != null) ? data.getResult().getData().isMore() : false;
		}

		return hasMore;
	}

	final void hideMoreLoadItem() {
		if (moreLoadItem != null) {
			adapter.removeItem(moreLoadItem);
		}
	}

	private boolean isMoreLoadItemVisible() {
		return moreLoadItem != null ? adapter.containsItem(moreLoadItem) : false;
	}

	private void loadDaily(HomeItem section) {
		ListItem item = DailySongBookAdapter.newInstance(getActivity(), section);
		addListItem(item);

	}

	/**
	 * Rows are appended first and the list is notified once afterwards.
	 */
	final void loadData(DailyPageModel pageModel) {
		_loadData(pageModel);
		adapter.notifyDataSetChanged();
	}

	private void _loadData(DailyPageModel pageModel) {
		// 头部，日期
		boolean firstPage = pageModel.getReport() == null;
		if (!firstPage) {
			mCurrentDateTime = pageModel.getReport().getDateTime();
			loadHeader(pageModel.getReport());

			// Only the first report with a date fills this field.
			if (0L == mFirstDayDateTime) {
				mFirstDayDateTime = mCurrentDateTime;
			}
		}

		// The section adds a title bar and a songbook row. It adds highlight cards and a view-more
		// button only when highlights exist.
		if (pageModel.getSection() != null) {
			addCategroyTitleBar(new DiscoveryCategory(getString(R.string.title_daily_songbook),
					false), null);

			loadDaily(pageModel.getSection());
			if (!TextChecker.isEmpty(pageModel.getHighlights())) {
				for (HomeEntry entry : pageModel.getHighlights()) {
					loadSongRemark(pageModel.getSection().getId(), entry);
				}
				loadViewMoreBtnItem(pageModel.getSection().getId());
			}
		}

		if (!TextChecker.isEmpty(pageModel.getSongs())) {
			addCategroyTitleBar(new DiscoveryCategory(getString(R.string.daily_recommend_title), false),
					null);
			loadSingleSong(pageModel.getSongs());
		}

		if (pageModel.getTopic() != null) {
			loadTopic(pageModel.getTopic());
		}

		// When the page reports more, it ends with a divider followed by the load-more row.
		if (pageModel.isMore()) {
			addDivider();
			addMoreLoadItem();
		}
	}

	private void loadHeader(DailyReport report) {
		addListItem(DailyHeaderItem.create(getActivity(), report));
	}

	private void loadSingleSong(List<SongVo> songs) {
		MusicDailySingleSongItem item = new MusicDailySingleSongItem(getActivity(), songs);
		item.setDateTime(mCurrentDateTime);
		addListItem(item);
	}

	private void loadSongRemark(String id, HomeEntry entry) {
		// Entries with an empty name or target URL are skipped, so they produce no card.
		if (entry != null && !StringUtils2.isEmpty(entry.getName())
				&& !StringUtils2.isEmpty(entry.getTargetUrl())) {
			DailyCardAdapter remarkAdapter = new DailyCardAdapter(getActivity(), entry);
			remarkAdapter.setClickListener(new SongRemarkClickListener(this, id));
			addListItem(remarkAdapter);
		}
	}

	private void loadTopic(DailyTopic topic) {
		DailyTopicAdapter topicAdapter = new DailyTopicAdapter(getActivity(), topic);
		topicAdapter.setListener(new TopicClickListener(this, topic));
		addListItem(topicAdapter);

	}

	private void loadViewMoreBtnItem(String id) {
		// put view more button
		ListItem viewMoreBtnItem = new ButtonListItem<>(getActivity(),
				getString(R.string.btn_daily_view_more), new ViewMoreClickListener(this, id));

		addListItem(viewMoreBtnItem);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	final void requestPreviousDaily() {
		// Nothing is requested unless the last result reported more. For example, if
		// mCurrentDateTime is still 0, no bundle is sent, and the callback treats this like the
		// initial load and clears the list.
		if (existPrevious()) {
			Bundle bundle = null;
			if (mCurrentDateTime > 0) {
				bundle = new Bundle();
				bundle.putLong("date", mCurrentDateTime);
			}
			restartLoader(true, 0, bundle, loaderCallback);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// The list also reports a scroll while it holds no rows yet: there is no row to title from.
		final ListItem item = firstVisibleItem < adapter.getCount() ? adapter.getListItem(firstVisibleItem) : null;
		if (item != null) {
			// Every adapter row is added through addListItem, so it has an entry; unboxing would
			// throw for a row without one.
			final long date = itemDateTimes.get(item);
			String title = "";
			// Rows from today get a fixed "today" label, and rows from other days get their month
			// and day.
			if (DateUtils.isSameDay(date, System.currentTimeMillis())) {
				title = getString(R.string.music_daily_this_day);

			} else {
				title = DateUtils.formatTimeString(date, "mon月day日");
			}
			customActionBar.setCenterTitle(title);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		// The right button is turned off, and the action listener handles going back.
		customActionBar.setRightEnabled(false);
		customActionBar.showTitle(R.string.title_daily_header);
		customActionBar.setActionListener(new ActionBarBackListener(this));

		return customActionBar;
	}

	@Override
	protected boolean shouldHiidoStatistic() {
		return true;
	}

	@Override
	public ListView onGetListView() {
		// Returns null before findViews has run.
		return listView != null ? listView.getRefreshableView() : null;
	}
}
