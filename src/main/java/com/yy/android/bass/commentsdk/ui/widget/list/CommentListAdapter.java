/*
 * Manages a mixed list of rows, told apart by view type: 0 comment rows, 1 section titles, 2
 * CommentItemBase rows, 3 the no-comments notice and 4 the loading footer. Most helpers find their
 * target by scanning getItems() for one of these types, often from the end, and edit that list in
 * place. The base class's addItem is used only when there is no backing list.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

/**
 * 评论列表适配器
 */
public final class CommentListAdapter extends BaseListAdapter {

    /**
     * Returns the ListItem itself, or null when the position is past the end.
     */
    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    /**
     * Returns null for an index at or past the end, and also when there is no backing list. A
     * negative index is not checked here.
     */
    @Override
    public ListItem getListItem(int index) {
        if (getItems() != null && getItems().size() > index) {
            return getItems().get(index);
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover every type from 0 to 4 used by the row classes, because each view
        // type has to be below it.
        return 5;
    }

    /**
     * Places the item right after the run of title and comment rows. The position is the number of
     * type 0 or 1 rows plus the index of the first one. For types [2, 1, 0, 0, 4] this gives 3 + 1
     * = 4, so the item lands just before the footer. With no such rows, the sum equals the count
     * and the item is appended.
     */
    public void insertItem(ListItem item) {
        int count = getCount();
        int commentOffset = 0;
        for (int i = 0; i < count; i++) {
            if (getListItem(i).getViewType() == 0
                || getListItem(i).getViewType() == 1) {
                ++commentOffset;
            }
        }
        if (getItems() != null) {
            int totalCount = getCount();
            // index of the first title or comment item, or the item count if there is none
            int firstCommentIndex = 0;
            while (firstCommentIndex < totalCount) {
                if (getListItem(firstCommentIndex).getViewType() == 1
                    || getListItem(firstCommentIndex).getViewType() == 0) {
                    break;
                }
                firstCommentIndex++;
            }
            commentOffset += firstCommentIndex;
            if (commentOffset > getCount()) {
                commentOffset = getCount();
            }
            getItems().add(commentOffset, item);
        } else {
            // Without a backing list, the base class decides where addItem puts the item.
            addItem(item);
        }
    }

    /**
     * Finds the last footer row (type 4) and calls beginLoading on it, which moves it from state 0
     * to state 1, its failure display with tap-to-retry. A footer already in state 1 is left
     * unchanged. Does nothing when there is no footer.
     */
    public void markLoadingFailed() {
        if (getItems() != null) {
            int count = getItems().size() - 1;
            while (count >= 0) {
                if (getItems().get(count).getViewType() == 4) {
                    // Any type 4 row is assumed to be a LoadingItem, and another class with that
                    // type would fail this cast.
                    LoadingItem footerItem = (LoadingItem) getItems().get(count);
                    footerItem.beginLoading();
                    break;
                }
                count--;
            }
        }
    }

    /**
     * Ignores an index at or past the end of the list.
     */
    public void removeItemAt(int idx) {
        if (getItems() != null && getItems().size() > idx) {
            getItems().remove(idx);
        }
    }

    /**
     * Removes only the last footer found when scanning from the end. Any earlier footers stay.
     */
    public void removeLoadingItem() {
        if (getItems() != null) {
            int count = getItems().size() - 1;
            while (count >= 0) {
                if (getItems().get(count).getViewType() == 4) {
                    getItems().remove(count);
                    break;
                }
                count--;
            }
        }
    }

    /**
     * True only if at least one type 4 row exists. False for an empty or absent list.
     */
    public boolean hasLoadingItem() {
        if (getItems() != null) {
            for (ListItem item : getItems()) {
                if (item.getViewType() == 4) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Removes only the last no-comments notice (type 3), if there is one.
     */
    public void removeNoCommentsItem() {
        if (getItems() != null) {
            int count = getItems().size() - 1;
            while (count >= 0) {
                if (getItems().get(count).getViewType() == 3) {
                    getItems().remove(count);
                    break;
                }
                count--;
            }
        }
    }

    /**
     * Keeps only rows that report type 2 and drops the rest, including type 0 comment rows,
     * titles, notices and the footer. Walking from the end means a removal shifts only rows
     * already checked, so none are skipped.
     */
    public void clearNonComments() {
        if (getItems() != null) {
            int count = getItems().size() - 1;
            while (count >= 0) {
                if (getItems().get(count).getViewType() != 2) {
                    getItems().remove(count);
                }
                count--;
            }
        }
    }

}
