/*
 * Hosts a pull-to-refresh comment list and a quick comment bar, and connects them to a
 * CommentLoader built in load() from loaders that each get a listener constructed with this view.
 * load() must run before refresh(), reset(), loadMore() or any send, delete or thumb action,
 * because those use the loader and activity it stores. Pages enter through onPageLoaded, which
 * turns Comments into CommentItems via buildItems, collects their IDs in pendingIds and then asks
 * the loader for thumb state on those IDs, applied later by updateThumbState. The page counter,
 * the two summary items and pendingIds are shared by these calls.
 */
package com.yy.android.yymusic.commentsdk.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.yy.android.yymusic.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.commentsdk.R;
import com.yy.android.yymusic.commentsdk.core.api.clients.ThumbClient;
import com.yy.android.yymusic.commentsdk.core.api.clients.UserLoginClient;
import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.yymusic.commentsdk.core.model.CommentInfo;
import com.yy.android.yymusic.commentsdk.core.model.CommentPage;
import com.yy.android.yymusic.commentsdk.exception.IllegalCommentException;
import com.yy.android.yymusic.commentsdk.ui.dialog.DialogManager;
import com.yy.android.yymusic.commentsdk.ui.loader.CommentLoader;
import com.yy.android.yymusic.commentsdk.ui.loader.CommentLoaderBuilder;
import com.yy.android.yymusic.commentsdk.ui.loader.task.CommentListLoader;
import com.yy.android.yymusic.commentsdk.ui.loader.task.DeleteListener;
import com.yy.android.yymusic.commentsdk.ui.loader.task.LoginListener;
import com.yy.android.yymusic.commentsdk.ui.loader.task.LoginLoader;
import com.yy.android.yymusic.commentsdk.ui.loader.task.ReplyListener;
import com.yy.android.yymusic.commentsdk.ui.loader.task.ReplyLoader;
import com.yy.android.yymusic.commentsdk.ui.loader.task.SendListener;
import com.yy.android.yymusic.commentsdk.ui.loader.task.SendLoader;
import com.yy.android.yymusic.commentsdk.ui.loader.task.ThumbListener;
import com.yy.android.yymusic.commentsdk.ui.loader.task.ThumbLoader;
import com.yy.android.yymusic.commentsdk.ui.widget.item.CommentAdapter;
import com.yy.android.yymusic.commentsdk.ui.widget.item.CommentItem;
import com.yy.android.yymusic.commentsdk.ui.widget.item.CommentSummaryItem;
import com.yy.android.yymusic.commentsdk.ui.widget.item.CustomHeaderItem;
import com.yy.android.yymusic.commentsdk.ui.widget.item.EmptyItem;
import com.yy.android.yymusic.commentsdk.ui.widget.item.ItemListener;
import com.yy.android.yymusic.commentsdk.ui.widget.item.LoadingItem;
import com.yy.android.yymusic.list.ListItem;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.bass.util.log.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 承载评论列表和发送评论输入框的容器
 *
 */
public class CommentView extends RelativeLayout {
    /**
     * Built in load(); null before that, so every method that uses it depends on load() having
     * run.
     */
    CommentLoader loader;

    /**
     * Content provider passed on to the thumb, send and login loaders.
     */
    private CommentContentProvider loadCallback;
    /**
     * Optional host callback; a null value makes targetId() return "", lets send, delete and thumb
     * proceed without an environment check, and makes item clicks open the built-in menu.
     */
    CommentCallback commentCallback;

    /**
     * Set in load(); 1 selects the recommendations empty text in createNoDataItem, and only values
     * above 0 give appId() a value. The short load overload passes 2.
     */
    private int targetType;

    PullToRefreshListView listView;

    CommentAdapter adapter;

    QuickCommentBar commentBar;

    FragmentActivity activity;

    /**
     * Summary header for the latest-comments page; onCommentSent casts it to CommentSummaryItem
     * and bumps its count, so showPage must have created it before a comment is sent.
     */
    ListItem loadingItem;

    /**
     * Summary header for the hot-comments page; created once and reused, and unlike loadingItem
     * its page count is not updated on later loads.
     */
    private ListItem noDataItem;

