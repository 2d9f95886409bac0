/*
 * Adapter that declares seven view types and can remove the items of view types 2 through 5 from
 * its list.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import java.util.List;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

/**
 * Adapter whose items of types 2 to 5 can be removed.
 */
public final class RemovableItemsAdapter extends BaseListAdapter {

  private List<ListItem> items = getItems();

  /**
   * Remove all items of types 2 to 5.
   */
  public void removeLocalItems() {
    
    // Walks backwards so that removing an item does not shift the positions still to visit. For
    // example, types [0, 2, 1, 5] lose index 3 and then index 1, leaving [0, 1].
    for (int i = getCount() - 1; i >= 0; i--) {
      ListItem item = items.get(i);
      int type = item.getViewType();
      boolean typeOk = false;
      typeOk = typeOk || type == 2;
      typeOk = typeOk || type == 3;
      typeOk = typeOk || type == 4;
      typeOk = typeOk || type == 5;
      if (typeOk) {
        items.remove(item);
      }
    }
  }

  @Override
  public int getViewTypeCount() {
    return 7;
  }
}
