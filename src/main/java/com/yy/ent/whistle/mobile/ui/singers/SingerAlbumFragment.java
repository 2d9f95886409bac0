/*
 * Shows a singer's albums in an animated expandable list and reloads them each time the fragment
 * resumes. onCreateView inflates the layout, then findViews finds the list and initViews attaches
 * the adapter and listeners. onResume sends the album request through h.a(a_2.class).d(singerId)
 * and records the returned id in getClients(). onGetSingerInfo accepts a result only if its id is
 * recorded, the fragment is attached and the type is TASK_TYPE_SINGER_ALBUMS, and then rebuilds
 * the adapter content from the album segment. isViewBeingDragged and onGetListView give callers
 * access to the same list.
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
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerClient;
import com.yy.android.yymusic.core.singer.a_2;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.singers.adapter.ArtistAlbumsItem;

import java.util.List;

public class SingerAlbumFragment extends SingerCommonFragment implements
        SingerClient {

    /**
     * Created in initViews, then filled and refreshed only by onGetSingerInfo.
     */
    com.yy.ent.whistle.mobile.ui.singers.adapter.a adapter;
    AnimatedExpandableListView listView;
    /**
     * Used only by isViewBeingDragged, which passes it each event together with listView.
     */
    private com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a mAbsListViewDelegate = new com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a();

    /**
     * 创建fragment
     */
    public static SingerAlbumFragment newInstance(String singerId, int position) {
        SingerAlbumFragment fragment = new SingerAlbumFragment();
        // The singer id goes under SingerSummaryFragment2.SINGER_ID_KEY and the position under a
        // literal key, the same two keys the other tab factories write.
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
        // Must run before initViews, which dereferences listView right away.
        listView = (AnimatedExpandableListView) view.findViewById(R.id.search_bar);
    }

    /**
     * 初始化ListView
     */
    protected void initViews() {
        adapter = new com.yy.ent.whistle.mobile.ui.singers.adapter.a();
        listView.setAdapter(adapter);

        // 取消点击分组item回调
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

        // 处理list二级列表展开时的动画
        listView.setOnGroupExpandListener(new OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // Example: with mLastGroup 2, expanding group 5 collapses group 2 and stores 5.
                // Expanding 5 again does nothing, and while mLastGroup is -1 nothing is collapsed.
                if (mLastGroup != groupPosition) {
                    if (mLastGroup != -1) {
                        listView.collapseGroupWithAnimation(mLastGroup);
                    }
                    mLastGroup = groupPosition;
                }

            }
        });

        // Marks the tapped row as selected and returns false, so the click stays unconsumed and
        // default handling goes on.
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
        return mAbsListViewDelegate.a(event, listView);
    }

    /*
     * on Create View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_singer_album_fragment, container,
                false);
        // findViews must come before initViews, because initViews calls listView.setAdapter.
        findViews(view);
        initViews();

        return view;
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

        // 取消协同执行时，忽略
        if (!getClients().contains(reqid)) {
            return;
        }
        // Once detached, getActivity() returns null, and the grouping call below needs the
        // activity.
        if (!isAdded()) {
            return;
        }

        if (type == SingerTaskType.TASK_TYPE_SINGER_ALBUMS) {
            // Runs for every album callback, including failed or null results, before any item is
            // added.
            adapter.a();
            // A null result leaves the list empty; it is refreshed after this block.
            if (result != null) {
                try {
                    if (result.getCode() == 0
                            && null != result.getData()) {
                        // This cast is the only step that can throw ClassCastException, and it
                        // comes before any item is added, so a result of the wrong type adds
                        // nothing.
                        ArtistAlbumSegmentVo segment = (ArtistAlbumSegmentVo) result
                                .getData();

                        try {

                            // If getDefSec() is null or the loop throws a NullPointerException,
                            // processing stops, but items already added stay in the adapter.
                            List<AlbumVo> albumList = segment.getDefSec()
                                    .getAlbumList();

                            // The helper gets the activity, the item class, the albums, the
                            // element class and the values 1 and 3. Each element it returns is
                            // added in order.
                            for (com.yy.ent.whistle.mobile.ui.common.list.a albumItem : com.yy.ent.whistle.mobile.ui.common.list.h
                                    .a(getActivity(),
                                            com.yy.ent.whistle.mobile.ui.common.list.a.class,
                                            albumList, AlbumVo.class, 1, 3)) {
                                adapter.a(albumItem);
                                // Tapping an item collapses the group whose index equals that
                                // item's id.
                                albumItem.a(new com.yy.ent.whistle.mobile.ui.common.list.a.a() {
                                    @Override
                                    public void onClick(ArtistAlbumsItem item, View v) {
                                        listView.collapseGroupWithAnimation(item.getId());
                                    }
                                });
                            }

                        } catch (NullPointerException e) {
                        }
                    }
                } catch (ClassCastException e) {
                }
            }
            // 刷新加载
            adapter.notifyDataSetChanged();
        }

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
            // The id that d(singerId) returns is what onGetSingerInfo checks against, so a request
            // without a recorded id never has its result shown.
            getClients().add(
                    com.yy.android.yymusic.core.h.a(a_2.class).d(
                            singerId));
        } catch (CoreException e) {
            // The error is reported and no id is recorded for this resume.
            com.yy.ent.whistle.mobile.exceptions.a.i.a(getActivity(),
                    e.getError(), false);
            return;
        }
    }

}
