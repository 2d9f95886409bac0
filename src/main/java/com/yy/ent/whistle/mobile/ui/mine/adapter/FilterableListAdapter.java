package com.yy.ent.whistle.mobile.ui.mine.adapter;

import java.util.List;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.NewsBaseAdapter;

/**
 * Adapter with filter matching capability.
 */
public final class FilterableListAdapter extends BaseListAdapter {

  private List<ListItem> items = getItems();

  /**
   * Apply a filter to the type-0 items of the list.
   * <p>The list is refreshed as soon as one of them matches the filter.</p>
   * @param filter Filter string.
   */
  public void applyFilter(String filter) {
    for (ListItem item : items) {
      // Every type-0 item must be a NewsBaseAdapter, or the cast throws.
      if (null != item && item.getViewType() == 0) {
    	  NewsBaseAdapter adapter = (NewsBaseAdapter) item;
    	  //符合过滤条件,刷新
        if (adapter.matchesId(filter)) {
          // One refresh covers every match, so the loop stops at the first.
          notifyDataSetChanged();
          break;
        }
      }
    }
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }
}
