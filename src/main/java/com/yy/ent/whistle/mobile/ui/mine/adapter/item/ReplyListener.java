/*
 * Receives ReplyNewsAdapter taps, either the whole reply for a row or only its source for the
 * source link.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import com.yy.android.yymusic.api.vo.base.ReplyNewsVo;

public interface ReplyListener {
    void onClickItem(ReplyNewsVo link);

    void onClickItemLink(ReplyNewsVo.Source source);
}
