/*
 * Hosts a paged comment list with a quick comment bar and drives it through a CommentRequester.
 * initialize stores the activity, app id and host, then builds the requester from five controllers
 * whose listener objects are built around this view. It then calls refresh to clear the list and
 * reload. Page results arrive in showComments, which either rebuilds the essential and nearest
 * sections or appends the next page, adds a loading footer while more pages exist, and queries
 * thumb states for every comment id collected so far. Scrolling to the end requests the next page.
 * Send, reply, delete and thumb requests pass the host's prepareEnvResult check first.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.core.api.broadcast.BroadcastSender;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentPage;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.core.uiresponse.CommonComment;
import com.yy.android.bass.commentsdk.exception.IllegalCommentException;
import com.yy.android.bass.commentsdk.ui.comment.CommentRequester;
import com.yy.android.bass.commentsdk.ui.comment.CommentRequesterBuilder;
import com.yy.android.bass.commentsdk.ui.comment.loader.CommentsPageController;
import com.yy.android.bass.commentsdk.ui.comment.loader.CommentsPageListener;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentListener;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbListener;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbPersonalController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbPersonalListener;
import com.yy.android.bass.commentsdk.ui.dialog.DialogManager;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemCallback;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentListAdapter;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentListItem;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentListItem.CommentType;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentTitleItem;
import com.yy.android.bass.commentsdk.ui.widget.list.LoadingItem;
import com.yy.android.bass.commentsdk.ui.widget.list.NoCommentsItem;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.list.ListItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 评论列表控件
 *
 */
public class CommentView extends RelativeLayout implements AbsListView.OnScrollListener {

	/**
	 * Null until initialize runs; refresh, reload, onScroll and the request methods all
	 * dereference it.
	 */
	CommentRequester requester;
	/**
	 * Optional host. When it is null, no custom header is added, item clicks open the menu and
	 * requests skip the environment check.
	 */
	CommentViewHost callback;
	private ListView listView;
	/**
	 * Title item of the nearest section, created with the first nearest page and then reused so
	 * its count can be changed on add and remove.
	 */
	ListItem nearestLoadingItem;
	/**
	 * Title item of the essential section; once created, a later page does not update its count.
	 */
	private ListItem essentialLoadingItem;
	QuickCommentBar quickCommentBar;
	FragmentActivity activity;
	/**
	 * Starts at 1; onScroll requests page + 1, reload resets it to 1, and showLoading only adds
	 * its own footer on page 1.
	 */
	int page = 1;
	final private int pageSize = 2;
	/**
	 * Set true whenever refresh, reload or onScroll starts a load; while it is true, onScroll
	 * requests nothing.
	 */
	boolean loading = false;
	CommentListAdapter adapter;
	/**
	 * Ids of every comment built into the list across pages, with a null comment adding an empty
	 * string; the whole set goes to queryThumbStates.
	 */
	Set<String> commentIds = new HashSet<String>();
	CommentItemCallback itemListener = new CommentListListener(this);

	/**
	 * Zero until initialize; getAppId turns only positive values into a name, and createNoDataItem
	 * gives id 1 its own text.
	 */
	private int appId;
	//短评回调
	private SendCommentListener commentCallback =  new AddCommentListener(this);

	private DeleteCommentListener replyCallback = new CommentDeleteCallback(this);

	//刷新回调
	private CommentsPageListener pageCallback = new GetCommentsListener(this);

	private ThumbListener thumbCallback = new ThumbActionListener(this);

	private ThumbPersonalListener hotCallback = new ThumbUpListener(this);

	/**
	 * The currentLastItem value that triggered the last page request, kept so the same scroll end
	 * does not request twice.
	 */
	private int lastLoadTrigger;

	public CommentView(Context context) {
		super(context);
		initView();
	}

	public CommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Turns a page's comments into list items of one section type, resolving each reply through
	 * replyMap; a null or empty list yields only the no-data item. For example, a comment whose
	 * replyId "r1" is absent from the map still gets a CommonComment wrapping an empty CommentVo,
	 * while a null replyId or a null map gives no reply part.
	 */
	private List<ListItem> buildItems(List<CommentViewVo> list, Map<String, CommentVo> replyMap, boolean isFav) {
		List<ListItem> res = null;
		if (list != null && list.size() > 0) {
			res = new ArrayList<ListItem>(list.size());
			CommonComment commonComment;
			for (CommentViewVo commentVo : list) {
				commonComment = null;
				if (commentVo != null && null != replyMap) {
					String replyId = commentVo.getReplyId();
					if (replyId != null) {
						CommentVo replyCommentVo = replyMap.get(replyId);
						if (replyCommentVo == null) {
							replyCommentVo = new CommentVo();
						}
						commonComment = new CommonComment(replyCommentVo);
					}
				}
				// Callers pass isNearest as isFav, so true marks the item NEAREST and false marks
				// it ESSENCIAL.
				CommentType type = isFav ? CommentType.NEAREST : CommentType.ESSENCIAL;
				res.add(new CommentListItem(activity, commentVo, commonComment, type, itemListener));
				commentIds.add(commentVo != null ? commentVo.getCommentId() : "");
			}
		} else {
			res = new ArrayList<ListItem>(1);

			res.add(createNoDataItem());
		}
		return res;
	}