    /**
     * In this class only reset() writes it; loadMore asks for page + 1 and showLoading treats page
     * 1 as the first load.
     */
    int page = 1;

    /**
     * 已加载评论的 ID 集合
     */
    Set<String> pendingIds = new HashSet<String>();

    ItemListener itemListener = new ItemListenerImpl(this);

    /**
     * Listeners handed to the matching loaders in load(); each holds a reference to this view.
     */
    private ThumbListener thumbListener = new ThumbListenerImpl(this);

    private SendListener sendListener = new SendListenerImpl(this);
    private DeleteListener deleteListener = new DeleteListenerImpl(this);
    private LoginListener loginListener = new LoginListenerImpl(this);
    private ReplyListener replyListener = new ReplyListenerImpl(this);

    /**
     * Pairs each comment with a CommentInfo looked up by Comment.getKey(); a key missing from the
     * map gets an empty CommentVo so the row still has info, while a null comment, map or key
     * leaves info null. A null or empty list yields one no-data row instead.
     */
    private List<ListItem> buildItems(List<Comment> comments, Map<String, CommentVo> commentVoMap) {
        List<ListItem> items;
        if (comments != null && comments.size() > 0) {
            items = new ArrayList<ListItem>(comments.size());

            for (Comment comment : comments) {
                CommentInfo commentInfo = null;
                if (comment != null && commentVoMap != null) {
                    String key = comment.getKey();
                    if (key != null) {
                        CommentVo commentVo = commentVoMap.get(key);
                        if (commentVo == null) {
                            commentVo = new CommentVo();
                        }
                        commentInfo = new CommentInfo(commentVo);
                    }
                }
                CommentItem commentItem = new CommentItem(activity, comment, commentInfo, itemListener);
                items.add(commentItem);
                // A null comment contributes the empty string; as pendingIds is a set, an ID seen
                // on several pages is stored once.
                String id = comment != null ? comment.getId() : "";
                pendingIds.add(id);
            }
        } else {
            items = new ArrayList<ListItem>(1);
            ListItem noData = createNoDataItem();
            items.add(noData);
        }
        return items;
    }

    /**
     * loadingAll true means the latest-comments page, which uses loadingItem and refreshes its
     * count on reloads; false means the hot page, which uses noDataItem. An empty hot page adds
     * nothing, an empty latest page adds its header plus a no-data row, and a null page adds
     * nothing.
     */
    private void showPage(CommentPage commentPage, Map<String, CommentVo> commentVoMap,
                          boolean loadingAll) {
        if (commentPage != null) {

            String summary = commentPage.getTitle();
            int pageCount = commentPage.getPageCount();
            ListItem summaryItem;
            if (loadingAll) {
                if (loadingItem == null) {
                    loadingItem = new CommentSummaryItem(getContext(), summary, pageCount);
                } else {
                    ((CommentSummaryItem)loadingItem).setPageCount(pageCount);
                }
                summaryItem = loadingItem;
            } else {
                if (noDataItem == null) {
                    noDataItem = new CommentSummaryItem(getContext(), summary, pageCount);
                }
                summaryItem = noDataItem;
            }

            boolean isEmptyPage = isEmptyPage(commentPage);
            if (!isEmptyPage) {
                List<ListItem> items = buildItems(commentPage.getComments(), commentVoMap);
                adapter.add(summaryItem);
                adapter.addAll(items);
            } else if (commentPage != null && loadingAll) {
                // 第一页 数据是空的，设置无数据
                ListItem noDataItem = createNoDataItem();
                adapter.add(summaryItem);
                adapter.add(noDataItem);
            }
        }
    }

