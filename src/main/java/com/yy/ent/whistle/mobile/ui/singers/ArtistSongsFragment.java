/*
 * Lists an artist's songs in a pager page and wires the song actions. A loader callback fetches
 * the songs into loadSongs, which rebuilds the adapter with one row per song. Tapping a row plays
 * the artist's list from that row, and a row's more button opens a menu through the single-song
 * handler. Download registration is on from onResume until onPause.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ObservableFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.widget.DialogBuilder;

import java.util.List;

public class ArtistSongsFragment extends ObservableFragment {
    String artistId;
    BaseListAdapter mAdapter;
    /**
     * One builder is reused for every menu, and showEditSongMenu configures it before each
     * showing.
     */
    protected final DialogBuilder mBuilder = DialogBuilder.create();
    /**
     * Created in initParams, so it is null until then, and showEditSongMenu needs it.
     */
    protected SingleSongHandler singleSongHandler;
    private final String[] songNames = {"忍者", "双刀", "爱在西元前", "安静", "爸，我回来了", "对不起", "开不了口",
            "简单爱", "上海一九四三", "双截棍", "威廉古堡", "蜗牛", "你比从前快乐", "世界末日", "暗号", "半岛铁盒",
            "半兽人", "分裂", "龙拳", "爷爷泡的茶"};

    private final String[] songIds = {
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
            "1421667153497006",
    };

    private ClickMoreListener mClickMoreListener = new SongMoreClickListener(this);
    private ArtistSongsCallback loaderCallback = new ArtistSongsCallback(this);

    final void loadSongs(List<SongStatus> data) {
        if (TextChecker.isEmpty(data)) {
            //没有歌曲显示
            showNoData();
        } else {
            // Clearing first makes a reload replace the rows instead of appending to them.
            mAdapter.clearItems();
            for (int i = 0, len = data.size(); i < len; i++) {
                // Every row shares one more-click listener, so every row's menu opens through
                // showEditSongMenu.
                SongStatusAdapter item = new SongStatusAdapter(getActivity(), data.get(i), mClickMoreListener);
                mAdapter.addItem(item);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            artistId = getArguments().getString("singerId");
        }
        // The progress listener shows and hides this fragment's progress view while the handler
        // loads a song.
        singleSongHandler = new SingleSongHandler(getBaseActivity(), new SongProgressListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new SongItemClickListener(this));
    }

    @Override
    public void onInitLoader() {
        initLoader(0, null, loaderCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerDownload in onResume, so download registration lasts only while the
        // fragment is resumed.
        unRegisterDownload();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        restartLoader(true, 0, null, loaderCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerDownload();
    }

    protected void showEditSongMenu(SongStatus item) {
        // The same four menu items are requested on each call before the builder goes to the
        // handler.
        mBuilder.withAddToSongBook().withDownload().withShare().withSongInfo();
        singleSongHandler.setMenuBuilder(mBuilder);
        singleSongHandler.showMenu(item);
    }

    /**
     * The body is empty, so this variant shows nothing for this fragment. loadSongs uses the
     * no-argument showNoData.
     */
    @Override
    public void showNoData(int drawableId, int hintId) {
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }
}
