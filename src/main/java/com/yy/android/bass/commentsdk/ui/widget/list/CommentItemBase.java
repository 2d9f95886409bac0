/*
 * Abstract base for list rows of view type 2. The constructor sets the type, and a final
 * getViewType keeps it fixed.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.content.Context;

import com.yy.android.bass.widget.list.ListItem;

public abstract class CommentItemBase extends ListItem {

    public CommentItemBase(Context context) {
        super(context);
        viewType = 2;
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