    /**
     * A page with zero page count counts as empty even when it carries comments.
     */
    private static boolean isEmptyPage(CommentPage c) {
        if (c == null
                || c.getPageCount() == 0
                || c.getComments() == null
                || c.getComments().size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Updates every comment row whose ID matches and then redraws once. A negative count leaves
     * the stored thumb count as it is, so onThumbUp passing -1 changes only the flag.
     */
    void updateThumb(String commentId, boolean isUp, long count) {
        if (commentId == null) {
            return;
        }
        int len = adapter.getCount();
        for (int i = 0; i < len; i++) {
            ListItem item = adapter.getListItem(i);
            // 类型 0 为评论条目
            if (item.getType() == 0) {
                CommentItem commentItem = (CommentItem) item;
                Comment comment = commentItem.getComment();
                if (comment != null && commentId.equals(comment.getId())) {
                    if (count >= 0) {
                        comment.setThumbCount(count);
                    }
                    comment.setThumbUp(isUp);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * With page at 1 this requests page 2; the counter itself is not advanced here.
     */
    void loadMore() {
        loader.loadPage(page + 1);
    }

    /**
     * Sets each comment row's flag to whether its ID appears in the uped list; a null thumbUpVo
     * clears every flag. The lookup is a linear scan, so the cost is rows times list length.
     */
    void updateThumbState(UserThumbUpVo thumbUpVo) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ListItem item = adapter.getListItem(i);
            if (item.getType() == 0) {
                Comment comment = ((CommentItem) item).getComment();
                if (comment != null) {
                    if (thumbUpVo != null) {
                        String commentId = comment.getId();
                        List<String> uped = thumbUpVo.getUped();
                        boolean isUp = false;
                        if (commentId != null && uped != null) {
                            for (String upedId : uped) {
                                if (commentId.equals(upedId)) {
                                    isUp = true;
                                    break;
                                }
                            }
                        }
                        comment.setThumbUp(isUp);
                    } else {
                        comment.setThumbUp(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A first page clears earlier comment rows and shows the hot page before the latest page, so
     * hot comments sit on top. Later pages drop loading or empty rows and append rows without a
     * header. A non-first empty page forces hasMore to false. Thumb state is then requested for
     * every ID collected so far.
     */
    void onPageLoaded(CommentPage newPage, CommentPage hotPage, boolean firstPage,
                      Map<String, CommentVo> commentVoMap, boolean hasMore) {
        if (firstPage) {
            adapter.clearComments();
            showPage(hotPage, commentVoMap, false);
            showPage(newPage, commentVoMap, true);
        } else if (!isEmptyPage(newPage)) {
            adapter.removeStateItems();
            adapter.addAll(buildItems(newPage.getComments(), commentVoMap));
        } else {
            Logger2.warn(this,
                    "\u53ef\u80fd\u51fa\u73b0\uff1a\u670d\u52a1\u5668\u6ca1\u6709\u6570\u636e\uff0c\u4f46\u8fd4\u56demore\u4e3atrue");
            hasMore = false;
        }
        // hasMore decides whether pulling from the bottom loads again; DISABLED is also the mode
        // onCommentSent checks before appending locally.
        if (hasMore) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        adapter.notifyDataSetChanged();
        loader.loadThumbState(pendingIds);
    }

    /**
     * Builds a fixed prefix followed by bracketed pairs, e.g.
     * "[commentId:c1,targetId:t9,appId:a2,userId:u3]"; without a host callback nothing is
     * reported.
     */
    void reportComment(Comment comment) {
        String commentId = comment.getId();
        String targetId = targetId();
        String appId = appId();
        String userId = comment.getUserId();
        StringBuffer buffer = new StringBuffer("#\u4e3e\u62a5\u8bc4\u8bba#");
        buffer.append("[commentId:").append(commentId).append(",targetId:").append(targetId).append(",appId:")
                .append(appId).append(",userId:").append(userId).append("]");
        String content = buffer.toString();
        if (commentCallback != null) {
            commentCallback.onCommentReportCallback(ReportConfig.getReportType(), content, comment.getId());
        }
    }

    /**
     * Drops any no-data row and raises the latest-page header count by one, e.g. 12 to 13. With a
     * null comment nothing changes.
     */
    void onCommentSent(Comment comment, Comment replied) {
        if (comment != null) {
            adapter.removeEmptyItem();
            CommentSummaryItem summaryItem = (CommentSummaryItem) loadingItem;
            summaryItem.setPageCount(summaryItem.getPageCount() + 1);
            // 没有更多数据时，新评论直接追加到列表末尾
            if (listView.getMode() == PullToRefreshBase.Mode.DISABLED) {
                adapter.add(new CommentItem(activity, comment, replied, itemListener));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * LOADING_DATA acts only on the first page and only when the host's showLoadingData returns
     * false, replacing state rows with a LoadingItem. Delete goes to showDeletingData and any
     * other type to showSendingData; a null callback does nothing.
     */
    void showLoading(LoadingType type) {
        if (commentCallback != null) {
            if (type == LoadingType.LOADING_DATA) {
                if (page == 1 && !commentCallback.showLoadingData()) {
                    adapter.removeStateItems();
                    adapter.add(new LoadingItem(getContext(), new LoadingItemListener(this)));
                    adapter.notifyDataSetChanged();
                }
            } else if (type == LoadingType.LOADING_DEL) {
                commentCallback.showDeletingData();
            } else {
                commentCallback.showSendingData();
            }
        }
    }

    /**
     * Places the text on the system clipboard under the label "comment_board" and confirms with a
     * short toast.
     */
    void copyComment(String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("comment_board", text));
        Toast.makeText(activity, R.string.copy_comment_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Without a host callback the send always goes ahead; otherwise prepareEnvResult must return
     * true.
     */
    void sendComment(String content, String replyId) {
        if (commentCallback == null || commentCallback.prepareEnvResult()) {
            loader.sendComment(content, replyId);
        }
    }

    /**
     * The comment ID travels in DeleteConfirmCallback and is used if the user confirms.
     */
    void showDeleteConfirm(String commentId) {
        DialogManager.INSTANCE.showOkOrCancel(activity.getSupportFragmentManager(),
                new DeleteConfirmCallback(this, commentId));
    }

    /**
     * The bar keeps replyId as its reply target and shows the nickname in its hint.
     */
    void replyTo(String replyId, String nickName) {
        commentBar.setReplyTarget(activity, replyId, nickName);
    }

    /**
     * Ends the pull-to-refresh animation even with no host callback.
     */
    void onLoadFinished() {
        if (commentCallback != null) {
            commentCallback.hideProgress();
        }
        listView.onRefreshComplete();
    }

    /**
     * Gated the same way as sendComment.
     */
    void deleteComment(String commentId) {
        if (commentCallback == null || commentCallback.prepareEnvResult()) {
            loader.deleteComment(commentId);
        }
    }

    void clearInput() {
        commentBar.clearInput(activity);
    }

    void onThumbUp(String commentId) {
        updateThumb(commentId, true, -1L);
    }

    /**
     * Removes the loading row and redraws at once.
     */
    void hideLoadingItem() {
        adapter.removeLoadingItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * Every constructor calls initView, so the list, adapter and bar exist before load() is
     * called.
     */
    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentView(Context context) {
        super(context);
        initView();
    }

    /**
     * Clears every row, re-adds the host's custom header first so it stays on top, then asks the
     * loader to reload.
     */
    public final void refresh() {
        adapter.clear();
        if (commentCallback != null) {
            CustomHeaderItem header = commentCallback.getCustomHeader();
            if (header != null) {
                adapter.add(header);
            }
        }
        adapter.notifyDataSetChanged();

        loader.refresh();
    }


    /**
     * Uses target type 2 and no CommentCallback, so the bar is hidden and targetId() is "".
     */
    public final void load(LoaderManager loaderManager,
                           FragmentActivity activity,
                           CommentContentProvider callback) {
        load(loaderManager, activity, 2, callback, null);
    }

    /**
     * Fields are stored before the loaders are built because targetId() below reads
     * commentCallback. The bar is shown only when the callback's showCommentBar returns true; the
     * list loader gets the page value current at this call.
     */
    public final void load(LoaderManager loaderManager,
                           FragmentActivity activity,
                           int targetType,
                           CommentContentProvider callback,
                           CommentCallback commentCallback) {

        this.activity = activity;
        this.targetType = targetType;
        this.commentCallback = commentCallback;
        this.loadCallback = callback;

        ReplyConfig replyConfig = new ReplyConfig(this, commentCallback);

        if (commentCallback != null && commentCallback.showCommentBar()) {
            commentBar.setVisibility(View.VISIBLE);
        } else {
            commentBar.setVisibility(View.GONE);
        }

        //设置评论加载器，将当前 View 和评论列表控制器合一。
        //包括加载列表、发送评论、删除评论、顶评论、回复评论等。
        this.loader = CommentLoaderBuilder.with(loaderManager)
                .add(new ThumbLoader(getContext(), targetId(), targetType, callback, thumbListener))
                .add(new SendLoader(getContext(), targetId(), targetType, callback, sendListener))
                .add(new CommentListLoader(getContext(), targetId(), page, targetType, deleteListener))
                .add(new ReplyLoader(getContext(), targetId(), targetType, replyConfig, replyListener))
                .add(new LoginLoader(getContext(), targetId(), targetType, callback, loginListener))
                .build();
    }

    /**
     * Broadcasts to UserLoginClient subscribers through EventBus by method name.
     */
    public final void onLogin(String userId) {
        EventBus.notifyClients(UserLoginClient.class, "onLogin", userId);
    }

    public final void onLogout() {
        EventBus.notifyClients(UserLoginClient.class, "onLogout");
    }

    /**
     * Hides the keyboard first; a host callback takes the click, otherwise the built-in menu
     * opens.
     */
    public final void onItemClick(Comment comment) {
        commentBar.hideKeyboard(activity);
        if (commentCallback != null) {
            commentCallback.onClickItem(comment);
        } else {
            showMenu(comment);
        }
    }

    /**
     * The ownership flag is false without a host callback; if IllegalCommentException is thrown, a
     * toast appears instead of the menu.
     */
    public final void showMenu(Comment comment) {
        try {
            DialogManager.INSTANCE.showCommentMenu(activity.getSupportFragmentManager(),
                    new CommentMenuCallback(this, comment),
                    commentCallback != null ? comment.isOwnedBy(commentCallback.getUserId())
                                                          : false);
        } catch (IllegalCommentException e) {
            Toast.makeText(activity, R.string.comment_has_no_user, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After removing row i, i and count are decremented so the row shifted into slot i is checked
     * too; e.g. for rows A, B, B, C and ID B, both B rows go.
     */
    public final void removeComment(String commentId) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ListItem item = adapter.getListItem(i);
            boolean gotCurrentCommentId = false;
            CommentItem commentItem;
            if (item != null
                    && item.getType() == 0
                    && (commentItem = (CommentItem)item) != null
                    && commentItem.getComment() != null) {
                gotCurrentCommentId = commentItem.getComment().getId().equals(commentId);
            }
            if (gotCurrentCommentId) {
                adapter.remove(i);
                i--;
                count--;
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Gated the same way as sendComment; the loader gets only the comment's ID.
     */
    public final void setThumbUp(Comment comment, boolean isUp) {
        if (commentCallback == null || commentCallback.prepareEnvResult()) {
            loader.setThumbUp(comment.getId(), isUp);
        }
    }

    /**
     * Inflates the layout into this view, then wires the refresh listener and bar callback and
     * attaches a fresh adapter.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_comment, this, true);
        listView = (PullToRefreshListView) findViewById(R.id.comment_list_view);

        listView.setOnRefreshListener(new RefreshListener(this));

        commentBar = (QuickCommentBar) findViewById(R.id.quick_comment_bar);

        commentBar.setCommentCallback(new QuickCommentCallbackImpl(this));

        adapter = new CommentAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Sets the counter back to the first page and resets the loader; needs load() first.
     */
    public final void reset() {
        page = 1;
        loader.reset();
    }

    /**
     * Target type 1 gets the recommendations empty text; other types use EmptyItem's default.
     */
    private ListItem createNoDataItem() {
        if (targetType == 1) {
            return new EmptyItem(getContext(), R.string.recommends_no_data);
        } else {
            return new EmptyItem(getContext());
        }
    }

    /**
     * Broadcasts onThumbChanged with the app ID, target ID and false to ThumbClient subscribers.
     */
    public final void notifyThumbChanged() {
        String appId = appId();
        String id = targetId();

        EventBus.notifyClients(
                ThumbClient.class,
                "onThumbChanged",
                appId,
                id,
                false
                );
    }

    final String targetId() {
        if (commentCallback != null) {
            return commentCallback.getTargetId();
        } else {
            return "";
        }
    }

    /**
     * Returns null for a target type of 0 or below.
     */
    final String appId() {
        if (targetType > 0) {
            return CommentConfig.getAppId(targetType);
        } else {
            return null;
        }
    }

    public final void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