	/**
	 * Appends one section: its title item, whose text comes from the page cursor and whose count
	 * comes from the page offset, followed by its comments. An empty nearest page still shows its
	 * title plus a no-data item; an empty essential page adds nothing, not even its title.
	 */
	private void showSection(CommentPage commentPage, Map<String, CommentVo> map, boolean isNearest) {
		if (commentPage != null) {
			ListItem item = null;
			String title = commentPage.getCursor();
			int count = commentPage.getOffset();
			if (isNearest) {
				// A reused title keeps its first text; only its count follows the new page.
				if (nearestLoadingItem == null) {
					nearestLoadingItem = new CommentTitleItem(getContext(), title, count);
				} else {
					((CommentTitleItem) nearestLoadingItem).setCount(count);
				}
				item = nearestLoadingItem;
			} else {
				if (essentialLoadingItem == null) {
					essentialLoadingItem = new CommentTitleItem(getContext(), title, count);
				}
				item = essentialLoadingItem;
			}

			if (isEmptyResult(commentPage)){
				if (commentPage != null && isNearest) {
					ListItem noCommentItem = createNoDataItem();
					adapter.addItem(item);
					adapter.addItem(noCommentItem);
				}
			} else {
				List<ListItem> itemList = buildItems(commentPage.getItems(), map, isNearest);
				adapter.addItem(item);
				adapter.addItems(itemList);
			}
		}
	}

