/*
 * Lets the user choose tags for a song book and then saves them. Preselected tag ids arrive in the
 * arguments and are stored in an ordered map with null values. setItemSelected, called by the
 * parent tag list, fills in each value once the matching tag appears. On save, updateTags either
 * restarts a loader that writes the tags to the server for a known song book, or, with no song
 * book id, sends the chosen ids and names to SbkSummaryFragment through CacheNotifier and goes
 * back. Network errors and logout hide the progress bar.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.utils.SongDataConverter;
import com.yy.android.yymusic.framework.cache.CacheNotifier;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.fragment.tags.MusicTagsFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.AlbumAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.songbook.SbkSummaryFragment;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 选择标签界面
 */
public class ChooseTagsFragment extends MusicTagsFragment implements LoginClient {

    public static final String SONG_BOOK_KEY = "songBook";
    ProgressBar progressBar;

    private String songBookId;
    private SongBookTagsCallback sbkTagsCallback;
    // 选中的标签
    Map<Long, MusicTypeVo> checkedTags = new LinkedHashMap<Long, MusicTypeVo>(3);

    public ChooseTagsFragment() {
        this.sbkTagsCallback = new SongBookTagsCallback(this, (byte) 0);
        // An empty bundle is set up front so callers can add values to getArguments() without
        // creating one.
        setArguments(new Bundle());
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_song_category);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_chosen_tags;
    }

    @Override
    protected void initHeaderView() {
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            songBookId = getArguments().getString(SONG_BOOK_KEY);
            long[] selectedArray = getArguments().getLongArray("selected_ids");
            if (selectedArray != null && selectedArray.length > 0) {
                // Each preselected id is stored with a null value. For example, selected_ids {5,
                // 9} gives {5=null, 9=null} until setItemSelected meets those tags.
                for (long selected : selectedArray) {
                    checkedTags.put(selected, null);
                }
            }
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.setRightEnabled(true);
        actionBar.showTitleAndRight(R.string.common_tags, R.string.save);
        actionBar.setActionListener(new ChooseTagsBackListener(this));
        return actionBar;
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    final void updateTags() {
        if (null != songBookId) {
            // 通过loader更新对歌单做设置
            Bundle bundle = new Bundle(2);
            bundle.putString("songBookId", songBookId);
            // joinKeys receives the whole map; the keys, in map order, become the tagIds value.
            bundle.putString("tagIds", SongDataConverter.joinKeys(checkedTags));
            // Loader id 0 is restarted, not just initialised, so each save sends a new request
            // with the current bundle.
            restartLoader(true, 0, bundle, sbkTagsCallback);
        } else {
            // 没有歌单ID，设置tag更新信息，并返回
            if (checkedTags != null) {
                // With no song book id, nothing is written here; the result goes through the cache
                // notifier to the summary screen under its class name plus "tags".
                SongBookInfo songBook = new SongBookInfo();
                Long[] tagIds = new Long[checkedTags.size()];
                String[] tagNames = new String[checkedTags.size()];
                int i = 0;
                for (Map.Entry<Long, MusicTypeVo> entry : checkedTags.entrySet()) {
                    tagIds[i] = entry.getKey();
                    // A value may still be null here. Ids taken from the arguments only get
                    // their MusicTypeVo once setItemSelected has seen them.
                    MusicTypeVo typeVo = entry.getValue();
                    tagNames[i] = typeVo != null ? typeVo.getName() : null;
                    i++;
                }
                songBook.setTagIds(tagIds);
                songBook.setTagNames(tagNames);
                // Continuing the example, if only tag 9 was shown in the list, the listeners get
                // ids [5, 9] and names [null, name of 9].
                CacheNotifier.getInstance().notifyListeners(SbkSummaryFragment.class.getName() + "tags", songBook);
                goBack();
            }
        }
    }

    @Override
    public void onNetworkError(int errorCode) {
        // A toast reports the failure, then the progress bar is hidden.
        ToastUtil.show(getActivity(), R.string.network_error);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 如果网络请求超时，按照网络访问出错处理。
     */
    @Override
    public void onNetworkTimeout(int errorCode) {
        onNetworkError(errorCode);
    }

    /**
     * 退出登录时隐藏进度栏
     */
    @Override
    public void onLogout(boolean needForceLogin) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLogin(UserInfo userInfo) {
    }

    @Override
    protected void addItemListener(AlbumAdapter adapter) {
        // Item clicks go to ChooseTagsItemListener, which receives this fragment.
        adapter.setItemClickCallback(new ChooseTagsItemListener(this));
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    protected boolean setItemSelected(MusicTypeVo typeVo) {
        // Tells the list whether to draw the tag as checked; a preselected tag also gets its
        // MusicTypeVo stored so its name is known when saving. Tags not in the map are never added
        // here.
        boolean isSelected = checkedTags.containsKey(typeVo.getId());
        if (isSelected) {
            checkedTags.put(typeVo.getId(), typeVo);
        }
        return isSelected;
    }

}
