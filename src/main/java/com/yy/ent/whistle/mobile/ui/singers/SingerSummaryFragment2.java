/*
 * Shows a singer summary screen: a list header with the name, avatar and a second avatar image,
 * above an animated expandable list of albums, with an action bar whose back action finishes the
 * activity. On resume it sends two requests, a(singerId) and d(singerId), at most until the first
 * accepted callback, and keeps their ids in its own clientIdSet. onGetSingerInfo fills the header
 * for TASK_TYPE_SINGER_INFO and rebuilds the albums for TASK_TYPE_SINGER_ALBUMS. SINGER_ID_KEY is
 * also the key the tab factories use to store the singer id.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerClient;
import com.yy.android.yymusic.core.singer.a_2;
import com.yy.android.yymusic.image.RecycleImageView;
import com.yy.android.yymusic.image.m;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.android.yymusic.util.log.v;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.singers.adapter.ArtistAlbumsItem;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashSet;
import java.util.Set;

public class SingerSummaryFragment2 extends BottomBarListViewFragment implements
        SingerClient {

    /**
     * SINGER_ID_KEY
     */
    public static final String SINGER_ID_KEY = "singerId";
    private final String TAG = "歌手";

    private AnimatedExpandableListView listView;
    private k adapter;
    private TextView singerName;
    private ImageView singerHead;
    private RecycleImageView blurImage;
    private View headView;

    /**
     * Stays "" when there are no arguments. If arguments exist but lack the key, getString sets it
     * to null.
     */
    private String singerId = "";
    private String avatarUrl = "";

    /**
     * Holds the ids returned in onResume; onGetSingerInfo ignores any callback whose id is not in
     * this set.
     */
    public Set<String> clientIdSet = new HashSet<String>();

    @Override
    protected int getFragmentResource() {
        return R.layout.layout_singer_summary_fragment2;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar mActionBar = new ErdActionBar(getActivity());
        mActionBar.a(false);
        mActionBar.a(R.string.qq);
        // Back is always allowed, and going back finishes the host activity.
        mActionBar.a(new com.yy.ent.whistle.mobile.widget.a() {
            @Override
            public boolean canGoBack() {
                return true;
            }


            @Override
            public void onBackward() {
                getActivity().finish();
            }
        });
        return mActionBar;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            singerId = getArguments().getString(SINGER_ID_KEY);
        }
    }


    @Override
    protected void findViews(View view) {
        listView = (AnimatedExpandableListView) view.findViewById(R.id.search_bar);
        // The header is inflated without being attached to a parent. addHeaderView comes before
        // setAdapter because older Android versions require headers to be added first.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_singer_summary_fragment2_2, (ViewGroup) getView(), false);
        listView.addHeaderView(headView);
        adapter = new k();
        listView.setAdapter(adapter);

        singerName = (TextView) headView.findViewById(R.id.filter_audio_btn);
        singerHead = (ImageView) headView.findViewById(R.id.filter_audio_view);
        blurImage = (RecycleImageView) headView.findViewById(R.id.scan_btn);

    }

    @Override
    public ListView onGetListView() {
        return listView;
    }

    @Override
    public void onGetSingerInfo(String reqid, SingerClient.SingerTaskType type, ServiceResult<?> result) {
        // Results are accepted only while the fragment is attached and only for ids recorded in
        // clientIdSet.
        if (isAdded() && clientIdSet.contains(reqid)) {
            if (isAdded() && type == SingerClient.SingerTaskType.TASK_TYPE_SINGER_INFO) {
                //加载歌手信息
                try {

                    if (result != null
                            && result.getCode() == 0
                            && null != result.getData()) {

                        ArtistVo artist = (ArtistVo) result.getData();

                        if (null != artist) {

                            // A null name or avatar leaves the matching view unchanged.
                            if (null != artist.getArtistName()) {
                                singerName.setText(artist.getArtistName());
                            }

                            if (null != artist.getAvatar()) {
                                avatarUrl = artist.getAvatar();
                                // The same URL is loaded into two views, the head image through
                                // the universal image loader and blurImage through m.a().
                                com.nostra13.universalimageloader.core.f.a().a(avatarUrl, singerHead, com.yy.ent.whistle.mobile.utils.d.a(R.drawable.dy));
                                m.a().a(avatarUrl, blurImage, 0, 0);
                            }

                        }


                    }
                } catch (ClassCastException e) {
                    //返回数据格式有误
                }
            } else if (type == SingerClient.SingerTaskType.TASK_TYPE_SINGER_ALBUMS) {
                try {

                    // Success is judged by isSuccess() here. adapter.a() and the refresh run only
                    // on success, so a failed result makes neither call.
                    if (result != null
                            && result.isSuccess()
                            && null != result.getData()) {
                        adapter.a();
                        ArtistAlbumSegmentVo segment = (ArtistAlbumSegmentVo) result.getData();
                        for (com.yy.ent.whistle.mobile.ui.common.list.a albumItem : com.yy.ent.whistle.mobile.ui.common.list.h
                                .a(getActivity(),
                                        com.yy.ent.whistle.mobile.ui.common.list.a.class,
                                        segment.getDefSec().getAlbumList(), AlbumVo.class, 1, 3)) {
                            adapter.a(albumItem);
                            albumItem.a(new com.yy.ent.whistle.mobile.ui.common.list.a.a() {
                                @Override
                                public void onClick(ArtistAlbumsItem item, View v) {
                                    // Tapping an album item collapses the group whose index equals
                                    // the item's id.
                                    listView.collapseGroupWithAnimation(item.getId());
                                }
                            });
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (ClassCastException e) {
                    //返回数据格式有误
                    v.a(this, e);
                }
            }
            // Set after any accepted callback, whatever its type or outcome, so later resumes send
            // no further requests.
            requested = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requested) {
            try {
                // If the first call throws, the second is skipped and no id is added. If only the
                // second throws, the first id stays in clientIdSet.
                clientIdSet.add(com.yy.android.yymusic.core.h.a(a_2.class).a(singerId));
                clientIdSet.add(com.yy.android.yymusic.core.h.a(a_2.class).d(singerId));
            } catch (CoreException e) {
                // Reports the error and stops; requested stays false, so the next resume tries
                // both requests again.
                com.yy.ent.whistle.mobile.exceptions.a.i.a(getActivity(), e.getError(), false);
                return;
            }
        }
    }


}
