/*
 * Shows a singer's songs as an animated expandable list: a head item holding the song count, then
 * one entry per song. onResume shows a loading state, registers for downloads and sends the
 * request through h.a(a_2.class).b(singerId), recording the id in getClients(). onPause undoes the
 * download registration. onGetSingerInfo rebuilds the list only for recorded ids of type
 * TASK_TYPE_SINGER_SONGS while attached, but it hides the status on every callback.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ListView;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistSongSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerClient;
import com.yy.android.yymusic.core.singer.a_2;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.common.list.q;

import java.util.List;

public class SingerSongsFragment extends SingerCommonFragment implements
        SingerClient {

    AnimatedExpandableListView listView;
    /**
     * Created in initViews and refilled by each accepted songs callback.
     */
    com.yy.ent.whistle.mobile.ui.singers.adapter.a adapter;

    /**
     * Used only by isViewBeingDragged.
     */
    private com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a mAbsListViewDelegate = new com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a();

    /**
     * 创建fragment
     */
    public static SingerSongsFragment newInstance(String singerId, int position) {
        SingerSongsFragment fragment = new SingerSongsFragment();
        // Writes the same argument keys as the other tab factories.
        Bundle bundle = new Bundle();
        bundle.putString(SingerSummaryFragment2.SINGER_ID_KEY, singerId);
        bundle.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * findViews
     * 
     * @param view
     */
    protected void findViews(View view) {
        // Must run before initViews, which uses listView at once.
        listView = (AnimatedExpandableListView) view.findViewById(R.id.search_bar);
    }

    protected void initViews() {
        adapter = new com.yy.ent.whistle.mobile.ui.singers.adapter.a();

        listView.setAdapter(adapter);


        // 处理list二级列表展开时的动画
        listView.setOnGroupExpandListener(new OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // Keeps one group open: expanding a different group collapses the previous one.
                // As in the album tab, expanding the same group again leaves mLastGroup
                // unchanged.
                if (mLastGroup != groupPosition) {
                    if (mLastGroup != -1) {
                        listView.collapseGroupWithAnimation(mLastGroup);
                    }
                    mLastGroup = groupPosition;
                } 
            }
        });
        //取消点击分组item回调
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        

        // Marks the tapped row as selected and returns false, so the click is not consumed.
        listView.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                v.setSelected(true);
                return false;
            }
        });
    }

    public boolean isViewBeingDragged(MotionEvent event) {
        // Hands the event and this tab's list to the delegate, which decides the answer.
        return mAbsListViewDelegate.a(event, listView);
    }

    /*
     * on Create View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_singer_songs_fragment,
                container, false);
        // findViews sets listView before initViews dereferences it.
        findViews(view);
        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.yy.ent.whistle.mobile.ui.singers.SingerCommonFragment#onGetListView
     * ()
     */
    @Override
    public ListView onGetListView() {
        return listView;
    }

    @Override
    public void onGetSingerInfo(String reqid, SingerTaskType type, ServiceResult<?> result) {

        // 取消未执行的回调
        if (getClients().contains(reqid) && isAdded()
                && type == SingerTaskType.TASK_TYPE_SINGER_SONGS) {
            // Runs before any item is added, for every accepted callback, even when the result is
            // null or failed.
            adapter.a();

            if (result != null) {
                try {
                    if (result.getCode() == 0
                            && null != result.getData()) {
                        // The cast precedes every adapter addition, so a result of the wrong type
                        // adds nothing.
                        ArtistSongSegmentVo songSegment = (ArtistSongSegmentVo) result
                                .getData();

                        if (songSegment != null) {
                            // Both the section and its song list must be non-null; otherwise only
                            // the refresh below runs.
                            if (songSegment.getDefSec() != null && songSegment.getDefSec().getSongList() != null) {
                                List<SongVo> songList = songSegment.getDefSec().getSongList();
                                com.yy.ent.whistle.mobile.ui.singers.adapter.h albumSongsHeadItem;
                                // The head item gets the song count, and its listener expands
                                // group 0 with animation.
                                albumSongsHeadItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.h(getActivity(),
                                        songList.size(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                listView.expandGroupWithAnimation(0);
                                            }
                                        });
                                adapter.a(albumSongsHeadItem);
                                com.yy.ent.whistle.mobile.ui.singers.adapter.b albumSongsItem;
                                int size = songList.size();
                                // Example: three songs give four adapter additions, the head item
                                // plus one b item per song.
                                for (int i = 0; i < size; i++) {
                                    SongVo songVo = songList.get(i);
                                    albumSongsItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.b(
                                            getActivity(), com.yy.android.yymusic.core.play.a.b.a(songVo),
                                            com.yy.ent.whistle.mobile.utils.e.a(listView));
                                    // Each song gets a b item and a k item that reference each
                                    // other through a(...). Only the b item is added to the
                                    // adapter.
                                    q albumSongItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.k(
                                            getActivity(), albumSongsItem);
                                    albumSongItem.a(com.yy.ent.whistle.mobile.utils.e.a((BaseActivity) getActivity()));
                                    albumSongsItem.a(albumSongItem);
                                    adapter.a(albumSongsItem);
                                }
                            }
                        }

                    }
                } catch (ClassCastException e) {
                    //返回数据格式有误
                }
            }
            // The cleared list is refreshed whatever the result.
            adapter.notifyDataSetChanged();

        }
        // Runs for every callback, including ones for other types or unrecorded ids, ending the
        // loading state shown in onResume.
        hideStatus();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerDownload in onResume, so the registration lasts only while the
        // fragment is resumed.
        unRegisterDownload();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.yy.ent.whistle.mobile.ui.singers.SingerCommonFragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        com.yy.android.yymusic.core.j.a(this);

        try {
            // The id returned by b(singerId) is what onGetSingerInfo looks for.
            getClients().add(
                    com.yy.android.yymusic.core.h.a(a_2.class).b(
                            singerId));
        } catch (CoreException e) {
            // Unlike the other tabs there is no early return, so showLoading and registerDownload
            // still run after a failed request.
            com.yy.ent.whistle.mobile.exceptions.a.i.a(getActivity(),
                    e.getError(), false);
        }
        showLoading();
        registerDownload();
    }

}
