/*
 * Draws one comment row: avatar, nick, floor and relative time, the comment text, an optional
 * quoted reply and a like control. bindViewHolder fills a CommentRowHolder from the item's
 * CommentViewVo. Row taps and like toggles go to the CommentItemCallback, which also decides
 * whether a toggle may happen. The row reports view type 0, which CommentListAdapter counts when
 * placing inserted items.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.thumbView.ThumbActionListener;
import com.yy.android.bass.widget.thumbView.ThumbView;

/** 评论列表项 */
public final class CommentListItem
    extends com.yy.android.bass.widget.list.ListItem
    implements View.OnClickListener, ThumbActionListener {

    /**
     * The comment this row draws. When it is null, bindViewHolder leaves the holder untouched.
     */
    private CommentViewVo commentVo;

    /**
     * The comment this row replies to. When it is set, the row shows a reply prefix and a quoted
     * block.
     */
    private CommentViewVo replyVo;

    /**
     * May be null. Taps are then ignored and toggling is allowed.
     */
    private CommentItemCallback listener;

    /**
     * The section this row belongs to. It is only stored and returned here.
     */
    private CommentListItem.CommentType commentType;

    public CommentListItem(Context context, CommentViewVo commentVo,
                           CommentViewVo replyToViewVo,
                           CommentListItem.CommentType commentType,
                           CommentItemCallback listener) {
        super(context);
        this.commentVo = commentVo;
        // An explicit reply target takes priority. Otherwise the one carried by the comment is
        // used, and the field stays null if neither exists.
        if (replyToViewVo == null && commentVo != null) {
            this.replyVo = commentVo.getReplayVo();
        } else {
            this.replyVo = replyToViewVo;
        }
        this.listener = listener;
        this.commentType = commentType;
    }

    /**
     * Same as the other constructor, with the type fixed to NEAREST.
     */
    public CommentListItem(Context context, CommentViewVo commentVo,
                           CommentViewVo replyToViewVo,
                           CommentItemCallback listener) {
        super(context);
        this.commentVo = commentVo;
        if (replyToViewVo == null && commentVo != null) {
            this.replyVo = commentVo.getReplayVo();
        } else {
            this.replyVo = replyToViewVo;
        }
        this.listener = listener;
        this.commentType = CommentType.NEAREST;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Forwards a tap anywhere on the row with this row's comment.
            listener.onCommentClick(commentVo);
        }
    }

    @Override
    public int getViewType() {
        // Type 0 marks a comment row for CommentListAdapter, separate from the type 2 used by
        // CommentItemBase.
        return 0;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the list adds the row to the parent itself.
        View view = LayoutInflater.from(getContext())
                                  .inflate(R.layout.list_item_comment_row,
                                      viewGroup, false);
        return new CommentRowHolder(this, view);
    }

    @Override
    public void bindViewHolder(ListViewHolder listItemHolder, int index, int stateCode) {
        // The holder must be the CommentRowHolder made by createViewHolder; any other holder fails
        // the cast.
        CommentRowHolder holder = (CommentRowHolder) listItemHolder;
        if (commentVo != null) {
            // The default user icon is shown while loading, for an empty address and on failure,
            // so a reused row does not keep showing the previous avatar.
            ImageLoader.getInstance().displayImage(commentVo.getAvatar(), holder.avatarIcon,
                    new DisplayImageOptions.Builder().showImageOnLoading(
                            R.drawable.user_default_icon)
                            .showImageForEmptyUri(R.drawable.user_default_icon)
                            .showImageOnFail(R.drawable.user_default_icon).cacheInMemory(true)
                            .imageScaleType(ImageScaleType.EXACTLY).build());
            holder.nickView.setText(commentVo.getNick());
            String timeText;
            // A positive floor puts a floor label before the time. For example, floor 3 gives
            // "第3楼", four tabs, then the relative time. A floor of zero or less shows only the
            // time.
            if (commentVo.getFloor() > 0) {
                timeText = String.format("第%d楼\t\t\t\t%s",
                        commentVo.getFloor(),
                        DateUtils.getRelativeTimeString(getContext(),
                                commentVo.getPublishTime()));
            } else {
                timeText = DateUtils.getRelativeTimeString(getContext(),
                                commentVo.getPublishTime());
            }
            holder.timeView.setText(timeText);

            // Set on every bind because the holder may have been used by another item before.
            holder.itemView.setOnClickListener(this);

            // With a reply target, the main text gets a colored "回复 @nick:" prefix, and the reply
            // view quotes the replied comment as "@nick:" followed by its text.
            if (replyVo != null) {
                holder.replyView.setVisibility(View.VISIBLE);

                TextView contentTextView = holder.contentView;
                String replyToNick = replyVo.getNick();
                String replyToContent = commentVo.getContent();
                if (replyToContent == null) {
                    // A missing text is replaced by a notice that the comment may have been
                    // deleted.
                    replyToContent = "该评论可能已被删除";
                }
                String replyPrefix;
                if (replyToNick != null) {
                    replyPrefix = String.format("回复 @%1$s:", replyToNick);
                } else {
                    replyPrefix = "";
                }
                // The colored span covers exactly the prefix. The nick "Ann" gives "回复 @Ann:",
                // which is 8 characters, colored from 0 to 8. No nick gives an empty prefix and a
                // zero-length span.
                int replyHead = replyPrefix.length();
                SpannableString spannableString = new SpannableString(
                    replyPrefix + replyToContent);
                spannableString.setSpan(
                    new ForegroundColorSpan(
                        context.getResources().getColor(
                            R.color.comment_text_color_secondary)), 0,
                    replyHead, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                contentTextView.setText(spannableString);

                TextView replyTextView = holder.replyView;
                replyToNick = replyVo.getNick();
                // The quoted block uses the replied comment's own text, not the text of this row's
                // comment.
                replyToContent = replyVo.getContent();
                if (replyToContent == null) {
                    replyToContent = "该评论可能已被删除";
                }
                if (replyToNick != null) {
                    replyPrefix = String.format("@%1$s:", replyToNick);
                } else {
                    replyPrefix = "";
                }
                replyHead = replyPrefix.length();
                spannableString = new SpannableString(replyPrefix +
                    replyToContent);
                spannableString.setSpan(
                    new ForegroundColorSpan(
                        context.getResources().getColor(
                            R.color.comment_text_color_secondary)), 0,
                    replyHead, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                replyTextView.setText(spannableString);
            } else {
                holder.contentView.setText(commentVo.getContent());
                // Both branches set the reply view's visibility, so a reused holder does not keep
                // a quote from its last item.
                holder.replyView.setVisibility(View.GONE);
            }

            // The like control is shown only when the comment asks for it, and hidden otherwise.
            if (commentVo.shouldShownFavor()) {
                holder.thumbView.setVisibility(View.VISIBLE);

                ThumbView thumbComponent = holder.thumbView;
                CommentViewVo commentViewVo = commentVo;
                if (thumbComponent != null && commentViewVo != null) {
                    com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState state = commentViewVo.getFavorState();
                    // Not ready shows a disabled, unfavored control; favored shows an enabled,
                    // favored one; any other state is enabled and unfavored. All three branches
                    // pass getFavorCount.
                    if (state == ThumbState.STATE_NOT_READY) {
                        thumbComponent.setEnabled(false);
                        thumbComponent.setState(false,
                            commentViewVo.getFavorCount());
                    } else if (state == ThumbState.STATE_FAVORED) {
                        thumbComponent.setEnabled(true);
                        thumbComponent.setState(true,
                            commentViewVo.getFavorCount());
                    } else {
                        thumbComponent.setEnabled(true);
                        thumbComponent.setState(false,
                            commentViewVo.getFavorCount());
                    }
                }
                // Registered again on each bind, so toggles report this item rather than the
                // holder's previous owner.
                holder.thumbView.setThumbListener(this);
            } else {
                holder.thumbView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStateChanged(boolean favored) {
        if (listener != null) {
            // Passes the new favored state along with this row's comment.
            listener.onFavorClick(commentVo, favored);
        }
    }

    @Override
    public boolean canToggle() {
        // With no callback, toggling is allowed; otherwise the callback decides.
        if (listener != null) {
            return listener.isFavorEnabled();
        }
        return true;
    }

    public CommentViewVo getCommentVo() {
        return commentVo;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    /**
     * The section a comment row belongs to. The four-argument constructor chooses it, and the
     * other defaults to NEAREST.
     */
    public enum CommentType {
        /** 最新评论 */
        NEAREST,
        /** 精彩评论 */
        ESSENCIAL
    }

}
