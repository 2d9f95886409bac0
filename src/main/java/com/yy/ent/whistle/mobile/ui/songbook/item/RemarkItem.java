/*
 * Comment row for one songbook remark. createViewHolder inflates songbook_remark_item into a
 * RemarkHolder, and bindViewHolder fills time, nick, avatar, content and the thumb control from
 * the RemarkInfo. The thumb control reports toggles to a RemarkThumbListener, which reads this
 * item's remark and listener fields, so setRemark changes what the next bind and the next toggle
 * see.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.listener.VisibilityCallback;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class RemarkItem extends CommentItemBase {

    /**
     * Package-private so RemarkThumbListener can read it when the thumb changes.
     */
    RemarkInfo remark;

    VisibilityCallback listener;

    public RemarkItem(Context context, RemarkInfo remark, VisibilityCallback listener) {
        super(context);
        this.remark = remark;
        this.listener = listener;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.songbook_remark_item, parent, false);
        RemarkHolder viewHolder = new RemarkHolder(this, v);
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selected_position) {
        RemarkHolder remarkHolder = (RemarkHolder) holder;
        // When the remark or its inner RemarkVo is missing, nothing is bound and a recycled holder
        // keeps its old content.
        if (remark != null && remark.getRemark() != null) {
            RemarkVo remarkVo = remark.getRemark();
            if (remarkVo.getTime() != null) {
                remarkHolder.timeView.setText(DateUtils.getRelativeTimeString(getContext(), remarkVo.getTime()));
            }
            if (remarkVo.getUser() != null) {
                remarkHolder.nickView.setText(remarkVo.getUser().getNick());
                ImageLoaders.displayImage(remarkVo.getUser().getAvatar(), remarkHolder.avatar);
            }
            remarkHolder.contentView.setText(remarkVo.getContent());
            // Enabled is reset first, because a holder recycled from a not-ready remark would
            // otherwise stay disabled.
            remarkHolder.thumbView.setEnabled(true);
            if (remark.getThumbState() == ThumbState.STATE_FAVORED) {
                remarkHolder.thumbView.setState(true, remark.getUpCount());
            } else {
                remarkHolder.thumbView.setState(false, remark.getUpCount());
                // Not-ready remarks show as unfavored with their count but cannot be toggled.
                if (remark.getThumbState() == ThumbState.STATE_NOT_READY) {
                    remarkHolder.thumbView.setEnabled(false);
                }
            }
            remarkHolder.thumbView.setThumbListener(new RemarkThumbListener(this));
        }
    }

    public void setRemark(RemarkInfo remark) {
        this.remark = remark;
    }
}
