/*
 * Shows the reply-reminder tab of the news screen and pages it the same way as the notification
 * tab. Loading starts only when the tab at position 0 is selected. Tapping a reply opens a
 * three-entry action dialog, whose listener is bound to that reply, and marks the reply read.
 * Tapping the reply's source link logs an event and opens the topic, group or daily-review page.
 * viewDetails and reportReply are package-private actions for a single reply: the first opens the
 * referenced page by target type, the second files a feedback report built by genReportContent and
 * logs a report event.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.api.vo.base.ReplyNewsVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ReplyListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ReplyNewsAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.SimpleChooseListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页签的回复提醒
 */
public class NewsReplyFragment extends NewsTabFragment implements ReplyListener {
    public static final int LOADER_ID_REPLIES = 0;

    /**
     * Bundle key under which requestPageData stores the page number.
     */
    private static final String PAGE_INDEX_KEY = "page";

    /**
     * Static, so one list is shared by every instance and filled once by the static block. The
     * entry order is quick reply, view details, then report comment.
     */
    private static ArrayList<String> dialogTitles = new ArrayList<>(3);

    static {
        dialogTitles.add("快速回复");
        dialogTitles.add("查看详情");
        dialogTitles.add("举报评论");
    }

    /**
     * Created in initParams and used both for the first load in onSelected and for every
     * requestPageData.
     */
    private ReplyNewsLoadCallback mLoaderCallback;

    /**
     * Built lazily on the first tap and then reused. Each showActionDialog replaces its listener
     * with one bound to the tapped reply.
     */
    private SimpleChooseListDialog mDialog;

    @Override
    public void onClickItem(ReplyNewsVo vo) {
        if (vo != null) {
            // 点击显示菜单
            showActionDialog(vo);
            // 没读就标记为已读
            readMsg(vo);
        }
    }

    /**
     * The flag is true only when the reply's status equals the UNREAD value, and a null reply
     * gives false. So only unread replies send a read request.
     */
    private void readMsg(ReplyNewsVo vo) {
        boolean readed = vo != null ? ReplyNewsVo.Status.UNREAD.getValue().equals(vo.getStatus()) : false;
        if (readed) {
            readMsg(vo.getId());
        }
    }

    /**
     * The listener is set before show, so the dialog's actions always apply to the reply just
     * tapped rather than to the previous one. The class's simple name serves as the fragment tag.
     */
    private void showActionDialog(ReplyNewsVo vo) {
        if (mDialog == null) {
            mDialog = SimpleChooseListDialog.newInstance(R.string.hint_operate_select, dialogTitles);
        }
        mDialog.setListener(new ReplyNewsItemActionListener(this, vo));
        mDialog.show(getFragmentManager(), NewsReplyFragment.class.getSimpleName());

    }

    /**
     * Handles only refer types 900, 912, 913 and 914, and any other type is ignored. Type 912
     * passes the target id to openWebPage, while 913 opens the subject comment page with the
     * referred content as its third argument. Nothing is logged here, unlike onClickItemLink.
     */
    final void viewDetails(ReplyNewsVo vo) {
        if (vo != null && vo.getRefer() != null) {
            final int linkType = vo.getRefer().getTargetType();
            switch (linkType) {
            case 900:
                // 话题
                AppNavigator.openTopicPage(getActivity(), vo.getRefer().getTargetId());
                break;
            case 912:
                // 每日点评
                AppNavigator.openWebPage(getActivity(), vo.getRefer().getTargetId(), "", 0);
                break;
            case 913:
                // 每日点评专辑
                AppNavigator.openSubjectComment((Context) getActivity(), vo.getRefer().getTargetId(), vo.getRefer().getContent());
                break;
            case 914:
                // 组
                AppNavigator.openGroup(getActivity(), vo.getRefer().getTargetId());
                break;
            }
        }
    }

    /**
     * vo and its content must be non-null, because the comment id is read directly. The statistics
     * "from" value is always "topic", whatever the reply's target type.
     */
    final void reportReply(ReplyNewsVo vo) {
        CoreManager.getCore(FeedbackApi.class).submitFeedback(genReportContent(vo), "");

        Map<String, String> params = new HashMap<>(2);
        params.put("from", "topic");
        params.put("id", vo.getContent().getId());
        CoreManager.getCore(StatisticsApi.class)
            .reportEventWithParams(UserManager.getInstance().getUid(), "Comment", "Report", params);
    }

    /**
     * Needs non-null content, source and sender. For example, comment c1 on target t1 from source
     * s1 by user u1 gives "#举报评论#[commentId:c1,targetId:t1,sourceId:s1,userId:u1]".
     */
    private String genReportContent(ReplyNewsVo vo) {
        StringBuffer sb = new StringBuffer("#举报评论#");
        sb.append("[commentId:").append(vo.getContent().getId()).append(",").append("targetId:")
            .append(vo.getContent().getTargetId()).append(",").append("sourceId:")
            .append(vo.getSource().getId()).append(",").append("userId:").append(vo.getSender().getUserId())
            .append("]");
        return sb.toString();
    }

    /**
     * A null source does nothing, and only types 900, 914 and 912 log and navigate. Unlike
     * viewDetails, type 912 here opens the subject comment page and passes the source's name.
     */
    @Override
    public void onClickItemLink(ReplyNewsVo.Source sourceTarget) {
        if (sourceTarget != null) {
            Map<String, String> params = new HashMap<>(1);
            switch (sourceTarget.getType()) {
            case 900:
                // 话题
                params.put("id", sourceTarget.getId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "TopicPageView", "FromNews", params);
                AppNavigator.openTopicPage(getActivity(), sourceTarget.getId());
                break;
            case 914:
                // 组
                params.put("id", sourceTarget.getId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "GroupPageView", "FromNews", params);
                AppNavigator.openGroup(getActivity(), sourceTarget.getId());
                break;
            case 912:
                // 每日点评
                params.put("id", sourceTarget.getId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "DailyPageView", "FromNews", params);
                AppNavigator.openSubjectComment((Context) getActivity(), sourceTarget.getId(), sourceTarget.getName());
                break;
            }
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        mLoaderCallback = new ReplyNewsLoadCallback(this, (byte) 0);
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        // Position 0 is this tab, so replies are fetched only once it is selected.
        if (position == 0) {
            // 通知到次级tab的时候才开始请求数据
            initLoader(LOADER_ID_REPLIES, null, mLoaderCallback);
        }
    }

    @Override
    protected void requestPageData() {
        // Requests the next page. For example, currPageIndex 0 asks for page 1.
        Bundle args = new Bundle(1);
        args.putInt(PAGE_INDEX_KEY, currPageIndex + 1);
        restartLoader(true, LOADER_ID_REPLIES, args, mLoaderCallback);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // 退后重来
        requestPageData();
    }

    /**
     * Same flow as the notification tab. Page 1 clears the list, non-null replies become
     * ReplyNewsAdapter rows, and an empty list appends the no-data row. vo must be non-null.
     */
    final void loadPageData(ReplyNewsPageVo vo) {
        if (currPageIndex == 1) {
            // 第一页，清空adapter
            mAdapter.clearItems();
        }
        List<ReplyNewsVo> datas = vo.getList();
        if (!TextChecker.isEmpty(datas)) {
            for (ReplyNewsVo item : datas) {
                if (item != null) {
                    ReplyNewsAdapter adapter = new ReplyNewsAdapter(getActivity(), item, this);
                    mAdapter.addItem(adapter);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showNoData();
        }
        updateRefreshState(vo);
    }
}
