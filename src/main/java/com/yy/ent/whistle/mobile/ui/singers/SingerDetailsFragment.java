/*
 * Shows a singer's details tab in an animated expandable list, built from up to two sections:
 * similar artists and the artist's description. onResume sends the details request through
 * h.a(a_2.class).e(singerId) and records the id in getClients(). onGetSingerInfo handles only
 * recorded ids of type TASK_TYPE_SINGER_DETAILS while the fragment is attached. Each section
 * becomes a title item followed by one content item. Unlike the album and songs tabs, no group or
 * child click listeners are installed, so the list keeps ExpandableListView's default tap
 * handling.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.ent.whistle.api.vo.section.ArtistDetailSectionVo;
import com.yy.ent.whistle.api.vo.section.SimilarArtistSectionVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistDetailSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerClient;
import com.yy.android.yymusic.core.singer.a_2;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.android.yymusic.util.n;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SingerAlbumsItem;

import java.util.List;

public class SingerDetailsFragment extends SingerCommonFragment implements
        SingerClient {

    private AnimatedExpandableListView listView;
    /**
     * Created in initViews and rebuilt from scratch on each details callback.
     */
    com.yy.ent.whistle.mobile.ui.singers.adapter.d adapter;

    /**
     * Read only by isViewBeingDragged, together with listView.
     */
    private com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a mAbsListViewDelegate = new com.yy.ent.whistle.mobile.ui.widget.viewpagerheader.a();

    @SuppressWarnings("unused")
    private void initViews(View view) {
        adapter = new com.yy.ent.whistle.mobile.ui.singers.adapter.d();
        listView.setAdapter(adapter);
    }

    /**
     * 创建fragment
     */
    public static SingerDetailsFragment newInstance(String singerId, int position) {
        SingerDetailsFragment fragment = new SingerDetailsFragment();
        // Uses the same argument keys as the album and songs tab factories.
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
        listView = (AnimatedExpandableListView) view.findViewById(R.id.search_bar);
    }

    public boolean isViewBeingDragged(MotionEvent event) {
        // Passes the event and this tab's list to the delegate, which decides the answer.
        return mAbsListViewDelegate.a(event, listView);
    }

    /*
     * on Create View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_group_detail_drop_view,
                container, false);
        // Order matters: initViews reads listView, which findViews sets.
        findViews(view);
        initViews(view);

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
        // 取消未执行的回调
        if (!getClients().contains(reqid)) {
            // Drops results of requests this fragment did not record in onResume.
            return;
        }
        if (!isAdded()) {
            // Once detached, getResources() and getActivity() cannot be used, and both are needed
            // below.
            return;
        }

        if (type == SingerTaskType.TASK_TYPE_SINGER_DETAILS) {
            // Called on every details callback before anything is added, whatever the outcome.
            adapter.a();
            try {
                // A failed, empty or null result adds nothing; the cleared list is still
                // refreshed after this block.
                if (result != null
                        && result.getCode() == 0
                        && null != result.getData()) {
                    // This cast is the only one that can fail here, and it runs before any item is
                    // added, so the catch below always sees an unchanged adapter.
                    ArtistDetailSegmentVo details = (ArtistDetailSegmentVo) result
                            .getData();

                    if (details != null) {
                        // The similar-artists section is added first, so when both sections exist
                        // it comes before the description. Example: both present gives four
                        // adapter calls (similar title, similar artists, detail title, detail
                        // body); similar missing gives only the last two.
                        SimilarArtistSectionVo similarSectionVo = details
                                .getSimilarSec();
                        if (similarSectionVo != null) {
                            List<ArtistVo> mSimilarArtists = similarSectionVo
                                    .getArtistList();
                            // The similar section is added only when both the section and its
                            // artist list are non-null.
                            if (mSimilarArtists != null) {
                                String similarTitle = null;
                                com.yy.ent.whistle.mobile.ui.singers.adapter.e similarTitleItem = null;
                                // Without a template the title stays null and goes straight to the
                                // n.a check.
                                if (similarSectionVo.getTemplate() != null) {
                                    similarTitle = similarSectionVo
                                            .getTemplate().getTitle();
                                }
                                // Both branches build the title item the same way; the only
                                // difference is that the title is replaced by the action_save_step
                                // string when n.a returns true.
                                if (n.a((CharSequence) similarTitle)) {
                                    similarTitle = this
                                            .getResources()
                                            .getString(
                                                    R.string.action_save_step);
                                    similarTitleItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.e(
                                            getActivity(), similarTitle);
                                } else {
                                    similarTitleItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.e(
                                            getActivity(), similarTitle);
                                }
                                // g() is called on every title item before it is added, as with
                                // the detail title below.
                                similarTitleItem.g();
                                adapter.a(similarTitleItem);

                                // The whole artist list goes into a single item, so five similar
                                // artists still add just one entry after the title.
                                SingerAlbumsItem similarAlbum = new SingerAlbumsItem(
                                        getActivity(), mSimilarArtists);
                                adapter.a(similarAlbum);

                            }
                        }

                        ArtistDetailSectionVo detailSectionVo = details
                                .getDetailSec();
                        // Independent of the similar section: the description appears even when
                        // similar artists are missing.
                        if (detailSectionVo != null) {

                            String detailTitle = null;
                            if (detailSectionVo.getTemplate() != null) {
                                detailTitle = detailSectionVo.getTemplate()
                                        .getTitle();
                            }

                            com.yy.ent.whistle.mobile.ui.singers.adapter.e detailTitleItem = null;
                            // Same fallback as the similar title, using the action_edit string
                            // when n.a returns true.
                            if (n.a((CharSequence) detailTitle)) {
                                detailTitle = this.getResources().getString(
                                        R.string.action_edit);
                                detailTitleItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.e(
                                        getActivity(), detailTitle);
                            } else {
                                detailTitleItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.e(
                                        getActivity(), detailTitle);
                            }
                            detailTitleItem.g();
                            adapter.a(detailTitleItem);

                            ArtistVo artist = detailSectionVo.getArtist();
                            com.yy.ent.whistle.mobile.ui.singers.adapter.f detailItem = null;
                            // The brief is used only when the artist is non-null and n.a returns
                            // false for it. Otherwise a string resource is shown, so a present
                            // detail section always adds exactly a title and a body.
                            if (artist != null
                                    && !n.a((CharSequence) artist.getBrief())) {
                                detailItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.f(
                                        getActivity(), artist.getBrief());
                            } else {
                                detailItem = new com.yy.ent.whistle.mobile.ui.singers.adapter.f(
                                        getActivity(),
                                        getResources()
                                                .getString(
                                                        R.string.discovery_tab_recommend_track_more_favorite));
                            }
                            adapter.a(detailItem);
                        }
                    }

                }
            } catch (ClassCastException e) {
                //返回数据格式有误
                com.yy.ent.whistle.mobile.exceptions.a.i.a(getActivity(), new AppException(e));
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
            // The id returned by e(singerId) is what onGetSingerInfo matches against.
            getClients().add(
                    com.yy.android.yymusic.core.h.a(a_2.class).e(
                            singerId));
        } catch (CoreException e) {
            // Reports the error and returns without recording an id for this resume.
            com.yy.ent.whistle.mobile.exceptions.a.i.a(getActivity(),
                    e.getError(), false);
            return;
        }
    }
    
}
