/*
 * Serializable display model for an image row. It holds either a drawable resource id or an image
 * URI, plus a title and an optional subtitle. It is built either from a SongBookInfo or directly
 * from an icon and a title.
 */
package com.yy.ent.whistle.mobile.widget.dialog.model;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.R;

import java.io.Serializable;

public class DialogImageInfo implements Serializable {

    private int iconResId;

    private String iconUri;

    private String title;

    private String subTitle;

    /**
     * Song book ids -2 and -1 get bundled default covers; any other id uses the book's cover URI
     * and leaves iconResId at 0. A null book leaves every field unset.
     */
    public DialogImageInfo(SongBookInfo bookInfo) {
        if(bookInfo != null) {
            if ("-2".equals(bookInfo.getSongBookId())) {
                this.iconResId = R.drawable.default_local_songbook_cover;
            } else if ("-1".equals(bookInfo.getSongBookId())) {
                this.iconResId = R.drawable.default_cache_songbook_cover;
            } else {
                this.iconUri = bookInfo.getCover();
            }
            this.title = bookInfo.getSongBookName();
            // For 12 songs the subtitle is 共12首.
            this.subTitle = "共" + bookInfo.getSongsCount() + "首";
        }
    }

    /**
     * Leaves iconUri and subTitle null.
     */
    public DialogImageInfo(int iconResId, String title) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