	/**
	 * Sets each comment item's favor state to whether its id appears in the user's uped list, and
	 * a null thumbUpVo clears every state. Only items of view type 0 are treated as
	 * CommentListItem.
	 */
	void updateThumbStates(UserThumbUpVo thumbUpVo) {
		int size = adapter.getCount();
		for (int pos = 0; pos < size; pos++) {
			ListItem item = adapter.getListItem(pos);
			if (item.getViewType() == 0) {
				CommentViewVo vo = ((CommentListItem) item).getCommentVo();
				if (vo != null) {
					if (thumbUpVo != null) {
						String commentId = vo.getCommentId();
						List<String> uped = thumbUpVo.getUped();
						boolean thumbed = false;
						if (commentId != null && uped != null) {
							for (String upedId : uped) {
								if (commentId.equals(upedId)) {
									thumbed = true;
									break;
								}
							}
						}
						vo.setFavorState(thumbed);
					} else {
						vo.setFavorState(false);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sends nothing to the server. It formats a fixed tag followed by
	 * [commentId:..,targetId:..,appId:..,userId:..] and hands that text, a success result and the
	 * comment id to the host. Without a host nothing happens, and appId prints as null when the
	 * app id is not positive.
	 */
	void reportComment(CommentViewVo commentVo) {
		String commentId = commentVo.getCommentId();
		String targetId = getTargetId();
		String appName = getAppId();
		String userId = commentVo.getUserId();
		StringBuffer buffer = new StringBuffer("#\u4e3e\u62a5\u8bc4\u8bba#");
		buffer.append("[commentId:").append(commentId).append(",targetId:").append(targetId).append(",appId:").append(appName)
				.append(",userId:").append(userId).append("]");
		String reportContent = buffer.toString();
		if (callback != null) {
			callback.onCommentReportCallback(CommentResult.succeeded(), reportContent, commentVo.getCommentId());
		}
	}

	/**
	 * Reflects a newly sent comment: it drops the no-data item and raises the nearest title count
	 * by one, for example from 4 to 5. The item itself is inserted only when hasItems is false,
	 * that is, when the adapter holds no loading item. nearestLoadingItem must already exist, so a
	 * nearest page must have been shown first.
	 */
	void addComment(CommentViewVo commentVo, CommentViewVo replyVo) {
		if (commentVo != null) {
			adapter.removeNoCommentsItem();
			CommentTitleItem titleItem = (CommentTitleItem) nearestLoadingItem;
			titleItem.setCount(titleItem.getCount() + 1);
			if (!hasItems()) {
				adapter.insertItem(new CommentListItem(activity, commentVo, replyVo, itemListener));
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Applies a page result. On refresh it clears non-comment items and rebuilds the essential
	 * section first, then the nearest one; otherwise it swaps the loading footer for the next
	 * page's nearest comments. Thumb states are then queried for all ids collected so far.
	 */
	void showComments(CommentPage nearestPage, CommentPage essentialPage, boolean refresh, Map<String, CommentVo> replyMap, boolean hasMore) {
		if (refresh) {
			adapter.clearNonComments();
			showSection(essentialPage, replyMap, false);
			showSection(nearestPage, replyMap, true);
		} else if (!isEmptyResult(nearestPage)) {
			adapter.removeLoadingItem();
			adapter.addItems(buildItems(nearestPage.getItems(), replyMap, true));
		} else {
			adapter.removeLoadingItem();
			Logger2.warn(this,
					"\u53ef\u80fd\u51fa\u73b0\uff1a\u670d\u52a1\u5668\u6ca1\u6709\u6570\u636e\uff0c\u4f46\u8fd4\u56demore\u4e3atrue");
			// An empty further page ends paging even when the caller passed hasMore true, so no
			// new footer is added.
			hasMore = false;
		}
		if (hasMore) {
			adapter.addItem(createLoadingFooter());
		}
		adapter.notifyDataSetChanged();
		requester.queryThumbStates(commentIds);
	}

	/**
	 * Routes a loading notice to the host, and with no host nothing is shown. For LOADING_DATA on
	 * page 1, the list shows its own loading footer only when the host's showLoadingData returns
	 * false. LOADING_DEL goes to showDeletingData, and any other type goes to showSendingData.
	 */
	void showLoading(LoadingType type) {
		if (callback != null) {
			if (type == LoadingType.LOADING_DATA) {
				if (page == 1 && !callback.showLoadingData()) {
					adapter.removeLoadingItem();
					adapter.addItem(createLoadingFooter());
					adapter.notifyDataSetChanged();
				}
			} else if (type == LoadingType.LOADING_DEL) {
				callback.showDeletingData();
			} else {
				callback.showSendingData();
			}
		}
	}

	/**
	 * Puts the text on the system clipboard under the label comment_board and confirms with a
	 * short toast; activity must have been set by initialize.
	 */
	void copyComment(String content) {
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("comment_board", content));
		Toast.makeText(activity, R.string.copy_comment_success, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The request goes out when there is no host or when the host's prepareEnvResult returns true;
	 * a false result drops it here.
	 */
	void sendReply(String content, String replyId) {
		if (callback == null || callback.prepareEnvResult()) {
			requester.sendComment(content, replyId);
		}
	}

	/**
	 * Updates every comment item whose id matches, then redraws. A negative count keeps the stored
	 * count: markThumbed passes -1 to change only the state, while a count of 12 with favor true
	 * sets both. A null id changes nothing and skips the redraw.
	 */
	void updateFavorState(String id, boolean favor, long count) {
		if (id != null) {
			int pos;
			int size = adapter.getCount();
			ListItem item;
			for (pos = 0; pos < size; pos++) {
				item = adapter.getListItem(pos);
				if (item.getViewType() == 0) {
					CommentViewVo vo = ((CommentListItem) item).getCommentVo();
					if (vo != null) {
						if (id.equals(vo.getCommentId())) {
							if (count >= 0) {
								vo.setFavorCount(count);
							}
							vo.setFavorState(favor);
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A page counts as empty when it is null, its offset is 0, or its item list is null or empty;
	 * a zero offset alone is enough even when items exist.
	 */
	private static boolean isEmptyResult(CommentPage commentPage){
		return commentPage == null || commentPage.getOffset() == 0 ||
				commentPage.getItems() == null ||
				commentPage.getItems().size() == 0;
	}

	void hideProgress() {
		if (callback != null) {
			callback.hideProgress();
		}
	}

	/**
	 * Opens the shared ok/cancel dialog with a listener bound to this comment id; DialogManager
	 * first dismisses the dialog it showed before.
	 */
	void showDeleteConfirm(String commentId) {
		DialogManager.INSTANCE.showOkOrCancel(activity.getSupportFragmentManager(), new DeleteConfirmListener(this, commentId));
	}

	void showReplyInput(String replyId, String replyHint) {
		quickCommentBar.replyTo(activity, replyId, replyHint);
	}

	void resetCommentBar() {
		quickCommentBar.resetInput(activity);
	}

	/**
	 * Same check as sendReply; the empty reply id stands for no reply target.
	 */
	void sendComment(String content) {
		if (callback == null || callback.prepareEnvResult()) {
			requester.sendComment(content, "");
		}
	}

	void deleteComment(String commentId) {
		if (callback == null || callback.prepareEnvResult()) {
			requester.deleteComment(commentId);
		}
	}

	void markThumbed(String commentId) {
		updateFavorState(commentId, true, -1L);
	}

	/**
	 * 获取模块id
	 */
	final String getTargetId() {
		// Empty string without a host. The controllers read this value once in initialize, so the
		// host must already be set when they are built.
		return callback != null ? callback.getTargetId() : "";
	}

	void showLoadFailed() {
		adapter.markLoadingFailed();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取app
	 */
	final String getAppId() {
		return appId > 0 ? CommentTypeConfig.toName(appId) : null;
	}

	/**
	 * Called from every constructor: inflates the layout into this view, attaches the quick bar's
	 * callback and installs an empty adapter with this view as scroll listener. The requester is
	 * not built yet.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.fragment_comment, this, true);

		listView = (ListView) findViewById(R.id.comment_list_view);

		quickCommentBar = (QuickCommentBar) findViewById(R.id.quick_comment_bar);
		quickCommentBar.setCommentCallback(new CommentReportListener(this));

		adapter = new CommentListAdapter();
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
	}

	/**
	 * Requests the next page when the last visible position reaches the end of the list. For
	 * example, firstVisibleItem 7 and visibleItemCount 5 give 12; with totalItemCount 12,
	 * lastLoadTrigger not 12, a loading item present and no load running, page + 1 is requested
	 * and 12 is remembered. A last position of 2 or less never triggers.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int currentLastItem = firstVisibleItem + visibleItemCount;
		boolean needLoad = currentLastItem > 2;
		needLoad = needLoad && currentLastItem == totalItemCount;
		needLoad = needLoad && (lastLoadTrigger != currentLastItem);
		needLoad = needLoad && (lastLoadTrigger != currentLastItem);
		// hasItems is true only while the adapter holds a loading item, such as the footer
		// showComments adds when hasMore is true.
		needLoad = needLoad && hasItems();
		needLoad = needLoad && !loading;
		if (needLoad) {
			requester.loadPage(page + 1);
			loading = true;
			lastLoadTrigger = currentLastItem;
		}
	}

	/**
	 * Reports whether a loading item is in the adapter, not whether comments exist; it returns
	 * false while the adapter is null.
	 */
	final boolean hasItems() {
		return adapter != null ? adapter.hasLoadingItem() : false;
	}

	/**加载更多footer*/
	final ListItem createLoadingFooter() {
		return new LoadingItem(getContext(), new CommentViewClickListener(this));
	}

	/**
	 * App id 1 gets its own no-data text resource; every other id uses the item's default.
	 */
	private ListItem createNoDataItem() {
		return appId == 1 ? new NoCommentsItem(getContext(), R.string.recommends_no_data)
		       : new NoCommentsItem(getContext());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Clears every item, re-adds the host's custom header if there is one, and asks the requester
	 * to reload. initialize must run first, because requester is null until then.
	 */
	public final void refresh() {
		adapter.clearItems();
		if (callback != null) {
			CommentItemBase title = callback.getCustomHeader();
			if (title != null) {
				adapter.addItem(title);
			}
		}
		adapter.notifyDataSetChanged();

		requester.reloadPage();
		loading = true;
	}

	/**
	 * Must run before any list action, and its order matters. activity, appId and callback are set
	 * before the controllers because each controller is built with the current getTargetId() and
	 * appId; the page controller also receives the current page, 1. refresh() comes last because
	 * it uses the new requester.
	 */
	public final void initialize(LoaderManager supportLoaderManager, FragmentActivity activity, int appId, CommentIdProvider provider, CommentViewHost callback) {
		this.activity = activity;
		this.appId = appId;
		this.callback = callback;
		// userIdProvider goes only to the personal thumb controller; the other controllers take
		// the caller's provider.
		ViewUserIdProvider userIdProvider = new ViewUserIdProvider(this, callback);

		if (callback != null && callback.showCommentBar()) {
			quickCommentBar.setVisibility(VISIBLE);
		} else {
			quickCommentBar.setVisibility(GONE);
		}

		CommentRequesterBuilder builder = CommentRequesterBuilder.create(supportLoaderManager);
		requester = builder.withSendController(new SendCommentController(getContext(), getTargetId(), appId, provider, commentCallback))
		            .withDeleteController(new DeleteCommentController(getContext(), getTargetId(), appId, provider, replyCallback))
		            .withPageController(new CommentsPageController(getContext(), getTargetId(), page, appId, pageCallback))
		            .withThumbPersonalController(new ThumbPersonalController(getContext(), getTargetId(), appId, userIdProvider, hotCallback))
		            .withThumbController(new ThumbController(getContext(), getTargetId(), appId, provider, thumbCallback))
		            .build();

		refresh();
	}

	/**
	 * Hides the keyboard first. A host takes over the click, and without one the comment menu
	 * opens.
	 */
	public final void onItemClick(CommentViewVo vo) {
		quickCommentBar.hideKeyboard(activity);
		if (callback != null) {
			callback.onClickItem(vo);
		} else {
			showCommentMenu(vo);
		}
	}

	/**
	 * Same environment check as sending; thumbUp is passed unchanged to the request.
	 */
	public final void thumbUpComment(CommentViewVo vo, boolean thumbUp) {
		if (callback == null || callback.prepareEnvResult()) {
			requester.thumbComment(vo.getCommentId(), thumbUp);
		}
	}

	public final void notifyLogin(String userId) {
		BroadcastSender.INSTANCE.broadcastLogin(userId);
	}

	public final void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Ownership comes from isBelongsToMe with the host's user id; when that call throws
	 * IllegalCommentException, a toast replaces the menu. Without a host the user counts as a
	 * non-owner, so the menu offers report.
	 */
	public final void showCommentMenu(final CommentViewVo commentVo) {
		try {
			DialogManager.INSTANCE.showCommentMenu(activity.getSupportFragmentManager(), new CommentMenuCallback(this, commentVo), callback != null ? commentVo.isBelongsToMe(callback.getUserId()) : false);
		} catch (IllegalCommentException e) {
			Toast.makeText(activity, R.string.comment_has_no_user, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes the comment with this id and lowers its section's title count, never below 0. If the
	 * nearest count reaches 0, for example from 1, the list is reset to the nearest title with
	 * count 0 plus a no-data item and the scan stops. If the essential count reaches 0, its title
	 * is removed too, and pos drops by one because that title sits before the comment. Other
	 * counts fall by one, for example from 3 to 2.
	 */
	public final void removeComment(String commentId) {
		int pos = 0;
		ListItem item;
		int size = adapter.getCount();
		boolean found = false;
		for (pos = 0; pos < size; pos++) {
			item = adapter.getListItem(pos);
			if (null != item && item.getViewType() == 0 && ((CommentListItem) item).getCommentVo() != null) {
				found = ((CommentListItem) item).getCommentVo().getCommentId().equals(commentId);
			} else {
				found = false;
			}

			if (found) {
				CommentListItem commentListItem = (CommentListItem) adapter.getListItem(pos);
				int count = 0;
				if (null != commentListItem) {
					CommentTitleItem loadingItem;
					if (commentListItem.getCommentType() == CommentType.NEAREST) {
						loadingItem = (CommentTitleItem) nearestLoadingItem;
						count = loadingItem.getCount() - 1 > 0 ? loadingItem.getCount() - 1 : 0;
						if (0 == count) {
							adapter.clearNonComments();
							loadingItem.setCount(count);
							adapter.addItem(loadingItem);
							adapter.addItem(createNoDataItem());
							break;
						}
					} else {
						loadingItem = (CommentTitleItem) essentialLoadingItem;
						count = loadingItem.getCount() - 1 > 0 ? loadingItem.getCount() - 1 : 0;
						if (0 == count) {
							adapter.removeItem(essentialLoadingItem);
							pos--;
						}
					}
					loadingItem.setCount(count);
					adapter.removeItemAt(pos);
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Resets to page 1 and loads the first page. Unlike refresh(), it uses clearNonComments and does
	 * not re-add the host header.
	 */
	public final void reload() {
		// Going back to page 1 means later scroll requests start again from page 2.
		page = 1;
		loading = true;
		adapter.clearNonComments();
		requester.loadFirstPage();
	}

	public final void notifyLogout() {
		BroadcastSender.INSTANCE.broadcastLogout();
	}

	public final void broadcastThumbComment() {
		// Passes the app name (null for a non-positive id), the target id and a false flag to the
		// shared broadcaster.
		BroadcastSender.INSTANCE.broadcastThumbComment(getAppId(), getTargetId(), false);
	}
	
}
