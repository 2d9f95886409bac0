/*
 * Base for screens that list songs for the user to pick. Subclasses supply the title and
 * empty-list hint and start their own loader; getSongList and loadData are the protected helpers
 * that turn song statuses into rows in the section adapter. Rows for songs whose ids arrived in
 * the SONG_IDS argument are built with their flag set. Row taps go to ChooseSongItemClickListener
 * and action bar events go to ToPSongsDialogListener.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.TitleListItem;
import com.yy.ent.whistle.mobile.ui.songbook.adapter.SectionListAdapter;
import com.yy.ent.whistle.mobile.ui.songbook.item.EmptyHintItem;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseToPSongsFragment extends BaseFragment {

    public static final String SONG_IDS = "songIds";
    public static final String PUBLIC_SONG_BOOK_ID = "publicSongBookId";

    /**
     * Ids passed in by the caller; when they are absent this is null, which leaves every row
     * unflagged.
     */
    private String[] songIds;
    String songBookId;

    private ListView listView;

    SectionListAdapter adapter;

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.activity_importsong;
    }

    @Override
    protected void findViews(View v) {
        super.findViews(v);
        listView = (ListView) v.findViewById(R.id.song_list_view);
    }

    @Override
    protected void initView() {
        super.initView();
        // 接收点击事件
        listView.setOnItemClickListener(new ChooseSongItemClickListener(this));
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (null != getArguments()) {
            songIds = getArguments().getStringArray(SONG_IDS);
            songBookId = getArguments().getString(PUBLIC_SONG_BOOK_ID);
        }
        // The adapter is created here, so listView must already have been set by findViews, and
        // loadData must not run before this step.
        adapter = new SectionListAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        erdActionBar.setRightEnabled(false);
        erdActionBar.showTitle(getTitleResId());
        erdActionBar.setActionListener(new ToPSongsDialogListener(this));
        return erdActionBar;
    }

    /**
     * 判断歌曲ID是否在给定的歌曲ID列表中
     */
    private boolean isRemarked(SongBaseInfo songBaseInfo, String[] songsId) {
        // Linear scan that is false when the song, the id array or the song's id is null; null
        // entries in the array never match. Example: ids {"a","b"} with song id "b" gives true on
        // the second pass.
        boolean isRemarked = false;
        if (null != songBaseInfo && null != songsId) {
            for (String id : songsId) {
                if (null != songBaseInfo.getSongId() && songBaseInfo.getSongId().equals(id)) {
                    isRemarked = true;
                    break;
                }
            }
        }
        return isRemarked;
    }

    /**
     * 根据歌曲列表刷新数据
     */
    protected void loadData(List<SongBaseInfo> songBaseInfos) {
        // Rebuilds the list from scratch on each call: a non-empty list gives a spacer and then
        // one EmptyHintItem per song, and an empty one gives a single hint row. Example: two songs
        // give three rows.
        adapter.clearItems();

        if (!StringUtils.TextChecker.isEmpty(songBaseInfos)) {

            adapter.addItem(SpacerListAdapter.create(getActivity()));

            for (SongBaseInfo song : songBaseInfos) {
                adapter.addItem(new EmptyHintItem(getActivity(), song, isRemarked(song, songIds)));
            }

        } else {
            adapter.addItem(new TitleListItem(getActivity(), getNoDataTipResId()));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Null input returns null, null entries are skipped, and a null getSong() result is still
     * added, so the result can be shorter than the input. Example: [s1, null, s2] gives two songs.
     */
    protected List<SongBaseInfo> getSongList(List<SongStatus> songStatusList) {
        List<SongBaseInfo> songBaseInfos = null;
        if (null != songStatusList) {
            songBaseInfos = new ArrayList<>(songStatusList.size());
            for (int i = 0; i < songStatusList.size(); i++) {
                if (null != songStatusList.get(i)) {
                    songBaseInfos.add(songStatusList.get(i).getSong());
                }
            }
        }
        return songBaseInfos;
    }

    protected abstract int getNoDataTipResId();

    protected abstract int getTitleResId();

}
